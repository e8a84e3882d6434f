/*
 * Builds a home list screen: a RecyclerView backed by the shared items list through a
 * MultipleItemAdapter, topped by an inflated header that holds an animated image and two tappable
 * blocks, one of which spins continuously. The presenter's loadHomeData fills the list through
 * showMultipleList, which replaces the contents and ends pull-to-refresh, or through
 * showSolutions, which appends; each refresh gesture calls loadHomeData again. Tapping a row opens
 * either the hot-crowd screen (a type-2 title row with one specific text) or the solution detail
 * screen (any row whose body is a SolutionBean). Tapping either header block requests storage and
 * camera permissions and opens the face camera once they are granted. initData and loadData use
 * the views and adapter set up earlier, and onDestroyView cancels the spin animation.
 */
package com.alverel.app.custom;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.custom.activity.DiabetesControlActivity;
import com.alverel.app.custom.activity.FaceCameraActivity;
import com.alverel.app.custom.activity.HotCrowdSolutionActivity;
import com.alverel.app.custom.adapter.MultipleItemAdapter;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.ServiceListBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.custom.bean.TitleBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.ui.CustomInspectionPresenter;
import com.alverel.app.custom.ui.CustomInspectionView;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment")
public class CustomInspectionFragment extends AbsMvpFragment implements CustomInspectionView {
    /**
     * Looked up in initViews; showMultipleList calls finishRefresh on it to close the spinner
     * after each load.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Captured in newPresenter and used later for the layout manager and for every ActivityJumper
     * call.
     */
    private Context           context;
    /**
     * The one list the adapter wraps; it is only changed in place and then the adapter is
     * notified, so its reference must never be reassigned.
     */
    private List<MultipleBean> items       = new ArrayList<>();
    private RecyclerView      recyclerView;
    private MultipleItemAdapter adapter;
    private boolean             firstLoad = true;
    /**
     * Created in loadData; onClick depends on it, so the header taps only work after loadData has
     * run.
     */
    private RxPermissions permissions;
    /**
     * The animator currently spinning the header block; onAnimationEnd restarts only while its
     * animator is still this one, and onDestroyView nulls it to end the chain.
     */
    private ObjectAnimator rotationAnimator;

    @Override
    protected BasePresenter createPresenter(Context context) {
        // Routing through newPresenter records the context and yields the
        // CustomInspectionPresenter that loadData and the refresh listener later cast
        // getPresenter() to.
        return newPresenter(context);
    }

    /** 创建Presenter */
    protected CustomInspectionPresenter newPresenter(Context context) {
        this.context = context;
        return new CustomInspectionPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_custom_inspection);
        refreshLayout = getContentView().findViewById(R.id.refreshLayout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void loadData() {
        ((CustomInspectionPresenter) getPresenter()).loadHomeData();
        // Every pull gesture repeats the same loadHomeData call; the reply reaches
        // showMultipleList, which closes the refresh spinner.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((CustomInspectionPresenter) getPresenter()).loadHomeData();
            }
        });
        permissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // The adapter holds the items list itself, so later clear/addAll/add on items followed by
        // notifyDataSetChanged is what updates the screen.
        adapter = new MultipleItemAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0,0,0,12));
        recyclerView.setAdapter(adapter);
        // Both calls use the adapter, so they must stay after its creation: addHeader attaches the
        // header view and setItemClickListener registers the row handler.
        addHeader();
        setItemClickListener();
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(getActivity()).apply();
        return R.layout.fragment_custom_inspection;
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 rows are cast to TitleBean; only the title whose text equals 热点人群解决方案
                // opens the hot-crowd screen, other titles do nothing.
                if (items.get(position).getItemType() == 2) {
                    if (((TitleBean) items.get(position).getBody()).getText().equals("热点人群解决方案")) {
                        Intent intent = new Intent(getActivity(), HotCrowdSolutionActivity.class);
                        ActivityJumper.jump(context,intent,false);
                    }
                } else {
                    // Non-title rows open the detail screen only when their body is a
                    // SolutionBean; the "id" and "is_attention" extras are exactly the keys
                    // DiabetesControlActivity reads in initData.
                    if (items.get(position).getBody() instanceof SolutionBean) {
                        SolutionBean solution = (SolutionBean) items.get(position).getBody();
                        Intent intent = new Intent(context, DiabetesControlActivity.class);
                        intent.putExtra("id", solution.getId());
                        intent.putExtra("is_attention", solution.getSubscribeStatus());
                        ActivityJumper.jump(context,intent,false);
                    }
                }
            }
        });
        setOtherListeners();
    }

    @Override
    public void onClick(View view) {
        // Both header blocks share this handler; requestEachCombined emits one Permission
        // summarising all three requested permissions.
        if (view.getId() == R.id.ll_custom_inspection || view.getId() == R.id.ll_ai_container) {
            permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).subscribe(new Consumer() {
                @Override
                public void accept(Object o1) throws Exception {
                    // The Consumer is raw, so the emitted value arrives as Object and is cast back
                    // to Permission here.
                    onPermission ((Permission) o1);
                }

                public void onPermission(Permission s) {
                    Log.e(TAG, "accept: "+s.granted+s.shouldShowRequestPermissionRationale);
                    if (s.granted) {// 用户已经同意该权限
                        Intent intent = new Intent(getActivity(), FaceCameraActivity.class);
                        ActivityJumper.jump(context,intent,false);
                    } else if (s.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时。还会提示请求权限的对话框
                        Toast.makeText(getContext(), "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        Toast.makeText(getContext(), "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public void showSolutions(AliListResult<SolutionBean> solution) {
        // Types alternate by index: even indexes get type 1 and odd ones type 0, so three
        // solutions become types 1, 0, 1. Rows are appended after whatever the list already holds.
        for (int i = 0; i < solution.getData().size(); i++) {
            if (i % 2 != 0) {
                items.add(new MultipleBean(0,solution.getData().get(i)));
            } else {
                items.add(new MultipleBean(1,solution.getData().get(i)));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showServiceList(ServiceListBean serviceListBean) {
    }

    @Override
    public void showMultipleList(List<MultipleBean> items) {
        // Clearing and refilling keeps the list object the adapter holds, rather than swapping in
        // the caller's list.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        // Called on every delivery, so both the initial load and later pull-to-refresh end the
        // spinner here.
        refreshLayout.finishRefresh();
    }

    private void addHeader() {
        // Passing recyclerView with attachToRoot false lets the header take the parent's layout
        // params while the adapter, not the inflater, attaches it.
        View headerView = getLayoutInflater().inflate(R.layout.header_custom_inspection, recyclerView, false);
        LinearLayout diseaseLayout = headerView.findViewById(R.id.ll_custom_inspection);
        LinearLayout aiContainer = headerView.findViewById(R.id.ll_ai_container);
        ImageView headImage = headerView.findViewById(R.id.iv_head_test);
        // Loads the drawable resource as an animated GIF, shows a 10% size thumbnail first, and
        // caches the source data on disk.
        Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.header_home))
                .asGif()
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(headImage);
        // The fragment itself is the listener; onClick matches these two view IDs to start the
        // permission flow.
        diseaseLayout.setOnClickListener(this);
        aiContainer.setOnClickListener(this);
        startRotation(diseaseLayout);
        adapter.addHeaderView(headerView);
    }

    private void startRotation(final LinearLayout view) {
        // One full turn from 0 to 360 degrees; with the linear interpolator and the 6000 ms
        // duration set below it turns at a steady 60 degrees per second.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
        // Recording this animator as current lets the end listener tell a natural finish of the
        // active spin from a stale or cancelled one.
        rotationAnimator = oa;
        oa.setInterpolator(new LinearInterpolator());
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束后重新开始，持续旋转
                if (animator == rotationAnimator) {
                    // Each finish starts a fresh animator that replaces rotationAnimator, giving
                    // endless rotation; once onDestroyView has nulled the field the comparison
                    // fails and the chain stops.
                    startRotation(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        oa.setDuration(6000);
        oa.start();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before cancel because cancelling also fires onAnimationEnd; with
        // the field already null the listener sees a mismatch and does not start a new spin.
        ObjectAnimator oa = rotationAnimator;
        rotationAnimator = null;
        if (oa != null) {
            oa.cancel();
        }
        super.onDestroyView();
    }

    private void setOtherListeners() {
    }
}

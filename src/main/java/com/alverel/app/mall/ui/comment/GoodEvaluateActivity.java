/*
 * Lets the user rate each goods item of an order, adding text, a score, an anonymity flag and
 * photos per item, plus overall logistics and service ratings, and submits it all through
 * GoodEvaluatePresenter. The order arrives as a serializable Intent extra. initView stores it, and
 * initData builds one EvaluationBean per goods entry in the same order as the adapter's rows.
 * Adapter callbacks write edits into evaluations by row position. The photo flow records its row
 * in currentPosition, so images reported back through onImagesSelected or onImageSelected land on
 * that row. A successful submit opens the completion screen and closes this one.
 */
package com.alverel.app.mall.ui.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.AlbumUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.main.decoration.OffsetDecoration;
import com.alverel.app.mall.ui.comment.bean.GoodEvaluateParm;
import com.alverel.app.mall.ui.comment.dialog.SelectPhotoDialog;
import com.alverel.app.mall.ui.order.EvaluateCompletedActivity;
import com.alverel.app.mall.ui.order.adapter.EvaluateGoodsAdapter;
import com.alverel.app.mall.ui.order.bean.EvaluationBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价
 */
public class GoodEvaluateActivity extends AbsMvpActivity implements GoodEvaluateView,
        EvaluateGoodsAdapter.OnItemEvaluateListener {
    TextView      titleView;
    Toolbar       toolbar;
    RecyclerView  recyclerView;
    EvaluateGoodsAdapter   adapter;
    /**
     * Order passed in through createIntent; its goods list drives both the adapter rows and the
     * evaluations list.
     */
    TRTJKApiMallOrderListBean orderListBean;
    GoodEvaluateParm     evaluateParm;
    private RxPermissions      permissions;
    /**
     * Parallel to the adapter's goods list: index i holds the user's input for goods row i, so
     * position arguments from adapter callbacks index straight into it.
     */
    private List<EvaluationBean> evaluations;
    /**
     * Row whose photo picker was opened most recently. It is read again when pictures come back,
     * so it must still point at that row when the results arrive.
     */
    private int                  currentPosition;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // onClick and the photo flow cast getPresenter() to GoodEvaluatePresenter, so whatever
        // newPresenter returns must be of that type.
        return newPresenter(context);
    }

    public static Intent createIntent(Context context, TRTJKApiMallOrderListBean bean) {
        Intent intent = new Intent(context, GoodEvaluateActivity.class);
        // The key must match the one initView reads back with getSerializableExtra.
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_LIST_BEAN", bean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar through UltimateBar, leaving the navigation bar alone,
        // as a side effect of supplying the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_good_evaluate;
    }

    @Override
    protected void initView() {
        // Created once and reused for every later permission request.
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        orderListBean = (TRTJKApiMallOrderListBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_ORDER_LIST_BEAN");
        evaluateParm = new GoodEvaluateParm();
        // The extra is required: without it orderListBean is null and this call throws
        // NullPointerException. Concatenating with "" turns the id into text.
        evaluateParm.setOrderId(orderListBean.getId()+"");
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_evaluate);
        recyclerView = findViewById(R.id.rc_evaluate);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @NonNull
    protected GoodEvaluatePresenter newPresenter(Context context) {
        return new GoodEvaluatePresenter(context);
    }


    @Override
    protected void initData() {
        adapter = new EvaluateGoodsAdapter(orderListBean.getGoodsList());
        evaluations = new ArrayList<>();
        // One blank EvaluationBean per goods item, tagged with that item's child order id, so that
        // adapter row i and evaluations.get(i) describe the same item.
        for (int i = 0; i < orderListBean.getGoodsList().size(); i++) {
            EvaluationBean evaluationBean = new EvaluationBean();
            evaluationBean.setOrderGoodsId(orderListBean.getGoodsList().get(i).getChildOrderId()+"");
            evaluations.add(evaluationBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 10 dp gap below each row, converted to pixels for the device density.
        recyclerView.addItemDecoration(new OffsetDecoration(0, 0, 0, DensityUtils.dp2px(this, 10.0F)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemEvaluateListener(this);
        addFootView();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Each rating is truncated to an int and sent as text; for example, 4.5 stars becomes
            // "4". This always overwrites the "5" defaults in GoodEvaluateParm.
            evaluateParm.setExpressScore((int) ((ScaleRatingBar) findViewById(R.id.srb_logistics_match)).getRating()+"");
            evaluateParm.setServiceScore((int) ((ScaleRatingBar) findViewById(R.id.srb_service_match)).getRating()+"");
            // The cast holds because initData created evaluations as an ArrayList. The list is
            // shared rather than copied.
            evaluateParm.setGoodsList((ArrayList<EvaluationBean>) evaluations);
            ((GoodEvaluatePresenter) getPresenter()).submitEvaluation(evaluateParm);
        }
    }

    @Override
    public void onPhotoAddClick(int itemPosition) {
        // Stored before asking for permissions, because the picker result arrives later and
        // asynchronously.
        currentPosition = itemPosition;
        requestPermissions();
    }

    @Override
    public void removeImage(int position, int imgPosition) {
        // imgPosition must be a valid index or remove throws IndexOutOfBoundsException.
        evaluations.get(position).getImageUrl().remove(imgPosition);
    }

    @Override
    public void setContent(int position, String text) {
        evaluations.get(position).setContent(text);
    }

    @Override
    public void onScoreChanged(int position, float score) {
        // The score is truncated, so 3.5 is stored as 3.
        evaluations.get(position).setGoodsScore((int) score);
    }

    @Override
    public void onAnonymousChanged(int position, String isAnonymous) {
        evaluations.get(position).setIsAnonymous(isAnonymous);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // requestEachCombined emits one combined Permission, which is granted only when all three
        // permissions are granted.
        permissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    SelectPhotoDialog photoPicker = new SelectPhotoDialog(GoodEvaluateActivity.this);
                    photoPicker.showDialog();
                    photoPicker.setOnSelectListener(new SelectPhotoDialog.OnSelectListener() {
                        @Override
                        public void onSelect(Boolean flag) {
                            // true: pick from the album, false: take a photo
                            if (flag) {
                                // Limits the album to the slots left under a six-image limit per
                                // row; a row that already has 2 images allows 4 more.
                                AlbumUtils.openAlbum(GoodEvaluateActivity.this,
                                        6 - evaluations.get(currentPosition).getImageUrl().size());
                            } else {
                                ((GoodEvaluatePresenter) getPresenter()).openCamera((Activity) GoodEvaluateActivity.this);
                            }
                        }
                    });
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Toast.makeText(GoodEvaluateActivity.this, "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                } else {
                    // Denied without a rationale prompt, so the message points the user to the
                    // permission settings instead.
                    Toast.makeText(GoodEvaluateActivity.this, "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled. Matisse.obtainResult reads the
        // chosen URIs, which are handed to the presenter to upload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<Uri> selected = Matisse.obtainResult(data);
            ((GoodEvaluatePresenter) getPresenter()).uploadImages(this, selected);
        }
    }

    @Override
    public void onImagesSelected(List<String> paths) {
        // The paths go both into the row's stored URL list, which is what gets submitted, and into
        // the adapter for display.
        evaluations.get(currentPosition).getImageUrl().addAll(paths);
        adapter.notifyDataSetChanged();
        adapter.addImages(paths);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(getString(R.string.evaluate_success));
        startActivity(EvaluateCompletedActivity.newIntent(this));
        // Closes this screen so that going back from the completion screen does not return to the
        // submitted form.
        finish();
    }

    @Override
    public void onImageSelected(String imageUrl) {
        // Single-image counterpart of onImagesSelected; it updates the stored list and the
        // adapter, without a full redraw.
        evaluations.get(currentPosition).getImageUrl().add(imageUrl);
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(imageUrl);
        adapter.addImages(stringList);
    }

    private void addFootView() {
        // Passing false uses recyclerView only to resolve layout parameters without attaching the
        // view; the adapter then adds it as the list footer.
        View view = getLayoutInflater().inflate(R.layout.footview_comment, recyclerView,
                false);
        adapter.addFootView(view);
    }
}

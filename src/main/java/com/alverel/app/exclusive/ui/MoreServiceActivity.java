/*
 * Shows a service list screen: a search box, a flow group of classification radio buttons built
 * from presenter data, and a non-scrolling two-column service grid. initData sets up the toolbar
 * and grid and asks the presenter for classifications and then services, which come back through
 * showClassifications and showServices. initWebView attaches the search, classification and item
 * listeners. The highlighted classification is tracked by hand in selectedButton, because each
 * click only recolors text.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ServiceAdapter;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.alverel.app.exclusive.widget.FlowRadioGroup;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.List;

@Route(path = "/module_exclusive/ui/more_service")
public class MoreServiceActivity extends AbsMvpActivity implements MoreServiceView {

    private Toolbar toolbar;
    private TextView titleView;
    private EditText searchEdit;
    private TextView classificationView;
    private FlowRadioGroup classificationGroup;
    private RecyclerView serviceRecycler;

    /**
     * Holds the last classification button clicked; it is null until the first click. It lets the
     * next click restore that button's normal text color.
     */
    private RadioButton selectedButton;
    private ServiceAdapter serviceAdapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected MoreServicePresenter newPresenter(Context context) {
        return new MoreServicePresenter(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        searchEdit = findViewById(R.id.et_service);
        classificationView = findViewById(R.id.tv_service_classification);
        classificationGroup = findViewById(R.id.frg_service_classification);
        serviceRecycler = findViewById(R.id.rv_service);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle("服务列表");

        // Sets the gaps between the flow group's buttons horizontally and vertically.
        classificationGroup.setHorizontalSpacing(10);
        classificationGroup.setVerticalSpacing(15);

        // Vertical scrolling is turned off, so the service grid does not scroll on its own.
        serviceRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        serviceAdapter = new ServiceAdapter();
        serviceRecycler.setAdapter(serviceAdapter);

        ((MoreServicePresenter) getPresenter()).loadClassifications();
        ((MoreServicePresenter) getPresenter()).loadServices();
    }

    @Override
    protected void initWebView() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Uses the same rule as the doctor search: an enter key or search action, shown
                // only when a KeyEvent is present, and always left unconsumed.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        String text = v.getText().toString().trim();
                        ToastUtils.show("您要搜索的商品为" + text + "，功能尚在开发中。。。");
                    }
                }

                return false;
            }
        });

        classificationGroup.setListener(new FlowRadioGroup.OnButtonClickListener() {
            @Override
            public void onButtonClick(RadioButton button, String text) {
                // The previous button is reset only when a different button is clicked, so tapping
                // the highlighted one again keeps it highlighted. On the first click
                // selectedButton is null and only the new button is colored.
                if (selectedButton != null && selectedButton != button) {
                    selectedButton.setTextColor(getResources().getColor(R.color.color_231916));
                }
                button.setTextColor(getResources().getColor(R.color.cE7BE92));
                ToastUtils.show("您点击的类型为：" + text + "功能尚在开发中。。。");
                // Stored after coloring so the next click knows which button to reset.
                selectedButton = button;
            }
        });

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("功能尚在开发中。。。");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_more_service;
    }

    /**
     * An empty list hides the group. A non-empty list first removes the old buttons, so repeated
     * calls rebuild the group instead of adding duplicates.
     */
    @Override
    public void showClassifications(List<String> classifications) {
        if (classifications.size() > 0) {
            classificationGroup.setVisibility(View.VISIBLE);
            classificationGroup.removeAllViews();
            for (String classification : classifications) {
                // The cast requires the frg_item_rb layout's root to be a RadioButton. Inflating
                // with a null parent means that root's layout_ attributes are not applied, and
                // addView supplies the group's default layout params instead.
                RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.frg_item_rb, null);
                rb.setText(classification);
                classificationGroup.addView(rb);
            }
        } else {
            classificationGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServices(List<AcupointHealthInfo> serviceList) {
        // Replaces the grid's whole list with the presenter's result.
        serviceAdapter.setNewData(serviceList);
    }
}

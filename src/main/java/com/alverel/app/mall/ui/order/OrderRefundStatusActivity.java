/*
 * Screen shown after a refund request. It reads an order id and a child order id from its launch
 * intent, loads the refund detail for the order, and picks from its goods list the entry whose
 * child order id matches. One button opens the mall main route and the other opens the refund
 * order detail for the same order id; both finish this screen.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.OrderDetailGoodsBean;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

public class OrderRefundStatusActivity extends AbsMvpActivity<OrderRefundStatusPresenter>
        implements OrderRefundStatusView {

    TextView titleView;
    Toolbar toolbar;

    OrderDetailGoodsBean goodsDetail;

    TextView completedTipView;
    TextView draftTipView;

    private String orderId;
    private String childOrderId;

    @NonNull
    @Override
    protected OrderRefundStatusPresenter createPresenter(Context context) {
        return new OrderRefundStatusPresenter(context);
    }

    /**
     * The goodsId argument is stored under the child-order key; onRefundOrderDetailLoaded compares
     * it with getChildOrderId of each goods entry.
     */
    public static Intent createIntent(Context context, String orderId, String goodsId) {
        Intent intent = new Intent(context, OrderRefundStatusActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_ID", orderId);
        intent.putExtra("INTENT_EXTRA_KEY_CHILD_ORDER_ID", goodsId);
        return intent;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);

        // Read in initView because initData passes orderId to the presenter; a missing extra
        // yields null.
        orderId = getIntent().getStringExtra("INTENT_EXTRA_KEY_ORDER_ID");
        childOrderId = getIntent().getStringExtra("INTENT_EXTRA_KEY_CHILD_ORDER_ID");

        completedTipView = findViewById(R.id.tv_completed_tip);
        draftTipView = findViewById(R.id.tv_draft_tip);
    }

    @Override
    protected void initData() {
        getPresenter().loadRefundOrderDetail(orderId);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        setTitle(R.string.refund_appling);
        findViewById(R.id.tv_view_mall).setOnClickListener(this);
        findViewById(R.id.tv_view_order).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_order_refund_status;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_view_mall == v.getId()) {
            ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
            // Finishing removes this screen, so Back from the mall does not return here. The order
            // branch below does the same.
            finish();
        } else if (R.id.tv_view_order == v.getId()) {
            // The detail screen gets only the order id, not the child order id.
            startActivity(RefundOrderDetailActivity.newIntent(OrderRefundStatusActivity.this, orderId));
            finish();
        }
    }

    @Override
    public void onRefundOrderDetailLoaded(RefundOrderDetailBean bean) {
        // The loop does not stop at a match. If several entries share the child order id,
        // goodsDetail ends as the last one and updateGoodsDetail runs once for each match. With no
        // match, goodsDetail keeps its previous value.
        for (int index = 0; index < bean.getGoodsList().size(); index++) {
            if (bean.getGoodsList().get(index).getChildOrderId().equals(childOrderId)) {
                goodsDetail = bean.getGoodsList().get(index);
                updateGoodsDetail();
            }
        }
    }

    private void updateGoodsDetail() {
    }
}

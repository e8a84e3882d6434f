/*
 * One Robolectric test runs the evaluation flow end to end. It logs in as member 1001, opens my
 * orders on the completed tab, and starts evaluating the first completed order. It fills in the
 * goods and submits, then opens two product pages to check the comments that result. Screens are
 * reached through ARouter routes or taps and picked up with TestServer's next helper. Each wait
 * lays the screen out again before reading a RecyclerView, so rows that arrived since the last
 * check are bound.
 */
package com.alverel.app.mall.ui.comment;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.EvaluateCompletedActivity;
import com.alverel.app.mall.ui.order.MineOrderActivity;
import com.alverel.app.mall.ui.order.OrderCompletedFragment;
import com.alverel.app.mall.ui.product.ProductDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate: a completed order's evaluation becomes the goods' newest comment. */
@RunWith(RobolectricTestRunner.class)
public class GoodEvaluateTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void evaluationSubmittedShowsOnTheGoods() {
        login(1001, "13800000001");
        ARouter.getInstance().build("/module_mall/mine_order").navigation();
        final MineOrderActivity mine = next(null, MineOrderActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(4);
        // layout runs inside the condition so newly loaded orders are bound before the list is
        // checked.
        await(() -> {
            layout(mine);
            return !orders(mine, OrderCompletedFragment.class).isEmpty();
        });
        // list stays null if no OrderCompletedFragment is attached, and the click further down
        // then throws, failing the test.
        RecyclerView list = null;
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCompletedFragment) list = f.getView().findViewById(R.id.rv_order_list);
        }
        assertEquals("红枣枸杞茶", orders(mine, OrderCompletedFragment.class).get(0).getGoodsList().get(0).getGoodsName());
        // On a completed order the tv_to_pay button opens the evaluation screen, as the next line
        // expects.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_to_pay).performClick();

        final GoodEvaluateActivity evaluate = next(mine, GoodEvaluateActivity.class);
        RecyclerView goods = evaluate.findViewById(R.id.rc_evaluate);
        layout(evaluate);
        // The camera and storage permissions are granted before the image tap, which then must
        // show exactly one new dialog.
        shadowOf(evaluate.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Counting the dialogs already shown lets the assert prove that one tap adds exactly one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((ViewGroup) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecv_evaluate_images)).getChildAt(0).performClick();
        assertEquals("one photo dialog a tap", dialogs + 1, ShadowDialog.getShownDialogs().size());
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_evaluate_content)).setText("口感清甜，回购");
        // The second goods (not the one whose photo "add" was tapped) is evaluated anonymously.
        ((CheckBox) goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_evaluate_anonymous)).setChecked(true);
        evaluate.findViewById(R.id.btn_submit).performClick();
        // The screen finishing itself is the sign that submit went through.
        await(evaluate::isFinishing);
        next(evaluate, EvaluateCompletedActivity.class);

        // Product 2 must now list the typed text among its comments, and the member's nickname as
        // the first comment name.
        ARouter.getInstance().build("/module_mall/product_detail").withInt("id", 2).navigation();
        final ProductDetailActivity detail = next(null, ProductDetailActivity.class);
        final RecyclerView comments = detail.findViewById(R.id.rv_comment);
        await(() -> {
            layout(detail);
            return texts(comments, R.id.tv_comment_content).contains("口感清甜，回购");
        });
        assertEquals("晨跑的小张", texts(comments, R.id.tv_comment_name).get(0));

        // Product 5 got the anonymous evaluation, so its first comment name is the anonymous
        // label, not a nickname.
        ARouter.getInstance().build("/module_mall/product_detail").withInt("id", 5).navigation();
        final ProductDetailActivity footBath = next(null, ProductDetailActivity.class);
        final RecyclerView footBathComments = footBath.findViewById(R.id.rv_comment);
        await(() -> {
            layout(footBath);
            return !texts(footBathComments, R.id.tv_comment_name).isEmpty();
        });
        assertEquals("匿名用户", texts(footBathComments, R.id.tv_comment_name).get(0));
    }
}

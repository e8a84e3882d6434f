/*
 * Three Robolectric tests cover browsing in the mall. The first follows the main page's showcase
 * cards and a category drill-down into a goods list sorted with the ll_time toggle. The second
 * pages through all goods while sorted, and the third covers the search box. names reads the goods
 * list adapter's data in order, so sort order and page length are checked as lists of goods names.
 * Waits call layout before reading rows, since a RecyclerView only binds rows that have been laid
 * out, and binding the last row is what brings in the next page.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.adapter.GoodsListAdapter;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Browse: the mall's main page, its categories, and the goods list that pages and sorts. */
@RunWith(RobolectricTestRunner.class)
public class GoodsFilterListTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void mallMainShowsShowcasesAndACategoryListsItsGoodsByPrice() {
        login(1001, "13800000001");
        final MallMainNewActivity main = route("/module_mall/mall_main_modify", MallMainNewActivity.class);
        final RecyclerView cards = main.findViewById(R.id.rv_mall_main_new_list);
        await(() -> {
            layout(main);
            return texts(cards, R.id.tv_mall_card_title).size() == 2;
        });
        // The showcase with id 28 is left out.
        assertEquals(Arrays.asList("热销推荐", "新品上架"), texts(cards, R.id.tv_mall_card_title));

        main.findViewById(R.id.iv_goods_category).performClick();
        final MallCategoryActivity category = next(main, MallCategoryActivity.class);
        final RecyclerView subs = category.findViewById(R.id.rv_category_second);
        await(() -> {
            layout(category);
            return texts(subs, R.id.tv_category_name).contains("杂粮谷物");
        });
        // The subcategory row is found by its shown name, not by a fixed position; grains stays
        // null if that row is not laid out, and the click then throws.
        View grains = null;
        for (int i = 0; i < subs.getChildCount(); i++) {
            View name = subs.getChildAt(i).findViewById(R.id.tv_category_name);
            if (name != null && "杂粮谷物".equals(((android.widget.TextView) name).getText().toString())) grains = subs.getChildAt(i);
        }
        grains.findViewById(R.id.ll_category_second).performClick();

        final GoodsFilterListActivity list = next(null, GoodsFilterListActivity.class);
        await(() -> names(list).size() == 3);
        layout(list);
        // The first tap sorts one way and the second reverses it: the three names in the second
        // order are the first order backwards.
        list.findViewById(R.id.ll_time).performClick();
        await(() -> names(list).equals(Arrays.asList("五谷杂粮礼盒", "黑芝麻丸", "有机燕麦片")));
        list.findViewById(R.id.ll_time).performClick();
        await(() -> names(list).equals(Arrays.asList("有机燕麦片", "黑芝麻丸", "五谷杂粮礼盒")));
    }

    @Test
    public void allGoodsByPricePageOnInOrder() {
        login(1001, "13800000001");
        final GoodsFilterListActivity list = route("/module_mall/mall_goods_filter_list", GoodsFilterListActivity.class);
        // The first page holds 10 goods.
        await(() -> names(list).size() == 10);
        list.findViewById(R.id.ll_time).performClick();
        // Waiting on both the size and the new first name keeps the unsorted page, which also has
        // 10 rows, from passing the check.
        await(() -> names(list).size() == 10 && names(list).get(0).equals("颈椎按摩仪"));
        // Scrolling to the end asks for the next page, which continues the order.
        await(() -> {
            layout(list);
            // 12 goods in all: a full first page of 10 and a second page of 2.
            return names(list).size() == 12;
        });
        assertEquals(Arrays.asList("颈椎按摩仪", "家用电子血压计", "智能体脂秤", "电子体温计", "五谷杂粮礼盒", "黑芝麻丸",
                "艾草足浴包", "红枣枸杞茶", "菊花决明子茶", "颈部热敷贴", "有机燕麦片", "玫瑰花茶"), names(list));
        // The last page ends the paging; the other order starts over and pages on again.
        RecyclerView rv = list.findViewById(R.id.rv_goods_filter_list);
        // The row at position 12, just after the last goods at 11, must carry the end-of-list
        // text.
        assertNotNull(find(row(rv, 12), "没有更多数据"));
        list.findViewById(R.id.ll_time).performClick();
        // In the other order the former last goods comes first, and the list falls back to one
        // page of 10 before paging to 12 again.
        await(() -> names(list).size() == 10 && names(list).get(0).equals("玫瑰花茶"));
        await(() -> {
            layout(list);
            return names(list).size() == 12;
        });
    }

    @Test
    public void aBlankKeywordIsNotSearchedAndAKeywordOpensTheListOnce() {
        login(1001, "13800000001");
        GoodSearchActivity search = route("/module_mall/mall_goods_search", GoodSearchActivity.class);
        EditText input = search.findViewById(R.id.et_good_search);
        // Enter on a blank field neither searches nor keeps the keyword.
        input.setText(" ");
        // Only ACTION_DOWN is sent; the blank keyword must start no activity and leave the stored
        // search history empty.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling the main looper runs any work the key event posted before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", IdStore.getSearchHistory());

        // The keyboard's search key, on the focused field of the focused window.
        input.setText("燕麦");
        input.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(input.getViewRootImpl())).callWindowFocusChanged(true);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsFilterListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("燕麦", open.getStringExtra("INTENT_EXTRA_KEY_GOOD_SEARCH_KEYWORD"));
        // A second getNextStartedActivity that returns null shows the search key started exactly
        // one screen.
        assertNull("opened once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static List<String> names(GoodsFilterListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_goods_filter_list);
        List<String> names = new ArrayList<>();
        // Names follow the adapter's data order, which is the order the sort tests compare.
        for (GoodsInfo g : ((GoodsListAdapter) rv.getAdapter()).getData()) names.add(g.getGoodsName());
        return names;
    }
}

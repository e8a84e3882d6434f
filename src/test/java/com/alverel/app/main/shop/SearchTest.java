/*
 * Opens search through its route, types the keyword "blood pressure" and submits it with Enter. It
 * waits for the goods and article fragments to fill, checks what each holds, then opens the goods
 * result's detail page in a WebViewActivity.
 */
package com.alverel.app.main.shop;

import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ArticleVideoBean;
import com.alverel.app.main.bean.SearchGoodBean;
import com.alverel.app.main.ui.GoodSearchFragment;
import com.alverel.app.main.ui.SearchActivity;
import com.alverel.app.main.ui.SearchScienceFragment;
import com.alverel.app.main.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search (opened from the home feed's search box): a keyword finds the stored goods and articles. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aKeywordFindsTheStoredGoodsAndArticles() {
        SearchActivity search = route("/moudle_main/search", SearchActivity.class);
        EditText input = search.findViewById(R.id.et_good_search);
        input.setText("血压");
        // Only a key-down Enter event is dispatched; the search is expected to start from it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Goods and articles arrive in separate fragments, so each list is awaited before it is
        // read.
        await(() -> !TestServer.<SearchGoodBean>data(
                list(search, GoodSearchFragment.class, R.id.rc_good_search)).isEmpty());

        List<SearchGoodBean> goods = data(list(search, GoodSearchFragment.class, R.id.rc_good_search));
        assertEquals(1, goods.size());
        assertEquals("家用电子血压计", goods.get(0).getGoodsName());
        // The price is compared as text, exactly "199.00".
        assertEquals("199.00", goods.get(0).getPrice());

        await(() -> !TestServer.<ArticleVideoBean>data(
                list(search, SearchScienceFragment.class, R.id.rc_find_follow)).isEmpty());
        List<ArticleVideoBean> found = data(list(search, SearchScienceFragment.class, R.id.rc_find_follow));
        assertEquals(1, found.size());
        // An article's title is read through its video.
        assertEquals("三分钟学会测量血压", found.get(0).getVideo().getTitle());

        // a goods result opens its detail page
        layout(search);
        rowView(list(search, GoodSearchFragment.class, R.id.rc_good_search), 0, R.id.ll_good_container)
                .performClick();
        WebViewActivity detail = next(search, WebViewActivity.class);
        // The detail page's URL must name SKU 301, the goods found.
        assertTrue(detail.getIntent().getStringExtra("loadUrl").contains("skuId=301"));
    }
}

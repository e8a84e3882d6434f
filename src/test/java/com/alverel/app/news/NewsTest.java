/*
 * Hosts the news fragment, obtained from ARouter by its route, in a bare FragmentActivity for a
 * member signed in by phone. The first load must give the adapter exactly 10 items. Laying the
 * list out tall enough to reach its end must then bring the total to 12 through the next page.
 * Tapping the second article starts the detail screen, which is built from that intent and shows
 * the same title. After the collect box is tapped, the screen shows a success toast and the box
 * stays checked.
 */
package com.alverel.app.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.news.adapter.NewsListAdapter;
import com.alverel.app.news.main.NewsDeitalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The news page ("/news/fragment") loads its first page, the next one when the list is scrolled to
 * its end, and opens a tapped article, which a signed-in member collects.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theListPagesAndOpensAnArticle() {
        smsLogin("13800000002");
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment news = (Fragment) ARouter.getInstance().build("/news/fragment").navigation();
        // commitNow attaches the fragment synchronously, so its view and list exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        final RecyclerView list = news.getView().findViewById(R.id.rv_news_list);
        final NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page must hold exactly 10 items before paging is tried.
                return adapter.getData().size() == 10;
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(0, 0);
                // A 40000-pixel height binds every row down to the list's end, which is what lets
                // the adapter ask for the next page. The layout is redone on each call until 12
                // items are loaded, meaning the second page added 2.
                list.layout(0, 0, 1080, 40000);
                return adapter.getData().size() == 12;
            }
        });

        // The item is read before the click so the detail screen's title can be compared with it.
        ArticleListBean second = adapter.getData().get(1);
        // Adapter positions count header views, so the second item sits at the header count plus
        // 1.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + 1).itemView.performClick();
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDeitalActivity.class.getName(), open.getComponent().getClassName());
        final NewsDeitalActivity detail = Robolectric.buildActivity(NewsDeitalActivity.class, open).setup().get();
        assertEquals(second.getTitle(), ((TextView) detail.findViewById(R.id.tv_toolbar_title)).getText().toString());

        final CheckBox collect = detail.findViewById(R.id.iv_collect);
        collect.performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The checked state is asserted only after the success toast, meaning the server
                // has answered the collect request.
                return "收藏成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(collect.isChecked());
    }
}

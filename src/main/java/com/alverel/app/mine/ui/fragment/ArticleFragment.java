/*
 * Shows the user's collected articles in a pull-to-refresh list, fed by ArticlePresenter through
 * the showArticles and removeArticle callbacks. initViews finds the list. initData builds the
 * adapter, the empty view and the refresh layout. loadData then attaches the row click handler,
 * starts the first load and hooks pull-to-refresh to the same load, so it relies on the adapter
 * and refresh layout from initData. A row tap opens the article detail route, delete asks the
 * presenter to cancel the collection, and the empty view's button posts an event and closes the
 * host activity.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.ArticleAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ArticleFragment extends AbsMvpFragment implements ArticleView {
    private RecyclerView recyclerView;
    private ArticleAdapter adapter;
    private boolean firstLoad = true;
    /**
     * Found in initData; showArticles stops its refresh spinner after every load, which
     * pull-to-refresh needs in order to finish.
     */
    SmartRefreshLayout refreshLayout;
    private View emptyView;

    @NonNull
    @Override
    protected ArticlePresenter createPresenter(Context context) {
        return new ArticlePresenter(context);
    }

    /**
     * Return a new instance
     *
     * @return A new instance of fragment ArticleFragment.
     */
    public static ArticleFragment newInstance() {
        ArticleFragment fragment = new ArticleFragment();


        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rv_article_list);
    }

    @Override
    protected void initData() {
        adapter = new ArticleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Inflated with no parent and attached to the adapter only when a load returns no
        // articles; its button goes to this fragment's onClick.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_collect_list, null);
        emptyView.findViewById(R.id.tv_view).setOnClickListener(this);
        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }

    }

    @Override
    protected void loadData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The whole bean goes to the detail route as a Serializable extra, while delete
                // sends only its id as a string plus the position, so removeArticle can drop that
                // same row.
                ArticleListBean bean = adapter.getData().get(i);
                int viewId = view.getId();
                if (viewId == R.id.ll_item_article) {
                    ARouter.getInstance().build("/module_news/newsdeitalactivity").withSerializable("INTENT_EXTRA_KEY_ARTICLE_BEAN", bean).navigation();
                } else if (viewId == R.id.tv_del) {
                    ((ArticlePresenter) getPresenter()).cancelCollect("" + bean.getCmsId(), i);
                }
            }
        });

        ((ArticlePresenter) getPresenter()).loadArticles();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ArticlePresenter) getPresenter()).loadArticles();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void onClick(View v) {
        // Posts the integer 2 on the default EventBus, then finishes the hosting activity.
        if (v.getId() == R.id.tv_view) {
            EventBus.getDefault().post(2);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showArticles(List<ArticleListBean> articleListBeans) {
        // A null or empty result clears the rows and attaches the empty view, and any non-empty
        // list replaces them; in both cases the spinner is stopped.
        if (articleListBeans != null && articleListBeans.size() > 0)
            adapter.setNewData(articleListBeans);
        else {
            adapter.setNewData((List<ArticleListBean>) null);
            adapter.setEmptyView(emptyView);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {


    }

    @Override
    public void removeArticle(int pos) {
        ToastUtils.show("取消收藏成功");
        // The row is removed from the adapter's data and animated out at once, then loadArticles
        // runs again and its result replaces the whole list through showArticles.
        adapter.getData().remove(pos);
        adapter.notifyItemRemoved(pos);
        ((ArticlePresenter) getPresenter()).loadArticles();
    }
}

/*
 * Shows the news feed as a RecyclerView with two headers (an image carousel and one recommended
 * article) above the article rows, with pull-to-refresh and paged load-more, and opens a video or
 * detail screen on tap. The fragment asks NewsPresenter for data, and results come back through
 * the NewsView callbacks showArticles, showRecommend, showLoadEnd and showMessage. Those callbacks
 * use the adapter and header views built in loadData, so they depend on loadData having run first.
 * Shared state is the articles list behind the adapter and the recommendList that the header click
 * reads. A Home-key watcher decides whether video playback is suspended or released when the
 * fragment stops.
 */
package com.alverel.app.news.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.framework.transform.RoundedCornersTransformation;
import com.alverel.app.framework.utils.HomeKeyWatcher;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.GlideImageLoader;
import com.alverel.app.news.R;
import com.alverel.app.news.adapter.NewsListAdapter;
import com.alverel.app.news.bean.ArticleBean;
import com.alverel.app.news.bean.RecommendBean;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/fragment")
public class NewsFragment extends AbsMvpFragment implements NewsView {

    /**
     * Found in findViews under the fragment's root view; every method that touches the list or
     * refresh indicator needs findViews to have run.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private NewsListAdapter adapter;
    /**
     * The adapter is built on this list in loadData, and showArticles changes it in place before
     * notifying the adapter, so row positions always match this list.
     */
    private List<ArticleListBean> articles = new ArrayList<>();
    private View headerBanner;
    private View headerRecommend;
    /**
     * Stays null until showRecommend runs; the recommend header's click handler opens only element
     * 0.
     */
    List<ArticleListBean> recommendList;
    private boolean firstLoad = true;
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * True only when the Home key was pressed since the last onStart; onStop uses it to pick
     * between suspending and releasing the video player.
     */
    private boolean homePressed;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected NewsPresenter newPresenter(final Context context){
        return new NewsPresenter(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is tied to the host activity; the listener only records the press, and
        // onStop acts on it.
        homeKeyWatcher = new HomeKeyWatcher(getActivity());
        homeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                homePressed = true;
            }
        });
        homePressed = false;
        homeKeyWatcher.startWatch();
    }

    @Override
    public void onStart() {
        // Watching restarts on every start, and the flag is cleared so a Home press from an
        // earlier visit cannot affect the next stop.
        homeKeyWatcher.startWatch();
        homePressed = false;
        super.onStart();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        // After a Home press, playback is only suspended so onStart can resume it; any other stop
        // releases the player.
        if(homePressed){
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        }else{
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // Watching stops only after the flag has been used, so a press during this stop still
        // counts.
        homeKeyWatcher.stopWatch();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Used when the fragment is paged in or out: becoming hidden releases the player instead
        // of pausing it.
        if(isVisibleToUser){
            NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
        }else{
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NewsPresenter) getPresenter()).loadArticles(true);
        ((NewsPresenter) getPresenter()).loadRecommend();
    }

    @Override
    protected void findViews() {
        recyclerView = getRootView().findViewById(R.id.rv_news_list);
        refreshLayout = getRootView().findViewById(R.id.srlayout_news);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The adapter shares the articles field; header views are added to it below.
        adapter = new NewsListAdapter(articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Order matters: the banner header is added before the recommend header, so the carousel
        // sits above the recommended article.
        setupRefresh();
        setupLoadMore();
        addBannerHeader();
        // Inflated against the list so it gets matching layout params, without attaching it; the
        // adapter attaches it as a header.
        headerRecommend = LayoutInflater.from(getActivity()).inflate(R.layout.header_recommended,recyclerView,false);
        LinearLayout layout = headerRecommend.findViewById(R.id.ll_recommend);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header can be tapped before any recommendation has been loaded
                if (recommendList == null || recommendList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsDeitalActivity.class);
                // Opens the first recommended article, the same one showRecommend drew into this
                // header.
                intent.putExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN", recommendList.get(0));
                getActivity().startActivity(intent);
            }
        });
        adapter.addHeaderView(headerRecommend);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean articleListBean = articles.get(position);
                // Type "2" rows open the video screen, with each field sent as its own extra; all
                // other rows send the whole bean to the detail screen.
                if(TextUtils.equals(articleListBean.getType(),"2")){
                    Intent intent = new Intent(getActivity(), NewsVideoActivity.class);
                    intent.putExtra("videourl",articleListBean.getVideourl());
                    intent.putExtra("title",articleListBean.getTitle());
                    intent.putExtra("cover",articleListBean.getCover());
                    // The key "product" and the cast match what NewsVideoActivity reads with
                    // getSerializableExtra and casts back to a list.
                    intent.putExtra("product",(Serializable)articleListBean.getProducts());
                    getActivity().startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), NewsDeitalActivity.class);
                    intent.putExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN", articleListBean);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets the light status bar flag on the host window;
        // OR-ing it in keeps any flags already set.
        int flag = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(flag);
        return R.layout.fragment_news;
    }

    private void setupRefresh() {
        if (this.firstLoad) {
            this.firstLoad = false;
        }
        ((NewsPresenter) getPresenter()).loadArticles(true);
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((NewsPresenter) getPresenter()).loadArticles(true);
            }
        });
    }

    private void setupLoadMore() {

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((NewsPresenter) getPresenter()).loadArticles(false);
                // The load-more state is marked complete as soon as the request is sent; the next
                // page arrives later through showArticles, and showLoadEnd stops further requests.
                adapter.loadMoreComplete();
            }
        }, recyclerView);
    }

    private void addBannerHeader(){
        // Empty until showRecommend fills its carousel.
        headerBanner = getLayoutInflater().inflate(R.layout.header_banner,recyclerView,false);
        adapter.addHeaderView(headerBanner);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showRecommend(RecommendBean articleBannerBean) {
        if(articleBannerBean != null){

            // Only entries with a cover become slides, and shownList keeps the matching articles
            // in the same order so a slide position maps back to its article. For example, banners
            // [A without cover, B, C] give slides [B, C], and tapping slide 0 opens B.
            List<ArticleListBean> bannerList = articleBannerBean.getBannerlist();
            if(bannerList != null && bannerList.size() > 0){
                List<String> list = new ArrayList<>();
                final List<ArticleListBean> shownList = new ArrayList<>();
                for(ArticleListBean articleListBean : bannerList){
                    if(!TextUtils.isEmpty(articleListBean.getCover())){
                        list.add(articleListBean.getCover());
                        shownList.add(articleListBean);
                    }
                }
                if(list.size() > 0){
                    Banner banner = headerBanner.findViewById(R.id.view_banner);
                    banner.setImages(list)
                            .setBannerStyle(1)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader())
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Intent intent = new Intent(getActivity(), NewsDeitalActivity.class);
                                    com.alverel.app.framework.bean.ArticleListBean articleListBean = shownList.get(position);
                                    // The detail screen receives the link and title as separate
                                    // extras as well as the whole bean.
                                    intent.putExtra("href",articleListBean.getHref());
                                    intent.putExtra("title",articleListBean.getTitle());
                                    intent.putExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN", articleListBean);
                                    getActivity().startActivity(intent);
                                }
                            })
                            .start();
                }
            }

            // Replaced on every result, even with null, so the header click does nothing when no
            // recommendations came back.
            recommendList = articleBannerBean.getRecommendedlist();
            adapter.notifyDataSetChanged();
            if(recommendList != null && recommendList.size() > 0){
                ArticleListBean articleBean = recommendList.get(0);
                TextView textView = headerRecommend.findViewById(R.id.tv_news_title);
                textView.setText(TextUtils.isEmpty(articleBean.getTitle()) ? "": articleBean.getTitle());
                if(!TextUtils.isEmpty(articleBean.getCover())){
                    ImageView imageView = headerRecommend.findViewById(R.id.iv_recommend_cover);
                    Glide.with(this).load(articleBean.getCover())
                            .transform(
                                    new RoundedCornersTransformation(getContext(), 10)
                            ).thumbnail(0.1f).placeholder(R.mipmap.squareplaceholder).error(R.mipmap.squareplaceholder).into(imageView);
                }
                TextView label1 = headerRecommend.findViewById(R.id.tv_label1);
                TextView label2 = headerRecommend.findViewById(R.id.tv_label2);
                TextView label3 = headerRecommend.findViewById(R.id.tv_label3);
                // Label views without a label for this recommendation are hidden.
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(articleBean.getTypelist())){
                    // Labels are split on single spaces, and at most three are shown: "A B C D"
                    // fills the three views with A, B and C and drops D.
                    String[] labels = articleBean.getTypelist().split(" ");
                    if(labels.length > 0){
                        if(1 == labels.length){
                            label1.setVisibility(View.VISIBLE);
                            label1.setText(labels[0]);
                        }else if(2 == labels.length){
                            label1.setVisibility(View.VISIBLE);
                            label2.setVisibility(View.VISIBLE);
                            label1.setText(labels[0]);
                            label2.setText(labels[1]);
                        }else{
                            label1.setVisibility(View.VISIBLE);
                            label2.setVisibility(View.VISIBLE);
                            label3.setVisibility(View.VISIBLE);
                            label1.setText(labels[0]);
                            label2.setText(labels[1]);
                            label3.setText(labels[2]);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void showArticles(ArticleBean articleBean, int pageIndex) {

        // Header count plus articles before any new rows are added. It is the insertion start for later pages.
        int start = adapter.getHeaderLayoutCount() + articles.size();

        // Page one replaces the rows only when it has articles, so an empty first page leaves the
        // old rows on screen.
        if(pageIndex == 1){
            if(articleBean != null && articleBean.getArticlelist().size() > 0){
                articles.clear();
                articles.addAll(articleBean.getArticlelist());
                adapter.notifyDataSetChanged();
            }

            // No more pages are requested once page one already holds the whole total, for example
            // 8 articles of a total of 8.
            if(articleBean != null && articleBean.getArticlelist().size() >= articleBean.getTotal()){
                adapter.loadMoreEnd();
            }

        }else{
            // Later pages are appended after the existing rows; with a header count of 1 and 10
            // rows shown, 10 new rows are inserted starting at position 11.
            articles.addAll(articleBean.getArticlelist());
            adapter.notifyItemRangeInserted(start,articleBean.getArticlelist().size());
        }

        // Runs for every page so a pull-to-refresh indicator always stops once any result arrives.
        refreshLayout.finishRefresh();

    }

    @Override
    public void showLoadEnd() {
        // Called by the presenter when no further page exists; load-more stops asking.
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onClick(View v) {
    }
}

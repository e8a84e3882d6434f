/*
 * Plays one video and lists its products below a header, using the title, cover, video URL and
 * product list sent as extras by the news list. initListener reads the extras, sets up the player
 * with a controller showing the title and cover, and builds the product list. initData only shows
 * the title that initListener stored. The player is released on stop, and the back key goes to the
 * player manager before the activity closes.
 */
package com.alverel.app.news.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.news.R;
import com.alverel.app.news.adapter.NewsVideoAdapter;
import com.alverel.app.news.bean.ProductInfo;
import com.alverel.app.news.decoration.ListDividerDecoration;
import com.xiao.nicevideoplayer.LogUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

public class NewsVideoActivity extends AbsMvpActivity implements View.OnClickListener{

    private Context context;
    private NiceVideoPlayer videoPlayer;
    private NewsVideoAdapter productAdapter;
    private RecyclerView productList;

    private String videoUrl = null;
    private List<ProductInfo> products;
    private View headerView;
    private TextView titleView;
    private String cover = null;
    private String title = null;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_video;
    }

    @NonNull
    protected NewsPresenter newPresenter(final Context context){
        // Kept here because initListener uses this context for Glide and the product adapter, so
        // it is null unless the presenter was created first.
        this.context = context;
        return new NewsPresenter(context);
    }

    @Override
    protected void initView() {
        videoPlayer = findViewById(R.id.nice_video_player);
        productList = findViewById(R.id.rv_product_list);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    protected void initListener() {
        // If any step throws, every later step is skipped and the error is only logged, for
        // example leaving the adapter and header unset.
        try {
            title = getIntent().getStringExtra("title");
            cover = getIntent().getStringExtra("cover");
            videoUrl  = getIntent().getStringExtra("videourl");
            // Read under the same key NewsFragment writes; the cast is unchecked, so the element
            // type is not verified here.
            products = (List<ProductInfo>) getIntent().getSerializableExtra("product");
            videoPlayer.setPlayerType(111);
            videoPlayer.setUp(videoUrl,null);
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
            txVideoPlayerController.setTitle(title);
            // Without a cover the controller's image view is left as it is.
            if(!TextUtils.isEmpty(cover)){
                Glide.with(context).load(cover).into(txVideoPlayerController.imageView());
            }
            videoPlayer.setController(txVideoPlayerController);
            productAdapter = new NewsVideoAdapter(context,products);

            productList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            productList.addItemDecoration(new ListDividerDecoration(0,0,0,1));
            productList.setAdapter(productAdapter);
            // Needs productAdapter, so it must follow the adapter's creation.
            addHeaderView();
        }catch (Exception ex){
            LogUtil.e("SamLee", ex);
        }
    }

    @Override
    protected void initData() {
        titleView.setText(title);
    }

    private void addHeaderView(){
        headerView = LayoutInflater.from(this).inflate(R.layout.header_news_video,productList,false);
        productAdapter.addHeaderView(headerView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike the news list, this screen never suspends playback: every stop releases the
        // player.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /** The back key goes through onBackPressed, so it first leaves a full-screen video. */
    @Override
    protected void onBackKeyPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When the player manager consumes the press, the activity stays open; otherwise the
        // normal back behaviour runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }
}

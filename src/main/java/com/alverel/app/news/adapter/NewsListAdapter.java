/*
 * convert runs for each row the list binds. It fills the title and description, shows or hides the
 * video mark by the article's type, and loads the cover with Glide, with a placeholder until the
 * image arrives. Rows are recycled, so every field is set on every bind.
 */
package com.alverel.app.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.news.R;

import java.util.List;

/**
 * An article a row: cover, title, description, and a video mark for video articles (type "2").
 */
public class NewsListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {

    public NewsListAdapter(List<ArticleListBean> data) {
        super(R.layout.news_item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_desc, item.getDescription());
        // setGone's flag means visible: true shows the mark, so only type "2" shows it. A null
        // type does not equal "2", so the mark is hidden.
        helper.setGone(R.id.tv_news_video, TextUtils.equals(item.getType(), "2"));
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.rectangularplaceholder)
                .into((ImageView) helper.getView(R.id.iv_news_cover));
    }
}

/*
 * Binds each favourite article's title, description and cover into a row. It registers the row
 * body and the delete text as child-click targets, so a single item-child-click handler tells an
 * open from a delete by view id.
 */
package com.alverel.app.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.mine.R;

/**
 * A favourite article a row; the row (ll_item_article) and its delete (tv_del) are child clicks.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.mine_item_collect_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDescription());
        // Glide shows the rectangular placeholder until the cover loads.
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.rectangularplaceholder)
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.addOnClickListener(R.id.ll_item_article, R.id.tv_del);
    }
}

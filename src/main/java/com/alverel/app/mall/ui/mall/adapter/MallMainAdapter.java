/*
 * Renders the main page's cards by item type, each type mapped to its own layout; types 4 and 5
 * share the goods layout but get different layout managers. Each card's data is cast to what its
 * type carries, so a card built with other data fails with a ClassCastException when bound. Taps
 * go through ARouter paths: banners through open, tag tiles to the filtered goods list, and goods
 * to the product detail with their goods and store ids.
 */
package com.alverel.app.mall.ui.mall.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.widget.GlideImageLoader;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.item.MallCardItem;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.FrontInfo;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.TitleInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the mall's main page (see MallCardItem). A banner opens its goods (GOODS) or the
 * goods of its tag (GOODS_TAG), a tag tile the goods of its tag; a goods opens its detail.
 */
public class MallMainAdapter extends BaseMultiItemQuickAdapter<MallCardItem, BaseViewHolder> {

    public MallMainAdapter(List<MallCardItem> data) {
        // These type numbers must match the types MallCardItem cards are created with.
        super(data);
        addItemType(0, R.layout.item_mall_card_banner);
        addItemType(1, R.layout.item_mall_card_images);
        addItemType(2, R.layout.item_mall_card_title);
        addItemType(3, R.layout.item_mall_card_promise);
        addItemType(4, R.layout.item_mall_card_goods);
        addItemType(5, R.layout.item_mall_card_goods);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MallCardItem item) {
        switch (item.getItemType()) {
            case 0: {
                final List<BannerInfo> banners = (List<BannerInfo>) item.getData();
                // The Banner widget takes only picture URLs. Positions in urls match positions in
                // banners, so a click at position n opens banners.get(n).
                List<String> urls = new ArrayList<>();
                for (BannerInfo b : banners) urls.add(b.getImageUrl());
                Banner banner = helper.getView(R.id.banner_mall_main);
                // The Banner is set up again and started on every bind of this card.
                banner.setImages(urls).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        open(banners.get(position));
                    }
                }).start();
                break;
            }
            case 1: {
                // The index's FRONT_BANNER entries are goods tags (read as FrontInfo): each tile
                // opens the goods of its tag.
                LinearLayout row = helper.getView(R.id.ll_mall_card_images);
                // The row is emptied first because a recycled holder still holds the tiles from
                // its last bind; without this, tiles would pile up.
                row.removeAllViews();
                for (Object entry : (List<Object>) item.getData()) {
                    final FrontInfo tag = (FrontInfo) entry;
                    // The tile is inflated with the row as parent but not attached, so its layout
                    // params come from the row before addView adds it.
                    View tile = mLayoutInflater.inflate(R.layout.item_mall_tag_tile, row, false);
                    ((TextView) tile.findViewById(R.id.tv_mall_tag_name)).setText(tag.getName());
                    Glide.with(mContext).load(tag.getImageUrl()).placeholder(R.mipmap.rectangularplaceholder)
                            .into((ImageView) tile.findViewById(R.id.iv_mall_tag_image));
                    tile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/module_mall/mall_goods_filter_list")
                                    .withString("INTENT_EXTRA_KEY_GOOD_TAG_ID", String.valueOf(tag.getId())).navigation();
                        }
                    });
                    row.addView(tile);
                }
                break;
            }
            case 2:
                helper.setText(R.id.tv_mall_card_title, ((TitleInfo) item.getData()).getName());
                break;
            // The promise card has nothing to bind.
            case 3:
                break;
            default: {
                final List<GoodsInfo> goods = (List<GoodsInfo>) item.getData();
                RecyclerView list = helper.getView(R.id.rv_mall_card_goods);
                // Type 4 scrolls its goods in one horizontal row. Type 5, and any other type that
                // reaches default, lays them out in a two-column grid.
                list.setLayoutManager(item.getItemType() == 4
                        ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        : new GridLayoutManager(mContext, 2));
                GoodsAdapter adapter = new GoodsAdapter(mContext, goods);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        // goods is the card's own list captured above, so position indexes the
                        // goods this inner list shows.
                        ARouter.getInstance().build("/module_mall/product_detail")
                                .withInt("id", goods.get(position).getGoodsId())
                                .withInt("store_id", goods.get(position).getStoreId())
                                .navigation();
                    }
                });
                list.setAdapter(adapter);
                break;
            }
        }
    }

    private static void open(BannerInfo banner) {
        // Banners of any other business type do nothing on click. A GOODS id must parse as an int;
        // an id that is not a number throws NumberFormatException.
        if ("GOODS".equals(banner.getInternalBusinessType())) {
            ARouter.getInstance().build("/module_mall/product_detail")
                    .withInt("id", Integer.parseInt(banner.getInternalBusinessId())).navigation();
        } else if ("GOODS_TAG".equals(banner.getInternalBusinessType())) {
            ARouter.getInstance().build("/module_mall/mall_goods_filter_list")
                    .withString("INTENT_EXTRA_KEY_GOOD_TAG_ID", banner.getInternalBusinessId()).navigation();
        }
    }
}

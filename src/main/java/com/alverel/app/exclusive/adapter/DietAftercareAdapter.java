/*
 * Renders one diet as four kinds of rows, the item's type choosing both the layout and how its
 * body is cast. Banner and detail rows carry a List<String> of image URLs, while the goods and
 * ingredient rows carry a DietDetailInfoBean, so a type paired with the wrong body fails at the
 * cast. Prices go through ExclusiveRows.price and pictures through ExclusiveRows.image, so they
 * share the formatting and placeholder of the other exclusive lists.
 */
package com.alverel.app.exclusive.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.DietDetailInfoBean;
import com.alverel.app.exclusive.data.FlowListBean;
import com.alverel.app.exclusive.data.MaterialListBean;
import com.alverel.app.exclusive.entity.MultipleDietAftercareItem;
import com.alverel.app.framework.widget.GlideImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.List;

/**
 * A diet's page: its pictures (0), name, price and share button (1), ingredients and steps (2) and
 * detail pictures (5).
 */
public class DietAftercareAdapter extends BaseMultiItemQuickAdapter<MultipleDietAftercareItem, BaseViewHolder> {

    public DietAftercareAdapter(List<MultipleDietAftercareItem> data) {
        super(data);
        addItemType(MultipleDietAftercareItem.BANNER, R.layout.item_diet_banner);
        addItemType(MultipleDietAftercareItem.GOODS, R.layout.item_diet_goods);
        addItemType(MultipleDietAftercareItem.BRAND, R.layout.item_diet_material);
        addItemType(MultipleDietAftercareItem.DETAIL, R.layout.item_exclusive_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultipleDietAftercareItem item) {
        switch (item.getItemType()) {
            // On every bind the banner gets its URL list and a new GlideImageLoader, and is
            // started.
            case MultipleDietAftercareItem.BANNER:
                ((Banner) helper.getView(R.id.banner)).setImages((List<String>) item.getBody())
                        .setImageLoader(new GlideImageLoader()).start();
                break;
            case MultipleDietAftercareItem.GOODS: {
                DietDetailInfoBean detail = (DietDetailInfoBean) item.getBody();
                // A missing season list shows as empty text. The share button's tap goes to the
                // adapter's item-child click listener rather than being handled here, so the host
                // screen must set that listener.
                helper.setText(R.id.tv_diet_name, detail.getName())
                        .setText(R.id.tv_diet_price, ExclusiveRows.price(detail.getSalesPrice()))
                        .setText(R.id.tv_diet_specification, detail.getSpecification())
                        .setText(R.id.tv_diet_tags, detail.getTags())
                        .setText(R.id.tv_diet_physique, detail.getPhysique())
                        .setText(R.id.tv_diet_season, detail.getSeasonList() == null ? "" : join(detail.getSeasonList()))
                        .addOnClickListener(R.id.tv_diet_share);
                break;
            }
            case MultipleDietAftercareItem.BRAND: {
                DietDetailInfoBean detail = (DietDetailInfoBean) item.getBody();
                // Each ingredient becomes "name  amount" on its own line; rice with 50g and dates
                // with 3 give "rice  50g\ndates  3" once trim drops the last newline.
                StringBuilder materials = new StringBuilder();
                if (detail.getMaterialList() != null) {
                    for (MaterialListBean m : detail.getMaterialList()) {
                        materials.append(m.getName()).append("  ").append(m.getAmount()).append('\n');
                    }
                }
                StringBuilder steps = new StringBuilder();
                // Steps read "step. content", one per line, e.g. "1. Soak\n2. Boil"; a null list
                // leaves the text empty.
                if (detail.getFlowList() != null) {
                    for (FlowListBean f : detail.getFlowList()) steps.append(f.getStep()).append(". ").append(f.getContent()).append('\n');
                }
                helper.setText(R.id.tv_diet_materials, materials.toString().trim())
                        .setText(R.id.tv_diet_steps, steps.toString().trim());
                break;
            }
            case MultipleDietAftercareItem.DETAIL: {
                LinearLayout box = helper.getView(R.id.ll_items);
                // Row views are recycled, so pictures from a previously bound item are removed
                // before the current ones are added.
                box.removeAllViews();
                List<String> images = (List<String>) item.getBody();
                if (images != null) {
                    for (String url : images) {
                        ImageView image = new ImageView(mContext);
                        // adjustViewBounds lets each full-width picture take the height of its
                        // aspect ratio under WRAP_CONTENT.
                        image.setAdjustViewBounds(true);
                        box.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        ExclusiveRows.image(mContext, url, image);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Puts "、" only between values: ["a","b"] gives "a、b", a single value gives itself, and an
     * empty list gives "".
     */
    private static String join(List<String> values) {
        StringBuilder b = new StringBuilder();
        for (String v : values) {
            if (b.length() > 0) b.append("、");
            b.append(v);
        }
        return b.toString();
    }
}

/*
 * Renders a solar term's detail page as typed MultipleItem rows. A header shows the term's banner,
 * name and feature, and an advice row shows three formatted texts; both carry a
 * SolarTermsExclusiveBean. Two section rows each carry a list and rebuild a vertical list of diet
 * or goods rows every time they bind. The back button is a child click, so the screen's
 * child-click listener handles it.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.FoodAttendanceInfo;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.SolarTermsExclusiveBean;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A solar term's page: the header (8, picture, name, feature and the back button iv_back; empty
 * when the term did not load), its tea, health and diet advice (0), its diets (1) and goods (11).
 */
public class SolarTermDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public SolarTermDetailAdapter(Context context, List<MultipleItem> data) {
        super(data);
        // The diet and goods sections share item_exclusive_section and differ only in title and
        // rows.
        addItemType(MultipleItem.MINE_PHYSIQUE, R.layout.item_solar_term_header);
        addItemType(MultipleItem.HEALTH_PLAN, R.layout.item_solar_term_advice);
        addItemType(MultipleItem.FOOD_ATTENDANCE, R.layout.item_exclusive_section);
        addItemType(MultipleItem.RECOMMEND_GOODS, R.layout.item_exclusive_section);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case MultipleItem.MINE_PHYSIQUE: {
                SolarTermsExclusiveBean term = (SolarTermsExclusiveBean) item.getBody();
                // The back listener is registered before the null check, so the button works even
                // when the term failed to load and the rest of the header stays blank.
                helper.addOnClickListener(R.id.iv_back);
                if (term == null) break;
                ExclusiveRows.image(mContext, term.getBannerUrl(), (ImageView) helper.getView(R.id.iv_term_banner));
                helper.setText(R.id.tv_term_name, term.getName()).setText(R.id.tv_term_feature, term.getFeature());
                break;
            }
            case MultipleItem.HEALTH_PLAN: {
                SolarTermsExclusiveBean term = (SolarTermsExclusiveBean) item.getBody();
                // Each advice text goes into its own format string, so the labels around the
                // term's text come from resources.
                helper.setText(R.id.tv_solar_term_tea, mContext.getString(R.string.exclusive_term_tea, term.getTeaPrescription()))
                        .setText(R.id.tv_solar_term_health, mContext.getString(R.string.exclusive_term_health, term.getPreserveHealth()))
                        .setText(R.id.tv_solar_term_diet, mContext.getString(R.string.exclusive_term_diet, term.getDietRecuperate()));
                break;
            }
            case MultipleItem.FOOD_ATTENDANCE: {
                helper.setText(R.id.tv_section_title, R.string.exclusive_diet_title);
                LinearLayout box = helper.getView(R.id.ll_section_items);
                // Row views are recycled, so old child views are cleared first; without this, each
                // rebind would append another copy of the list.
                box.removeAllViews();
                List<FoodAttendanceInfo> diets = (List<FoodAttendanceInfo>) item.getBody();
                // A null list leaves the section with its title and no rows.
                if (diets != null) {
                    for (FoodAttendanceInfo diet : diets) {
                        ExclusiveRows.addDiet(box, diet.getId(), diet.getName(), diet.getPicture(), diet.getDescription(),
                                diet.getSalesPrice());
                    }
                }
                break;
            }
            case MultipleItem.RECOMMEND_GOODS: {
                helper.setText(R.id.tv_section_title, R.string.exclusive_goods_title);
                LinearLayout box = helper.getView(R.id.ll_section_items);
                box.removeAllViews();
                ExclusiveRows.addGoods(box, (List<GoodsInfo>) item.getBody());
                break;
            }
            default:
                break;
        }
    }
}

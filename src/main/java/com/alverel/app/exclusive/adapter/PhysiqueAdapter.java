/*
 * Renders a constitution's illustration row and its goods section, the item type choosing both the
 * layout and the class the body is cast to. The illustration fills seven texts from a
 * PhysiqueIllustrateBean, while the goods section clears its LinearLayout and refills it through
 * ExclusiveRows.addGoods. Items of any other type bind nothing.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.PhysiqueIllustrateBean;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A constitution's illustration (12, with the back button iv_back) and its recommended goods (11).
 */
public class PhysiqueAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public PhysiqueAdapter(Context context, List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.PHYSIQUE_ILLUSTRATE, R.layout.item_physique_illustrate);
        // Uses the same section layout as the goods row in ExclusiveAdapter, filled the same way.
        addItemType(MultipleItem.RECOMMEND_GOODS, R.layout.item_exclusive_section);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        if (item.getItemType() == MultipleItem.PHYSIQUE_ILLUSTRATE) {
            PhysiqueIllustrateBean bean = (PhysiqueIllustrateBean) item.getBody();
            // iv_back is registered with addOnClickListener, so its tap reaches the adapter's
            // item-child click listener; the host must set that listener for the button to do
            // anything.
            helper.setText(R.id.tv_physique_name, bean.getPhysiqueName())
                    .setText(R.id.tv_physique_summary, bean.getSummary())
                    .setText(R.id.tv_physique_feature, bean.getFeature())
                    .setText(R.id.tv_physique_performance, bean.getPerformance())
                    .setText(R.id.tv_physique_psychology, bean.getPsychology())
                    .setText(R.id.tv_physique_incidence, bean.getIncidenceTendency())
                    .setText(R.id.tv_physique_adaptability, bean.getAdaptability())
                    .addOnClickListener(R.id.iv_back);
        } else if (item.getItemType() == MultipleItem.RECOMMEND_GOODS) {
            helper.setText(R.id.tv_section_title, R.string.exclusive_goods_title);
            LinearLayout box = helper.getView(R.id.ll_section_items);
            // Goods from a previously bound item are removed before the current list is added.
            box.removeAllViews();
            ExclusiveRows.addGoods(box, (List<GoodsInfo>) item.getBody());
        }
    }
}

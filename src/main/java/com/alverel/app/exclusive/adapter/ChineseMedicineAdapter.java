/*
 * Binds the three row kinds of the Chinese medicine list: a reading card with one bar per assessed
 * constitution, a title, and a block of recommended goods. The constitution list is kept apart
 * from the rows and is set later through setPhysiqueList, which redraws every row. Each entity
 * must be a MultipleChineseMedicineItem whose body type matches its item type.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.ChineseMedicineReadingInfo;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.TitleInfo;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.exclusive.entity.MultipleChineseMedicineItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The Chinese medicine reading (0, with the member's assessed constitutions), a title (1) and the
 * recommended goods (2).
 */
public class ChineseMedicineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Kept as given and read only when a reading row binds, so later changes to the caller's list
     * show at the next bind.
     */
    private List<VIPPhysiqueInfo> physiqueList;

    public ChineseMedicineAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        addItemType(MultipleChineseMedicineItem.TYPE_INTRODUCE, R.layout.item_chinese_medicine_reading);
        addItemType(MultipleChineseMedicineItem.TYPE_TITLE, R.layout.item_exclusive_title);
        addItemType(MultipleChineseMedicineItem.RECOMMEND_GOODS, R.layout.item_exclusive_list);
    }

    /** The assessed constitutions shown above the reading; null shows none. */
    public void setPhysiqueList(List<VIPPhysiqueInfo> physiqueList) {
        this.physiqueList = physiqueList;
        // Every row is rebound because the bars are drawn inside the reading row, not taken from
        // the row data.
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        // The cast applies to every row, so an entity of any other class throws ClassCastException
        // before the switch.
        Object body = ((MultipleChineseMedicineItem) entity).getBody();
        switch (entity.getItemType()) {
            case MultipleChineseMedicineItem.TYPE_INTRODUCE: {
                ChineseMedicineReadingInfo info = (ChineseMedicineReadingInfo) body;
                helper.setText(R.id.tv_reading_physique, info.getPhysiqueName())
                        .setText(R.id.tv_reading_title, info.getTitle())
                        .setText(R.id.tv_reading_introduce, info.getIntroduce())
                        .setText(R.id.tv_reading_content, info.getContent());
                LinearLayout bars = helper.getView(R.id.ll_chart_bars);
                // Rows are recycled, so old bars are removed before new ones are added. Without
                // this, bars would pile up at each rebind.
                bars.removeAllViews();
                if (physiqueList != null) {
                    for (VIPPhysiqueInfo p : physiqueList) {
                        // Each bar shows the proportion twice, as the progress value and as text.
                        // Example: a proportion of 35 sets the progress to 35 and the label to
                        // "35".
                        View bar = LayoutInflater.from(mContext).inflate(R.layout.item_exclusive_chart_bar, bars, false);
                        ((TextView) bar.findViewById(R.id.tv_bar_name)).setText(p.getPhysiqueName());
                        ((ProgressBar) bar.findViewById(R.id.pb_bar)).setProgress(p.getProportion());
                        ((TextView) bar.findViewById(R.id.tv_bar_value)).setText(String.valueOf(p.getProportion()));
                        bars.addView(bar);
                    }
                }
                break;
            }
            case MultipleChineseMedicineItem.TYPE_TITLE:
                helper.setText(R.id.tv_title, ((TitleInfo) body).getTitle());
                break;
            case MultipleChineseMedicineItem.RECOMMEND_GOODS: {
                LinearLayout box = helper.getView(R.id.ll_items);
                // Cleared for the same recycling reason, then refilled by ExclusiveRows.addGoods
                // with the row's goods list.
                box.removeAllViews();
                ExclusiveRows.addGoods(box, (List<GoodsInfo>) body);
                break;
            }
            default:
                break;
        }
    }
}

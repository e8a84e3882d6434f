/*
 * Binds EatNotEatInfo items to item_eat_not_eat cells, loading each picture through
 * ExclusiveRows.image and setting the food's name.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.EatNotEatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A grid of foods: picture and name.
 */
public class EatNotEatAdapter extends BaseQuickAdapter<EatNotEatInfo, BaseViewHolder> {

    public EatNotEatAdapter(Context context, List<EatNotEatInfo> data) {
        super(R.layout.item_eat_not_eat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EatNotEatInfo item) {
        // Runs on every bind, so a recycled cell always shows the current food.
        ExclusiveRows.image(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_food_icon));
        helper.setText(R.id.tv_food_name, item.getName());
    }
}

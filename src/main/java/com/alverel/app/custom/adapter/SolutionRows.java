/*
 * Binds the fields that the left-picture and right-picture solution layouts share, so the home
 * list and the hot-crowd list fill their solution rows the same way.
 */
package com.alverel.app.custom.adapter;

import android.widget.ImageView;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A solution row (item_solution_left / item_solution_right): picture, name, description and how
 * many follow it.
 */
final class SolutionRows {

    private SolutionRows() {
    }

    static void bind(BaseViewHolder helper, SolutionBean solution) {
        helper.setText(R.id.tv_solution_name, solution.getName())
                .setText(R.id.tv_solution_desc, solution.getDescription())
                .setText(R.id.tv_solution_num, solution.getSubscribeNum() + "人关注");
        ImageView icon = helper.getView(R.id.iv_solution);
        // Glide shows the placeholder until the icon URL loads.
        Glide.with(icon.getContext()).load(solution.getIcon()).placeholder(R.mipmap.rectangularplaceholder).into(icon);
    }

    static int layout(int itemType) {
        // IMAGE_LEFT maps to the left layout; any other type maps to the right one.
        return itemType == MultipleBean.IMAGE_LEFT ? R.layout.item_solution_left : R.layout.item_solution_right;
    }
}

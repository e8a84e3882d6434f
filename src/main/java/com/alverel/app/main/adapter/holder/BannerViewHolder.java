/*
 * Holds a banner row's pager, its container and the indicator, found by id once at construction so
 * that binding code can reach them through public fields.
 */
package com.alverel.app.main.adapter.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alverel.app.main.R;
import com.alverel.app.main.widget.magicindicator.MagicIndicator;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    public ViewPager viewPager;
    public RelativeLayout containerLayout;
    public MagicIndicator indicator;

    public BannerViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewpager);
        containerLayout = itemView.findViewById(R.id.rl_vp_container);
        indicator = itemView.findViewById(R.id.tablayout);
    }
}

/*
 * Holds a row's pager, its container and a design-library TabLayout, found by id once in the
 * constructor so that binding code can wire the tabs to the pager through public fields.
 */
package com.alverel.app.main.adapter.holder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alverel.app.main.R;

public class TabViewHolder extends RecyclerView.ViewHolder {

    public ViewPager viewPager;
    public RelativeLayout containerLayout;
    public TabLayout tabLayout;

    public TabViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewpager);
        containerLayout = itemView.findViewById(R.id.rl_vp_container);
        tabLayout = itemView.findViewById(R.id.tablayout);
    }
}

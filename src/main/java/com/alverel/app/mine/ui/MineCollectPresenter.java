/*
 * Keeps the favourites screen's selected tab. onCreate reads the starting index from the "tab"
 * extra. setupTabs then selects that tab and from then on records each tab the user picks and
 * reports it to the view. onCreate must run before setupTabs for the extra to take effect.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The favourites' tabs (articles, diets, goods): opens on the tab the extra "tab" names (0 by
 * default) and reports each tab the user picks.
 */
public class MineCollectPresenter extends BasePresenter<MineCollectView> {

    private int currentTab;

    public MineCollectPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, @Nullable Bundle savedState) {
        // Missing extras or a missing key both give the first tab, 0.
        currentTab = extras == null ? 0 : extras.getInt("tab", 0);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setupTabs(TabLayout tabLayout) {
        TabLayout.Tab tab = tabLayout.getTabAt(currentTab);
        // getTabAt gives null for an index with no tab, and then the layout keeps its own
        // selection.
        if (tab != null) tab.select();
        // Added after the first select, so that select is not reported; only the user's later
        // picks update currentTab and reach the view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                if (getView() != null) getView().onTabSelected(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}

package com.alverel.app.main.widget.magicindicator;

/**
 * The other name the callers give a tab title; same contract as {@link IPagerTitleView}.
 */
public interface PagerTitleView extends IPagerTitleView {
}

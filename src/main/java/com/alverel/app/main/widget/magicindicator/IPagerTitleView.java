package com.alverel.app.main.widget.magicindicator;

/**
 * A tab title of {@link CommonNavigator}: a View told how far it is selected.
 */
public interface IPagerTitleView {

    /**
     * 1 = fully selected, 0 = normal; values in between while the pager scrolls towards or away
     * from this title.
     */
    void onSelectFraction(float fraction);
}

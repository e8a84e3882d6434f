package com.alverel.app.main.widget.magicindicator;

import android.view.View;

/**
 * An indicator of {@link CommonNavigator}: a View laid over the title row that marks one title,
 * as far as that title is selected.
 */
public interface IPagerIndicator {

    /** The title this indicator marks; called once by the navigator. */
    void attachTo(View title);

    /** 1 = its title fully selected, 0 = not; values in between while the pager scrolls. */
    void onSelectFraction(float fraction);

    void onPageSelected(int position);
}

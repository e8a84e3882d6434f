package com.alverel.app.main.widget.magicindicator;

import android.content.Context;

/**
 * Supplies the tabs of a {@link CommonNavigator}: how many, and for each index its title view and
 * its indicator. Both must be Views.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context, int index);
}

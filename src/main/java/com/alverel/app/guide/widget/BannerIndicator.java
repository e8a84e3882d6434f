package com.alverel.app.guide.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of {@link BannerItemView} dots, one a page of the pager it is set up with; the dot of the
 * current page is stretched into a pill.
 */
public class BannerIndicator extends LinearLayout {

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public BannerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one dot a page of the pager's adapter (none without an adapter) and follows its page
     * changes.
     */
    public void setUpWithViewPager(ViewPager pager) {
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = getResources().getDisplayMetrics().densityDpi / 20;
        for (int i = 0; i < count; i++) {
            BannerItemView item = new BannerItemView(getContext(), BannerItemView.LOCATION_CENTER);
            LayoutParams params = new LayoutParams(size * 3, LayoutParams.MATCH_PARENT);
            addView(item, params);
        }
        select(pager.getCurrentItem());
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            BannerItemView item = (BannerItemView) getChildAt(i);
            item.setRectWidth(i == position ? item.getLayoutParams().width / 4f : 0);
        }
    }
}

package com.alverel.app.main.widget.magicindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator of a {@link MagicIndicator}: the adapter's title views in a horizontal row (centred,
 * scrollable when wider than the view) with the adapter's indicators drawn behind them. Page
 * events set how far each title is selected and scroll the row to the selected title.
 */
public class CommonNavigator extends HorizontalScrollView {

    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<IPagerIndicator> indicators = new ArrayList<>();
    private int selectedPosition;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** The row holding the title views (callers set its dividers). */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        content.removeAllViews();
        titleContainer.removeAllViews();
        titles.clear();
        indicators.clear();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        // Indicators first, so they are drawn behind the titles.
        for (int i = 0; i < count; i++) {
            IPagerIndicator indicator = adapter.getIndicator(getContext(), i);
            indicators.add(indicator); // may be null: that title has no indicator
            if (indicator != null) {
                indicator.attachTo((View) titles.get(i));
                content.addView((View) indicator, new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        selectedPosition = Math.max(0, Math.min(selectedPosition, count - 1));
        showFractions(selectedPosition);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showFractions(position + positionOffset);
    }

    public void onPageSelected(int position) {
        selectedPosition = position;
        for (IPagerIndicator indicator : indicators) {
            if (indicator != null) {
                indicator.onPageSelected(position);
            }
        }
        // While the pager scrolls, onPageScrolled moves the fractions there.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            showFractions(position);
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showFractions(selectedPosition);
        }
    }

    /** current is the pager's position, fractional while it scrolls. */
    private void showFractions(float current) {
        for (int i = 0; i < titles.size(); i++) {
            float fraction = Math.max(0f, 1f - Math.abs(current - i));
            titles.get(i).onSelectFraction(fraction);
            if (indicators.get(i) != null) {
                indicators.get(i).onSelectFraction(fraction);
            }
        }
    }

    private void scrollToTitle(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        View title = (View) titles.get(position);
        int center = titleContainer.getLeft() + title.getLeft() + title.getWidth() / 2;
        smoothScrollTo(center - getWidth() / 2, 0);
    }
}

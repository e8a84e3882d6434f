package com.alverel.app.main.widget.magicindicator;

/**
 * The other name the callers give an indicator; same contract as {@link IPagerIndicator}.
 */
public interface PagerIndicator extends IPagerIndicator {
}

/*
 * VideoView sized to the parent's offer; only the attribute-set constructors exist, so it comes
 * from layout XML.
 */
package com.alverel.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size that super computes is overwritten below. getDefaultSize(0, spec) returns the
        // offered size for EXACTLY and AT_MOST specs and 0 for UNSPECIFIED, so an AT_MOST offer of
        // 1080 by 1920 yields 1080 by 1920 for any video.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // take the full size offered by the parent instead of the video's aspect ratio
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}

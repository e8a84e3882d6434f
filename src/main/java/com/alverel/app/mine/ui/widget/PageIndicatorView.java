/*
 * Draws a centered horizontal row of dot images, one per page, where the dot at the current page
 * gets the selected drawable and the rest get the normal one. Every constructor runs init, which
 * loads both drawables. setupIndicators then rebuilds all dots from scratch on each call, so
 * callers pass the full page count and current index rather than updating one dot.
 */
package com.alverel.app.mine.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alverel.app.mine.R;

import java.util.List;

public class PageIndicatorView extends LinearLayout {

    private Context context = null;
    private List<View> indicatorViews = null;
    /**
     * Last values given to setupIndicators; each call overwrites them and rebuilds the views from
     * them.
     */
    int pageCount = 0;
    int currentPage = 0;

    Drawable selectedDrawable;
    Drawable normalDrawable;

    public PageIndicatorView(Context context) {
        this(context,null);
        init(context);

    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Example: setupIndicators(1, 3) adds three dots with the middle one selected; a currentPage
     * outside 0 to pageCount-1 leaves every dot normal, and a pageCount of 0 or less leaves the
     * view empty.
     */
    public void setupIndicators(int currentPage, int pageCount){
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        // Drops the previous dots so repeated calls replace them rather than append.
        removeAllViews();
        for(int i = 0; i < this.pageCount; i++){
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are raw pixel values, giving 20 px between neighbouring dots regardless of
            // screen density.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            ImageView imageView = new ImageView(context);
            if(i == this.currentPage){
                // The same two Drawable instances are set on every dot.
                imageView.setBackgroundDrawable(selectedDrawable);
            }else{
                imageView.setBackgroundDrawable(normalDrawable);
            }

            addView(imageView , layoutParams);


        }

    }

    private void init(Context context){
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Loaded in init and shared by all dots created later by setupIndicators.
        selectedDrawable = getResources().getDrawable(R.drawable.icon_indector_select);
        normalDrawable = getResources().getDrawable(R.drawable.icon_indector_normal);

    }




}

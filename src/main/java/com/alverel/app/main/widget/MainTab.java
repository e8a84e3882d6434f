/*
 * Draws the four-tab bar of the main screen and animates which tab looks selected. Each tab has a
 * container, a normal and a selected icon, and a label; a tab looks selected through the alphas of
 * its two icons and the color of its label. During a swipe updateTextColors and updateIconAlpha
 * cross-fade a tab with the next one, wrapping from the last back to the first, while
 * setCurrentSelected snaps to one tab and resetTextColor reverts one label. Taps on a container
 * are reported through OnViewClickListener as an index from 0 to 3, and the listener is dropped
 * when the view leaves the window.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.main.R;

/**
 * 主界面tab布局实现
 */

public class MainTab extends LinearLayout implements View.OnClickListener {

    //Tab四部分布局
    ViewGroup customTabContainer, newsTabContainer, exclusiveTabContainer, personalTabContainer;
    /**
     * Each tab stacks a normal and a selected icon; selection is shown by giving the two icons
     * complementary alphas rather than by swapping images.
     */
    ImageView customNormalIcon, newsNormalIcon, exclusiveNormalIcon, personalNormalIcon;
    ImageView customSelectedIcon, newsSelectedIcon, exclusiveSelectedIcon, personalSelectedIcon;
    TextView customTextView, newsTextView, exclusiveTextView, personalTextView;

    private OnViewClickListener clickListener;

    //预设颜色值
    int[] normalColorRgb;
    /**
     * Both arrays hold r, g and b (0 to 255) of the two label colors, are filled once in
     * initViews, and give blendColor its two endpoints.
     */
    int[] selectedColorRgb;

    /**
     * All three constructors run initViews, so the layout and colors are set up however the view
     * is created.
     */
    public MainTab(Context context) {
        super(context);
        initViews();
    }

    public MainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    /**
     * 解析色值，r/g/b分别存为int数组
     */
    private int[] parseColorComponents(int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        int[] rgb = new int[3];
        // Each mask keeps one byte before the shift, so the alpha byte is dropped. Example:
        // 0xFF3366CC gives r 0x33 = 51, g 0x66 = 102 and b 0xCC = 204.
        rgb[0] = (0xff0000 & color) >> 16;//r
        rgb[1] = (0x00ff00 & color) >> 8;//g
        rgb[2] = (0x0000ff & color);//b
        return rgb;
    }

    private void initViews() {
        // Colors are parsed before inflating, so blendColor has both endpoints as soon as any fade
        // starts.
        normalColorRgb = parseColorComponents(R.color.tab_text_normal);
        selectedColorRgb = parseColorComponents(R.color.tab_text_selected);

        // With attachToRoot true the layout's children are added to this view and inflate returns
        // this view, so the lookups below search the tab bar itself.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_tab, this, true);

        customTabContainer = tabView.findViewById(R.id.tab_customtest);
        customNormalIcon = tabView.findViewById(R.id.tab_customtest_normal);
        customSelectedIcon = tabView.findViewById(R.id.tab_customtest_selected);
        customTextView = tabView.findViewById(R.id.tab_customtest_text);

        personalTabContainer = tabView.findViewById(R.id.tab_personal);
        personalNormalIcon = tabView.findViewById(R.id.tab_personal_normal);
        personalSelectedIcon = tabView.findViewById(R.id.tab_personal_selected);
        personalTextView = tabView.findViewById(R.id.tab_personal_text);

        exclusiveTabContainer = tabView.findViewById(R.id.tab_exclusive);
        exclusiveNormalIcon = tabView.findViewById(R.id.tab_exclusive_normal);
        exclusiveSelectedIcon = tabView.findViewById(R.id.tab_exclusive_selected);
        exclusiveTextView = tabView.findViewById(R.id.tab_exclusive_text);

        newsTabContainer = tabView.findViewById(R.id.tab_news);
        newsNormalIcon = tabView.findViewById(R.id.tab_news_normal);
        newsSelectedIcon = tabView.findViewById(R.id.tab_news_selected);
        newsTextView = tabView.findViewById(R.id.tab_news_text);

        // Clicks are taken on the whole container of each tab, and onClick tells them apart by
        // container id.
        customTabContainer.setOnClickListener(this);
        personalTabContainer.setOnClickListener(this);
        exclusiveTabContainer.setOnClickListener(this);
        newsTabContainer.setOnClickListener(this);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, taps no longer reach the fragment; if the view is attached again,
        // setOnViewClickListener has to be called again.
        clearClickListener();
    }

    public void clearClickListener(){
        if (clickListener!=null){
            clickListener = null;
        }
    }

    /**
     * 文字颜色变化，随滚动页面变化
     *
     * @param position       滚动到的位置
     * @param colorTransform 百分比(滚动的比例，决定字体颜色加深程度)
     *                       文字颜色渐变
     */
    void updateTextColors(int position, float colorTransform) {
        // position is the tab on the left of the swipe, in the order custom 0, exclusive 1, news
        // 2, personal 3; it must be 0 to 3, since any other value leaves both views null and the
        // calls below throw.
        TextView tvLeft = null;
        TextView tvRight = null;
        switch (position) {
            case 0:
                tvLeft = customTextView;
                tvRight = exclusiveTextView;
                break;
            case 1:
                tvLeft = exclusiveTextView;
                tvRight = newsTextView;
                break;
            case 2:
                tvLeft = newsTextView;
                tvRight = personalTextView;
                break;
            case 3:
                tvLeft = personalTextView;
                tvRight = customTextView;//首尾相接，左右分别对应
                break;
        }

        // colorTransform runs from 0 to 1: the left label goes from selected to normal color and
        // the right label the other way. Example: 0.25 gives the left label 75% and the right
        // label 25% of the way toward the selected color.
        tvLeft.setTextColor(blendColor(1 - colorTransform));//前一个tab颜色渐变到浅色
        tvRight.setTextColor(blendColor(colorTransform));//后一个tab颜色渐变到深色
    }

    /**
     * 重置text颜色*/
    void resetTextColor(int position){
        // position must be 0 to 3; any other value leaves textView null.
        TextView textView = null;
        switch (position) {
            case 0:
                textView = customTextView;
                break;
            case 1:
                textView = exclusiveTextView;
                break;
            case 2:
                textView = newsTextView;
                break;
            case 3:
                textView = personalTextView;
                break;
        }
        textView.setTextColor(getResources().getColor(R.color.tab_text_normal));
    }

    /**
     * 计算混合色
     */
    private int blendColor(float colorTransform) {
        // Linear blend per channel, where 0 gives the normal color and 1 the selected one.
        // Example: normal r 153, selected r 51, factor 0.5 gives 153 + (−102 × 0.5) = 102; the int
        // cast drops any fraction.
        int mBlendR = (int) (normalColorRgb[0] + (selectedColorRgb[0] - normalColorRgb[0]) * colorTransform);
        int mBlendG = (int) (normalColorRgb[1] + (selectedColorRgb[1] - normalColorRgb[1]) * colorTransform);
        int mBlendB = (int) (normalColorRgb[2] + (selectedColorRgb[2] - normalColorRgb[2]) * colorTransform);
        // Alpha is fixed at 255, so any transparency in either color resource is lost.
        return Color.argb(255, mBlendR, mBlendG, mBlendB);
    }

    /**
     * 计算渐变透明度
     */
    void updateIconAlpha(int position, float alpha) {
        // Uses the same left and right pairs as updateTextColors, including the wrap from personal
        // back to custom at position 3; position must be 0 to 3.
        ImageView normalIconLeft = null;
        ImageView normalIconRight = null;
        ImageView selectedIconLeft = null;
		ImageView selectedIconRight = null;
        //类似文字，图片随之渐变
        switch (position) {
            case 0:
                normalIconLeft = customNormalIcon;
                normalIconRight = exclusiveNormalIcon;
				selectedIconLeft = customSelectedIcon;
                selectedIconRight = exclusiveSelectedIcon;
                break;
            case 1:
                normalIconLeft = exclusiveNormalIcon;
                normalIconRight = newsNormalIcon;
				selectedIconLeft = exclusiveSelectedIcon;
				selectedIconRight = newsSelectedIcon;
                break;
            case 2:
                normalIconLeft = newsNormalIcon;
                normalIconRight = personalNormalIcon;
				selectedIconLeft = newsSelectedIcon;
				selectedIconRight = personalSelectedIcon;
                break;
            case 3:
                normalIconLeft = personalNormalIcon;
                normalIconRight = customNormalIcon;
				selectedIconLeft = personalSelectedIcon;
				selectedIconRight = customSelectedIcon;
                break;
        }

        // Each icon pair gets complementary alphas so the stacked images cross-fade; alpha runs
        // the same way as colorTransform. Example: at 0.3 the left tab shows normal 0.3 and
        // selected 0.7, and the right tab normal 0.7 and selected 0.3.
        normalIconLeft.setAlpha(alpha);
		selectedIconLeft.setAlpha(1-alpha);
		
        normalIconRight.setAlpha(1 - alpha);
		selectedIconRight.setAlpha(alpha);
    }

    /**
     * The chosen tab gets its selected icon fully opaque, its normal icon hidden and the selected
     * label color, and every other tab the opposite; a position outside 0 to 3 changes nothing.
     */
    void setCurrentSelected(int position) {
        if (position==0){
            customNormalIcon.setAlpha(0f);
            customSelectedIcon.setAlpha(1f);
            customTextView.setTextColor(getResources().getColor(R.color.tab_text_selected));

            exclusiveNormalIcon.setAlpha(1f);
            exclusiveSelectedIcon.setAlpha(0f);
            exclusiveTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            newsNormalIcon.setAlpha(1f);
            newsSelectedIcon.setAlpha(0f);
            newsTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            personalNormalIcon.setAlpha(1f);
            personalSelectedIcon.setAlpha(0f);
            personalTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

        }else if (position==1){
            customNormalIcon.setAlpha(1f);
            customSelectedIcon.setAlpha(0f);
            customTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            exclusiveNormalIcon.setAlpha(0f);
            exclusiveSelectedIcon.setAlpha(1f);
            exclusiveTextView.setTextColor(getResources().getColor(R.color.tab_text_selected));

            newsNormalIcon.setAlpha(1f);
            newsSelectedIcon.setAlpha(0f);
            newsTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            personalNormalIcon.setAlpha(1f);
            personalSelectedIcon.setAlpha(0f);
            personalTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

        }else if (position==2){
            customNormalIcon.setAlpha(1f);
            customSelectedIcon.setAlpha(0f);
            customTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            exclusiveNormalIcon.setAlpha(1f);
            exclusiveSelectedIcon.setAlpha(0f);
            exclusiveTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            newsNormalIcon.setAlpha(0f);
            newsSelectedIcon.setAlpha(1f);
            newsTextView.setTextColor(getResources().getColor(R.color.tab_text_selected));

            personalNormalIcon.setAlpha(1f);
            personalSelectedIcon.setAlpha(0f);
            personalTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

        }else if (position==3){
            customNormalIcon.setAlpha(1f);
            customSelectedIcon.setAlpha(0f);
            customTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            exclusiveNormalIcon.setAlpha(1f);
            exclusiveSelectedIcon.setAlpha(0f);
            exclusiveTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            newsNormalIcon.setAlpha(1f);
            newsSelectedIcon.setAlpha(0f);
            newsTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));

            personalNormalIcon.setAlpha(0f);
            personalSelectedIcon.setAlpha(1f);
            personalTextView.setTextColor(getResources().getColor(R.color.tab_text_selected));
        }
    }


    @Override
    public void onClick(View v) {
        // The view argument is passed as null and the index is boxed into the args array; nothing
        // is sent while no listener is set.
        if (v.getId()==R.id.tab_customtest) {
            if (clickListener!=null){
                clickListener.onViewClick(null, 0);
            }
        }else if (v.getId()==R.id.tab_exclusive) {
            if (clickListener!=null){
                clickListener.onViewClick(null, 1);
            }
        }else if (v.getId()==R.id.tab_news) {
            if (clickListener!=null){
                clickListener.onViewClick(null, 2);
            }
        }else if (v.getId()==R.id.tab_personal) {
            if (clickListener!=null) {
                clickListener.onViewClick(null, 3);
            }
        }
    }
}

/*
 * Placeholder view that inflates its own image, title, subtitle and action button, starts hidden,
 * and is revealed by the show methods. Each show method sets only the children it takes. Children
 * it does not take keep their state from the last call, so switching from a four-part call to a
 * two-part one leaves the earlier subtitle or button showing. Button clicks, and image clicks once
 * setImageClickListener runs, go to the single ActionCallback. The callback is read at click time,
 * so it can be set before or after wiring.
 */
package com.alverel.app.framework.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.R;
import com.alverel.app.framework.utils.DensityUtils;

/**
 * 空页面
 */
public class EmptyView extends LinearLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView buttonView;
    private TextView subTitleView;
    /**
     * May stay null, in which case clicks do nothing.
     */
    private ActionCallback callback;

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }


    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflates into this view itself, so the lookups below search the inflated children.
        final View view = inflate(context, R.layout.empty_view, this);
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_subTitle);
        buttonView = view.findViewById(R.id.tv_button);
        imageView = view.findViewById(R.id.iv_image);
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onAction();
                }
            }
        });
        // Starts collapsed, taking no space, until a show method runs.
        hide();
    }

    /**
     * Only after this call does tapping the image also trigger the callback, the same way the
     * button does.
     */
    public void setImageClickListener(){

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onAction();
                }
            }
        });

    }


    /**
     * Same child updates as showImageTitleButton but leaves this view's own visibility alone, so
     * content can be prepared while hidden. A resource id of 0 hides the image. A null button
     * label hides the button, while an empty string still shows it.
     */
    public void updateImageTitleButton(int drawableRes, String title, String button) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
        if (drawableRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
        }

        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        if (buttonView != null) {
            if (button == null) {
                buttonView.setVisibility(GONE);
            } else {
                buttonView.setVisibility(VISIBLE);
                buttonView.setText(button);
            }
        }
    }

    /**
     * Same rules as updateImageTitleButton, then makes this view visible; the subtitle keeps
     * whatever it last held.
     */
    public void showImageTitleButton(int drawableRes, String title, String button) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
        if (drawableRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
        }

        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        if (buttonView != null) {
            if (button == null) {
                buttonView.setVisibility(GONE);
            } else {
                buttonView.setVisibility(VISIBLE);
                buttonView.setText(button);
            }
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * The only variant that sets all four children; title and subtitle are shown even when their
     * text is null or empty.
     */
    public void showImageTitleSubTitleButton(int drawableRes, String title, String subTitle, String button) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
        if (drawableRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
        }

        //标题
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        //按钮
        if (buttonView != null) {
            if (button == null) {
                buttonView.setVisibility(GONE);
            } else {
                buttonView.setVisibility(VISIBLE);
                buttonView.setText(button);
            }
        }

        //副标题
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Button and subtitle keep their previous state, so a button left visible by an earlier call
     * still shows here.
     */
    public void showImageTitle(int drawableRes, String title) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
        if (drawableRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
        }

        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 根据资源文件显示错误描述
     *
     * @param title 标题资源
     * @param subTitle 子标题资源
     */
    public void showTextResources(int title, int subTitle) {
       // Both ids are resolved through the context's resources, so each must name a string
       // resource or getString throws.
       showTitleAndSubTitle(getContext().getString(title),getContext().getString(subTitle));
     }

    /**
     * 显示错误描述
     *
     * @param title 标题
     * @param subTitle 子标题
     */
    public void showTitleAndSubTitle(String title, String subTitle) {
        // Image and button keep their last state; only the two text rows and this view are made
        // visible.
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the show methods, an empty or null text hides the title, and this view's own
     * visibility is not changed.
     */
    public void setDrawableText(String text) {
        if (titleView != null) {
            if (TextUtils.isEmpty(text)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setVisibility(VISIBLE);
                titleView.setText(text);
            }
        }
    }

    /**
     * Sets the image's top margin to top pixels and the button's bottom margin to buttonBottom
     * pixels; the image's bottom margin is fixed at 15dp. The casts to LinearLayout.LayoutParams
     * need both children to sit in LinearLayout parents, otherwise they throw ClassCastException.
     */
    public void setImageMargins(int top, int buttonBottom) {
        if (null != imageView) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, top, 0, DensityUtils.dpToPx(getContext(),15));
            imageView.setLayoutParams(layoutParams);

            LayoutParams layoutParams2 = (LayoutParams) buttonView.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, buttonBottom);
            buttonView.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Takes height before width, in pixels or LayoutParams constants such as MATCH_PARENT.
     */
    public void setImageSize(int height, int width) {
        if (null != imageView) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fired by button clicks, and by image clicks after setImageClickListener.
     */
    public interface ActionCallback {
        void onAction();
    }

}

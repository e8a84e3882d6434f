/*
 * Base for bottom-anchored popups: sets bottom gravity, inflates the layout a subclass returns
 * from getLayoutId, and slides it up on show and down on dismiss over 500 ms.
 */
package com.alverel.app.framework.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

/**
 * Desc : 底部弹窗
 */
public abstract class BottomSlidePopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Runtime class name, so it names the concrete subclass.
     */
    public final String tag = this.getClass().getSimpleName();

    public BottomSlidePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // These subclass hooks run inside this constructor, before the subclass's own field
        // initializers have executed.
        initView();
        initListener();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(getLayoutId());
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1.0f, 500);
    }

    protected abstract void initView();

    protected abstract void initListener();
}

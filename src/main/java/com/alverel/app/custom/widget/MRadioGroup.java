/*
 * Keeps a single choice among radio buttons nested at any depth. After inflation it walks the
 * whole subtree once, gives each RadioButton one shared listener and records the id of a button
 * that is already checked. Checking a button walks the tree again to uncheck the rest. The
 * changing flag keeps those unchecks from clearing the recorded id.
 */
package com.alverel.app.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit anywhere inside it (in nested layouts): checking one
 * unchecks the others.
 */
public class MRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs. The listener returns early then, because each
     * setChecked(false) call it makes fires this same listener.
     */
    private boolean changing;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (changing) {
                return;
            }
            if (isChecked) {
                changing = true;
                uncheckOthers(MRadioGroup.this, button);
                changing = false;
                // Set after the others are unchecked. Example: with A checked, checking B unchecks
                // A, whose callback is ignored, and then records B's id.
                checkedId = button.getId();
            } else if (button.getId() == checkedId) {
                checkedId = View.NO_ID;
            }
        }
    };

    public MRadioGroup(Context context) {
        super(context);
    }

    public MRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only radio buttons present when inflation finishes are watched. Buttons added later get
        // no listener and take no part in the group.
        watch(this);
    }

    /** The id of the checked radio button, View.NO_ID (-1) when none is. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                // If several buttons start checked, the last one in depth-first order becomes the
                // recorded id, and the others stay checked.
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                // A RadioButton is not a ViewGroup, so the checked button itself is skipped by
                // both branches.
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}

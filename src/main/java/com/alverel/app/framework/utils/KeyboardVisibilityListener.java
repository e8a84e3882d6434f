/*
 * Detects the soft keyboard appearing and disappearing by comparing the display height with the
 * view's visible window frame on every global layout pass. The constructor hooks the instance into
 * the view's ViewTreeObserver. onGlobalLayout decides whether the state flipped, and only a flip
 * notifies the registered listeners. keyboardVisible holds the last known state, so repeated
 * layouts with the same result stay silent.
 */
package com.alverel.app.framework.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private List<OnKeyboardChangeListener> listeners;

    private Context context;
    private boolean keyboardVisible;
    private int keyboardHeight;
    private View watchedView;
    private WindowManager windowManager;

    public KeyboardVisibilityListener(Context context, View watchedView) {
        this(context, watchedView, false);
    }


    /**
     * The visible flag sets the starting state. Pass true if the keyboard is already open, so the
     * first layout does not report it as newly shown.
     */
    public KeyboardVisibilityListener(Context context, View watchedView, boolean visible) {
        listeners = new LinkedList<OnKeyboardChangeListener>();

        this.context = context;
        this.watchedView = watchedView;
        this.keyboardVisible = visible;

        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        watchedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        //r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        this.watchedView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int rootHeight = watchedView.getRootView().getHeight();
        // The expression reduces to the display height minus the visible frame height. Example:
        // heightPixels 1920 and a visible frame of 1100 give 820, which reports the keyboard as
        // shown with height 820.
        int heightDiff = rootHeight - (rootHeight - displayMetrics.heightPixels) - (r.bottom - r.top);
        // Both comparisons are strict, so a difference of exactly 130 leaves the state as it is.
        if (!this.keyboardVisible && heightDiff > 130) {
            this.keyboardVisible = true;
            notifyKeyboardShown(heightDiff);
        } else if (this.keyboardVisible && heightDiff < 130) {
            this.keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Nothing is notified here. The next layout pass compares against this value.
     */
    public void setKeyboardVisible(boolean visible) {
        this.keyboardVisible = visible;
    }

    public boolean isKeyboardVisible() {
        return this.keyboardVisible;
    }

    public int getKeyboardHeight() {
        return this.keyboardHeight;
    }

    public void addKeyboardListener(OnKeyboardChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeKeyboardListener(OnKeyboardChangeListener listener) {
        this.listeners.remove(listener);
    }

    private void notifyKeyboardShown(int height) {
        // The height is only stored when the keyboard shows, so it keeps the last shown height
        // after a hide.
        this.keyboardHeight = height;
        // Listeners must not add or remove themselves inside a callback, since changing a
        // LinkedList during for-each iteration throws ConcurrentModificationException.
        for (OnKeyboardChangeListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(height);
            }
        }
    }


    private void notifyKeyboardHidden() {
        for (OnKeyboardChangeListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}

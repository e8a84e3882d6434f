/*
 * Feeds a grid three fixed entries from two parallel arrays. NAMES and ICONS share an index, so
 * adding a target means appending to both at the same position. The order is the position that
 * click handlers read.
 */
package com.alverel.app.framework.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alverel.app.framework.R;

/**
 * The share targets of ShareDialog's grid, in the order its clicks read them: Weibo, WeChat,
 * WeChat Moments; each an icon over its name.
 */
public class ShareTargetAdapter extends BaseAdapter {

    /**
     * getCount reads only NAMES, so ICONS must be at least as long, or getView fails for the extra
     * positions.
     */
    private static final int[] NAMES = {R.string.share_weibo, R.string.share_wechat, R.string.share_moments};
    private static final int[] ICONS = {R.drawable.ic_share_weibo, R.drawable.ic_share_wechat, R.drawable.ic_share_moments};

    private final Context context;

    public ShareTargetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resolved name text; for example, position 1 gives the WeChat string.
        return context.getString(NAMES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the convert view only when it is a TextView. Gravity, text and icon are all set
        // again, because a recycled view still carries another position's text and icon.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(NAMES[position]);
        view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        return view;
    }
}

/*
 * Binds each tracking step to a row with its text, time and a dot. Row 0 is marked selected so the
 * layout's selector can highlight the newest step. The first run of eleven digits that starts with
 * 1 in a step's text turns the row into a tap target, and the tap hands that number to
 * OnCallPhoneListener; placing the call is left to the listener.
 */
package com.alverel.app.mall.ui.order.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.ExpressContentBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parcel's tracking steps as a timeline, the newest on top and marked; a step naming a mobile
 * number (e.g. the courier's) calls it when tapped.
 */
public class ExpressTimelineAdapter extends ArrayAdapter<ExpressContentBean> {

    public interface OnCallPhoneListener {
        void onCallPhone(String phone);
    }

    /**
     * Matches a 1 followed by ten digits anywhere in the text; in a longer run of digits, the
     * first eleven match.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private OnCallPhoneListener listener;

    public ExpressTimelineAdapter(Context context, int resource, List<ExpressContentBean> items) {
        super(context, resource == 0 ? R.layout.item_express_timeline : resource, items);
    }

    public void setOnCallPhoneListener(OnCallPhoneListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A reused row keeps its old click listener and selected state, so every path below resets
        // both.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_express_timeline, parent, false);
        ExpressContentBean item = getItem(position);
        TextView content = view.findViewById(R.id.tv_express_context);
        content.setText(item.getContext());
        content.setSelected(position == 0);
        ((TextView) view.findViewById(R.id.tv_express_step_time)).setText(item.getTime());
        view.findViewById(R.id.v_express_dot).setSelected(position == 0);
        // A null step text is matched as empty, so that row gets no tap action.
        Matcher m = PHONE.matcher(item.getContext() == null ? "" : item.getContext());
        if (m.find()) {
            final String phone = m.group();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onCallPhone(phone);
                }
            });
        } else {
            // setOnClickListener makes a view clickable even when given null, so clickable is
            // switched off afterwards to stop reused rows from reacting to taps.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }
}

/*
 * Shows a list of parcel tracking entries, one row per ExpressContentBean, and reuses row views
 * through a holder stored as the view's tag. Each row gets the entry's text and time. The first
 * row gets a different state icon from every later row. A listener for a selected tracking number
 * can be registered.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.alverel.app.main.bean.ExpressContentBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressDetailAdapter extends ArrayAdapter<ExpressContentBean> {
    public final String tag = getClass().getSimpleName();
    private Context context;
    private List<ExpressContentBean> expressList;
    private String expressNo;

    ExpressListener listener;

    public ExpressDetailAdapter(Context context, int resource, List<ExpressContentBean> objects, String expressNo) {
        super(context, resource, objects);
        this.context = context;
        this.expressList = objects;
        this.expressNo = expressNo;
        setExpressNo(expressNo);
    }

    private String company;

    private void setExpressNo(String expressNo) {
    }

    @Override
    public int getCount() {
        // The count comes from the list passed to the constructor, which is the same list getView
        // reads by position.
        return expressList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressContentBean bean = expressList.get(position);

        // getContext() on the bean must not be null, because trim() is called on it just below.
        String context = bean.getContext();
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(context.trim());
        String id = matcher.replaceAll("");
        ExpressViewHolder viewHolder;
        // A fresh row is inflated and its four child views are looked up once. A recycled row
        // reuses the holder saved in its tag, so findViewById only runs on inflation.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.mall_item_express_detail, null);
            viewHolder = new ExpressViewHolder();
            viewHolder.timeView = convertView.findViewById(R.id.tv_express_time);
            viewHolder.stateView = convertView.findViewById(R.id.tv_express_desc);
            viewHolder.descView = convertView.findViewById(R.id.tv_express_state);
            viewHolder.stateIcon = convertView.findViewById(R.id.iv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExpressViewHolder) convertView.getTag();
        }

        // Position 0, the first entry in the list, gets the first-entry icon and all other rows
        // share the normal icon. Both branches set the same text, so only the icon differs.
        if (position == 0) {
            viewHolder.stateIcon.setBackground(parent.getContext().getResources().getDrawable(R.mipmap.ic_mall_express_first));

            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(bean.getContext());

        } else {
            viewHolder.stateIcon.setBackground(parent.getContext().getResources().getDrawable(R.mipmap.ic_mall_express_normal));
            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(bean.getContext());
        }
        viewHolder.stateView.setText(bean.getContext());
        viewHolder.timeView.setText(bean.getTime());
        return convertView;
    }

    public void setExpressListener(ExpressListener listener) {
        this.listener = listener;
    }

    public interface ExpressListener {
        void onExpressSelected(String expressNo);
    }

    /**
     * Caches a row's child views so recycled rows can skip the lookups. It is created and attached
     * as the tag in getView.
     */
    static class ExpressViewHolder {
        //物流状态小图标
        ImageView stateIcon;
        //物流描述
        TextView stateView;
        //物流时间
        TextView timeView;
        TextView descView;
    }

}

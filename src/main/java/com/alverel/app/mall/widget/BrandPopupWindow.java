/*
 * Shows the brand names in a full-width single-choice popup, checks the entry whose name matches
 * the brand passed in, and reports the tapped brand object through the listener. Names are added
 * in brand order, so a click's position maps straight back into the brand list.
 */
package com.alverel.app.mall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.product.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of brands; the one picked before is checked.
 */
public class BrandPopupWindow extends PopupWindow {

    public interface OnBrandSelectedListener {
        void onBrandSelected(BrandBean brandBean);
    }

    private OnBrandSelectedListener listener;

    public BrandPopupWindow(Activity activity, final List<BrandBean> brands, BrandBean selected) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_mall_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The opaque background, together with outside-touchable, lets a tap outside the list
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < brands.size(); i++) {
            names.add(brands.get(i).getName());
            // Matching is by name, and a later duplicate name overwrites an earlier match. For
            // example, brands A, B, C with B selected give checked = 1; with no selection, nothing
            // is checked.
            if (selected != null && brands.get(i).getName().equals(selected.getName())) checked = i;
        }
        ListView listView = getContentView().findViewById(R.id.lv_popup_options);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) listView.setItemChecked(checked, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at click time, so it may be set after construction; taps
                // before then are ignored.
                if (listener != null) listener.onBrandSelected(brands.get(position));
            }
        });
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }
}

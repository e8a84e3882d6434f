/*
 * Shows a list of option texts in a full-width single-choice popup, using the same layout as the
 * brand popup. The caller reacts to a tap through its position in the options.
 */
package com.alverel.app.mall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alverel.app.mall.R;

import java.util.List;

/**
 * A drop-down list of options (e.g. the goods list's orders); the selected one is checked.
 */
public class SortPopupWindow extends PopupWindow {

    /**
     * Kept as a field so that a click listener can be attached after construction.
     */
    private final ListView listView;

    public SortPopupWindow(Activity activity, List<String> options, int selectedIndex) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_mall_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        listView = getContentView().findViewById(R.id.lv_popup_options);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, options));
        // An index of -1 or one past the end leaves nothing checked instead of failing. For
        // example, three options with index 3 check none.
        if (selectedIndex >= 0 && selectedIndex < options.size()) listView.setItemChecked(selectedIndex, true);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}

/*
 * Popup that lists express delivery entries in a ListView through ExpressDetailAdapter and closes
 * when its close icon is tapped. The constructor copies the given entries and stores the context,
 * and only then calls initViews, which needs both to build the adapter.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ExpressDetailAdapter;
import com.alverel.app.main.bean.ExpressContentBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExpressDetailPopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private List<ExpressContentBean> expressList;
    ListView timelineListView;
    ArrayAdapter<ExpressContentBean> adapter;

    public ExpressDetailPopup(Context context, List<ExpressContentBean> expressList) {
        super(context);
        this.context = context;
        // Copying into a new list keeps the adapter's data independent of later changes to the
        // caller's list; the argument must not be null.
        this.expressList = new ArrayList<>();
        this.expressList.addAll(expressList);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_express_detail);
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void initViews(){
        findViewById(R.id.iv_close).setOnClickListener(this);
        timelineListView = (ListView) findViewById(R.id.timeline_listView);

        adapter = new ExpressDetailAdapter(context, 0, expressList, "");
        timelineListView.setAdapter(adapter);
    }
}

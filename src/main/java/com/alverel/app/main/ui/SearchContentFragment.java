/*
 * Shows a fixed set of hot keywords as radio buttons in a FlowRadioGroup. Selecting one calls
 * SearchActivity.doSearch, which swaps this fragment for the results. The cast in the listener
 * means the fragment must be hosted by SearchActivity.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.widget.FlowRadioGroup;
import com.alverel.app.main.R;

import java.util.ArrayList;

public class SearchContentFragment extends AbsMvpFragment implements PickerView {


    FlowRadioGroup hotGroup;
    /**
     * Keyword texts, some with trailing spaces kept as written.
     */
    ArrayList<String> hotWords = new ArrayList<>();
    Context context;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createContentPresenter(context);
    }


    public static SearchContentFragment newInstance() {
        SearchContentFragment fragment = new SearchContentFragment();

        return fragment;
    }

    @NonNull
    protected PickerPresenter createContentPresenter(Context context) {
        // Keeps the context passed in when the presenter is created.
        this.context = context;
        PickerPresenter presenter = new PickerPresenter(context);
        return presenter;
    }

    @Override
    protected void initViews() {
        hotGroup = getContentView().findViewById(R.id.frg_good_search_hot);
        // The selected option string is passed straight to the host's doSearch.
        hotGroup.setListener(new FlowRadioGroup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String option) {
                ((SearchActivity)getActivity()).doSearch(option);
            }
        });
    }

    /**
     * 设置选项之间的水平和垂直间距
     */
    private void setSpacing(FlowRadioGroup flowRadioGroup, int hor, int ver) {
        flowRadioGroup.setHorizontalSpacing(hor);
        flowRadioGroup.setVerticalSpacing(ver);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        hotWords.add("糖尿病 ");
        hotWords.add("高血压  ");
        hotWords.add("蜂蜜  ");
        hotWords.add("燕窝  ");
        hotWords.add("亲子 ");
        hotWords.add("新冠病毒 ");
        //添加前先清空数据，防止数据重复加载
        hotGroup.removeAllViews();
        // Inflates one RadioButton per keyword and adds it to the group.
        for (int i = 0; i < hotWords.size(); i++) {
            final RadioButton radiobButton = (RadioButton) getLayoutInflater().inflate(R.layout.mall_radiobutton_searchhistory, null);
            radiobButton.setText(hotWords.get(i));
            hotGroup.addView(radiobButton);
        }
        // Sets 10 horizontal and 8 vertical spacing, in whatever units FlowRadioGroup uses.
        setSpacing(hotGroup, 10, 8);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_content;
    }


    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Mixes section titles and solution rows in one list. The item type chooses the layout and how the
 * body is cast: a TITLE row expects a TitleBean, and every other row expects a SolutionBean bound
 * through SolutionRows.
 */
package com.alverel.app.custom.adapter;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.custom.bean.TitleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The custom tab's home list: section titles and solutions (picture left or right).
 */
public class MultipleItemAdapter extends BaseMultiItemQuickAdapter<MultipleBean, BaseViewHolder> {

    public MultipleItemAdapter(List<MultipleBean> data) {
        super(data);
        addItemType(MultipleBean.IMAGE_LEFT, R.layout.item_solution_left);
        addItemType(MultipleBean.IMAGE_RIGHT, R.layout.item_solution_right);
        addItemType(MultipleBean.TITLE, R.layout.item_custom_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBean item) {
        if (item.getItemType() == MultipleBean.TITLE) {
            helper.setText(R.id.tv_custom_title, ((TitleBean) item.getBody()).getText());
        } else {
            SolutionRows.bind(helper, (SolutionBean) item.getBody());
            // Hides the follow button that the shared solution layouts contain, because this list
            // offers no following.
            helper.setGone(R.id.tv_subscribe, false);
        }
    }
}

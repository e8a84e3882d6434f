/*
 * Lists every hot-crowd solution with the row binding that SolutionRows shares. On top of that, it
 * shows whether the member follows each solution and makes the follow button a child click for the
 * screen to handle.
 */
package com.alverel.app.custom.adapter;

import android.content.Context;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * All hot-crowd solutions, each with its follow button (tv_subscribe, a child click).
 */
public class HotCrowdSolutionAdapter extends BaseMultiItemQuickAdapter<MultipleBean, BaseViewHolder> {

    public HotCrowdSolutionAdapter(Context context, List<MultipleBean> data) {
        super(data);
        addItemType(MultipleBean.IMAGE_LEFT, R.layout.item_solution_left);
        addItemType(MultipleBean.IMAGE_RIGHT, R.layout.item_solution_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBean item) {
        // Every item body must be a SolutionBean, or the cast throws.
        SolutionBean solution = (SolutionBean) item.getBody();
        SolutionRows.bind(helper, solution);
        // "YES" shows 已关注; anything else shows 关注, including the "NO" that getSubscribeStatus
        // returns for a null status. The child click goes to the adapter's item-child-click
        // listener, which must change the status.
        helper.setText(R.id.tv_subscribe, "YES".equals(solution.getSubscribeStatus()) ? "已关注" : "关注")
                .addOnClickListener(R.id.tv_subscribe);
    }
}

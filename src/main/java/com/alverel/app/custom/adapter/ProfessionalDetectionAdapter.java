/*
 * Shows each professional detection as a single text row, reusing the custom tab's title layout.
 */
package com.alverel.app.custom.adapter;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.TitleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专业检测: the detections, one title row each.
 */
public class ProfessionalDetectionAdapter extends BaseMultiItemQuickAdapter<MultipleBean, BaseViewHolder> {

    public ProfessionalDetectionAdapter(List<MultipleBean> data) {
        super(data);
        // Only PROFESSIONAL_DETECTION is registered, so items must carry that type.
        addItemType(MultipleBean.PROFESSIONAL_DETECTION, R.layout.item_custom_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBean item) {
        // Each body must be a TitleBean, or the cast throws.
        helper.setText(R.id.tv_custom_title, ((TitleBean) item.getBody()).getText());
    }
}

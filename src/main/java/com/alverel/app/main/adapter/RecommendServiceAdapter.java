/*
 * Lists recommended services with a name and a cover image. Tapping the container opens the
 * service description route through ARouter, with the whole bean passed as a serializable extra.
 */
package com.alverel.app.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceInfoBean;

import java.util.List;

public class RecommendServiceAdapter extends BaseQuickAdapter<ServiceInfoBean, BaseViewHolder> {

    public RecommendServiceAdapter(List<ServiceInfoBean> data) {
        super(R.layout.home_recommend_service_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceInfoBean bean) {
        helper.setText(R.id.tv_service_name, bean.getServiceName());
        // Glide loads a tenth-size thumbnail first, then the full image cropped to fill the view.
        // The placeholder shows while loading and again if the load fails.
        Glide.with(mContext).load(bean.getServiceImg())
                .thumbnail(0.1f)
                .centerCrop()
                .placeholder(R.mipmap.squareplaceholder)
                .error(R.mipmap.squareplaceholder)
                .into(((ImageView) helper.getView(R.id.iv_service)));
        // Each bind sets a new listener that captures this row's bean, so a recycled row always
        // opens its current service.
        helper.getView(R.id.csl_service_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/moudle_main/service_description")
                        .withSerializable("INTENT_EXTRA_KEY_SERVICE_BEAN",bean)
                        .navigation();
            }
        });
    }
}

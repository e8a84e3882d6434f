/*
 * Lists recommended doctors with avatar, name and job title. A null entry is also accepted and
 * renders as a fixed icon with empty texts. Tapping any row, null or not, navigates through
 * ARouter to the same specialist route and carries no doctor data.
 */
package com.alverel.app.main.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.widget.RoundAngleImageView;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.CloudDoctorInfoBean;

import java.util.List;

public class RecommendDoctorAdapter extends BaseQuickAdapter<CloudDoctorInfoBean, BaseViewHolder> {

    public RecommendDoctorAdapter(List<CloudDoctorInfoBean> data) {
        super(R.layout.home_recommend_doctor_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDoctorInfoBean item) {
        // For a null entry the texts are blanked so a recycled row shows nothing from an earlier
        // doctor. The icon is forced to 63 dp square, for example 189 px at density 3.
        if(item==null){
            helper.setText(R.id.tv_doctor_name, "");
            helper.setText(R.id.tv_doctor_title, "");
            Glide.with(mContext).load(R.mipmap.ic_home_doctor_all)
                .override(DensityUtils.dp2px(mContext, 63), DensityUtils.dp2px(mContext, 63))
                .into(((RoundAngleImageView) helper.getView(R.id.iv_doctor_picture)));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/moudle_main/zhima_specialist").navigation();
                }
            });
        }else {
            // The avatar has no size override, so Glide sizes it to the target image view.
            Glide.with(mContext).load(item.getAvatar()).into(((RoundAngleImageView) helper.getView(R.id.iv_doctor_picture)));
            helper.setText(R.id.tv_doctor_name, item.getName());
            helper.setText(R.id.tv_doctor_title, item.getJobTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/moudle_main/zhima_specialist").navigation();
                }
            });
        }
    }
}

/*
 * Binds one service-order row per bean, with the row's labels, times and operate-button text all
 * chosen from the numeric status. Statuses 1 to 4 each pick which pair of times fills the two time
 * slots, and any other status is shown the same way as status 2. The operate button is registered
 * as a child click target, so taps on it reach the adapter's item-child click listener rather than
 * being handled here.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.List;

public class ServiceOrderAdapter2 extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {

    public ServiceOrderAdapter2(@Nullable List<ServiceOrderBean> data) {
        super(R.layout.mine_rv_item_detection_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderBean item) {
        // In this library setGone(id, true) makes the view visible, so the member name row always
        // shows and the completion logo shows only for status 4.
        helper.setGone(R.id.ll_member_name, true);
        if (item.getStatus() == 4) {
            helper.setGone(R.id.iv_complete_logo, true);
        } else {
            helper.setGone(R.id.iv_complete_logo, false);
        }

        // Statuses 1 and 2 get their own button text; every other status, including 3 and 4, gets
        // the third one.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_operate, mContext.getString(R.string.item_book_sure_goto));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_operate, mContext.getString(R.string.item_book_sure_goto_shop));
        } else {
            helper.setText(R.id.tv_operate, mContext.getString(R.string.item_book_sure_goto_look));
        }

        // These defaults are written first and partly overwritten below; split(" ") keeps the
        // reservation time only up to its first space, so "day time" becomes "day". A null
        // reservation time throws here.
        helper.setText(R.id.tv_room, item.getStoreName())
                .setText(R.id.tv_dection_book_time, item.getReservationTime().split(" ")[0])
                .setText(R.id.tv_booking_service, item.getProjectName())
                .setText(R.id.tv_member_phone, item.getMemberMobile())
                .setText(R.id.tv_member_phone, item.getMemberMobile())
                .setText(R.id.tv_operate_time, item.getCreateTime())
                .setText(R.id.tv_member_name, item.getMemberName());

        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_dection_book_time, item.getReservationTime().split(" ")[0])
                    .setText(R.id.tv_dection_book_time_title, "预约日期:")
                    .setText(R.id.tv_operate_time, item.getCreateTime())
                    .setText(R.id.tv_operate_time_title, "提交时间:");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_dection_book_time, item.getConfirmTime())
                    .setText(R.id.tv_dection_book_time_title, "预约时间:")
                    .setText(R.id.tv_operate_time, item.getConfirmOperatingTime())
                    .setText(R.id.tv_operate_time_title, "操作时间:");

        } else if (item.getStatus() == 3) {
            //有确认时间时显示确认时间，否则显示预约日期
             if (!StringUtils.isEmpty((CharSequence) item.getConfirmTime())) {
                    helper.setText(R.id.tv_dection_book_time, item.getConfirmTime())
                    .setText(R.id.tv_dection_book_time_title, "预约时间:");
                }else{
                    helper.setText(R.id.tv_dection_book_time, item.getReservationTime().split(" ")[0])
                            .setText(R.id.tv_dection_book_time_title, "预约日期:");

                }


            // Same fallback for the operate time: the confirm-operation time when present,
            // otherwise the update time, both under the same title.
            if(!StringUtils.isEmpty((CharSequence) item.getConfirmOperatingTime())){
                helper.setText(R.id.tv_operate_time, item.getConfirmOperatingTime())
                        .setText(R.id.tv_operate_time_title, "操作时间:");
            }else{
                helper.setText(R.id.tv_operate_time, item.getUpdateTime())
                        .setText(R.id.tv_operate_time_title, "操作时间:");
            }

        }  else if (item.getStatus() == 4) {
            // Status 4 shows when the member reached the store and when that arrival was recorded.
            helper.setText(R.id.tv_dection_book_time, item.getStoreTime())
                    .setText(R.id.tv_dection_book_time_title, "到店时间:")
                    .setText(R.id.tv_operate_time, item.getStoreOperatingTime())
                    .setText(R.id.tv_operate_time_title, "操作时间:");
        } else {
            // Unknown statuses fall back to the status 2 pairing of confirm time and
            // confirm-operation time.
            helper.setText(R.id.tv_dection_book_time, item.getConfirmTime())
                    .setText(R.id.tv_dection_book_time_title, "预约时间:")
                    .setText(R.id.tv_operate_time, item.getConfirmOperatingTime())
                    .setText(R.id.tv_operate_time_title, "操作时间:");
        }

        helper.addOnClickListener(R.id.tv_operate);
    }

}

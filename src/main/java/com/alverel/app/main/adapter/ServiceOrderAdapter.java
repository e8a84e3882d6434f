/*
 * Binds service order rows and picks visible parts and time labels by status code. Status 1 and 2
 * pass one pair of setGone flags to the operate button and the completion logo, and every other
 * status passes the opposite pair. Only status 1 changes the operate time row's flag. The times
 * shown depend on status: 1 uses the reservation date and creation time, 2 uses confirm time and
 * confirm operating time, and 4 uses confirm time and store operating time.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {

    public ServiceOrderAdapter(@Nullable List<ServiceOrderBean> data) {
        super(R.layout.mine_rv_item_detection_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderBean item) {
        helper.setGone(R.id.ll_member_name, false);

        if (item.getStatus() == 1 || item.getStatus() == 2) {
            helper.setGone(R.id.tv_operate, true);
            helper.setGone(R.id.iv_complete_logo, false);
        } else {
            helper.setGone(R.id.tv_operate, false);
            helper.setGone(R.id.iv_complete_logo, true);
        }
        if (item.getStatus() == 1) {
            helper.setGone(R.id.ll_operate_time, true);
        } else {
            helper.setGone(R.id.ll_operate_time, false);
        }
        helper.setText(R.id.tv_room, item.getStoreName());
        helper.setText(R.id.tv_booking_service, item.getProjectName());
        helper.setText(R.id.tv_member_phone, item.getMemberMobile());
        // The operate button's clicks are forwarded to the adapter's child click listener whatever
        // flag it was given above.
        helper.addOnClickListener(R.id.tv_operate);
        if(item.getStatus()==1){
            // Only the text before the first space is kept, so a value of the form "day time"
            // shows "day". A value with no space is shown whole.
            helper.setText(R.id.tv_dection_book_time,item.getReservationTime().split(" ")[0]);
            helper.setText(R.id.tv_dection_book_time_title,"预约日期:");
            helper.setText(R.id.tv_operate_time,item.getCreateTime());
            helper.setText(R.id.tv_operate_time_title,"提交时间:");
        }else if(item.getStatus()==2){
            helper.setText(R.id.tv_dection_book_time,item.getConfirmTime());
            helper.setText(R.id.tv_dection_book_time_title,"预约时间:");
            helper.setText(R.id.tv_operate_time,item.getConfirmOperatingTime());
            helper.setText(R.id.tv_operate_time_title,"操作时间:");
        }
        // Statuses other than 1, 2 and 4 clear the time texts and their titles.
        if(item.getStatus()==4){
            helper.setText(R.id.tv_dection_book_time,item.getConfirmTime());
            helper.setText(R.id.tv_dection_book_time_title,"预约时间:");
            helper.setText(R.id.tv_operate_time,item.getStoreOperatingTime());
            helper.setText(R.id.tv_operate_time_title,"操作时间:");
        }else if(item.getStatus()!=1 && item.getStatus()!=2){
            helper.setText(R.id.tv_dection_book_time,"");
            helper.setText(R.id.tv_dection_book_time_title,"");
            helper.setText(R.id.tv_operate_time,"");
            helper.setText(R.id.tv_operate_time_title,"");
        }

    }
}

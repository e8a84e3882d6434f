/*
 * Binds recipient address beans to a caller-supplied layout, showing name, phone, the joined
 * address and a default tag. The edit icon is exposed as a child click.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.RecipientsAddressBean;

import java.util.List;

public class RecipientsAddressAdapter extends BaseQuickAdapter<RecipientsAddressBean, BaseViewHolder> {

    public RecipientsAddressAdapter(int layoutResId, @Nullable List<RecipientsAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipientsAddressBean item) {
        helper.setText(R.id.tv_recipients_name, item.getName());
        helper.setText(R.id.tv_recipients_phonenum, item.getPhone());
        // Province, city, district and street are joined with no separator.
        helper.setText(R.id.tv_recipients_address, item.getProvince().concat(item.getCity()).concat(item.getDistrict().concat(item.getAddress())));
        // A defaults value of 0 hides the default tag; any other value shows it.
        if (item.getDefaults() == 0){
            helper.setGone(R.id.tv_address_defalut, false);
        }else{
            helper.setGone(R.id.tv_address_defalut, true);
        }
        helper.addOnClickListener(R.id.iv_address_edit);
    }
}

/*
 * Binds each address to a row through BaseQuickAdapter's convert; the row layout is chosen by the
 * caller.
 */
package com.alverel.app.mall.ui.orderaddress.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;

import java.util.List;

/**
 * The member's addresses: recipient, phone, address, a "default" mark and an edit button.
 */
public class RecipientsAddressAdapter extends BaseQuickAdapter<TRTJKApiResultRecipientsAddressBean, BaseViewHolder> {

    public RecipientsAddressAdapter(int layoutResId, List<TRTJKApiResultRecipientsAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TRTJKApiResultRecipientsAddressBean item) {
        // The default mark is shown only when isDefault equals "YES" in any letter case, and
        // hidden otherwise. Taps on iv_address_edit go to the adapter's child click listener, not
        // to the row's item click listener.
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_phone, item.getPhone())
                .setText(R.id.tv_address_detail, item.getAllAddress())
                .setGone(R.id.tv_address_default, "YES".equalsIgnoreCase(item.getIsDefault()))
                .addOnClickListener(R.id.iv_address_edit);
    }
}

package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

public interface ApplyRefundView {

    void showRefundReasons(List<RefundResonBean> refundReasons);

    /** The refund is asked for. */
    void onRefundSubmitted();

    /** A picture was chosen (its address). */
    void showAddedImage(String imagePath);

    void showImages(List<String> uploadedImagePaths);

    void showRefundRecord(TRTJKApiMallOrderRecordBean refund);
}

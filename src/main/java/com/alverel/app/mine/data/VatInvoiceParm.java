package com.alverel.app.mine.data;

import com.alverel.app.mine.model.VatInvoiceBean;

/**
 * A new VAT invoice title (增值税发票) as the edit screen fills it: the fields of VatInvoiceBean.
 */
public class VatInvoiceParm extends VatInvoiceBean {
}

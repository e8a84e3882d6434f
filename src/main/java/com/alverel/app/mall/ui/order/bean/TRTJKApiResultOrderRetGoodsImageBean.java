package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

/**
 * A picture a buyer attached to a returned goods' reason (an element of
 * TRTJKApiResultOrderRetGoodsBean's reasonImageList).
 */
public class TRTJKApiResultOrderRetGoodsImageBean implements Serializable {
}

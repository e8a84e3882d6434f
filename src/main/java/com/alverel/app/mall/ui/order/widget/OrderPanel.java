package com.alverel.app.mall.ui.order.widget;

/**
 * The bottom panel of the order confirm screen (total and submit), laid out by the screen itself.
 */
public class OrderPanel {
}

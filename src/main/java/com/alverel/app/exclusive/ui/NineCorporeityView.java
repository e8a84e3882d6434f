/*
 * Receives the list itself, or null when NineCorporeityPresenter's load failed.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import java.util.List;

/**
 * The nine constitutions screen.
 */
public interface NineCorporeityView {

    void showItems(List<NineCorporeityInfoBean> item);
}

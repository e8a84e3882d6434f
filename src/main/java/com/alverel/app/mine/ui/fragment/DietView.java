/*
 * Shows the favourite diets or the empty state, and drops a cancelled diet by its position.
 */
package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.model.DietBean;

public interface DietView extends BaseView {

    void showDiet(DietBean dietBean);

    void showEmpty();

    void removeDiet(int position);
}

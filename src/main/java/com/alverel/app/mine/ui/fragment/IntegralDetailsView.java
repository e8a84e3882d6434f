package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;

public interface IntegralDetailsView extends BaseView {
}

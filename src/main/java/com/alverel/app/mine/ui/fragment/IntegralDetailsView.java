package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;

import java.util.List;
import java.util.Map;

public interface IntegralDetailsView extends BaseView {

    /** The records of the page's side ({title, points, time}, newest first). */
    void showIntegralDetails(List<Map<String, Object>> records);
}

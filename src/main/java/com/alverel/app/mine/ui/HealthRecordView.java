package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.PhysiqueReportBean;
import com.alverel.app.mine.data.ServiceReportBean;

import java.util.List;

public interface HealthRecordView extends BaseView {

    void showPhysiqueReport(PhysiqueReportBean report);

    /** The reports arrived (possibly none); the presenter's getReports() lists them. */
    void showReports(List<ServiceReportBean> reports);

    /** A report's PDF was saved at this file path. */
    void openReport(String path);
}

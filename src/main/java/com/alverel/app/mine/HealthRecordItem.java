package com.alverel.app.mine;

import com.alverel.app.mine.data.ServiceReportBean;

/**
 * One row of the health record list: a service report (its date and the address of its PDF).
 */
public class HealthRecordItem {

    private final String time;
    private final String url;

    public HealthRecordItem(ServiceReportBean report) {
        this.time = report.getDateTime();
        this.url = report.getUrl();
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds a report Url and its DateTime as Strings; the setters assign the capitalized fields from
 * lowercase parameters, and the getters may return null.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class ServiceReportBean implements Serializable {

    private String Url;
    private String DateTime;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}

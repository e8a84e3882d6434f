/*
 * Holds a PrePayId and a createTime, both as Strings, in a serializable bean; the getters return
 * them unchanged and do not substitute anything for null.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class ServicePreviewOrderBean implements Serializable {

    private String PrePayId;
    private String createTime;

    public String getPrePayId() {
        return PrePayId;
    }

    public void setPrePayId(String PrePayId) {
        this.PrePayId = PrePayId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

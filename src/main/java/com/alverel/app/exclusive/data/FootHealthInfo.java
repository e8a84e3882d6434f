/*
 * Read-only answer of the foot health endpoint: a banner address, titled text, the scheme's name,
 * tips, makeup and principle, and a list of notes.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

/**
 * 足健康方案: a foot bath scheme; attentionList holds (at least) four notes.
 */
public class FootHealthInfo {

    private String bannerUrl;
    private String title;
    private String content;
    private String name;
    private String tips;
    private String constitute;
    private String principle;
    /**
     * Nothing here checks how many notes arrive, so check the size before reading by index.
     */
    private List<String> attentionList;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public String getConstitute() {
        return constitute;
    }

    public String getPrinciple() {
        return principle;
    }

    public List<String> getAttentionList() {
        return attentionList;
    }
}

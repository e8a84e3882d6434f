package com.alverel.app.framework.bean;

import com.alverel.app.news.bean.ProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One news article (资讯) as the news and favourite lists return it. type "2" is a video article
 * (videourl, products); typelist holds its labels separated by single spaces. Field names are the
 * JSON names (Gson).
 */
public class ArticleListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int cmsId;
    private String type;
    private String title;
    private String description;
    private String href;
    private String cover;
    private String videourl;
    private List<ProductInfo> products;
    private String typelist;

    public int getId() {
        return id;
    }

    public int getCmsId() {
        return cmsId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHref() {
        return href;
    }

    public String getCover() {
        return cover;
    }

    public String getVideourl() {
        return videourl;
    }

    public List<ProductInfo> getProducts() {
        return products;
    }

    public String getTypelist() {
        return typelist;
    }
}

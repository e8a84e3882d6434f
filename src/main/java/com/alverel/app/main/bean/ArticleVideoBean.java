/*
 * One discovery-feed entry read from JSON by its field names, holding either an article or a video
 * chosen by type. The entry, the article and the video are all Serializable, so an entry can
 * travel in a Bundle or an Intent.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * 发现页条目(文章+视频): type 1 文章 (article), 2 视频 (video)
 * (JSON: type, views, pictureSize, article {id, title, sketch, picture},
 * video {id, title, presenter, picture})
 */
public class ArticleVideoBean implements Serializable {

    /**
     * 1 means read article, 2 means read video; the other one may be null.
     */
    private int type;
    private int views;
    /**
     * The cover size, so the entry's cover can be laid out from the width and height given here.
     */
    private PictureSizeBean pictureSize;
    private ArticleBean article;
    private VideoBean video;

    public int getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public PictureSizeBean getPictureSize() {
        return pictureSize;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Must stay Serializable, or serializing the outer bean throws NotSerializableException.
     */
    public static class ArticleBean implements Serializable {

        private int id;
        private String title;
        private String sketch;
        private String picture;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSketch() {
            return sketch;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * Uses presenter where an article has sketch; the id, title and picture are the same as an
     * article's.
     */
    public static class VideoBean implements Serializable {

        private int id;
        private String title;
        private String presenter;
        private String picture;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPresenter() {
            return presenter;
        }

        public String getPicture() {
            return picture;
        }
    }
}

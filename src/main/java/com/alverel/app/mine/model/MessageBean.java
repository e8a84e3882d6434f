/*
 * Holds the message list answer in three layers: code and message at the top, data wrapping the
 * list, and one ListBean per message. getList swaps a missing list for a new empty one, so callers
 * can loop without a null check. Only ListBean is Serializable, so a single message can be
 * serialized on its own while the outer layers cannot.
 */
package com.alverel.app.mine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the message list: {code (0 = success), message, data {list}}.
 */
public class MessageBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /** Never null. */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<ListBean>() : list;
        }

        /**
         * One message; isRead is "NO" while unread.
         */
        public static class ListBean implements Serializable {

            /**
             * Fixed so that a serialized message still reads back after changes to the class that
             * Java serialization treats as compatible.
             */
            private static final long serialVersionUID = 1L;

            private int id;
            private String content;
            private String isRead;
            private String updatedTime;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }
        }
    }
}

package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * 会员中心头部信息: what member/basicinfo/{id} returns for the mine page. Field names are the
 * JSON names (Gson).
 */
public class MemberInfo implements Serializable {

    private String memberName;
    private String levelName;
    /**
     * Unread messages, as text ("0" when none).
     */
    private String msgNum;
    private String avatar;

    public String getMemberName() {
        return memberName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public String getAvatar() {
        return avatar;
    }
}

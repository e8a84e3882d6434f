/*
 * Common response envelope holding a status code and message; subclasses add the payload.
 */
package com.alverel.app.framework.bean;

import java.io.Serializable;

/**
 * Desc : 返回基本结果
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 4538549518358523961L;

    public int code;
    public String msg;

}

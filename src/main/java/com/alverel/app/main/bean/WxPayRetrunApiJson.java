/*
 * Gson target for the JSON text in WxPayReturnParam.apiJson; with getters only, values come solely
 * from deserialization.
 */
package com.alverel.app.main.bean;

import com.google.gson.annotations.SerializedName;

/** The fields of WxPayReturnParam.apiJson that a WeChat PayReq carries. */
public class WxPayRetrunApiJson {

    private String appid;
    private String partnerid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

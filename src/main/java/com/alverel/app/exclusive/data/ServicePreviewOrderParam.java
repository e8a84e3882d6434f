/*
 * Holds the request values for an order preview: an institution code, an optional contact name and
 * phone, a quantity and a token, all as strings. The getters return fields unchanged, so unset
 * ones are null, and the quantity must already be formatted as text by the caller.
 */
package com.alverel.app.exclusive.data;

public class ServicePreviewOrderParam {
    //    Subbh varchar 机构号
//    HH varchar 联系人, 可空
//    Phone varchar 联系电话, 可空
//    Quantity varchar 数量
//    Token varchar 令牌
    private String Subbh;
    private String HH;
    private String Phone;
    private String Quantity;
    private String Token;

    public String getSubbh() {
        return Subbh;
    }

    public void setSubbh(String subbh) {
        Subbh = subbh;
    }

    public String getHH() {
        return HH;
    }

    public void setHH(String HH) {
        this.HH = HH;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}

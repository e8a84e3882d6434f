/*
 * Serializable request body that pairs a list of after-sale item parameters with one order-level
 * parameter object; the order object is returned as stored and may be null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterSoldOrderParam implements Serializable {
    private List<PostSaleCreateItemParamList> postSaleCreateItemParamList;

    private PostSaleCreateOrderParam postSaleCreateOrderParam;

    public List<PostSaleCreateItemParamList> getPostSaleCreateItemParamList() {
        // A missing list yields a new empty list that is not stored, so items added to it are
        // lost; setPostSaleCreateItemParamList is needed to keep them.
        if (postSaleCreateItemParamList==null){
            return new ArrayList<>();
        }
        return postSaleCreateItemParamList;
    }

    public void setPostSaleCreateItemParamList(List<PostSaleCreateItemParamList> postSaleCreateItemParamList) {
        this.postSaleCreateItemParamList = postSaleCreateItemParamList;
    }

    public PostSaleCreateOrderParam getPostSaleCreateOrderParam() {
        return postSaleCreateOrderParam;
    }

    public void setPostSaleCreateOrderParam(PostSaleCreateOrderParam postSaleCreateOrderParam) {
        this.postSaleCreateOrderParam = postSaleCreateOrderParam;
    }
}

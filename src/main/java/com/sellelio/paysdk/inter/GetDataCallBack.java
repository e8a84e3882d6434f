/*
 * Result callback whose methods do nothing by default, so callers override only what they need.
 */
package com.sellelio.paysdk.inter;

public abstract class GetDataCallBack {

    public void onSuccess(String data){
    }

    public void onFailure(){
    }
}

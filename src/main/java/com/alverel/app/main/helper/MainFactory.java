/*
 * A lazily created singleton that builds the two presenters, opens the login screen through
 * ARouter and creates an IWXAPI handle. getInstance uses double-checked locking on a volatile
 * field, so only one instance is made across threads.
 */
package com.alverel.app.main.helper;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 本类用于创建各种实例
 */
public class MainFactory {

    private MainFactory(){}

    /**
     * Volatile, so a thread that reads a non-null value also sees a fully constructed object.
     */
    private static volatile MainFactory instance = null;

    public static MainFactory getInstance(){
        if (instance == null) {
            synchronized (MainFactory.class) {
                if (instance == null) {
                    instance = new MainFactory();
                }
            }
        }
        return instance;
    }

    public GoodsPresenter createGoodsPresenter(GoodsPresenter.GoodsCallback callback){
        return new GoodsPresenter(callback);
    }

    public CouponPresenter createCouponPresenter(CouponPresenter.CouponCallback callback){
        return new CouponPresenter(callback);
    }

    /**
     * 进入登录页面
     */
    public void openLoginPage(boolean resetStack){
        // With resetStack, login starts in a new task and the old task is cleared, so pressing
        // back cannot return to earlier screens.
        if (resetStack){
            ARouter.getInstance().build("/module_common/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }else {
            ARouter.getInstance().build("/module_common/LoginActivity").navigation();
        }
    }

    public IWXAPI createWxApi(Context mContext,String appId){
        return WXAPIFactory.createWXAPI(mContext, appId, false);
    }
}

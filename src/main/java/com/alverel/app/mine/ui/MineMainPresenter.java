/*
 * Fetches the signed-in member's info for the mine page's header through UserApi as an RxJava
 * request. The view gets the data only when the answer has code 0 and data. Otherwise the answer's
 * message, if any, is toasted. Nothing is requested while no view is attached or nobody is signed
 * in.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.text.TextUtils;

import com.alverel.app.common.api.UserApi;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.data.MemberInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in member's header info for the mine page. With nobody signed in there is
 * no member to ask for, and the page keeps its logged-out look.
 */
public class MineMainPresenter extends BasePresenter<MineMainView> {

    public MineMainPresenter(Context context) {
        super(context);
    }

    public void loadMemberInfo() {
        if (getView() == null || !UserUtils.isLogin()) {
            return;
        }
        // The request runs on the io scheduler and its answer is delivered on the main thread, so
        // onNext may touch the view.
        HttpClient.createService(UserApi.class, ApiConfig.BASE_URL)
                .getMemberInfo(UserUtils.getUserInfo(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ZMObjectResult<MemberInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are only printed; the view is not told, so
                        // the header keeps what it showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ZMObjectResult<MemberInfo> result) {
                        // The view may have detached while the request was in flight.
                        if (getView() == null) {
                            return;
                        }
                        // A non-zero code or null data with an empty message does nothing at all;
                        // with a message, the message is toasted.
                        if (result.getCode() == 0 && result.getData() != null) {
                            getView().showMemberInfo(result.getData());
                        } else if (!TextUtils.isEmpty(result.getMessage())) {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}

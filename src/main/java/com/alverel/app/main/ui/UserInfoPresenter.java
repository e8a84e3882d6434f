/*
 * Loads and edits the current member's profile. onPageReset fetches it with getUserInfo, and
 * updateUserInfo posts a JSON body to modifyMemberValet. Both run the request on Rx's io scheduler
 * and handle the reply on the main thread. Both save a code-0 result with UserUtils.saveUserInfo
 * before passing it to the view, and both hide the loading indicator after a reply or an error.
 * formatDate is a separate helper that does not touch the view.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.AddressCartApiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    private Context context;

    public UserInfoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Formats a date as year-month-day plus 24-hour time with seconds, in the default time zone.
     * Creating a new SimpleDateFormat on each call means no instance is shared between threads.
     */
    public String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Fetches the profile by member id and saves it with UserUtils before showUserInfo is called,
     * so the saved copy and the screen match.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .getUserInfo(UserUtils.getMemberId(1))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        // Falls back to the throwable's toString when it has no message, so a
                        // toast always appears on error.
                        ToastUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ZMObjectResult<UserInfo> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<UserInfo> result) {
                        if (result.getCode() == 0) {
                            UserUtils.saveUserInfo(result.getData());
                            getView().showUserInfo(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the name, gender, birthday and member id (under the key id), all as strings. Only the
     * exact text 女 maps to FEMALE; any other value, including an empty string, becomes MALE, and a
     * null gender throws after showLoading but before the request. The birthday text is sent
     * unchanged, so its format is up to the caller.
     */
    public void updateUserInfo(String userName, String userGender, String userBirthday) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("name", userName);
        if (userGender.equalsIgnoreCase("女")) {
            params.put("gender", "FEMALE");
        } else {
            params.put("gender", "MALE");
        }

        params.put("birthday", userBirthday);
        params.put("id", UserUtils.getMemberId(1));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .modifyMemberValet(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ToastUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ZMObjectResult<UserInfo> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<UserInfo> result) {
                        if (result.getCode() == 0) {
                            // On code 0 the returned UserInfo replaces the saved one and is then
                            // passed to onUserInfoUpdated.
                            UserUtils.saveUserInfo(result.getData());
                            getView().onUserInfoUpdated(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();
                    }
                });
    }
}

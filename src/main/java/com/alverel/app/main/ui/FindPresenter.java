/*
 * Drives the discovery screen by fetching two independent pieces of data, the category list and
 * the banner, and passing each to the attached FindView. onPageReset and loadBanner each send
 * their own request on the io scheduler and handle the reply on the main thread. They can be
 * called in either order and may finish in any order. Both skip the request when no view is
 * attached and recheck the view when the reply arrives. Both show the data on a zero result code
 * and toast the message otherwise.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.FindBannerBean;
import com.alverel.app.main.bean.FindCategoryBean;

import java.util.ArrayList;

public class FindPresenter extends BasePresenter<FindView> {

    private Context context;

    public FindPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Loads the category list; nothing is requested when no view is attached.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .getCategoryList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Request failures are ignored here: there is no toast, no log and no call to
                    // the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped reply is cast to the category list result.
                        handleCategories((ZMObjectResult<ArrayList<FindCategoryBean>>)o);
                    }

                    public void handleCategories(ZMObjectResult<ArrayList<FindCategoryBean>> result)
                    {
                        // The reply arrives after the first check, so the view is looked up again;
                        // a null view drops the result, including any error message.
                        if (getView() == null) {
                            return;
                        }
                        // Code 0 sends the list to showCategories; any other code toasts the
                        // server message.
                        if (result.getCode() == 0)
                        {
                            getView().showCategories(result.getData());
                        }
                        else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the banner, with the same early return when no view is attached.
     */
    public void loadBanner() {
        if (getView() == null) {
            return;
        }

        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .getFoundBanners()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // As with the category request, failures are dropped silently.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Unlike the category reply, the banner payload is a single object, not a
                        // list.
                        handleBanner((ZMObjectResult<FindBannerBean>)o);
                    }

                    public void handleBanner(ZMObjectResult<FindBannerBean> result)
                    {
                        if (getView() == null) {
                            return;
                        }
                        // Code 0 passes the banner to showBanner; otherwise the server message is
                        // toasted.
                        if (result.getCode() == 0)
                        {
                            getView().showBanner(result.getData());
                        }
                        else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}

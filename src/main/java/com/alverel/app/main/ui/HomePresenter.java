/*
 * Builds the home screen as one list of typed MultipleBean sections, assembled by a chain of
 * requests. loadCustomizations starts the chain, and its result, or null on failure, feeds
 * addCustomizations, which calls loadCloudDoctors. That result feeds addCloudDoctorsAndServices,
 * which calls onPageReset to fetch recommended goods. addGoods finally hands the accumulated list
 * to showItems. Each step appends to the shared items field, so sections appear in request order
 * and a failed step leaves out only its own section. The class only ever appends to items, so a
 * second run adds another set of sections to the same list.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.CustomizationBean;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.CloudDoctorInfoBean;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.bean.MultipleBean;
import com.alverel.app.main.bean.ServiceInfoBean;
import com.alverel.app.main.helper.GoodsPresenter;
import com.alverel.app.main.helper.MainFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Shared section list, appended to by each step of the chain and passed whole to showItems; it
     * is package-private and never cleared in this class.
     */
    List<MultipleBean> items = new ArrayList<>();

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Adds no state of its own to the bundle, so items is not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Last request in the chain, reached from addCloudDoctorsAndServices; with no view attached
     * the chain stops here and showItems is never called.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        // Recommended goods come through a GoodsPresenter from MainFactory; both callbacks end in
        // addGoods, so the final sections are added whether or not the load succeeds.
        MainFactory.getInstance().createGoodsPresenter(new GoodsPresenter.GoodsCallback() {
            @Override
            public void onSuccess(List<GoodsInfoBean> bodyList) {
                addGoods(bodyList);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
                // Passing null skips the goods section but still adds the closing section and
                // shows the list.
                addGoods(null);
            }

        }).loadRecommendGoods();
    }

    /**
     * Appends the goods section, then the type 6 section, and pushes the whole items list to the
     * view.
     */
    private void addGoods(List<GoodsInfoBean> bodyList) {
        // A null or empty goods list adds no goods section.
        if (bodyList != null && bodyList.size() > 0) {
            List<GoodsInfoBean> bodyList1 = new ArrayList<>();

            // show at most the first four goods
            if (bodyList.size() <= 4) {
                // With four or fewer goods, the caller's list itself becomes the section data, not
                // a copy; for example three goods go in as is.
                items.add(new MultipleBean(5, bodyList));
            } else {
                // With more than four goods, the first four are copied into a new list; for
                // example seven goods give a section holding indices 0 to 3.
                bodyList1.clear();
                bodyList1.add(bodyList.get(0));
                bodyList1.add(bodyList.get(1));
                bodyList1.add(bodyList.get(2));
                bodyList1.add(bodyList.get(3));
                items.add(new MultipleBean(5, bodyList1));
            }
        }

        // The type 6 section is added on every path, even when there are no goods.
        items.add(new MultipleBean(6, ""));

        // The view is checked only here, at the end of the chain, before the list is shown.
        if (getView() != null) {
            getView().showItems(items);
        }
    }

    /**
     * Entry point of the home chain: requests the first page of 10 customizations, sent as a JSON
     * body.
     */
    public void loadCustomizations() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("pageSize", "10");

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .listCustomizations(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still continues the chain with null, so the later
                        // sections load anyway.
                        addCustomizations((ArrayList<CustomizationBean>) null);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCustomizations((ZMObjectResult<ArrayList<CustomizationBean>>) o);
                    }

                    public void handleCustomizations(ZMObjectResult<ArrayList<CustomizationBean>> result) {
                        // Code 0 forwards the data; any other code toasts the message and
                        // continues with null.
                        if (result.getCode() == 0) {
                            addCustomizations(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                            addCustomizations((ArrayList<CustomizationBean>) null);
                        }
                    }
                });
    }

    /**
     * Always adds the type 1 section, adds the type 2 section only for a non-empty list, then
     * starts the doctor request.
     */
    private void addCustomizations(ArrayList<CustomizationBean> data) {
        items.add(new MultipleBean(1, ""));
        if (data != null && data.size() > 0) {
            items.add(new MultipleBean(2, data));
        }

        // Starting the next request only after appending keeps the doctor sections after the
        // customization sections in items.
        loadCloudDoctors();
    }

    /**
     * Requests the first page of 10 physicians; every outcome, success, error code or failure,
     * continues to addCloudDoctorsAndServices.
     */
    private void loadCloudDoctors() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("pageSize", "10");

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .listPhysicians(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure passes null, which leaves out only the doctor section.
                        addCloudDoctorsAndServices(null);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCloudDoctors((ZMObjectResult<ArrayList<CloudDoctorInfoBean>>) o);
                    }

                    public void handleCloudDoctors(ZMObjectResult<ArrayList<CloudDoctorInfoBean>> result) {
                        if (result.getCode() == 0) {
                            addCloudDoctorsAndServices(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                            addCloudDoctorsAndServices(null);
                        }
                    }
                });
    }

    /**
     * Adds the doctor section only for a non-empty list, then a fixed service section, then moves
     * on to the goods request.
     */
    private void addCloudDoctorsAndServices(ArrayList<CloudDoctorInfoBean> data) {
        if (data != null && data.size() > 0) {
            items.add(new MultipleBean(3, data));
        }

        // The service list is built locally with five fixed entries, each an id, a drawable and a
        // label, so this section never depends on a response.
        List<ServiceInfoBean> list = new ArrayList<>();
        list.add(new ServiceInfoBean("1", R.mipmap.ic_service_img_inbody, "Inbody人体成分检测"));
        list.add(new ServiceInfoBean("2", R.mipmap.ic_service_img_tmt, "TMT-9000全身检测"));
        list.add(new ServiceInfoBean("3", R.mipmap.ic_service_img_das, "动脉硬化检测仪 DAS-1000"));
        list.add(new ServiceInfoBean("4", R.mipmap.ic_service_img_yqj, "易奇多效经穴激活治疗仪"));
        list.add(new ServiceInfoBean("5", R.mipmap.ic_service_img_scu, "SculpSure激光溶脂仪"));

        items.add(new MultipleBean(4, list));

        // Continues the chain, so the goods sections land after the services.
        onPageReset();
    }
}

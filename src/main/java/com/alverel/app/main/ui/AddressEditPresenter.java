/*
 * Drives the recipient-address edit screen. It builds the province, city and area lists from a
 * bundled JSON asset, and it sends add, update, delete, set-default and clear-default requests to
 * AddressCartApiService. onPageReset parses the asset on a plain background thread and hands three
 * index-aligned lists to showCityData on the UI thread. Each request method first checks that a
 * view is attached and, where the call needs one, serializes its parameter into a JSON body. The
 * call runs on the io scheduler and its reply is handled on the main thread. A reply with code 0
 * triggers the matching on* callback of the view, any other code shows the server message as a
 * toast, and hideLoading runs after both replies and errors.
 */
package com.alverel.app.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.bean.AddressDefaultParam;
import com.alverel.app.main.bean.JsonCityBean;
import com.alverel.app.main.bean.RecipientsAddressAddParam;
import com.alverel.app.main.bean.RecipientsAddressUpdateParam;
import com.alverel.app.main.helper.AssetReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class AddressEditPresenter extends BasePresenter<AddressEditView> {
    private Activity activity;

    /**
     * These fields have the same nested shape as showCityData's arguments: for each province, a
     * list of city names, and for each city under it, a list of area names.
     */
    private List<JsonCityBean> cities = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * The activity is taken out of the weak reference once and given to both the base presenter
     * and the activity field, so both get null if the reference is already cleared. The activity
     * is needed to read the asset and to post results back to the UI thread.
     */
    public AddressEditPresenter(WeakReference<RecipientsAddressEditActivity> activity) {
        super(activity.get());
        this.activity = activity.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Loads the city picker data off the main thread. It reads province.json from the app assets,
     * parses it, and flattens it into the nested name lists that showCityData takes. The method
     * returns at once, and the view receives the data later on the UI thread.
     */
    public void onPageReset() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<JsonCityBean> cities = new ArrayList<>();
                final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
                final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

                // AssetReader returns the asset as text, and parseCityJson turns it into one
                // JsonCityBean per element of the top-level array.
                String json = new AssetReader().readAssetText(activity, "province.json");
                ArrayList<JsonCityBean> cityBeans = parseCityJson(json);
                final List<JsonCityBean> newCityBeans = cityBeans;

                // Builds the lists so that index i is the same province in newCityBeans, cityNames
                // and areaNames, and index j is the same city in cityNames.get(i) and
                // areaNames.get(i). For example, if a province's second city has 3 areas,
                // cityNames.get(i).get(1) is that city's name and areaNames.get(i).get(1) holds 3
                // entries.
                for (int i = 0; i < cityBeans.size(); i++) {
                    ArrayList<String> cityList = new ArrayList<>();
                    ArrayList<ArrayList<String>> areas = new ArrayList<>();

                    for (int j = 0; j < cityBeans.get(i).getCityList().size(); j++) {
                        cityList.add(cityBeans.get(i).getCityList().get(j).getName());

                        ArrayList<String> list = new ArrayList<>();
                        // Area names go into a new list built here for each city, not into the
                        // bean's own list object.
                        list.addAll(cityBeans.get(i).getCityList().get(j).getArea());
                        areas.add(list);
                    }

                    cityNames.add(cityList);
                    areaNames.add(areas);
                }

                // Work on the view must happen on the main thread, so the finished lists are
                // posted through the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().showCityData(newCityBeans, cityNames, areaNames);
                    }
                });
            }
        }).start();
    }

    /**
     * Parses JSON array text into JsonCityBean objects with Gson, one element at a time. Any
     * exception stops parsing and is printed; examples are text that is not a JSON array, or an
     * element that is not an object, which makes optJSONObject return null. The beans read before
     * the failure are still returned, so an unreadable asset gives an empty list instead of an
     * exception.
     */
    public ArrayList<JsonCityBean> parseCityJson(String json) {
        ArrayList<JsonCityBean> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each element is turned back into text and handed to Gson, which maps its fields
                // onto JsonCityBean.
                JsonCityBean jsonCityBean = gson.fromJson(jsonObject.toString(), JsonCityBean.class);
                arrayList.add(jsonCityBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Sends a new address to the server. JsonUtils serializes the param into a UTF-8 JSON body.
     * The loading indicator shown here is hidden again in onError or in handleResult, whichever
     * one runs.
     */
    public void addAddress(RecipientsAddressAddParam param) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));
        // subscribeOn(io) runs the request on Rx's io pool and observeOn(mainThread) delivers
        // onNext and onError on the main thread, which is why the callbacks may touch the view.
        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).addAddress(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parse error only the loading indicator is hidden, and
                        // no toast is shown on this path.
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        // Code 0 is the only value treated as success; any other code shows the
                        // server's message instead of calling the view.
                        if (result.getCode() == 0) {
                            getView().onAddressAdded();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        // hideLoading runs after either branch, so loading ends whether or not the
                        // server accepted the address.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Follows the same flow as addAddress with RecipientsAddressUpdateParam, and calls
     * onAddressUpdated on code 0.
     */
    public void updateAddress(RecipientsAddressUpdateParam param) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).updateAddress(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onAddressUpdated();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Deletes an address by id. The id goes to deleteAddress directly, with no JSON body, and code
     * 0 ends in onAddressDeleted.
     */
    public void deleteAddress(int addressId) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).deleteAddress(addressId).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onAddressDeleted();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Marks an address as the member's default. The body is an AddressDefaultParam that holds the
     * address id and the member id.
     */
    public void setDefaultAddress(int addressId) {
        if (getView() == null) {
            return;
        }

        AddressDefaultParam addressDefaultParam = new AddressDefaultParam();
        addressDefaultParam.setAddressId(addressId);
        // UserUtils returns the member id as text, and it is parsed to a long here. Long.parseLong
        // throws NumberFormatException if the text is null or not a decimal number, and that
        // happens before any request is sent.
        addressDefaultParam.setMemberId(Long.parseLong(UserUtils.getMemberId(1)));

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(addressDefaultParam));

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).setDefaultAddress(requestBody).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onDefaultAddressSet();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Builds the same AddressDefaultParam as setDefaultAddress but sends it to
     * cancelDefaultAddress, and code 0 ends in onDefaultAddressCleared.
     */
    public void clearDefaultAddress(int addressId) {
        if (getView() == null) {
            return;
        }

        AddressDefaultParam addressDefaultParam = new AddressDefaultParam();
        addressDefaultParam.setAddressId(addressId);
        addressDefaultParam.setMemberId(Long.parseLong(UserUtils.getMemberId(1)));

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(addressDefaultParam));

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).cancelDefaultAddress(requestBody).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onDefaultAddressCleared();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }
}

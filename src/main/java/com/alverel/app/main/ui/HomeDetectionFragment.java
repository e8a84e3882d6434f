/*
 * Displays the logged-in user's measurements: blood pressure, blood sugar, weight, heart rate,
 * BMI, basal rate and physique. It offers a link to an assessment page when no physique result
 * exists. Each onResume asks DetectionPresenter to refresh through onPageReset, but only while
 * logged in. The data arrives through showDetection, which fills the text views found in
 * initViews. Fields with no usable value keep whatever text they showed before.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.DetectionBean;
import com.alverel.app.main.helper.MainFactory;

import java.util.Map;
import java.util.Set;

public class HomeDetectionFragment extends AbsMvpFragment implements DetectionView {
    private TextView physiqueView;
    Context context;
    private TextView physiqueNoView;
    private TextView bloodPressureView;
    private TextView bloodSugarView;
    private TextView weightView;
    private TextView heartRateView;
    private TextView bmiView;
    private TextView basalRateView;

    public HomeDetectionFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createHomeDetectionPresenter(context);
    }

    /**
     * 创建该Fragment的实例
     */
    public static HomeDetectionFragment newInstance() {
        HomeDetectionFragment fragment = new HomeDetectionFragment();
        return fragment;
    }

    @NonNull
    protected DetectionPresenter createHomeDetectionPresenter(Context context) {
        this.context = context;
        return new DetectionPresenter(context);
    }

    @Override
    protected void initViews() {
        physiqueView = getContentView().findViewById(R.id.tv_my_physique);
        bloodPressureView = getContentView().findViewById(R.id.tv_blood_pressure);
        bloodSugarView = getContentView().findViewById(R.id.tv_blood_sugar);
        weightView = getContentView().findViewById(R.id.tv_my_wieht);
        heartRateView = getContentView().findViewById(R.id.tv_heart_rate);
        bmiView = getContentView().findViewById(R.id.tv_my_bmi);
        basalRateView = getContentView().findViewById(R.id.tv_my_daixielv);
        physiqueNoView = getContentView().findViewById(R.id.tv_my_physique_no);
        // The underline flag is added to the paint's existing flags. This link shows
        // only when there is no physique result.
        physiqueNoView.getPaint().setFlags(physiqueNoView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The fragment itself is the click listener, and onClick tells the link apart by its id.
        physiqueNoView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_my_physique_no) {
            if (UserUtils.isLogin()) {
                // Logged-in users open the web page route with ESTIMATE_URL and loadFlag 0. Guests
                // are sent to the login page with true, where HomeFragment passes false.
                ARouter.getInstance()
                        .build("/moudle_main/webview_second")
                        .withString("loadUrl", ApiConfig.ESTIMATE_URL)
                        .withInt("loadFlag", 0)
                        .navigation();
            } else {
                MainFactory.getInstance().openLoginPage(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests get no refresh, so the views keep their layout defaults or the last values shown.
        if (UserUtils.isLogin()) {
            ((DetectionPresenter) getPresenter()).onPageReset();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_detection;
    }

    @Override
    public void showDetection(DetectionBean detectionInfo) {
        // A null result changes nothing on screen.
        if (detectionInfo == null) {
            return;
        }
        // Map values are written in the map's key order, and each one overwrites the last. With
        // several entries, only the final one stays visible; a null or empty map leaves the view
        // unchanged. Blood sugar and BMI below work the same way.
        if (detectionInfo.getBloodPressure() != null && detectionInfo.getBloodPressure().size() > 0) {
            Map<String, String> bloodPressureMap = detectionInfo.getBloodPressure();
            Set<String> bloodPressueKeys = bloodPressureMap.keySet();
            for (String key : bloodPressueKeys) {
                bloodPressureView.setText(bloodPressureMap.get(key) + " mmHg");
            }
        }
        if (detectionInfo.getBloodSugarMap() != null && detectionInfo.getBloodSugarMap().size() > 0) {
            Map<String, String> bloodSugarMap = detectionInfo.getBloodSugarMap();
            Set<String> bloodSugarKeys = bloodSugarMap.keySet();
            for (String key : bloodSugarKeys) {
                bloodSugarView.setText(bloodSugarMap.get(key) + " mmol/L");
            }
        }
        // Weight is shown only if it is non-empty and parses above zero. "62.5" shows "62.5 kg",
        // "0" leaves the view unchanged, and non-numeric text makes parseFloat throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(detectionInfo.getWeight()) && Float.parseFloat(detectionInfo.getWeight()) > 0) {
            weightView.setText(detectionInfo.getWeight() + " kg");
        }
        // Heart rate must parse as an int. "72" shows "72 bpm", but "72.0" makes parseInt throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(detectionInfo.getHeartRate()) && Integer.parseInt(detectionInfo.getHeartRate()) > 0) {
            heartRateView.setText(detectionInfo.getHeartRate() + " bpm");
        }
        if (detectionInfo.getBmi() != null && detectionInfo.getBmi().size() > 0) {
            Map<String, String> bmiMap = detectionInfo.getBmi();
            Set<String> bmiKeys = bmiMap.keySet();
            for (String key : bmiKeys) {
                bmiView.setText(bmiMap.get(key));
            }
        }
        // Unlike the fields above, the basal rate is set with no check and always gets a percent
        // sign appended.
        basalRateView.setText(detectionInfo.getBasalMetaRate() + "%");
        // Only one of the plain physique text and the underlined link is visible at a time. An
        // empty physique value shows the link.
        if (StringUtils.isEmpty(detectionInfo.getPhysical())) {
            physiqueNoView.setVisibility(View.VISIBLE);
            physiqueView.setVisibility(View.GONE);
        } else {
            physiqueNoView.setVisibility(View.GONE);
            physiqueView.setVisibility(View.VISIBLE);
            physiqueView.setText(detectionInfo.getPhysical());
        }
    }

}

/*
 * Edits the signed-in user's profile: avatar, nickname, gender, birthday and province, city and
 * district. showUserInfo fills the screen from IdStore's cached UserInfo. Each change the user
 * makes is written both to its TextView and to one shared UpdateUserInfoParm, which the right
 * toolbar button passes to the presenter's saveUserInfo. The presenter drives the view through the
 * PersonalInfoView callbacks: it supplies the province tree, asks the activity to start intents
 * for results and reports a finished update, after which the activity asks for a reload and
 * closes. For the picker, area names are flattened from the province tree into three lists that
 * keep the tree's index order.
 */
package com.alverel.app.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.PermissionUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MallAPIResultAreaBean;
import com.alverel.app.mine.data.MallAPIResultCityBean;
import com.alverel.app.mine.data.MallAPIResultProvinceBean;
import com.alverel.app.mine.data.UpdateUserInfoParm;
import com.alverel.app.mine.ui.widget.AvatarPopup;
import com.alverel.app.mine.ui.widget.GenderPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends AbsMvpActivity implements PersonalInfoView {
    TextView titleText;
    Toolbar toolbar;
    TextView nickText;
    TextView sexText;
    ImageView avatarImage;
    TextView phoneText;
    TextView uidText;
    TextView regTimeText;
    private TextView addressText;
    TextView birthdayText;
    private Activity activity;
    AvatarPopup avatarPopup;
    GenderPopup genderPopup;
    /**
     * This is the gender code as stored in UserInfo. It stays null until showUserInfo reads it, so
     * the first GenderPopup is built with null.
     */
    private String gender;
    /**
     * Filled by user choices and by showNickname and showAvatar. saveUserInfo sends whatever it
     * holds when save is tapped.
     */
    UpdateUserInfoParm updateParam;
    TimePickerView birthdayPicker;
    /**
     * The raw tree is kept for id lookups. Its index order must match provinceNames, cityNames and
     * districtNames.
     */
    private List<MallAPIResultProvinceBean> provinces = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * cityNames.get(i) holds the city names of province i, and districtNames.get(i).get(c) holds
     * the district names of city c in that province, which is the layout the three-level setPicker
     * takes.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    /**
     * The callback is created in requestPermissions before the check runs. handlePermissionResult
     * calls it, so requestPermissions must have run first.
     */
    private PermissionUtils.PermissionCallback permissionCallback;
    /**
     * It is kept in a field so the same listener can be attached to each GenderPopup rebuilt in
     * showUserInfo.
     */
    private OnViewClickListener genderClickListener;

    @Override
    protected int getLayoutId() {
        // The UltimateBar setup runs here as a side effect whenever the layout id is requested.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_personal_info;
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected void initView() {
        activity = this;
        // Permissions are requested and the birthday picker built before the views are looked up.
        // The picker's callback reads birthdayText only when a date is chosen, and by then it is
        // set.
        requestPermissions();
        initBirthdayPicker();
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar,titleText,true,true,1);
        setTitle(R.string.personal_info);
        nickText = findViewById(R.id.tv_nick);
        sexText = findViewById(R.id.tv_sex);
        avatarImage = findViewById(R.id.tv_cover);
        phoneText = findViewById(R.id.tv_phone);
        uidText = findViewById(R.id.tv_uid);
        addressText = findViewById(R.id.tv_address);
        regTimeText = findViewById(R.id.tv_reg_time);
        birthdayText = findViewById(R.id.tv_birthday);
        findViewById(R.id.ll_cover).setOnClickListener(this);
        findViewById(R.id.ll_nick).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);
        findViewById(R.id.ll_city).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        // The save button is made visible here. Its click goes to onClick, which sends
        // updateParam.
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 10086 are handled here. Other codes go only to the
        // superclass.
        if (requestCode == 10086) {
            handlePermissionResult(permissions, grantResults);
        }
    }

    @NonNull
    protected PersonalInfoPresenter newPresenter(Context context) {
        return new PersonalInfoPresenter(context);
    }

    @Override
    protected void initData() {
        ((PersonalInfoPresenter) getPresenter()).loadProvinces();
        // The avatar popup opens the camera or the album through the presenter, passing this
        // activity. Each button, cancel included, dismisses it.
        avatarPopup = new AvatarPopup(this);
        avatarPopup.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... params) {
                if (view.getId() == R.id.tv_camera) {
                    ((PersonalInfoPresenter) getPresenter()).openCamera(activity);
                    avatarPopup.dismiss();
                } else if (view.getId() == R.id.tv_album) {
                    ((PersonalInfoPresenter) getPresenter()).openAlbum(activity);
                    avatarPopup.dismiss();
                } else if (view.getId() == R.id.tv_cancel) {
                    avatarPopup.dismiss();
                }
            }
        });
        // gender is not loaded yet; showUserInfo builds the popup again with the loaded gender.
        genderPopup = new GenderPopup(this, gender);
        // It maps the chosen label to the server code: 男 to MALE, 女 to FEMALE and anything else to
        // ALL. Every button dismisses the popup, but only tv_ok changes the text and updateParam.
        genderClickListener = new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... params) {
                if (R.id.tv_ok == view.getId()) {
                    // The selected label is read from params[0], so the popup must supply it with
                    // tv_ok.
                    String curGender = (String) params[0];
                    sexText.setText(curGender);
                    if ("男".equals(curGender)) {
                        updateParam.setGender("MALE");
                    } else if ("女".equals(curGender)) {
                        updateParam.setGender("FEMALE");
                    } else {
                        updateParam.setGender("ALL");
                    }
                }
                genderPopup.dismiss();
            }
        };
        genderPopup.setOnViewClickListener(genderClickListener);
        ((PersonalInfoPresenter) getPresenter()).loadUserInfo();
    }

    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initListener() {
        // Each view setter and picker callback writes into this object, so it must exist before
        // any presenter callback or click reaches them.
        updateParam = new UpdateUserInfoParm();
    }

    /**
     * 用户信息更新成功
     */
    @Override
    public void onUpdateSuccess() {
        ((PersonalInfoPresenter) getPresenter()).loadUserInfo();
        // The reload request is sent before finish. The screen closes without waiting for it.
        finish();
    }

    /**
     * 来自presenter的跳转请求
     */
    @Override
    public void launchForResult(Intent intent, int requestCode) {
        // Starting the intent from the activity sends its result back to this activity, with the
        // request code the presenter chose.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示昵称
     */
    @Override
    public void showNickname(String nickname) {
        // A null nickname shows as empty text, while updateParam gets the value unchanged, null
        // included.
        nickText.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        updateParam.setNickname(nickname);
    }

    /**
     * 显示头像
     */
    @Override
    public void showAvatar(String url) {
        // The URL is loaded into the avatar view and also stored as the avatar to save.
        Glide.with(this).load(url).into(avatarImage);
        updateParam.setAvatar(url);
    }

    /**
     * 设置省市区数据
     * */
    @Override
    public void setProvinces(List<MallAPIResultProvinceBean> provinces) {
        this.provinces = provinces;
        // buildAreaData appends to the name lists, so each province added here gets the next index
        // in all three.
        buildAreaData(provinces);
    }

    /**
     * 设置用户数据信息显示
     * */
    @Override
    public void showUserInfo() {
        // The user is read from the IdStore cache. When it is null, nothing on screen changes.
        UserInfo userInfo = IdStore.getUserInfo();
        if (userInfo != null) {
            nickText.setText(userInfo.getNickname());
            phoneText.setText(userInfo.getPhone());
            uidText.setText(userInfo.getId() + "");
            gender = userInfo.getGender();
            // A popup that is open keeps the choice being made in it.
            if (!genderPopup.isShowing()) {
                genderPopup = new GenderPopup(this, gender);
                genderPopup.setOnViewClickListener(genderClickListener);
            }
            // Gender codes map back to labels: ALL, null or empty show 未设置, MALE shows 男, and any
            // other non-empty code shows 女.
            if ("ALL".equals(gender) || StringUtils.isEmpty(gender)) {
                sexText.setText("未设置");
            } else {
                if ("MALE".equals(gender)) {
                    sexText.setText("男");
                } else {
                    sexText.setText("女");
                }
            }
            if (userInfo.getCreatedTime() != null) {
                // Only the text before the first space is kept, so a value with a time after a
                // space shows just its date part. A value with no space is shown whole.
                regTimeText.setText(userInfo.getCreatedTime().split(" ")[0]);
            }
            if (StringUtils.isEmpty(userInfo.getBirthday())) {
                birthdayText.setText("未设置");
            } else {
                birthdayText.setText(userInfo.getBirthday().split(" ")[0]);
            }
            if (!StringUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(this).load(userInfo.getAvatar()).into(avatarImage);
            }
            // With no province the address reads 未设置, even when a city or district is set.
            // Otherwise province, city and district are joined with no separator, and any missing
            // one is skipped.
            if (StringUtils.isEmpty(userInfo.getProvince())) {
                addressText.setText("未设置");
            } else {
                StringBuffer mStringBuffer = new StringBuffer();
                if (StringUtils.isEmpty(userInfo.getCity())) {
                    mStringBuffer.append(userInfo.getProvince());
                } else {
                    mStringBuffer.append(userInfo.getProvince())
                            .append(userInfo.getCity());
                }
                if (!StringUtils.isEmpty(userInfo.getDistrict())) {
                    mStringBuffer.append(userInfo.getDistrict());
                }
                addressText.setText(mStringBuffer.toString());
            }
        }
    }

    private void buildAreaData(List<MallAPIResultProvinceBean> provinceBeanList) {
        // The cast requires the presenter to pass an ArrayList; any other List type fails here.
        ArrayList<MallAPIResultProvinceBean> options1Items = (ArrayList<MallAPIResultProvinceBean>) provinceBeanList;
        for (int i = 0; i < options1Items.size(); i++) {
            provinceNames.add(options1Items.get(i).getName());
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> citiesAreas = new ArrayList<>();
            // Each province and city must have a non-null children list. An empty one gives an
            // empty inner list, which showAreaPicker checks before indexing.
            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {
                cities.add(options1Items.get(i).getChildren().get(c).getName());
                ArrayList<String> citiesAreaNames = new ArrayList<>();
                int districtCount = options1Items.get(i).getChildren().get(c).getChildren().size();
                for (int t = 0; t < districtCount; t++) {
                    citiesAreaNames.add(options1Items.get(i).getChildren().get(c).getChildren().get(t).getName());
                }
                citiesAreas.add(citiesAreaNames);
            }
            // Adding one city list and one district list per province keeps index i the same in
            // provinceNames, cityNames and districtNames.
            cityNames.add(cities);
            districtNames.add(citiesAreas);
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.ll_cover == view.getId()) {
            if (avatarPopup != null) {
                avatarPopup.show();
            }
        } else if (R.id.ll_nick == view.getId()) {
            ((PersonalInfoPresenter) getPresenter()).editNickname(IdStore.getUserInfo().getNickname());
        } else if (R.id.ll_sex == view.getId()) {
            if (genderPopup != null) {
                genderPopup.show();
            }
        } else if (R.id.ll_birthday == view.getId()) {
            // The picker is built in initView, so it exists before any click.
            birthdayPicker.show(view, false);
        } else if (R.id.ll_city == view.getId()) {
            showAreaPicker();
        } else if (R.id.tv_right == view.getId()) {
            ((PersonalInfoPresenter) getPresenter()).saveUserInfo(updateParam);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initBirthdayPicker() {
        // The chosen date goes through the presenter's formatBirthday twice: the label keeps the
        // text before the first space, and updateParam gets the full string.
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                birthdayText.setText(((PersonalInfoPresenter) getPresenter()).formatBirthday(date).split(" ")[0]);
                updateParam.setBirthday(((PersonalInfoPresenter) getPresenter()).formatBirthday(date));
            }
        }).build();
    }

    public void requestPermissions() {
        permissionCallback = createPermissionCallback();
        // The list is handed to the PermissionUtils singleton before checkPermissions runs with
        // this activity and the callback.
        String[] permission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        PermissionUtils.getInstance().requestPermissions(permission);
        PermissionUtils.getInstance().checkPermissions(this,permissionCallback);
    }

    public void handlePermissionResult(@NonNull String[] permissions,
                                       @NonNull int[] grantResults) {
        ArrayList<String> permissionDenied = new ArrayList<>();
        if (permissions != null && permissions.length > 0) {
            // The loop runs over grantResults and reads permissions at the same index, so both
            // arrays must line up. With a null or empty permissions array, neither callback runs.
            for (int i = 0; i < grantResults.length; i++) {
                // Example: CAMERA granted and RECORD_AUDIO denied calls onPermissionDenied with
                // just RECORD_AUDIO. If nothing is denied, onPermissionResult(true) runs.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //读取手机状态的权限不计入被拒绝的权限
                    if (!permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        // Only results equal to PERMISSION_DENIED are collected.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            permissionDenied.add(permissions[i]);
                        }
                    }
                }
            }
            if (permissionDenied.size() > 0) {
                permissionCallback.onPermissionDenied(
                        permissionDenied.toArray(new String[permissionDenied.size()])
                );
            } else {
                permissionCallback.onPermissionResult(true);
            }
        }
    }

    private PermissionUtils.PermissionCallback createPermissionCallback() {
        return new PermissionUtils.PermissionCallback() {

            @Override
            public void onPermissionResult(boolean allPermissionGranted) {

            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {

            }
        };
    }

    /**
     * 省市区选择器
     * */
    private void showAreaPicker() {
        // A new picker is built on each tap, so the three name lists are read as they are at that
        // moment. Before setProvinces has filled them, the picker has no rows.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
                // With no provinces loaded, the name is empty and the id sent is the string 0.
                int provinceId = provinceNames.size() > 0 ? getProvinceId(options1) : 0;
                updateParam.setProvinceId(String.valueOf(provinceId));

                // Example: picking the third province and its first city, when that province has
                // cities, gives cityNames.get(2).get(0) and getCityId(2, 0). If that province has
                // no cities, the city part is empty and cityId is 0.
                String city = cityNames.size() > 0
                        && cityNames.get(options1).size() > 0 ?
                        cityNames.get(options1).get(options2) : "";
                int cityId = cityNames.size() > 0
                        && cityNames.get(options1).size() > 0 ? getCityId(options1, options2) : 0;
                updateParam.setCityId(String.valueOf(cityId));

                // Checking cityNames for size is enough here, because buildAreaData adds to
                // cityNames and districtNames together, so they have the same length. An empty
                // district list gives an empty name and id 0.
                String district = cityNames.size() > 0
                        && districtNames.get(options1).size() > 0
                        && districtNames.get(options1).get(options2).size() > 0 ?
                        districtNames.get(options1).get(options2).get(options3) : "";
                int districtId = cityNames.size() > 0
                        && districtNames.get(options1).size() > 0
                        && districtNames.get(options1).get(options2).size() > 0 ?
                        getDistrictId(options1, options2, options3) : 0;
                updateParam.setDistrictId(String.valueOf(districtId));
                // Names are joined with no separator, the same way showUserInfo builds the address
                // text.
                String tx = province
                        + city
                        + district;
                addressText.setText(tx);
            }
        }).setTitleText("请选择地区").setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK)
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setSubCalSize(12).setContentTextSize(14).build();

        // The three lists give the picker its linked levels: the province index picks the city
        // list, and the province and city indexes pick the district list.
        pvOptions.setPicker(provinceNames, cityNames, districtNames);
        pvOptions.show();
    }

    private int getProvinceId(int provinceIndex) {
        // The id is read from the raw tree at the index the picker reported. That index is valid
        // only because the name lists were built in the tree's order.
        return Integer.valueOf(provinces.get(provinceIndex).getId());

    }

    private int getCityId(int provinceIndex, int cityIndex) {
        // This walks the same indexes one level down, province then city.
        return Integer.valueOf(provinces.get(provinceIndex)
                .getChildren().get(cityIndex).getId());

    }

    private int getDistrictId(int provinceIndex, int cityIndex, int districtIndex) {
        // This goes two levels down, to the district at the picked position.
        return Integer.valueOf(provinces.get(provinceIndex)
                .getChildren().get(cityIndex)
                .getChildren().get(districtIndex).getId());

    }

}

/*
 * Lets the user create a recipient address, or edit or delete an existing one, depending on
 * whether the launching intent carried an address bean. initView reads that extra and fixes
 * isNewAddress, which every later branch checks. Create mode gathers values in addParam, while
 * edit mode uses updateParam and the editingAddress copy. The three-level region picker uses lists
 * that showCityData fills from the presenter. Saving checks four fields and then hands the chosen
 * param to AddressEditPresenter, whose onAddressAdded, onAddressUpdated and onAddressDeleted
 * callbacks close the screen.
 */
package com.alverel.app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.JsonCityBean;
import com.alverel.app.main.bean.RecipientsAddressAddParam;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.RecipientsAddressUpdateParam;
import com.alverel.app.main.widget.SwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/*
* 收货地址编辑页面
* */
public class RecipientsAddressEditActivity extends AbsMvpActivity implements AddressEditView {

    EditText etName;
    EditText etPhone;
    TextView addressText;
    EditText etDetail;

    SwitchButton defaultSwitch;

    TextView titleText;
    Toolbar toolbar;
    LinearLayout deleteLayout;
    /**
     * Address passed in by the caller, or null in create mode. The picker overwrites its province,
     * city and district, and the update path at save reads the region back from here.
     */
    private RecipientsAddressBean editingAddress;
    private ConstraintLayout pickerLayout;
    /**
     * Set once in initView: true when no address was passed. It selects the param object and
     * presenter call in the switch listener and the save handler.
     */
    private Boolean isNewAddress;
    /**
     * Picker data. Provinces sit at level one, cityNames is indexed [province][city] and
     * districtNames [province][city][district]. showCityData refills all three in place.
     */
    private List<JsonCityBean> cityList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    /**
     * Built up by picker selection, the default switch and save. It is sent only in create mode.
     */
    private RecipientsAddressAddParam addParam = new RecipientsAddressAddParam();
    /**
     * Used only in edit mode. At save, onClick re-copies the region from editingAddress, so that
     * copy is the one that counts.
     */
    private RecipientsAddressUpdateParam updateParam = new RecipientsAddressUpdateParam();
    private boolean pending = false;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createEditPresenter(context);
    }

    /**
     * Builds the launch intent; pass null for create mode. The extra key must match the one
     * initView reads.
     */
    public static Intent newIntent(Context context, RecipientsAddressBean address) {
        Intent intent = new Intent(context, RecipientsAddressEditActivity.class);
        intent.putExtra("INTENT_KEY_ORDER_ADDRESS", address);
        return intent;
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        // getSerializableExtra gives null when the extra is absent or was put as null, and that
        // selects create mode.
        editingAddress = (RecipientsAddressBean) getIntent().getSerializableExtra("INTENT_KEY_ORDER_ADDRESS");
        deleteLayout = findViewById(R.id.ll_delete_address);
        // Delete is offered only for an address that already exists.
        if (null == editingAddress) {
            isNewAddress = true;
            deleteLayout.setVisibility(View.GONE);
        } else {
            isNewAddress = false;
            deleteLayout.setVisibility(View.VISIBLE);
        }
        etName = findViewById(R.id.edt_recipients_name);
        etPhone = findViewById(R.id.edt_recipients_phonenum);
        etDetail = findViewById(R.id.edt_recipients_address_detail);
        addressText = findViewById(R.id.tv_recipients_address);
        pickerLayout = findViewById(R.id.rl_recipient_address_picker);
        defaultSwitch = findViewById(R.id.sw_set_default_address);
        findViewById(R.id.tv_order_address_save).setOnClickListener(this);
        pickerLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        // The label text flips in both modes. A new address only records 1 or 0 in addParam, which
        // is sent on save.
        defaultSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isNewAddress) {
                    if (isChecked) {
                        addParam.setDefaults(1);
                        ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("取消默认地址");
                    } else {
                        addParam.setDefaults(0);
                        ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("设为默认地址");
                    }
                } else {
                    // For an existing address each toggle goes to the presenter at once, keyed by
                    // the address id, without waiting for save.
                    if (isChecked) {
                        ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("取消默认地址");
                        ((AddressEditPresenter) (getPresenter())).setDefaultAddress(editingAddress.getId());
                    } else {
                        ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("设为默认地址");
                        ((AddressEditPresenter) (getPresenter())).clearDefaultAddress(editingAddress.getId());
                    }
                }

            }
        });

    }

    @Override
    protected void initListener() {
        ((AddressEditPresenter) (getPresenter())).onPageReset();
        // Prefills the form only in edit mode; create mode starts with empty fields.
        if (null != editingAddress) {
            etName.setText(editingAddress.getName());
            // Selecting at the text length puts the cursor after the last character.
            etName.setSelection(editingAddress.getName().length());
            etPhone.setText(editingAddress.getPhone());
            etPhone.setSelection(editingAddress.getPhone().length());
            String detail = editingAddress.getAddress();
            // Shown as province, city and district joined with no separator, the same form the
            // picker writes.
            addressText.setText(editingAddress.getProvince() + editingAddress.getCity() + editingAddress.getDistrict());
            etDetail.setText(detail);
            etDetail.setSelection(detail.length());
            // A defaults value of 1 marks the default address; any other value shows the switch
            // off.
            if (editingAddress.getDefaults() == 1) {
                defaultSwitch.setChecked(true);
                ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("取消默认地址");
            } else {
                defaultSwitch.setChecked(false);
                ((TextView) findViewById(R.id.tv_address_defalut_str)).setText("设为默认地址");
            }
        }

    }

    /**
     * The title depends on the mode.
     */
    @Override
    protected void initData() {
        if (null != editingAddress) {
            setTitle(R.string.address_edit_txt);
        } else {
            setTitle(R.string.address_new_txt);
        }
    }

    /**
     * 弹出选择器
     */

    private void showCityPicker() {
        // The callback gets the selected index at each of the three levels.
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String province = (cityList.size() > 0) ?
                        cityList.get(options1).getPickerViewText() : "";

                // The city is read at options2 inside the chosen province's list, falling back to
                // an empty string when a level is empty.
                String city = (cityNames.size() > 0
                        && cityNames.get(options1).size() > 0) ?
                        cityNames.get(options1).get(options2) : "";

                // The district is read at options3 under the chosen province and city, or is an
                // empty string when those lists are empty.
                String district = (cityNames.size() > 0
                        && districtNames.get(options1).size() > 0
                        && districtNames.get(options1).get(options2).size() > 0) ?
                        districtNames.get(options1).get(options2).get(options3) : "";
                // Parts are joined directly, so "A" + "B" + "C" displays as "ABC".
                String addressText = province + city + district;
                RecipientsAddressEditActivity.this.addressText.setText(addressText);
                // Written to both params and to editingAddress, so whichever mode is active sees
                // the choice.
                addParam.setProvince(province);
                addParam.setCity(city);
                addParam.setDistrict(district);
                updateParam.setProvince(province);
                updateParam.setCity(city);
                updateParam.setDistrict(district);
                if (null != editingAddress) {
                    editingAddress.setProvince(province);
                    editingAddress.setCity(city);
                    editingAddress.setDistrict(district);
                }
            }
        })

                .setTitleText("城市选择")

                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .build();


        //三级联动效果
        pickerView.setPicker(cityList, cityNames, districtNames);

        // Shows the lists held at the time of opening; showCityData changes the same list objects.
        pickerView.show();
    }

    @Override
    protected int getLayoutId() {
        // Applies transparent status-bar styling, without the navigation bar, as a side effect
        // before returning the layout.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.main_activity_order_address_edit;
    }

    @NonNull
    protected AddressEditPresenter createEditPresenter(Context context) {
        // The presenter holds this view only through a WeakReference.
        AddressEditPresenter presenter = new AddressEditPresenter(new WeakReference<>(this));
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // Checked in order: name, phone, region, detail. The first empty one shows a toast and
        // stops. The region check reads the displayed text, so a prefilled region passes in edit
        // mode.
        if (R.id.tv_order_address_save == v.getId()) {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.show("收货人不能为空");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtils.show("联系方式不能为空");
                return;
            }

            if (TextUtils.isEmpty(addressText.getText().toString())) {
                ToastUtils.show("请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(etDetail.getText().toString())) {
                ToastUtils.show("请填写详细地址");
                return;
            }
            // Emptiness was checked on the untrimmed text; values are trimmed only here, as they
            // are copied into the param.
            if (isNewAddress) {
                addParam.setName(etName.getText().toString().trim());
                addParam.setPhone(etPhone.getText().toString().trim());
                // The add param takes the user id as text.
                addParam.setMemberId(UserUtils.getUserId(1));
                addParam.setAddress(etDetail.getText().toString().trim());
                ((AddressEditPresenter) (getPresenter())).addAddress(addParam);
            } else {
                updateParam.setName(etName.getText().toString().trim());
                updateParam.setPhone(etPhone.getText().toString().trim());
                // The update param parses the user id to a long, so non-numeric text throws
                // NumberFormatException here.
                updateParam.setMemberId(Long.parseLong(UserUtils.getUserId(1)));
                updateParam.setAddress(etDetail.getText().toString().trim());
                // Region comes from editingAddress: the latest picker choice, or the original
                // value if the picker was not used.
                updateParam.setProvince(editingAddress.getProvince());
                updateParam.setCity(editingAddress.getCity());
                updateParam.setDistrict(editingAddress.getDistrict());
                // The address id tells the presenter which record to update.
                updateParam.setAddressId(editingAddress.getId());
                ((AddressEditPresenter) (getPresenter())).updateAddress(updateParam);
            }
        } else if (R.id.rl_recipient_address_picker == v.getId()) {
            // Opens the picker first, then hides the soft keyboard so it does not cover the
            // picker.
            showCityPicker();
            hideSoftInput();
        } else if (R.id.ll_delete_address == v.getId()) {
            ((AddressEditPresenter) (getPresenter())).deleteAddress(editingAddress.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the address reference once the activity is destroyed.
        editingAddress = null;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onAddressAdded() {
        // RESULT_OK lets the list screen, which started this one with request code 1111, reload
        // its data.
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAddressUpdated() {
        // Same result handling as after an add, so the list reloads after an update too.
        Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showCityData(List<JsonCityBean> cityList, ArrayList<ArrayList<String>> cityNames, ArrayList<ArrayList<ArrayList<String>>> districtNames) {
        // The picker row becomes clickable once data arrives. Lists are cleared and refilled so
        // the existing list objects are kept.
        pickerLayout.setClickable(true);
        this.cityList.clear();
        this.cityNames.clear();
        this.districtNames.clear();
        this.cityList.addAll(cityList);
        this.cityNames.addAll(cityNames);
        this.districtNames.addAll(districtNames);
    }

    @Override
    public void onAddressDeleted() {
        // Finishes without setting a result. The list screen still reloads because it calls
        // onPageReset in onResume.
        finish();
    }

    /**
     * Nothing to do here: the switch listener has already updated the label.
     */
    @Override
    public void onDefaultAddressSet() {

    }

    /**
     * As with setting the default, the label was changed when the switch was toggled.
     */
    @Override
    public void onDefaultAddressCleared() {

    }
}

/*
 * Lets the user add a new recipient address or edit an existing one; the mode depends on whether
 * the launching intent carries an address. initView wires the views and creates two request beans,
 * and initData asks the presenter for the province tree and, in edit mode, fills the form and
 * seeds the update bean with the stored ids. buildAreaData flattens the province tree into three
 * index-aligned name lists for a three-level picker. A picker selection writes province, city and
 * district ids into both beans. Save validates the form and sends the bean for the current mode;
 * picking a phone contact can prefill the name and phone.
 */
package com.alverel.app.mall.ui.orderaddress;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.orderaddress.bean.MallAPIResultProvinceBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiAddNewRecipientRequestBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiUpdateRecipientRequestBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the RecipientsAddressEditView callbacks showProvinces,
 * onSaveSuccess and onDeleteSuccess.
 */
public class RecipientsAddressEditActivity extends AbsMvpActivity implements RecipientsAddressEditView {

    /**
     * Holds the address being edited, taken from the intent when the screen is built (again when
     * it is recreated). Null means "add new address"; loadData and setupContent both branch on it.
     */
    private static TRTJKApiResultRecipientsAddressBean editingAddress;

    TextView titleText;
    Toolbar toolbar;

    EditText nameEdit;
    EditText phoneEdit;
    EditText detailEdit;
    TextView areaText;
    Switch defaultSwitch;

    private RelativeLayout areaPickerLayout;
    private RelativeLayout deleteLayout;

    /**
     * Request code that onActivityResult matches to tell the contact-picker result apart from
     * other results.
     */
    private static final int REQUEST_CONTACT = 100;

    /**
     * Both beans are kept filled in parallel. On save, only the one that matches the mode is sent:
     * add when editingAddress is null, update otherwise.
     */
    private TRTJKApiAddNewRecipientRequestBean addRequest;
    private TRTJKApiUpdateRecipientRequestBean updateRequest;

    /**
     * provinces is the tree from the presenter. The three name lists share its indices:
     * provinceNames.get(i), cityNames.get(i).get(j) and districtNames.get(i).get(j).get(k). These
     * are the indices the picker reports back and the get*Id methods use to look ids up in
     * provinces.
     */
    private List<MallAPIResultProvinceBean> provinces = new ArrayList<>();//省
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    private Boolean defaultFlag;
    /**
     * -1 means no stored address, and onClick then skips delete. initData replaces it with the
     * parsed id of the address being edited.
     */
    private int addressId = -1;

    /**
     * Bound to this activity at construction; onClick uses it to request the contacts permission
     * at runtime.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    /**
     * Pass null to open the screen in add mode. The address goes in the intent, which initView
     * reads.
     */
    public static Intent newIntent(Context context, TRTJKApiResultRecipientsAddressBean address) {
        Intent intent = new Intent(context, RecipientsAddressEditActivity.class);
        intent.putExtra("order_address", address);
        return intent;
    }
    @Override
    protected void initView() {
        // A missing extra gives null, which puts the screen in add mode for setupContent, initData
        // and onClick.
        editingAddress = (TRTJKApiResultRecipientsAddressBean) getIntent().getSerializableExtra("order_address");
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        nameEdit = findViewById(R.id.edt_recipients_name);
        phoneEdit = findViewById(R.id.edt_recipients_phonenum);
        detailEdit = findViewById(R.id.edt_recipients_address_detail);
        areaText = findViewById(R.id.tv_recipients_address);
        areaPickerLayout = findViewById(R.id.rl_recipient_address_picker);
        defaultSwitch = findViewById(R.id.sw_set_default_address);
        deleteLayout = findViewById(R.id.rl_delete_address);
        findViewById(R.id.ll_contact).setOnClickListener(this);
        findViewById(R.id.tv_order_address_del).setOnClickListener(this);
        findViewById(R.id.tv_order_address_save).setOnClickListener(this);
        areaPickerLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        // The switch listener, initData and the picker callback all write into these beans, so
        // they are created up front rather than at save time.
        addRequest = new TRTJKApiAddNewRecipientRequestBean();
        updateRequest = new TRTJKApiUpdateRecipientRequestBean();
        setupContent();

        // Mirrors each switch change into both beans as "YES" or "NO"; save sets the value again
        // from isChecked.
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addRequest.setIsDefault("YES");
                    updateRequest.setIsDefault("YES");
                } else {
                    addRequest.setIsDefault("NO");
                    updateRequest.setIsDefault("NO");

                }

            }
        });
    }

    /**
     * Starts the province load, whose result arrives later in showProvinces. In edit mode it also
     * copies the stored address into the form and into updateRequest.
     */
    @Override
    protected void initData() {
        ((RecipientsAddressEditPresenter) getPresenter()).loadProvinces();
        defaultSwitch.setChecked(false);
        if (null != editingAddress) {
            // The id is stored as a string and parsed with Integer.valueOf, so a non-numeric id
            // throws NumberFormatException.
            addressId = Integer.valueOf(editingAddress.getId());
            nameEdit.setText(editingAddress.getName());
            phoneEdit.setText(editingAddress.getPhone());
            String fullAddress = editingAddress.getAllAddress();
            String address = editingAddress.getAddress();
            // The area label is the full address with the trailing detail part cut off. For
            // example, a full address "ProvinceCityDistrict12 Road" with detail "12 Road" keeps
            // the first 20 characters, "ProvinceCityDistrict". This relies on the full address
            // ending with the detail text.
            areaText.setText(fullAddress.substring(0, fullAddress.length() - address.length()));
            detailEdit.setText(address);
            if (editingAddress.getIsDefault().equalsIgnoreCase("YES")) {
                defaultSwitch.setChecked(true);
            }else {
                defaultSwitch.setChecked(false);
            }

            // Seeding the stored ids means an edit saved without reopening the picker keeps the
            // old area; a picker selection overwrites them.
            updateRequest.setId(Integer.valueOf(editingAddress.getId()));
            updateRequest.setProvinceId(editingAddress.getProvinceId());
            updateRequest.setCityId(editingAddress.getCityId());
            updateRequest.setDistrictId(editingAddress.getDistrictId());
        } else {
            // Add mode has nothing to delete, so the delete row is hidden.
            deleteLayout.setVisibility(View.GONE);
        }
    }

    protected boolean shouldShowBack() {
        return true;
    }

    /**
     * Picks the title string by mode: edit when an address was passed in, new otherwise.
     */
    protected void setupContent() {
        if (null != editingAddress) {
            setTitle(R.string.order_address_edit_txt);
        } else {
            setTitle(R.string.order_address_new_txt);
        }
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent each time the layout id is requested; applyNav(false)
        // leaves the navigation bar alone.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_order_address_edit;
    }

    @NonNull
    protected RecipientsAddressEditPresenter buildPresenter(Context context) {
        return new RecipientsAddressEditPresenter(context);
    }

    /**
     * Routes taps by view id: the two delete views, the contact row, save, and the area picker
     * row.
     */
    @Override
    public void onClick(View v) {
        if (R.id.tv_order_address_del == v.getId() || R.id.rl_delete_address == v.getId()) {
            // In add mode addressId stays -1, so tapping delete sends nothing.
            if (-1 != addressId) {
                ((RecipientsAddressEditPresenter) getPresenter()).deleteAddress(addressId);
            }
        } else if (R.id.ll_contact == v.getId()) {
            // requestEach emits one Permission per requested permission, here only READ_CONTACTS.
            // The contact picker opens only when it is granted; the two denial cases only show a
            // toast.
            rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {//用户已经同意该权限
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, REQUEST_CONTACT);
                    } else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        Toast.makeText(getApplicationContext(), "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                    } else {//用户拒绝了该权限，并且选中『不再询问』
                        Toast.makeText(getApplicationContext(), "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (R.id.tv_order_address_save == v.getId()) {
            // Checks run in order and stop at the first empty field with its own message, so
            // nothing is sent until all four are filled. The area text is filled only by the
            // edit-mode prefill or a picker selection.
            if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                ToastUtils.show("收货人姓名不能为空");
            } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                ToastUtils.show("收货人手机号不能为空");
            } else if (TextUtils.isEmpty(areaText.getText().toString())) {
                ToastUtils.show("请选择所在地区");
            } else if (TextUtils.isEmpty(detailEdit.getText().toString())) {
                ToastUtils.show("请填写详细地址");
            } else {
                // Both beans get the same form text; which one is sent is decided below.
                addRequest.setName(nameEdit.getText().toString());
                addRequest.setPhone(phoneEdit.getText().toString());
                addRequest.setAddress(detailEdit.getText().toString());

                updateRequest.setName(nameEdit.getText().toString());
                updateRequest.setPhone(phoneEdit.getText().toString());
                updateRequest.setAddress(detailEdit.getText().toString());

                // isDefault is written again from the switch state here. CompoundButton calls its
                // listener only when the checked state changes, so a switch never toggled in add
                // mode would otherwise leave addRequest without a value.
                if(null != editingAddress){
                    if (defaultSwitch.isChecked()) {
                        updateRequest.setIsDefault("YES");
                    }else {
                        updateRequest.setIsDefault("NO");
                    }

                    ((RecipientsAddressEditPresenter) getPresenter()).updateAddress(updateRequest);
                }else {
                    if (defaultSwitch.isChecked()) {
                        addRequest.setIsDefault("YES");
                    }else {
                        addRequest.setIsDefault("NO");
                    }
                    ((RecipientsAddressEditPresenter) getPresenter()).addAddress(addRequest);
                }
            }
        } else if (R.id.rl_recipient_address_picker == v.getId()) {
            // Hides the keyboard before the picker opens.
            hideSoftInput();
            showAreaPicker();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset here so the address does not outlive this screen; every start reads it from the
        // intent again.
        editingAddress = null;
    }

    /*
     * 获取返回后获取联系人名称
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and leaves the name and phone
        // fields as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONTACT:// 请求通讯录
                    // The returned intent's data is the URI of the chosen contact row.
                    String[] contacts = readContact(data.getData());
                    // 设置联系人姓名和电话
                    nameEdit.setText(contacts[0]);
                    phoneEdit.setText(contacts[1]);
                    break;
            }
        }
    }

    /**
     * 读取联系人(姓名,电话)
     */
    private String[] readContact(Uri uri) {
        // Both entries default to empty strings. A null cursor or a contact with no phone
        // therefore fills the fields with "" instead of null.
        String[] contacts = new String[]{"", ""};
        ContentResolver resolver = getContentResolver();
        // 1.根据uri查询姓名
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();// 第一行
            // The first row of the contact URI provides the display name and the _ID. The _ID then
            // filters the phone table by CONTACT_ID.
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            contacts[0] = name;
            // 2.拿到联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts._ID));
            // 3.根据联系人ID号查询电话
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phoneCursor != null) {
                // 联系人可能没有电话
                if (phoneCursor.moveToFirst()) {
                    // Only the first matching phone row is used, so a contact with several numbers
                    // gives whichever the provider returns first.
                    String phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contacts[1] = phoneNum;
                }
                phoneCursor.close();
            }
            // 关闭资源
            cursor.close();
        }
        // Index 0 is the name and index 1 is the phone, the order onActivityResult reads them in.
        return contacts;
    }

    /**
     * Walks province, city and district levels and appends names to the three lists at matching
     * indices. The cast requires the presenter to pass an ArrayList; any other List type throws
     * ClassCastException.
     */
    private void buildAreaData(List<MallAPIResultProvinceBean> list) {
        ArrayList<MallAPIResultProvinceBean> bean = (ArrayList<MallAPIResultProvinceBean>) list;
        for (int i = 0; i < bean.size(); i++) {
            provinceNames.add(bean.get(i).getName());
            ArrayList<String> tmpCityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> tmpDistrictNames = new ArrayList<>();//每个城市的地区列表
            for (int j = 0; j < bean.get(i).getChildren().size(); j++) {
                tmpCityNames.add(bean.get(i).getChildren().get(j).getName());
                ArrayList<String> tmpListDistrictNames = new ArrayList<>();//某个城市拥有的
                for (int k = 0; k < bean.get(i).getChildren().get(j).getChildren().size(); k++) {
                    tmpListDistrictNames.add(bean.get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                // Each city adds one district list, even an empty one, so
                // districtNames.get(i).get(j) always lines up with cityNames.get(i).get(j).
                tmpDistrictNames.add(tmpListDistrictNames);
            }
            cityNames.add(tmpCityNames);
            districtNames.add(tmpDistrictNames);
        }
    }

    /**
     * Uses the picker indices to find the node in provinces and parses its string id; the city and
     * district lookups below work the same way one and two levels deeper.
     */
    private int getProvinceId(int provinceIndex) {
        int provinceId = Integer.valueOf(provinces.get(provinceIndex).getId());
        return provinceId;
    }

    private int getCityId(int provinceIndex, int cityIndex) {
        int CityId = Integer.valueOf(provinces.get(provinceIndex).getChildren().get(cityIndex).getId());
        return CityId;
    }

    private int getDistrictId(int provinceIndex, int cityIndex, int districtIndex) {
        int districtId = Integer.valueOf(provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getId());
        return districtId;
    }

    /**
     * Builds a new picker on each tap from the current name lists, so it shows whatever
     * showProvinces has loaded by then.
     */
    private void showAreaPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to an empty name and id 0 when its list is empty. If the
                // provinces have not loaded, all three ids become "0" and the label becomes "",
                // which the save check then rejects.
                String province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
                int provinceId = provinceNames.size() > 0 ? getProvinceId(options1) : 0;
                addRequest.setProvinceId(String.valueOf(provinceId));
                updateRequest.setProvinceId(String.valueOf(provinceId));
                String city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "";
                int cityId = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? getCityId(options1, options2) : 0;
                addRequest.setCityId(String.valueOf(cityId));
                updateRequest.setCityId(String.valueOf(cityId));
                String district = cityNames.size() > 0 && districtNames.get(options1).size() > 0 && districtNames.get(options1).get(options2).size() > 0 ?
                        districtNames.get(options1).get(options2).get(options3) : "";
                int districtId = cityNames.size() > 0 && districtNames.get(options1).size() > 0 && districtNames.get(options1).get(options2).size() > 0 ? getDistrictId(options1, options2, options3) : 0;
                addRequest.setDistrictId(String.valueOf(districtId));
                updateRequest.setDistrictId(String.valueOf(districtId));
                // The names are joined with no separator, e.g. "A", "B", "C" gives "ABC", the same
                // form initData derives from the stored address.
                String tx = province + city + district;
                areaText.setText(tx);
            }
        })
                .setTitleText("请选择地区")
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setSubCalSize(12)
                .setContentTextSize(14)
                .build();
        // Linked three-level lists: the second and third levels shown depend on the indices chosen
        // in the levels before them.
        pvOptions.setPicker(provinceNames, cityNames, districtNames);//三级选择器
        pvOptions.show();
    }

    @Override
    public void showProvinces(List<MallAPIResultProvinceBean> beans) {
        // Replaces the tree and rebuilds the picker's name lists from it.
        provinces = beans;
        buildAreaData(provinces);

    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK tells the list screen, which launched this one for a result, to load its
        // addresses again.
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(this, "删除成功！", Toast.LENGTH_SHORT).show();
        // Posts the deleted id boxed as an Integer on the default EventBus, so any subscriber to
        // Integer events hears of the deletion before this screen finishes.
        EventBus.getDefault().post(Integer.valueOf(addressId));
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Lets a buyer request a refund for one order item. The item arrives as a serialized extra, and
 * its cover, name, attributes and money fields fill the header. The presenter supplies the refund
 * reasons and handles submission: tapping the reason row asks it for reasons, they come back
 * through showRefundReasons, and the user's pick is stored in selectedReason. Submit is refused
 * until a reason is chosen. Photos go to the presenter through openCamera or handleAlbumResult,
 * and their paths come back through showImages and showAddedImage. A finished submit opens the
 * refund status screen and closes this one.
 */
package com.alverel.app.mall.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.utils.AlbumUtils;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.comment.dialog.SelectPhotoDialog;
import com.alverel.app.mall.ui.order.bean.OrderDetailGoodsBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.widget.EvaluationChoiceImageView;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends AbsMvpActivity<ApplyRefundPresenter> implements ApplyRefundView {

    Toolbar toolbar;
    TextView toolbarTitle;
    EvaluationChoiceImageView choiceImageView;
    EditText refundDetailEdit;

    /**
     * Read from the intent in initView; initData, submit and onRefundSubmitted all dereference it,
     * so the launching intent must carry the extra.
     */
    OrderDetailGoodsBean orderDetail;

    private RefundReasonDialog reasonAdapter;
    private List<RefundResonBean> refundReasons;
    /**
     * Stays null until the user taps an entry in the reason dialog; the submit guard in onClick
     * relies on that.
     */
    private RefundResonBean selectedReason;

    /**
     * Kept in the same order as the images in choiceImageView, because the delete callback removes
     * by the widget's index.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Created in initView rather than at declaration; the null check keeps a single instance if
     * initView runs again.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;

    /**
     * The bean is stored as a Serializable under the same key that initView reads back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, OrderDetailGoodsBean orderDetail) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_DETAIL_BEAN", orderDetail);
        return intent;
    }

    @Override
    protected void initView() {
        orderDetail = (OrderDetailGoodsBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_ORDER_DETAIL_BEAN");
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.order_apply_refund_txt);

        choiceImageView = findViewById(R.id.choiceImageview);
        refundDetailEdit = findViewById(R.id.edt_refund_detail);
        findViewById(R.id.ll_apply_refund_reason).setOnClickListener(this);

        if (permissions == null) {
            permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        }
    }

    /**
     * Money fields are strings in hundredths: for example a pay money of "2590" parses to 2590.0
     * and 25.9 is passed to the rmb_X format, and the privilege fee is scaled the same way.
     */
    @Override
    protected void initData() {
        String status = orderDetail.getLastRefundOrderStatus();
        if ("REFUND_APPLY_DENY".equals(status.trim()) ||
            "AUDIT_PASS".equals(status.trim()) ||
            "WAIT_RETURN".equals(status.trim()) ||
            "RETURNING".equals(status.trim()) ||
            "REFUND_CANCELED".equals(status.trim()) ||
            "REFUND_CLOSED".equals(status.trim()) ||
            "REFUND_FAIL".equals(status.trim())) {
        } else if ("REFUND_SUCCESS".equals(status.trim())) {
        }

        // The cover URL gets a resize query whose width and height are 80dp converted to pixels; a
        // one-tenth thumbnail shows first, and the square placeholder covers both loading and
        // errors.
        com.bumptech.glide.Glide.with(ApplyRefundActivity.this)
                .load(orderDetail.getSkuImageUrl() + "?x-oss-process=image/resize,w_" + DensityUtils.dp2px(ApplyRefundActivity.this, 80) + ",h_" + DensityUtils.dp2px(ApplyRefundActivity.this, 80))
                .centerCrop().placeholder(R.mipmap.squareplaceholder).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.squareplaceholder)
                .into(((ImageView)findViewById(R.id.iv_goods_cover)));
        ((TextView)findViewById(R.id.tv_goods_name)).setText(orderDetail.getGoodsName());
        ((TextView)findViewById(R.id.tv_goods_weight_txt)).setText(orderDetail.getSkuAttribute());
        ((TextView)findViewById(R.id.tv_goods_price)).setText(getString(R.string.rmb_X, Float.parseFloat(orderDetail.getUnitPrice()) / 100));
        ((TextView)findViewById(R.id.tv_number)).setText(orderDetail.getGoodsNum());
        ((TextView)findViewById(R.id.tv_refund_money)).setText(getString(R.string.rmb_X, Float.parseFloat(orderDetail.getPayMoney()) / 100));
        ((TextView)findViewById(R.id.tv_refund_money_canget)).setText(getString(R.string.mall_order_detail_refund_canget,
                Float.parseFloat(orderDetail.getPayMoney()) / 100));
        ((TextView)findViewById(R.id.tv_refund_privilee)).setText(getString(R.string.mall_order_detail_refund_privilee,
                Float.parseFloat(orderDetail.getPrivilegeFee()) / 100));
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * The add-image callback opens the picker, and the delete callback drops the matching path.
     */
    @Override
    protected void initListener() {
        findViewById(R.id.tv_refund_submit).setOnClickListener(this);
        choiceImageView.setOnClickAddImageListener(new EvaluationChoiceImageView.OnClickAddImageListener() {
            @Override
            public void onClickAddImage() {
                pickImages();
            }
        });
        choiceImageView.setOnClickDeleteImageListener(new EvaluationChoiceImageView.OnClickDeleteImageListener() {
            @Override
            public void onClickDeleteImage(int index) {
                // The index comes from the widget, so it is only correct while imagePaths was
                // filled in the same order the widget shows.
                imagePaths.remove(index);
            }
        });

    }

    /**
     * requestEachCombined emits one Permission for all three permissions: granted only when every
     * one is granted, and shouldShowRequestPermissionRationale when at least one was denied but
     * may still be asked again.
     */
    @SuppressLint("CheckResult")
    private void pickImages() {
        permissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {
                            final SelectPhotoDialog dialog = new SelectPhotoDialog(ApplyRefundActivity.this);
                            dialog.showDialog();
                            dialog.setOnSelectListener(new SelectPhotoDialog.OnSelectListener() {
                                @Override
                                public void onSelect(Boolean isPicture) {
                                    if (isPicture) {
                                        // the album may add as many images as are left of six
                                        AlbumUtils.openAlbum(ApplyRefundActivity.this, 6 - imagePaths.size());
                                    } else {
                                        // Camera capture is delegated to the presenter; its image
                                        // path is expected back through the view callbacks.
                                        getPresenter().openCamera(ApplyRefundActivity.this);
                                    }
                                }
                            });
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // This toast covers a denial that can still be asked again; the else
                            // branch, where asking again is blocked, points the user to the system
                            // settings instead.
                            Toast.makeText(ApplyRefundActivity.this, "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ApplyRefundActivity.this, "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled; Matisse.obtainResult reads the
        // picked Uris from the returned data, and the presenter converts them.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<Uri> uris = Matisse.obtainResult(data);
            getPresenter().handleAlbumResult(this, uris);
        }
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar (navigation bar excluded) is applied each time the base class asks
        // for the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_apply_refund;
    }

    @NonNull
    @Override
    protected ApplyRefundPresenter createPresenter(Context context) {
        return new ApplyRefundPresenter(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_apply_refund_reason) {
            //选择退货原因
            getPresenter().loadRefundReasons("RECEIVED_RETURN_REFUND");

        } else if (view.getId() == R.id.tv_refund_submit) {
            //提交申请
            if (selectedReason == null) {
                ToastUtils.show(getString(R.string.please_select_refund_reason));
                return;
            }
            // The detail text is trimmed and may be empty; the live imagePaths list is passed, not
            // a copy made here.
            getPresenter().submitRefundApply(orderDetail.getChildOrderId(),
                    selectedReason.getId(), refundDetailEdit.getText().toString().trim(),imagePaths);
        }
    }

    @Override
    public void showRefundReasons(List<RefundResonBean> refundReasons) {
        this.refundReasons = refundReasons;
        // The dialog is built once and reused on later taps; its data and click listener are
        // replaced on each call.
        if (reasonAdapter == null) {
            reasonAdapter = new RefundReasonDialog(this);
        }
        reasonAdapter.showDialog();
        reasonAdapter.setData(refundReasons);
        reasonAdapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... objects) {
                // The dialog passes the chosen bean as the first argument; it becomes the reason
                // used by submit and is shown in the reason row.
                selectedReason = (RefundResonBean) objects[0];
                ((TextView)findViewById(R.id.tv_apply_refund_reason)).setText(selectedReason.getReason());
            }
        });
    }

    @Override
    public void onRefundSubmitted() {
        // The status screen is keyed by both the order id and the child order id; finish removes
        // this form from the back stack.
        startActivity(OrderRefundStatusActivity.createIntent(this, orderDetail.getOrderId(), orderDetail.getChildOrderId()));
        finish();
    }

    @Override
    public void showAddedImage(String imagePath) {
        // The path and the widget image are added together so delete indices stay aligned.
        imagePaths.add(imagePath);
        choiceImageView.addImage(imagePath);
    }

    @Override
    public void showRefundRecord(TRTJKApiMallOrderRecordBean refund) {

    }

    @Override
    public void showImages(List<String> uploadedImagePaths) {
        // The uploaded paths are appended to the stored ones, as the widget appends them, so
        // delete indices keep matching.
        imagePaths.addAll(uploadedImagePaths);
        for (int index = 0; index < uploadedImagePaths.size(); index++) {
            choiceImageView.addImage(uploadedImagePaths.get(index));
        }
    }
}

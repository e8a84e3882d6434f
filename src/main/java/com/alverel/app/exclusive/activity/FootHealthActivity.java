/*
 * Shows one foot-health article. Creating the presenter goes through newPresenter, which also
 * stores the context; initView binds the toolbar and the content views, and initData asks the
 * presenter for information of a fixed type. The presenter replies through showFootHealthInfo,
 * which loads the banner with Glide and copies the text fields and the first four attention
 * entries into their views. The stored context is read by both Glide and onRelease, so both depend
 * on createPresenter having run first.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.FootHealthInfo;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.FootHealthPresenter;
import com.alverel.app.exclusive.ui.FootHealthView;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

public class FootHealthActivity extends AbsMvpActivity implements FootHealthView
{
    /**
     * Assigned only in newPresenter. The Glide load and ActivityHelper.release both read it later.
     */
    private Context context;

    private ImageView bannerImage;                                                                 //头部Banner大图
    private TextView titleText;                                                                    //标题文本
    private TextView contentText;                                                                  //内容文本
    private TextView nameText;                                                                     //名称文本
    private TextView tipText;                                                                      //提示文本
    private TextView constituteText;
    private TextView principleText;                                                                //原理文本
    private TextView attention01Text;                                                              //注意事项01
    private TextView attention02Text;                                                              //注意事项02
    private TextView attention03Text;                                                              //注意事项03
    private TextView attention04Text;                                                              //注意事项04

    /**
     * Fixed at 1 in initData and handed to the presenter as the information type to request.
     */
    private int infoType;                                                                          //资讯类型

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        //沉浸式状态栏
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_foot_health;
    }

    @NonNull
    protected FootHealthPresenter newPresenter(Context context) {
        this.context = context;
        return new FootHealthPresenter(context);
    }

    Toolbar toolbar;

    TextView toolbarTitle;

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        //设置toolbar标题
        setTitle(R.string.foot_health);

        // These views must be bound here, because showFootHealthInfo writes to all of them without
        // null checks.
        bannerImage=findViewById(R.id.iv_foot_health_banner);
        titleText=findViewById(R.id.tv_foot_health_title);
        contentText=findViewById(R.id.tv_foot_health_content);
        nameText=findViewById(R.id.tv_foot_health_name);
        tipText=findViewById(R.id.tv_foot_health_tip);
        constituteText=findViewById(R.id.tv_foot_health_constitute);
        principleText=findViewById(R.id.tv_foot_health_principle);
        attention01Text=findViewById(R.id.tv_foot_health_attention01);
        attention02Text=findViewById(R.id.tv_foot_health_attention02);
        attention03Text=findViewById(R.id.tv_foot_health_attention03);
        attention04Text=findViewById(R.id.tv_foot_health_attention04);
    }

    /**
     * Issues one request per call. The reply arrives later through showFootHealthInfo, the
     * FootHealthView callback.
     */
    @Override
    protected void initData() {
        //资讯类型
        infoType=1;

        //请求接口，获取足健康方案数据
        ((FootHealthPresenter) getPresenter()).loadFootHealthInfo(infoType);
    }

    protected boolean isOptionEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 展示足健康方案数据
     *
     * @param footHealth
     */
    @Override
    public void showFootHealthInfo(AliObjectResult<FootHealthInfo> footHealth) {
        // Expects footHealth and its data object to be non-null, since every line below
        // dereferences getData().
        Glide.with(context)
                .load(footHealth.getData().getBannerUrl())
                .into(bannerImage);
        titleText.setText(footHealth.getData().getTitle());
        contentText.setText(footHealth.getData().getContent());
        nameText.setText(footHealth.getData().getName());
        tipText.setText(footHealth.getData().getTips());
        constituteText.setText(footHealth.getData().getConstitute());
        principleText.setText(footHealth.getData().getPrinciple());

        // The attention list must hold at least four entries. Entries 0 to 3 map in order to the
        // four attention views, so a list of five shows only the first four.
        attention01Text.setText(footHealth.getData().getAttentionList().get(0));
        attention02Text.setText(footHealth.getData().getAttentionList().get(1));
        attention03Text.setText(footHealth.getData().getAttentionList().get(2));
        attention04Text.setText(footHealth.getData().getAttentionList().get(3));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Runs after the base class's own release and passes the context stored in newPresenter.
        ActivityHelper.release(context);
    }
}

/*
 * Personal-centre page registered with ARouter under "/module_mine/main_fragment". It shows the
 * member's name, level, avatar and unread message count, and acts as a menu to other screens.
 * initViews looks up the header views and sends the clicks of fifteen entries to onClick, which
 * either navigates by ARouter path to another module or opens one of this module's activities. On
 * resume, when the fragment is visible to the user, loadData asks the presenter for member info.
 * showMemberInfo is the view callback that writes that info into the header.
 */
package com.alverel.app.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MemberInfo;

@Route(path = "/module_mine/main_fragment")
public class MineMainFragment extends AbsMvpFragment implements MineMainView {

    private TextView messageCountView;
    private TextView nameView;
    private TextView levelView;
    private ImageView avatarView;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @NonNull
    protected MineMainPresenter newPresenter(Context context) {
        return new MineMainPresenter(context);
    }

    @Override
    protected void initViews() {
        messageCountView = getRootView().findViewById(R.id.tv_message);
        nameView = getRootView().findViewById(R.id.mine_home_user);
        levelView = getRootView().findViewById(R.id.mine_home_user_id);
        avatarView = getRootView().findViewById(R.id.mine_home_user_head_img);

        // Every entry uses this fragment as its listener, so each id here needs a matching branch
        // in onClick or the tap does nothing.
        getRootView().findViewById(R.id.mine_home_collect).setOnClickListener(this);
        getRootView().findViewById(R.id.mine_home_serve).setOnClickListener(this);
        getRootView().findViewById(R.id.mine_health_record).setOnClickListener(this);
        getRootView().findViewById(R.id.tv_mall).setOnClickListener(this);
        getRootView().findViewById(R.id.all_orders).setOnClickListener(this);
        getRootView().findViewById(R.id.coupon).setOnClickListener(this);
        getRootView().findViewById(R.id.cart).setOnClickListener(this);
        getRootView().findViewById(R.id.integral).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_data).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_invite).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_link_us).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_feedback).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_setting).setOnClickListener(this);
        getRootView().findViewById(R.id.ll_help).setOnClickListener(this);
        getRootView().findViewById(R.id.iv_message).setOnClickListener(this);
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_main;
    }

    @Override
    public void onClick(View v) {
        // Stays null for ARouter routes and unknown ids, so only the branches that assign it start
        // an activity below.
        Class<? extends Activity> clazz = null;
        int id = v.getId();
        if (R.id.tv_mall == id) {
            // Unlike the other ARouter branches there is no return here, but the effect is the
            // same because clazz is still null at the end.
            ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
        } else if (id == R.id.mine_home_collect) {
            clazz = MineCollectActivity.class;
        } else if (id == R.id.mine_home_serve) {
            clazz = MineServerActivity.class;
        } else if (id == R.id.mine_health_record) {
            clazz = HealthRecordActivity.class;
        } else if (id == R.id.all_orders) {
            ARouter.getInstance().build("/module_mall/mine_order").navigation();
            return;
        } else if (id == R.id.coupon) {
            ARouter.getInstance().build("/module_mall/mine_coupon").navigation();
            return;
        } else if (id == R.id.cart) {
            ARouter.getInstance().build("/module_mall/shoppingcart").navigation();
            return;
        } else if (id == R.id.integral) {
            clazz = ScoreCenterActivity.class;
        } else if (R.id.ll_setting == id) {//设置
            clazz = SettingActivity.class;
        } else if (R.id.ll_data == id) {//个人资料
            clazz = PersonalInfoActivity.class;
        } else if (R.id.ll_link_us == id) {
            clazz = LinkUsActivity.class;
        } else if (R.id.ll_feedback == id) {
            clazz = FeedbackActivity.class;
        } else if (R.id.ll_invite == id) {//邀请好友
            clazz = InviteFriendsActivity.class;
        } else if (R.id.ll_help == id) {//平台帮助
            clazz = HelpDocActivity.class;
        } else if (R.id.iv_message == id) {//消息列表
            clazz = MessageActivity.class;
        }

        // Each target activity is started with a plain Intent that carries no extras.
        if (clazz != null) {
            Intent intent = new Intent(getActivity(), clazz);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // onResume also runs for fragments that sit unseen inside a pager, and the visible-hint
        // check keeps member info from reloading for a page the user cannot see.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        String msgNum = memberInfo.getMsgNum();
        // Only the exact string "0" hides the badge; any other value, for example "3", is shown as
        // the badge text.
        if ("0".equals(msgNum)) {
            messageCountView.setVisibility(View.GONE);
        } else {
            messageCountView.setText(msgNum);
            messageCountView.setVisibility(View.VISIBLE);
        }
        nameView.setText(memberInfo.getMemberName());
        levelView.setText(memberInfo.getLevelName());
        String avatar = memberInfo.getAvatar();
        // With an empty avatar URL the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(getContext()).load(avatar).into(avatarView);
        }
    }

    @Override
    protected void loadData() {
        // Runs the base class's loading step first, then asks the presenter for member info.
        super.loadData();
        ((MineMainPresenter) getPresenter()).loadMemberInfo();
    }


}

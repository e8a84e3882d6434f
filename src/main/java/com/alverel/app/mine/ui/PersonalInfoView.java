package com.alverel.app.mine.ui;

import android.content.Intent;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.MallAPIResultProvinceBean;

import java.util.List;

public interface PersonalInfoView extends BaseView {

    void onUpdateSuccess();

    /** Starts a screen (nickname editor, camera, album) whose result the presenter takes. */
    void launchForResult(Intent intent, int requestCode);

    void showNickname(String nickname);

    void showAvatar(String url);

    /** The area tree; an ArrayList. */
    void setProvinces(List<MallAPIResultProvinceBean> provinces);

    /** Shows the stored member (IdStore). */
    void showUserInfo();
}

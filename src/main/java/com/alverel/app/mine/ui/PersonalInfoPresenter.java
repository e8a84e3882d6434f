/*
 * Backs the profile screen. loadUserInfo shows the stored member, then refreshes it from the
 * server. loadProvinces supplies the area list and saveUserInfo sends edits. Each server answer is
 * stored in IdStore with the current token before the view redraws. The nickname, camera and album
 * screens start through the view's launchForResult with the request codes here. Their answers must
 * be passed back into onActivityResult, which routes them by code to showNickname or showAvatar.
 */
package com.alverel.app.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.data.MallAPIResultProvinceBean;
import com.alverel.app.mine.data.UpdateUserInfoParm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in member's profile: loads it (and the area tree), starts the nickname editor, the
 * camera and the album, and saves the edits. The screens started for a result answer through
 * onActivityResult.
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {

    /**
     * onActivityResult tells answers apart by these codes, so they must stay distinct.
     */
    static final int REQUEST_NICKNAME = 1;
    static final int REQUEST_CAMERA = 2;
    static final int REQUEST_ALBUM = 3;

    /**
     * Used to build the nickname intent and to reach the cache directory for thumbnails.
     */
    private final Context context;

    public PersonalInfoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadProvinces() {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().listAreas(), new ApiCall.Answer<ArrayList<MallAPIResultProvinceBean>>() {
            @Override
            public void onResult(ArrayList<MallAPIResultProvinceBean> provinces) {
                if (getView() == null) return;
                // A null answer becomes an empty list, so the view never receives null.
                getView().setProvinces(provinces != null ? provinces : new ArrayList<MallAPIResultProvinceBean>());
            }
        });
    }

    /** Shows the stored member at once, then again as the server has it. */
    public void loadUserInfo() {
        if (getView() == null) return;
        // The stored copy fills the screen before the request returns; signed-out users see only
        // that copy.
        getView().showUserInfo();
        if (!UserUtils.isLogin()) return;
        ApiCall.zm(MineApi.api().getUserInfo(UserUtils.getUserInfo(1)), new ApiCall.Answer<UserInfo>() {
            @Override
            public void onResult(UserInfo userInfo) {
                if (getView() == null) return;
                // Stored first, because the view then redraws from the stored member.
                store(userInfo);
                getView().showUserInfo();
            }
        });
    }

    public void saveUserInfo(UpdateUserInfoParm parm) {
        if (getView() == null) return;
        // The id always comes from the stored member and replaces any id the caller set.
        parm.setId(IdStore.getUserInfo().getId());
        ApiCall.zm(MineApi.api().modifyMember(parm), new ApiCall.Answer<UserInfo>() {
            @Override
            public void onResult(UserInfo userInfo) {
                if (getView() == null) return;
                store(userInfo);
                getView().onUpdateSuccess();
            }
        });
    }

    /** Keeps the member as the server answered, with the login token the answer does not carry. */
    private static void store(UserInfo userInfo) {
        // A null answer leaves the stored member as it was.
        if (userInfo == null) return;
        Gson gson = new Gson();
        // The answer becomes a JSON tree, gains the current token, and is rebuilt as a UserInfo;
        // storing the bare answer would drop the login token.
        JsonObject json = gson.toJsonTree(userInfo).getAsJsonObject();
        json.addProperty("token", TokenUtils.getToken());
        IdStore.saveUserInfo(gson.fromJson(json, UserInfo.class));
    }

    public void editNickname(String nickname) {
        // The editor is opened with the current nickname, and its answer comes back under
        // REQUEST_NICKNAME.
        if (getView() != null) getView().launchForResult(NickModifyActivity.newIntent(context, nickname), REQUEST_NICKNAME);
    }

    public void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity gives null when no app can take the intent; then nothing is launched and
        // the user sees nothing.
        if (getView() != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            getView().launchForResult(intent, REQUEST_CAMERA);
        }
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limits the picker to images of any format.
        intent.setType("image/*");
        if (getView() != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            getView().launchForResult(intent, REQUEST_ALBUM);
        }
    }

    /** The answer of a screen started through launchForResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled screens and answers without data are ignored.
        if (getView() == null || resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_NICKNAME) {
            getView().showNickname(data.getStringExtra("personal_nick"));
        } else if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) && data.getData() != null) {
            getView().showAvatar(data.getData().toString());
        } else if (requestCode == REQUEST_CAMERA) {
            String thumbnail = saveThumbnail(data);
            if (thumbnail != null) getView().showAvatar(thumbnail);
        }
    }

    /** Writes the camera's thumbnail to the cache and returns its URI, or null. */
    private String saveThumbnail(Intent data) {
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) return null;
        // The name carries the current millisecond time, so each capture gets a new file such as
        // avatar_<millis>.png.
        File file = new File(context.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure gives null, and the caller then shows no avatar.
            return null;
        }
        // A file URI string, the same form as the URI strings the other branch passes to
        // showAvatar.
        return Uri.fromFile(file).toString();
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String formatBirthday(Date date) {
        // Creates a new formatter on each call; Locale.CHINA keeps the digits Western whatever the
        // device locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}

/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media.WBShareCallBackActivity), which no
 * registry serves: the screen Weibo returns to after a share. No Weibo SDK is present, so it has
 * no answer to pass on and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}

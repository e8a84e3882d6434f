/*
 * Shows the activity_test_ativity layout in a plain Activity that ARouter can open by the path
 * /test/activity.
 */
package com.alverel.app.mall.test;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.mall.R;

@Route(path = "/test/activity")
public class TestAtivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ativity);
    }
}

package com.alverel.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 配合分享微博(WBShareCallBackActivity )
 */
public class WBShareActivity extends WBShareCallBackActivity {

}

/*
 * Plugs into BaseApplication's start-up hooks without adding work: every init hook is empty and
 * the process name comes unchanged from the base class.
 */
package com.alverel.app.main.debug;

import com.alverel.app.framework.base.BaseApplication;

@SuppressWarnings("ALL")
public class MainApplication extends BaseApplication {

    @Override
    protected String getCurrentProcessName() {
        return super.getCurrentProcessName();
    }

    @Override
    protected void initOnMainProcess() {

    }

    @Override
    protected void initAlways() {
    }

    @Override
    protected void initOnOtherProcess(String processName, int pid) {

    }
}

/*
 * View contract of the mine page; it receives the member info for its header.
 */
package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.MemberInfo;

public interface MineMainView extends BaseView {

    void showMemberInfo(MemberInfo memberInfo);
}

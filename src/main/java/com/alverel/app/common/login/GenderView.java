/*
 * View contract for the gender screen; it adds nothing to BaseView.
 */
package com.alverel.app.common.login;

import com.alverel.app.framework.base.view.BaseView;

public interface GenderView extends BaseView{
}

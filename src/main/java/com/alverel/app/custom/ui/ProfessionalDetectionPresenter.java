package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * 专业检测. The screen asks the server nothing.
 */
public class ProfessionalDetectionPresenter extends BasePresenter<ProfessionalDetectionView> {

    public ProfessionalDetectionPresenter(Context context) {
        super(context);
    }
}

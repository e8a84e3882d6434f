package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.PhysiqueIllustrateBean;

/**
 * A constitution's illustration, where it can be set as the main one.
 */
public interface PhysiqeIllustrateView {

    void onPhysiqueIllustrateLoaded(PhysiqueIllustrateBean info);

    void onSetPhysiqueSuccess();
}

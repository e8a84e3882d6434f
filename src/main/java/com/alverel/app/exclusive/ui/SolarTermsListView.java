/*
 * Gets a list, which is empty when the reply had none, or null after a failed load.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.SolarTermsBean;
import java.util.List;

/**
 * The 24 solar terms.
 */
public interface SolarTermsListView {

    void showSolarTerms(List<SolarTermsBean> solarTermsList);
}

/*
 * Takes the term's data, or null when the load failed or returned none.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.SolarTermsExclusiveBean;

/**
 * A solar term's regimen.
 */
public interface SolarTermDetailView {

    void showSolarTerm(SolarTermsExclusiveBean solarTermsBean);
}

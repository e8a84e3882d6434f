/*
 * Classifications arrive as plain strings, while services reuse AcupointHealthInfo as their
 * element type.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.AcupointHealthInfo;
import java.util.List;

/**
 * The services and their classifications.
 */
public interface MoreServiceView {

    void showClassifications(List<String> classifications);

    void showServices(List<AcupointHealthInfo> serviceList);
}

/*
 * Both lists use AcupointHealthInfo, so the screen tells doctors from departments only by which
 * method was called.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.AcupointHealthInfo;
import java.util.List;

/**
 * The famous doctors and their departments.
 */
public interface MoreFamousDoctorsView {

    void showDoctors(List<AcupointHealthInfo> doctorList);

    void showDepartments(List<AcupointHealthInfo> departmentList);
}

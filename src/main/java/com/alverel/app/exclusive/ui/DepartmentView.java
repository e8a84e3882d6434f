package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.AcupointHealthInfo;
import java.util.List;

/**
 * The doctors of a department.
 */
public interface DepartmentView {

    void showDoctors(List<AcupointHealthInfo> doctors);
}

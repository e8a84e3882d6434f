/*
 * Shows a CloudDoctorInfo in a dialog without a title, whose tv_close view dismisses it.
 * setDoctorInfo must come before showDialog, which shows the dialog first and fills the texts
 * afterwards.
 */
package com.alverel.app.exclusive.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.CloudDoctorInfo;

/**
 * A physician's introduction: name, title, department and description; closes on its button.
 */
public class DoctorIntroDialog extends Dialog {

    private CloudDoctorInfo doctorInfo;

    public DoctorIntroDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_doctor_intro);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDoctorInfo(CloudDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void showDialog() {
        // show() comes first because the first show runs onCreate, which sets the layout; before
        // that, the findViewById calls below would find nothing.
        show();
        // Without info, the dialog still shows, with the layout's own texts; name and title, and
        // department and notes, are each joined by two spaces.
        if (doctorInfo != null) {
            ((TextView) findViewById(R.id.tv_intro_name)).setText(doctorInfo.getDocName() + "  " + doctorInfo.getDocTitle());
            ((TextView) findViewById(R.id.tv_intro_department)).setText(doctorInfo.getDeptName() + "  " + doctorInfo.getNotes());
            ((TextView) findViewById(R.id.tv_intro_description)).setText(doctorInfo.getDocDescription());
        }
    }
}

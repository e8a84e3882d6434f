/*
 * A mutable holder of the tongue photo file and the model text sent with it; nothing is checked
 * when the fields are set.
 */
package com.alverel.app.custom.bean;

import java.io.File;

/**
 * 舌诊上传: the photo and the phone's model (Build.BRAND).
 */
public class TongueCameraParam {

    private String model;
    private File file;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

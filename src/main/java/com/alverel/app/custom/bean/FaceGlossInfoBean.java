/*
 * Serializable holder of a name, symptom, content lines and an Object-typed asset, with no
 * accessors.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.List;

public class FaceGlossInfoBean implements Serializable {
    private String name;
    private Object asset;
    private String symptom;
    private List<String> content;
}

package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A symptom the report names.
 */
public class SymptomsBean implements Serializable {

    private String name;
}

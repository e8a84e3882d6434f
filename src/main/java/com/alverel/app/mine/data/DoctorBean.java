/*
 * Describes one doctor in a clinic doctor list: code, name, description, an attached file path and
 * a level, all kept as text. Each getter swaps null for an empty string, so list screens can bind
 * values without null checks, and the class is Serializable so a whole record can travel by Java
 * serialization.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * 【PlatformDoctorList】 - 门诊医生列表 javabean
 */
public class DoctorBean implements Serializable {

    /**
     * PersonCode : C0916
     * PersonName :
     * PersonDesc :
     * AttachFilePath :
     * FetionNo :
     * Email :
     * PersonLevel : 1
     */

    private String PersonCode;
    private String PersonName;
    private String PersonDesc;
    private String AttachFilePath;
    private String PersonLevel;

    public String getPersonCode() {
        return PersonCode == null ? "" : PersonCode;
    }

    public void setPersonCode(String PersonCode) {
        this.PersonCode = PersonCode;
    }

    public String getPersonName() {
        return PersonName == null ? "" : PersonName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public String getPersonDesc() {
        return PersonDesc == null ? "" : PersonDesc;
    }

    public void setPersonDesc(String PersonDesc) {
        this.PersonDesc = PersonDesc;
    }

    public String getAttachFilePath() {
        return AttachFilePath == null ? "" : AttachFilePath;
    }

    public void setAttachFilePath(String AttachFilePath) {
        this.AttachFilePath = AttachFilePath;
    }

    /**
     * Level arrives as text, 1 in the sample, and reads back as an empty string when absent, so
     * parse it only after checking it is not empty.
     */
    public String getPersonLevel() {
        return PersonLevel == null ? "" : PersonLevel;
    }

    public void setPersonLevel(String PersonLevel) {
        this.PersonLevel = PersonLevel;
    }

    /**
     * Prints the raw fields rather than the getters, so unset values show as null here even though
     * the getters return empty strings.
     */
    @Override
    public String toString() {
        return "DoctorBean{" +
                "PersonCode='" + PersonCode + '\'' +
                ", PersonName='" + PersonName + '\'' +
                ", PersonDesc='" + PersonDesc + '\'' +
                ", AttachFilePath='" + AttachFilePath + '\'' +
                ", PersonLevel='" + PersonLevel + '\'' +
                '}';
    }
}

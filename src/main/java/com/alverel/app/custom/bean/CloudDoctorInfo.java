/*
 * Serializable holder for a doctor entry: code, name, title, description, image, department,
 * work-subject fields, notes, major and a list of SubjectInfo. Each field has a plain getter and
 * setter with no defaulting, so unset values come back as null.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 云诊室医师信息
 */
public class CloudDoctorInfo implements Serializable {

    /**
     * The fields keep their leading capital letters while the accessors use camel case, so
     * anything that binds by field name sees DocCode, not docCode.
     */
    private String DocCode;

    private String DocName;

    private String DocTitle;

    private String DocDescription;

    private String DocImg;

    private String DeptName;

    /**
     * WorkSubbh, WorkSubbhCode and DefaultSubbh are stored as separate strings, and nothing in
     * this class keeps them consistent with each other or with Subjects.
     */
    private String WorkSubbh;

    private String Notes;

    private String Major;

    private String WorkSubbhCode;

    private String DefaultSubbh;


    /**
     * getSubjects returns this list as stored, null included, unlike the list getters in
     * ConditionDetailBean, which substitute an empty list.
     */
    private List<SubjectInfo> Subjects;

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getDocTitle() {
        return DocTitle;
    }

    public void setDocTitle(String docTitle) {
        DocTitle = docTitle;
    }

    public String getDocDescription() {
        return DocDescription;
    }

    public void setDocDescription(String docDescription) {
        DocDescription = docDescription;
    }

    public String getDocImg() {
        return DocImg;
    }

    public void setDocImg(String docImg) {
        DocImg = docImg;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getWorkSubbh() {
        return WorkSubbh;
    }

    public void setWorkSubbh(String workSubbh) {
        WorkSubbh = workSubbh;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public String getWorkSubbhCode() {
        return WorkSubbhCode;
    }

    public void setWorkSubbhCode(String workSubbhCode) {
        WorkSubbhCode = workSubbhCode;
    }

    public String getDefaultSubbh() {
        return DefaultSubbh;
    }

    public void setDefaultSubbh(String defaultSubbh) {
        DefaultSubbh = defaultSubbh;
    }

    public List<SubjectInfo> getSubjects() {
        return Subjects;
    }

    public void setSubjects(List<SubjectInfo> subjects) {
        Subjects = subjects;
    }
}

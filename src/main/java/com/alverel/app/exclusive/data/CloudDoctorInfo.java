/*
 * Carries one cloud doctor's profile as plain mutable fields: a float price, text fields for code,
 * name, title, description, image, department, work subject details, notes and major, and a list
 * of SubjectInfo entries. Every getter returns the stored value unchanged, so unset text fields
 * and the list come back as null, and the price comes back as 0. The class implements
 * Serializable, so serializing an instance also writes the Subjects list and its elements.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.List;

/**
 * 云医生信息
 */

public class CloudDoctorInfo implements Serializable {

    /**
     * Kept as a float, so a value such as 0.1 is stored only approximately, and display text has
     * to be formatted from it by the caller.
     */
    private float Price;
    private String DocCode;
    private String DocName;
    private String DocTitle;
    private String DocDescription;
    private String DocImg;
    private String DeptName;
    private String WorkSubbh;
    private String Notes;
    private String Major;
    private String WorkSubbhCode;
    private String DefaultSubbh;
    private List<SubjectInfo> Subjects;

    public float getPrice() {
        return Price;
    }

    /**
     * The parameter differs from the field only in letter case, which is why this assignment needs
     * no this qualifier.
     */
    public void setPrice(float price) {
        Price = price;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String DocCode) {
        this.DocCode = DocCode;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String DocName) {
        this.DocName = DocName;
    }

    public String getDocTitle() {
        return DocTitle;
    }

    public void setDocTitle(String DocTitle) {
        this.DocTitle = DocTitle;
    }

    public String getDocDescription() {
        return DocDescription;
    }

    public void setDocDescription(String DocDescription) {
        this.DocDescription = DocDescription;
    }

    public String getDocImg() {
        return DocImg;
    }

    public void setDocImg(String DocImg) {
        this.DocImg = DocImg;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getWorkSubbh() {
        return WorkSubbh;
    }

    public void setWorkSubbh(String WorkSubbh) {
        this.WorkSubbh = WorkSubbh;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String Major) {
        this.Major = Major;
    }

    public String getWorkSubbhCode() {
        return WorkSubbhCode;
    }

    public void setWorkSubbhCode(String WorkSubbhCode) {
        this.WorkSubbhCode = WorkSubbhCode;
    }

    public String getDefaultSubbh() {
        return DefaultSubbh;
    }

    public void setDefaultSubbh(String DefaultSubbh) {
        this.DefaultSubbh = DefaultSubbh;
    }

    public List<SubjectInfo> getSubjects() {
        return Subjects;
    }

    /**
     * Stores the caller's list itself, so later changes to that list also show through
     * getSubjects.
     */
    public void setSubjects(List<SubjectInfo> Subjects) {
        this.Subjects = Subjects;
    }

}

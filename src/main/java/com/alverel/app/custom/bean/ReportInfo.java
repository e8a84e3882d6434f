/*
 * Serializable record for one report: ids, time, result text, report, API and photo URLs, face and
 * tongue result objects and two symptom lists. Each String getter turns a null field into "" and
 * each list getter turns a null field into a new empty ArrayList, so screens can bind and loop
 * without null checks. getId, getFace_result and getTongue_result have no such guard, so the two
 * result objects come back null when unset.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportInfo implements Serializable{

    private int id;
    private String display_id;
    private String time;
    private String result;
    private String report_url;
    private String api_url;
    private String face_photo_url;
    private FaceResultBean face_result;
    private TongueResultBean tongue_result;

    public String getTongue_photo_url() {
        return tongue_photo_url==null?"":tongue_photo_url;
    }

    public void setTongue_photo_url(String tongue_photo_url) {
        this.tongue_photo_url = tongue_photo_url;
    }

    private String tongue_photo_url;

    public List<SymptomsBean> getSymptoms() {
        // When symptoms is null a fresh list is made on every call, so items added to it are lost;
        // store a list with setSymptoms first, after which this getter returns that same instance.
        return symptoms==null?new ArrayList<SymptomsBean>():symptoms;
    }

    public void setSymptoms(List<SymptomsBean> symptoms) {
        this.symptoms = symptoms;
    }

    public List<SymptomStatusBean> getSymptom_status() {
        // Same rule as getSymptoms: an empty list returned from here is a throwaway, not the
        // stored field.
        return symptom_status==null?new ArrayList<SymptomStatusBean>():symptom_status;
    }

    public void setSymptom_status(List<SymptomStatusBean> symptom_status) {
        this.symptom_status = symptom_status;
    }

    private List<SymptomsBean> symptoms;
    private List<SymptomStatusBean> symptom_status;
    public  ReportInfo(){

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public FaceResultBean getFace_result() {
        return face_result ;
    }

    public void setFace_result(FaceResultBean face_result) {
        this.face_result = face_result;
    }

    public String getDisplay_id() {
        // A null display_id reads as "", so one isEmpty check covers both unset and blank values.
        return display_id==null?"":display_id;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public TongueResultBean getTongue_result() {
        return tongue_result;
    }

    public void setTongue_result(TongueResultBean tongue_result) {
        this.tongue_result = tongue_result;
    }

    public String getResult() {
        return result ==null?"":result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReport_url() {
        return report_url==null?"":report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public String getApi_url() {
        return api_url ==null?"":api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getFace_photo_url() {
        return face_photo_url==null?"": face_photo_url;
    }

    public void setFace_photo_url(String face_photo_url) {
        this.face_photo_url = face_photo_url;
    }


}

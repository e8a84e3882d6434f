/*
 * Serializable result of a face analysis: an id, overall and per-part detection codes, face
 * colour, gloss and lip colour codes, a gloss indicator and three nested info beans. Every getter
 * returns its field unchanged. The ints and the double read 0 when no value was set, and the
 * nested beans read null.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

public class FaceResultBean implements Serializable {

    private int id;
    private int detectRes;   //皮肤检测结果
    private double gloss_indicator;   //皮肤亮度指数
    /**
     * Nested colour details, stored separately from the integer faceColor; nothing in this class
     * keeps the two in step.
     */
    private FaceColorInfoBean face_color_info;
    /**
     * Detection code for the face part alone, kept beside the overall detectRes and lipDetectRes;
     * each is set independently.
     */
    private int faceDetectRes;
    private int lipColor;
    private int faceGloss;
    /**
     * Nested gloss details, stored separately from faceGloss and gloss_indicator.
     */
    private FaceGlossInfoBean face_gloss_info;
    private int faceColor;
    private int lipDetectRes;
    /**
     * Nested lip details, stored separately from lipColor and lipDetectRes.
     */
    private LipColorInfoBean lip_color_info;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LipColorInfoBean getLip_color_info() {
        return lip_color_info;
    }

    public void setLip_color_info(LipColorInfoBean lip_color_info) {
        this.lip_color_info = lip_color_info;
    }

    public int getDetectRes() {
        return detectRes;
    }

    public void setDetectRes(int detectRes) {
        this.detectRes = detectRes;
    }

    public double getGloss_indicator() {
        return gloss_indicator;
    }

    public void setGloss_indicator(double gloss_indicator) {
        this.gloss_indicator = gloss_indicator;
    }

    public FaceColorInfoBean getFace_color_info() {
        return face_color_info;
    }

    public void setFace_color_info(FaceColorInfoBean face_color_info) {
        this.face_color_info = face_color_info;
    }

    public int getFaceDetectRes() {
        return faceDetectRes;
    }

    public void setFaceDetectRes(int faceDetectRes) {
        this.faceDetectRes = faceDetectRes;
    }

    public int getLipColor() {
        return lipColor;
    }

    public void setLipColor(int lipColor) {
        this.lipColor = lipColor;
    }

    public int getFaceGloss() {
        return faceGloss;
    }

    public void setFaceGloss(int faceGloss) {
        this.faceGloss = faceGloss;
    }

    public FaceGlossInfoBean getFace_gloss_info() {
        return face_gloss_info;
    }

    public void setFace_gloss_info(FaceGlossInfoBean face_gloss_info) {
        this.face_gloss_info = face_gloss_info;
    }

    public int getFaceColor() {
        return faceColor;
    }

    public void setFaceColor(int faceColor) {
        this.faceColor = faceColor;
    }

    public int getLipDetectRes() {
        return lipDetectRes;
    }

    public void setLipDetectRes(int lipDetectRes) {
        this.lipDetectRes = lipDetectRes;
    }
}

/*
 * Groups one tongue result: an id, int codes for coat colour, coat thickness, nature colour,
 * crack, fat/thin and detection outcomes, and an info bean for each of five attributes.
 */
package com.alverel.app.custom.bean;

public class TongueResultBean {

    private int id;
    private int tongueCoatColor;
    private int tongueCoatThickness;
    private int tongueNatureColor;
    private int crack;
    private TongueCoatColorInfoBean tongue_coat_color_info;
    private TongueCoatThicknessInfoBean tongue_coat_thickness_info;
    private TongueNatureColorInfoBean tongue_nature_color_info;
    private TongueCrackInfoBean tongue_crack_info;
    private TongueFatThinInfoBean tongue_fat_thin_info;
    private int tongueDetectRes;
    private int detectRes;
    private int tongueCrack;
    private int tongueFatThin;

}

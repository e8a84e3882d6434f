/*
 * Holds a delivery recipient's consignee name, phone, address text and address id as strings, and
 * lets Android pass them between components as a Parcelable. writeToParcel writes the four fields
 * in a fixed order, and CREATOR's createFromParcel routes through parseModel to the Parcel
 * constructor, which reads them back in that same order. The public no-arg constructor and the
 * setters build an instance by hand instead.
 */
package com.alverel.app.mall.ui.orderaddress.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：收货地址
 */
public class TRTJKRecipientsAddressModel implements Parcelable {

    //Parcelable START

    public static final Creator<TRTJKRecipientsAddressModel> CREATOR = new Creator<TRTJKRecipientsAddressModel>() {
        @Override
        public TRTJKRecipientsAddressModel createFromParcel(Parcel in) {
            // Delegates to parseModel, which calls the protected Parcel constructor, so that
            // constructor is the only unpacking path.
            return parseModel(in);
        }

        @Override
        public TRTJKRecipientsAddressModel[] newArray(int size) {
            // Supplies typed arrays for Parcel's array reads; every slot starts as null.
            return newModelArray(size);
        }


        public TRTJKRecipientsAddressModel parseModel(Parcel in) {
            return new TRTJKRecipientsAddressModel(in);
        }

        public TRTJKRecipientsAddressModel[] newModelArray(int size) {
            return new TRTJKRecipientsAddressModel[size];
        }
    };

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * without the other would put each value into the wrong field.
     */
    protected TRTJKRecipientsAddressModel(Parcel in) {
        strConsignee = in.readString();
        strPhone = in.readString();
        strAddress = in.readString();
        addressId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here (consignee, phone, address, id) is the read order the Parcel
        // constructor expects.
        dest.writeString(strConsignee);
        dest.writeString(strPhone);
        dest.writeString(strAddress);
        dest.writeString(addressId);
    }

    //Parcelable END

    String strConsignee;

    String strPhone;

    String strAddress;

    String addressId;

    /**
     * Leaves all four fields null until the setters run.
     */
    public TRTJKRecipientsAddressModel() {
        super();
    }

    public String getStrConsignee() {
        return strConsignee;
    }

    public void setStrConsignee(String strConsignee) {
        this.strConsignee = strConsignee;
    }

    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}

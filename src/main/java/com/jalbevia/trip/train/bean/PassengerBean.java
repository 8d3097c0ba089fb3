/*
 * Passenger record that can travel by Java serialization and as an Android Parcelable.
 * writeToParcel and the Parcel constructor share one fixed order, nine strings then two booleans
 * as bytes, and must change together. Identity fields have setters, while the validity fields,
 * supUserNo and canCommitHBOrder can only come from deserialization or a parcel.
 */
package com.jalbevia.trip.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerBean implements Serializable, Parcelable {
    private String personnelNum;
    private String cardCode;
    private String vaild;
    private String vaildMsg;
    private String cardName;
    private String personnelName;
    private String cardNum;
    private String phone;
    private String supUserNo;
    private boolean canCommitHBOrder;
    /**
     * Defaults to false and is settable, unlike canCommitHBOrder.
     */
    private boolean checked;

    public String getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getVaild() {
        return vaild;
    }

    public String getVaildMsg() {
        return vaildMsg;
    }

    public String getCardName() {
        return cardName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSupUserNo() {
        return supUserNo;
    }

    public boolean isCanCommitHBOrder() {
        return canCommitHBOrder;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Creates an empty passenger whose fields are filled afterwards through setters.
     */
    public PassengerBean() {
    }

    /**
     * Reads in writeToParcel's order. Swapping two reads would silently put, for example, cardCode
     * into personnelNum, since both are strings.
     */
    protected PassengerBean(Parcel in) {
        personnelNum = in.readString();
        cardCode = in.readString();
        vaild = in.readString();
        vaildMsg = in.readString();
        cardName = in.readString();
        personnelName = in.readString();
        cardNum = in.readString();
        phone = in.readString();
        supUserNo = in.readString();
        canCommitHBOrder = in.readByte() != 0;
        // A nonzero byte means true; writeToParcel writes 1 for true, so a checked passenger reads
        // back as checked.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personnelNum);
        dest.writeString(cardCode);
        dest.writeString(vaild);
        dest.writeString(vaildMsg);
        dest.writeString(cardName);
        dest.writeString(personnelName);
        dest.writeString(cardNum);
        dest.writeString(phone);
        dest.writeString(supUserNo);
        dest.writeByte((byte) (canCommitHBOrder ? 1 : 0));
        // The two flags go last and in this order, matching the reads in the Parcel constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this to rebuild passengers from a parcel; newArray returns an array of nulls
     * for it to fill.
     */
    public static final Creator<PassengerBean> CREATOR = new Creator<PassengerBean>() {
        @Override
        public PassengerBean createFromParcel(Parcel in) {
            return new PassengerBean(in);
        }

        @Override
        public PassengerBean[] newArray(int size) {
            return new PassengerBean[size];
        }
    };
}

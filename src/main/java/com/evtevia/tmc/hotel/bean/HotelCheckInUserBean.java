/*
 * Holds the list of selectable check-in guests returned by the server. Each guest is Parcelable so
 * it can travel between Android components. The write order and both read paths must stay
 * field-for-field identical. Most getters and setters map null to "", and getList never returns
 * null. The selection flag is kept only in memory and is not parceled.
 */
package com.evtevia.tmc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelCheckInUserBean extends BaseBean {


    private static final long serialVersionUID = -8124730917203687389L;
    /**
     * Null until set; getData returns it unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HotelCheckInUserBean{" +
                "" +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            // When the list is null this returns a new empty list on each call, so changes to it
            // are not kept.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        /**
         * One guest. isSelected marks the guest as chosen in the UI but is left out of
         * writeToParcel, so a parceled copy comes back unselected.
         */
        public static class ListBean implements Parcelable {

            private String familyId;
            private String cardNum;
            private String name;
            private String phone;
            private String possessively;//所属项目（国网员工）
            private String isGwStaff;//是否是国网员工
            private String credentialsCode;//证件
            /**
             * Defaults to false and is never written to or read from a parcel.
             */
            private boolean isSelected;


            /**
             * Reads in exactly the order writeToParcel writes: familyId, cardNum, credentialsCode,
             * name, phone, possessively, isGwStaff. Swapping any two lines would silently move
             * values between fields.
             */
            protected ListBean(Parcel in) {
                familyId = in.readString();
                cardNum = in.readString();
                credentialsCode = in.readString();
                name = in.readString();
                phone = in.readString();
                possessively = in.readString();
                isGwStaff = in.readString();
            }

            /**
             * Fills an existing instance with the same read order as the constructor. isSelected
             * keeps its current value.
             */
            public void readFromParcel(Parcel in) {
                familyId = in.readString();
                cardNum = in.readString();
                credentialsCode = in.readString();
                name = in.readString();
                phone = in.readString();
                possessively = in.readString();
                isGwStaff = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(familyId);
                dest.writeString(cardNum);
                dest.writeString(credentialsCode);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(possessively);
                dest.writeString(isGwStaff);
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only strings and no file descriptors.
                return 0;
            }

            /**
             * The static CREATOR field is what Android uses to rebuild ListBean from a Parcel. It
             * delegates to the Parcel constructor.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * The parameters take isGwStaff before possessively, which is the reverse of the field
             * order. credentialsCode is not set here and stays null.
             */
            public ListBean(String familyId, String cardNum, String name, String phone, String isGwStaff, String possessively) {
                this.familyId = familyId;
                this.cardNum = cardNum;
                this.name = name;
                this.phone = phone;
                this.isGwStaff = isGwStaff;
                this.possessively = possessively;
            }

            /**
             * Leaves every field null; the null-mapping getters then return "".
             */
            public ListBean() {
            }

            public String getFamilyId() {
                return familyId == null ? "" : familyId;
            }

            public void setFamilyId(String familyId) {
                // Stores "" in place of null, so the field is never null after a setter call.
                this.familyId = familyId == null ? "" : familyId;
            }

            public String getCardNum() {
                return cardNum == null ? "" : cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum == null ? "" : cardNum;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public void setPhone(String phone) {
                this.phone = phone == null ? "" : phone;
            }

            public String getPossessively() {
                return possessively == null ? "" : possessively;
            }

            public void setPossessively(String possessively) {
                this.possessively = possessively == null ? "" : possessively;
            }

            public String getIsGwStaff() {
                return isGwStaff == null ? "" : isGwStaff;
            }

            public void setIsGwStaff(String isGwStaff) {
                this.isGwStaff = isGwStaff == null ? "" : isGwStaff;
            }

            /**
             * Unlike the other getters, this returns the raw value, which can be null.
             */
            public String getCredentialsCode() {
                return credentialsCode;
            }

            public void setCredentialsCode(String credentialsCode) {
                this.credentialsCode = credentialsCode;
            }
        }
    }
}

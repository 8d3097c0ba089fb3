/*
 * Models a selectable contact with a name, a contact number and a mobile. It passes between
 * Android components as a Parcelable and backs a checkable list row. Identity rests on the contact
 * number alone, and the selection flag is both flipped through Checkable and carried inside the
 * parcel.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

public class ContactBean implements Checkable, Parcelable {
    /**
     * Rebuilds contacts through the protected Parcel constructor, which must read the fields in
     * the same order writeToParcel writes them.
     */
    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
    private boolean select;
    private String name;
    private String contactNo;
    private String mobile;

    public ContactBean() {

    }

    /**
     * Reads the name, the mobile, the contact number and then the selection byte, which is the
     * order writeToParcel uses. Reordering only one side would shift each string into the wrong
     * field.
     */
    protected ContactBean(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.contactNo = in.readString();
        this.select = in.readByte() != 0;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ContactBean) {
            ContactBean temp = (ContactBean) o;
            // Only contact numbers are compared, so the same number with a different name, mobile
            // or checked state still counts as equal.
            if (temp.getContactNo().equals(contactNo)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the contact number that equals compares, so the number must be set before the
        // contact goes into a hash set or map.
        return contactNo.hashCode();
    }

    @Override
    public String toString() {
        return "ContactBean{" +
                "name='" + name + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    @Override
    public boolean isChecked() {
        return select;
    }

    @Override
    public void setChecked(boolean checked) {
        select = checked;
    }

    @Override
    public void toggle() {
        select = !select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.contactNo);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }
}

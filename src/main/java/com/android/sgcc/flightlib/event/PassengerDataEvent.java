/*
 * Carries a passenger entry (name, code, remark, count, index) between Android components as a
 * Parcelable. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence.
 */
package com.android.sgcc.flightlib.event;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerDataEvent implements Parcelable {
    private int index;
    private String name;
    private String code;
    private String remark;
    private int count;

    public PassengerDataEvent() {
    }

    /**
     * Reads in the exact order writeToParcel writes (name, code, remark, count, index), not the
     * field declaration order. Changing one side without the other shifts every later value.
     */
    protected PassengerDataEvent(Parcel in) {
        name = in.readString();
        code = in.readString();
        remark = in.readString();
        count = in.readInt();
        index = in.readInt();
    }

    public static final Creator<PassengerDataEvent> CREATOR = new Creator<PassengerDataEvent>(){

        /**
         * 根据传入的Parcel创建一个实例
         */
        @Override
        public PassengerDataEvent createFromParcel(Parcel in) {
            return new PassengerDataEvent(in);
        }

        /**
         * 创建一个类型为T，长度为size的数组
         */
        @Override
        public PassengerDataEvent[] newArray(int size) {
            return new PassengerDataEvent[size];
        }
    };

    @Override
    public String toString() {
        return "PassengerDataEvent{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", remark='" + remark + '\'' +
                ", count=" + count +
                ", index=" + index +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(remark);
        dest.writeInt(count);
        dest.writeInt(index);
    }
}

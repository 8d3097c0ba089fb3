/*
 * Holds a POI id together with a floor number and floor name, and lets the object travel between
 * Android components as a Parcelable.
 */
package cn.renrevan.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

public class IndoorData implements Parcelable  {
    public String poiId;
    public int floor;
    public String floorName;
    public IndoorData(String poiId,int floor,String floorName){
        this.poiId=poiId;
        this.floor=floor;
        this.floorName=floorName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as poiId, floor, floorName. The Parcel constructor reads them in the
        // same order, so changing one side without the other mixes up values.
        dest.writeString(poiId);
        dest.writeInt(floor);
        dest.writeString(floorName);
    }
    public IndoorData(Parcel in){
        poiId=in.readString();
        floor=in.readInt();
        floorName=in.readString();
    }
    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<IndoorData> CREATOR=new Creator<IndoorData>() {
        @Override
        public IndoorData createFromParcel(Parcel source) {
            return new IndoorData(source);
        }

        @Override
        public IndoorData[] newArray(int size) {
            return new IndoorData[size];
        }
    };

    public int getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}

/*
 * Describes one segment of a ride path: text guidance, heading, road name, length, time, the
 * current and next movement hints, and the segment's own point list. It is parcelled field by
 * field, with the polyline placed between duration and action rather than at the end. The Parcel
 * constructor reads the fields in that exact order.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RideStep implements Parcelable {
    /**
     * 行驶指示
     */
    public String instruction;
    /**
     * 行驶方向
     */
    public String orientation;
    /**
     * 此路段途径的道路(大道/道路)
     */
    public String road;
    /**
     * 此路段距离
     */
    public float distance;
    /**
     * 此路段预计时间
     */
    public float duration;
    /**
     * 此路段的行驶动作
     */
    public String action;
    /**
     * 下段行驶动作提示
     */
    public String assistantAction;

    /**
     * Point list for this segment only; it starts empty, but setPolyline or reading a parcel that
     * held a null list can leave it null.
     */
    public List<LatLonPoint> polyline = new ArrayList<>();

    public RideStep() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the stream format: instruction, orientation, road, distance,
        // duration, polyline, action, assistantAction. A new field must be appended here and read
        // at the same position in the Parcel constructor.
        dest.writeString(this.instruction);
        dest.writeString(this.orientation);
        dest.writeString(this.road);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.duration);
        dest.writeTypedList(this.polyline);
        dest.writeString(this.action);
        dest.writeString(this.assistantAction);
    }

    /**
     * Each read takes the next value in the stream. If the distance and duration reads were
     * swapped, a step written with distance 120 and duration 30 would come back with distance 30
     * and duration 120.
     */
    public RideStep(Parcel in) {
        this.instruction = in.readString();
        this.orientation = in.readString();
        this.road = in.readString();
        this.distance = in.readFloat();
        this.duration = in.readFloat();
        this.polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
        this.action = in.readString();
        this.assistantAction = in.readString();
    }

    public static final Creator<RideStep> CREATOR = new Creator<RideStep>() {
        @Override
        public RideStep createFromParcel(Parcel source) {
            return new RideStep(source);
        }

        @Override
        public RideStep[] newArray(int size) {
            return new RideStep[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getAssistantAction() {
        return assistantAction;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * Hands back the stored list, not a copy, so a caller that changes it also changes this step.
     */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getRoad() {
        return road;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssistantAction(String assistantAction) {
        this.assistantAction = assistantAction;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public void setRoad(String road) {
        this.road = road;
    }
}

/*
 * Extends Path with a list of RideStep entries and parcels that list after Path's own fields, so
 * the parent's distance, duration and polyline come first in the stream.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class RidePath extends Path {
    /**
     * 骑行路径的组成路段。
     */
    public List<RideStep> steps = new ArrayList<>();

    public RidePath() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before it reads steps.
        super.writeToParcel(dest,flags);
        dest.writeTypedList(this.steps);
    }

    public RidePath(Parcel in) {
        super(in);
        this.steps = in.createTypedArrayList(RideStep.CREATOR);
    }

    public static final Creator<RidePath> CREATOR = new Creator<RidePath>() {
        @Override
        public RidePath createFromParcel(Parcel source) {
            return new RidePath(source);
        }

        @Override
        public RidePath[] newArray(int size) {
            return new RidePath[size];
        }
    };

    /**
     * Returns the stored list itself, so changes the caller makes show up in this path.
     */
    public List<RideStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RideStep> steps) {
        this.steps = steps;
    }
}

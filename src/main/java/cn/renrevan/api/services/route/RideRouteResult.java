/*
 * Wraps the ride path options together with the query that produced them, and parcels both after
 * whatever RouteResult writes. writeToParcel and the Parcel constructor handle the parent fields
 * first, then the path list, then the query, and the two methods must keep that same order.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult extends RouteResult {

    /**
     * 骑行路径规划方案
     */
    public List<RidePath> paths = new ArrayList<>();

    /**
     * 骑行路径规划请求参数
     */
    public RouteSearch.RideRouteQuery rideQuery;


    public RideRouteResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.paths);
        // writeParcelable stores the object's class name before its fields, which is why the
        // reader passes a class loader that can find RideRouteQuery; a null query is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.rideQuery, flags);
    }

    public RideRouteResult(Parcel in) {
        super(in);
        this.paths = in.createTypedArrayList(RidePath.CREATOR);
        this.rideQuery = in.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
    }

    public static final Creator<RideRouteResult> CREATOR = new Creator<RideRouteResult>() {
        @Override
        public RideRouteResult createFromParcel(Parcel source) {
            return new RideRouteResult(source);
        }

        @Override
        public RideRouteResult[] newArray(int size) {
            return new RideRouteResult[size];
        }
    };

    public List<RidePath> getPaths() {
        return paths;
    }

    public void setPaths(List<RidePath> paths) {
        this.paths = paths;
    }

    public RouteSearch.RideRouteQuery getRideQuery() {
        return rideQuery;
    }

    public void setRideQuery(RouteSearch.RideRouteQuery rideQuery) {
        this.rideQuery = rideQuery;
    }
}

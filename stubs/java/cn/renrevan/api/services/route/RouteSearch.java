// Stand-in for the map/location SDK's route search: holds the ride route query type.
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

public class RouteSearch {
    public static class RideRouteQuery implements Parcelable {
        private LatLonPoint from;
        private LatLonPoint to;

        public RideRouteQuery(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        protected RideRouteQuery(Parcel in) {
            from = in.readParcelable(LatLonPoint.class.getClassLoader());
            to = in.readParcelable(LatLonPoint.class.getClassLoader());
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(from, flags);
            dest.writeParcelable(to, flags);
        }

        public static final Creator<RideRouteQuery> CREATOR = new Creator<RideRouteQuery>() {
            @Override public RideRouteQuery createFromParcel(Parcel in) { return new RideRouteQuery(in); }
            @Override public RideRouteQuery[] newArray(int size) { return new RideRouteQuery[size]; }
        };
    }
}

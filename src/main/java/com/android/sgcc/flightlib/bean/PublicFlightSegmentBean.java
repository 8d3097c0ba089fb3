/*
 * Holds one flight segment: carrier, airports, terminals, times, flight number, stop and
 * code-share flags, and optional transfer details in TransferInfoBean. Both types implement
 * Parcelable. The constructor, writeToParcel and readFromParcel of each type share one field
 * order, and the segment nests its transfer info inside its own parcel. No state is shared between
 * instances.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicFlightSegmentBean implements Parcelable {

    /**
     * exceedDay, sharedFlightInfo and craftInfo are not written to the parcel, so a copy rebuilt
     * from a Parcel holds null for them.
     */
    private String exceedDay;
    private String sharedFlightInfo;
    private boolean sharedFlight;
    private boolean stopFlight;
    private String craftInfo;
    /**
     * A primitive int, so it defaults to 0 when unset.
     */
    private int segmentIndex;
    private String airline;
    private String airlineLogoUrl;
    private String departAirport;
    private String departAirportCode;
    private String departTerminal;
    private String departTime;
    private String departTimeFull;
    private String arriveAirport;
    private String arriveAirportCode;
    private String arriveTerminal;
    private String arriveTime;
    private String arriveTimeFull;
    private String flightNo;
    private String stopCityName;
    /**
     * Kept as a string here, unlike the boolean hasMeal in the cabin response data.
     */
    private String hasMeal;
    /**
     * Optional; a null value round-trips through the parcel as null.
     */
    private TransferInfoBean transferInfo;

    public PublicFlightSegmentBean() {
    }

    /**
     * Reads segmentIndex, then fifteen strings from airline to hasMeal, then the two flag bytes,
     * then transferInfo. This must mirror writeToParcel exactly.
     */
    protected PublicFlightSegmentBean(Parcel in) {
        segmentIndex = in.readInt();
        airline = in.readString();
        airlineLogoUrl = in.readString();
        departAirport = in.readString();
        departAirportCode = in.readString();
        departTerminal = in.readString();
        departTime = in.readString();
        departTimeFull = in.readString();
        arriveAirport = in.readString();
        arriveAirportCode = in.readString();
        arriveTerminal = in.readString();
        arriveTime = in.readString();
        arriveTimeFull = in.readString();
        flightNo = in.readString();
        stopCityName = in.readString();
        hasMeal = in.readString();
        // Each flag travels as a single byte, and any non-zero byte means true.
        sharedFlight = in.readByte() != 0;
        stopFlight = in.readByte() != 0;
        // The class loader of TransferInfoBean lets the Parcel find that class when it recreates
        // the nested object.
        transferInfo = in.readParcelable(TransferInfoBean.class.getClassLoader());
    }


    public String getExceedDay() {
        return exceedDay;
    }

    public void setExceedDay(String exceedDay) {
        this.exceedDay = exceedDay;
    }

    public boolean isSharedFlight() {
        return sharedFlight;
    }

    public void setSharedFlight(boolean sharedFlight) {
        this.sharedFlight = sharedFlight;
    }

    public String getSharedFlightInfo() {
        return sharedFlightInfo;
    }

    public void setSharedFlightInfo(String sharedFlightInfo) {
        this.sharedFlightInfo = sharedFlightInfo;
    }


    public boolean isStopFlight() {
        return stopFlight;
    }

    public void setStopFlight(boolean stopFlight) {
        this.stopFlight = stopFlight;
    }


    public String getCraftInfo() {
        return craftInfo;
    }

    public void setCraftInfo(String craftInfo) {
        this.craftInfo = craftInfo;
    }


    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getAirlineLogoUrl() {
        return airlineLogoUrl;
    }

    public void setAirlineLogoUrl(String airlineLogoUrl) {
        this.airlineLogoUrl = airlineLogoUrl;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        this.departAirportCode = departAirportCode;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getDepartTimeFull() {
        return departTimeFull;
    }

    public void setDepartTimeFull(String departTimeFull) {
        this.departTimeFull = departTimeFull;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getArriveTerminal() {
        return arriveTerminal;
    }

    public void setArriveTerminal(String arriveTerminal) {
        this.arriveTerminal = arriveTerminal;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveTimeFull() {
        return arriveTimeFull;
    }

    public void setArriveTimeFull(String arriveTimeFull) {
        this.arriveTimeFull = arriveTimeFull;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getStopCityName() {
        return stopCityName;
    }

    public void setStopCityName(String stopCityName) {
        this.stopCityName = stopCityName;
    }

    public String getHasMeal() {
        return hasMeal;
    }

    public void setHasMeal(String hasMeal) {
        this.hasMeal = hasMeal;
    }

    public TransferInfoBean getTransferInfo() {
        return transferInfo;
    }

    public void setTransferInfo(TransferInfoBean transferInfo) {
        this.transferInfo = transferInfo;
    }

    /**
     * Prints every field, including the three that the parcel does not carry.
     */
    @Override
    public String toString() {
        return "PublicFlightSegmentBean{" +
                "exceedDay='" + exceedDay + '\'' +
                ", sharedFlight=" + sharedFlight +
                ", sharedFlightInfo='" + sharedFlightInfo + '\'' +
                ", stopFlight=" + stopFlight +
                ", craftInfo='" + craftInfo + '\'' +
                ", segmentIndex=" + segmentIndex +
                ", airline='" + airline + '\'' +
                ", airlineLogoUrl='" + airlineLogoUrl + '\'' +
                ", departAirport='" + departAirport + '\'' +
                ", departAirportCode='" + departAirportCode + '\'' +
                ", departTerminal='" + departTerminal + '\'' +
                ", departTime='" + departTime + '\'' +
                ", departTimeFull='" + departTimeFull + '\'' +
                ", arriveAirport='" + arriveAirport + '\'' +
                ", arriveAirportCode='" + arriveAirportCode + '\'' +
                ", arriveTerminal='" + arriveTerminal + '\'' +
                ", arriveTime='" + arriveTime + '\'' +
                ", arriveTimeFull='" + arriveTimeFull + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", stopCityName='" + stopCityName + '\'' +
                ", hasMeal='" + hasMeal + '\'' +
                ", transferInfo=" + transferInfo +
                '}';
    }

    /**
     * Zero means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the field order that the constructor and readFromParcel both read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(segmentIndex);
        dest.writeString(airline);
        dest.writeString(airlineLogoUrl);
        dest.writeString(departAirport);
        dest.writeString(departAirportCode);
        dest.writeString(departTerminal);
        dest.writeString(departTime);
        dest.writeString(departTimeFull);
        dest.writeString(arriveAirport);
        dest.writeString(arriveAirportCode);
        dest.writeString(arriveTerminal);
        dest.writeString(arriveTime);
        dest.writeString(arriveTimeFull);
        dest.writeString(flightNo);
        dest.writeString(stopCityName);
        dest.writeString(hasMeal);
        dest.writeByte((byte) (sharedFlight ? 1 : 0));
        dest.writeByte((byte) (stopFlight ? 1 : 0));
        // Writes the nested object's class name and then its own fields. Passing null writes a
        // marker that reads back as null.
        dest.writeParcelable(transferInfo, flags);
    }

    /**
     * Refills an existing segment in the same order as the constructor. Fields outside the parcel,
     * such as exceedDay, keep their current values.
     */
    public void readFromParcel(Parcel source) {
        segmentIndex = source.readInt();
        airline = source.readString();
        airlineLogoUrl = source.readString();
        departAirport = source.readString();
        departAirportCode = source.readString();
        departTerminal = source.readString();
        departTime = source.readString();
        departTimeFull = source.readString();
        arriveAirport = source.readString();
        arriveAirportCode = source.readString();
        arriveTerminal = source.readString();
        arriveTime = source.readString();
        arriveTimeFull = source.readString();
        flightNo = source.readString();
        stopCityName = source.readString();
        hasMeal = source.readString();
        sharedFlight = source.readByte() != 0;
        stopFlight = source.readByte() != 0;
        transferInfo = source.readParcelable(TransferInfoBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild segments from a Parcel.
     */
    public static final Creator<PublicFlightSegmentBean> CREATOR = new Creator<PublicFlightSegmentBean>() {
        @Override
        public PublicFlightSegmentBean createFromParcel(Parcel in) {
            return new PublicFlightSegmentBean(in);
        }

        @Override
        public PublicFlightSegmentBean[] newArray(int size) {
            return new PublicFlightSegmentBean[size];
        }
    };

    /**
     * Stop-over details for a segment: the airport code, city name and stop duration, the last
     * given both as stopTime and as stopTimeMinutes, all as strings.
     */
    public static class TransferInfoBean implements Parcelable {

        private String airportCode;
        private String cityName;
        private String stopTime;
        private String stopTimeMinutes;

        public TransferInfoBean() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected TransferInfoBean(Parcel in) {
            airportCode = in.readString();
            cityName = in.readString();
            stopTime = in.readString();
            stopTimeMinutes = in.readString();
        }

        public String getAirportCode() {
            return airportCode;
        }

        public void setAirportCode(String airportCode) {
            this.airportCode = airportCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public String getStopTimeMinutes() {
            return stopTimeMinutes;
        }

        public void setStopTimeMinutes(String stopTimeMinutes) {
            this.stopTimeMinutes = stopTimeMinutes;
        }

        @Override
        public String toString() {
            return "TransferInfoBean{" +
                    "airportCode='" + airportCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", stopTime='" + stopTime + '\'' +
                    ", stopTimeMinutes='" + stopTimeMinutes + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is airportCode, cityName, stopTime, stopTimeMinutes, and both readers depend
         * on it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(airportCode);
            dest.writeString(cityName);
            dest.writeString(stopTime);
            dest.writeString(stopTimeMinutes);
        }

        /**
         * Refills an existing instance in the same order as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            airportCode = source.readString();
            cityName = source.readString();
            stopTime = source.readString();
            stopTimeMinutes = source.readString();
        }

        /**
         * Android finds this static field by name; the segment's readParcelable relies on it.
         */
        public static final Creator<TransferInfoBean> CREATOR =
                new Creator<TransferInfoBean>() {
                    @Override
                    public TransferInfoBean createFromParcel(Parcel in) {
                        return new TransferInfoBean(in);
                    }

                    @Override
                    public TransferInfoBean[] newArray(int size) {
                        return new TransferInfoBean[size];
                    }
                };
    }
}

/*
 * Models a flight search reply: the BaseBean status fields plus one DataBean that holds a query
 * key, cabin groups, the flight list and the filter screens with their options. Flights and cabin
 * groups are Parcelable, and each has a hand-written write order that its readers must mirror step
 * for step. Equality is defined narrowly at each level: flights by route, time, number and cabin
 * type, screens by type and options by name. List lookups and de-duplication over these types
 * depend on those keys.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 飞机搜索结果bean
 */

public class FlightResultBean extends BaseBean {

    /**
     * The reply's equals and hashCode depend only on this field, not on the inherited status
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two replies are equal when both payloads are null or data.equals holds. DataBean overrides
     * only toString, so that check compares references: two separately parsed replies with
     * identical content are not equal unless they share one DataBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        if (!(obj instanceof FlightResultBean)) {
            return false;
        }

        FlightResultBean other = (FlightResultBean) obj;
        if (data == null ? other.data != null : !data.equals(other.data))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based hash over the single field; a null payload gives 31 * 1 + 0 =
        // 31.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (data == null ? 0 : data.hashCode());
        return result;
    }

    /**
     * The payload stores its lists exactly as given and may leave them null when the reply omits
     * them. Nothing here sorts, filters or copies them.
     */
    public static class DataBean {
        private boolean onlySupplier;
        /**
         * This key applies to the whole search, while each FlightListBean carries its own
         * queryCabinKey.
         */
        private String queryFlightKey;
        /**
         * ApplyOrderInfoBean.DataBean carries this same element type in its own cabinGroup list.
         */
        private List<CabinGroupBean> cabinGroup;
        /**
         * Flight rows are kept in the order given. Their equals lets List lookups such as indexOf
         * or contains find a flight by route, departure time, number and cabin type, whatever its
         * price.
         */
        private List<FlightListBean> flightList;
        /**
         * Filter screens compare by screenType, so contains or indexOf on this list finds a screen
         * by its type alone.
         */
        private List<ScreenListBean> screenList;

        public boolean isOnlySupplier() {
            return onlySupplier;
        }

        public void setOnlySupplier(boolean onlySupplier) {
            this.onlySupplier = onlySupplier;
        }

        public String getQueryFlightKey() {
            return queryFlightKey;
        }

        public void setQueryFlightKey(String queryFlightKey) {
            this.queryFlightKey = queryFlightKey;
        }

        public List<CabinGroupBean> getCabinGroup() {
            return cabinGroup;
        }

        public void setCabinGroup(List<CabinGroupBean> cabinGroup) {
            this.cabinGroup = cabinGroup;
        }

        public List<FlightListBean> getFlightList() {
            return flightList;
        }

        public void setFlightList(List<FlightListBean> flightList) {
            this.flightList = flightList;
        }

        public List<ScreenListBean> getScreenList() {
            return screenList;
        }

        public void setScreenList(List<ScreenListBean> screenList) {
            this.screenList = screenList;
        }

        /**
         * A cabin group that can be written to a Parcel; only four of its five fields travel.
         */
        public static class CabinGroupBean implements Parcelable {
            private String cabinName;
            /**
             * This is not written to the Parcel, so a group rebuilt from one always starts with
             * selected false.
             */
            private boolean selected;
            private int controlId;
            private String users;
            private int groupId;

            /**
             * Leaves every field at its default: ints at 0, strings null and selected false. The
             * protected Parcel constructor is the other way to create a group.
             */
            public CabinGroupBean() {

            }

            public String getCabinName() {
                return cabinName;
            }

            public void setCabinName(String cabinName) {
                this.cabinName = cabinName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getControlId() {
                return controlId;
            }

            public void setControlId(int controlId) {
                this.controlId = controlId;
            }

            public String getUsers() {
                return users;
            }

            public void setUsers(String users) {
                this.users = users;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            @Override
            public String toString() {
                return "CabinGroupBean{" +
                        "cabinName='" + cabinName + '\'' +
                        ", groupId=" + groupId +
                        ", selected=" + selected +
                        ", controlId=" + controlId +
                        ", users='" + users + '\'' +
                        '}';
            }

            /**
             * Reads controlId, users, groupId and cabinName in exactly the order writeToParcel
             * writes them. Ints and strings alternate, so swapping only one side would misread
             * values instead of failing cleanly.
             */
            protected CabinGroupBean(Parcel in) {
                controlId = in.readInt();
                this.users = in.readString();
                this.groupId = in.readInt();
                this.cabinName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.controlId);
                dest.writeString(this.users);
                dest.writeInt(this.groupId);
                dest.writeString(this.cabinName);
            }

            /**
             * Android looks up a Parcelable's creator by this exact public static name; it
             * delegates to the protected Parcel constructor.
             */
            public static final Creator<CabinGroupBean> CREATOR = new Creator<CabinGroupBean>() {
                @Override
                public CabinGroupBean createFromParcel(Parcel source) {
                    return new CabinGroupBean(source);
                }

                @Override
                public CabinGroupBean[] newArray(int size) {
                    return new CabinGroupBean[size];
                }
            };
        }

        /**
         * One flight row. It is written to and read from a Parcel field by field, and its equality
         * rests on route and timing, not price.
         */
        public static class FlightListBean implements Parcelable {
            private String airlineCode;
            private String airlineShortName;
            private String arriveAirportCode;
            private String arriveAirportName;
            /**
             * Arrival and departure times are raw long values. equals and hashCode use departTime
             * but not arriveTime.
             */
            private long arriveTime;
            private String bestCabinCount;
            private String bestCabinType;
            private String bestCabinRate;
            /**
             * This is the lowest price, held as a double. It is not part of equals or hashCode, so
             * a change in price leaves the flight equal to its earlier self.
             */
            private double bestSelling;
            private String craftInfo;
            private String departAirportCode;
            private String departAirportName;
            private long departTime;
            private boolean exceedStandard;
            private String flightDuration;
            private String depTimeRange;
            private String flightNum;
            private String flightOnlyCode;
            private boolean haveChangeFee;
            private boolean hasMeal;
            private String logoUrl;
            private String queryCabinKey;
            /**
             * An int that takes part in equals and hashCode and comes first in the parcel layout.
             */
            private int segment;
            private boolean sharedFlight;
            private String sharedFlightInfo;
            private String stopCityName;
            private boolean stopFlight;
            /**
             * This is the only field that is not written to the Parcel, so it is null on any copy
             * rebuilt from one.
             */
            private String transferCityInfo;
            /**
             * This list is written with writeTypedList and read back with createTypedArrayList and
             * PublicFlightSegmentBean.CREATOR, so its elements must be PublicFlightSegmentBean
             * instances.
             */
            private List<PublicFlightSegmentBean> segmentList;

            /**
             * Leaves every field at its default, with the segment list null; setters fill it in
             * afterwards.
             */
            public FlightListBean() {

            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }

            public String getAirlineShortName() {
                return airlineShortName;
            }

            public void setAirlineShortName(String airlineShortName) {
                this.airlineShortName = airlineShortName;
            }

            public String getArriveAirportCode() {
                return arriveAirportCode;
            }

            public void setArriveAirportCode(String arriveAirportCode) {
                this.arriveAirportCode = arriveAirportCode;
            }

            public String getArriveAirportName() {
                return arriveAirportName;
            }

            public void setArriveAirportName(String arriveAirportName) {
                this.arriveAirportName = arriveAirportName;
            }

            public long getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(long arriveTime) {
                this.arriveTime = arriveTime;
            }

            /**
             * This returns the same arriveTime as getArriveTime; no separate original value is
             * stored.
             */
            public long getArriveTimeOrigin() {
                return arriveTime;
            }

            public String getBestCabinCount() {
                return bestCabinCount;
            }

            public void setBestCabinCount(String bestCabinCount) {
                this.bestCabinCount = bestCabinCount;
            }

            public String getBestCabinType() {
                return bestCabinType;
            }

            public void setBestCabinType(String bestCabinType) {
                this.bestCabinType = bestCabinType;
            }

            public String getBestCabinRate() {
                return bestCabinRate;
            }

            public void setBestCabinRate(String bestCabinRate) {
                this.bestCabinRate = bestCabinRate;
            }

            public double getBestSelling() {
                return bestSelling;
            }

            public void setBestSelling(double bestSelling) {
                this.bestSelling = bestSelling;
            }

            public String getCraftInfo() {
                return craftInfo;
            }

            public void setCraftInfo(String craftInfo) {
                this.craftInfo = craftInfo;
            }

            public String getDepartAirportCode() {
                return departAirportCode;
            }

            public void setDepartAirportCode(String departAirportCode) {
                this.departAirportCode = departAirportCode;
            }

            public String getDepartAirportName() {
                return departAirportName;
            }

            public void setDepartAirportName(String departAirportName) {
                this.departAirportName = departAirportName;
            }

            public long getDepartTime() {
                return departTime;
            }

            public void setDepartTime(long departTime) {
                this.departTime = departTime;
            }

            public boolean isExceedStandard() {
                return exceedStandard;
            }

            public void setExceedStandard(boolean exceedStandard) {
                this.exceedStandard = exceedStandard;
            }

            public String getFlightDuration() {
                return flightDuration;
            }

            public void setFlightDuration(String flightDuration) {
                this.flightDuration = flightDuration;
            }

            public String getDepTimeRange() {
                return depTimeRange;
            }

            public void setDepTimeRange(String depTimeRange) {
                this.depTimeRange = depTimeRange;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public String getFlightOnlyCode() {
                return flightOnlyCode;
            }

            public void setFlightOnlyCode(String flightOnlyCode) {
                this.flightOnlyCode = flightOnlyCode;
            }

            public boolean isHaveChangeFee() {
                return haveChangeFee;
            }

            public void setHaveChangeFee(boolean haveChangeFee) {
                this.haveChangeFee = haveChangeFee;
            }

            public boolean isHasMeal() {
                return hasMeal;
            }

            public void setHasMeal(boolean hasMeal) {
                this.hasMeal = hasMeal;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getQueryCabinKey() {
                return queryCabinKey;
            }

            public void setQueryCabinKey(String queryCabinKey) {
                this.queryCabinKey = queryCabinKey;
            }

            public int getSegment() {
                return segment;
            }

            public void setSegment(int segment) {
                this.segment = segment;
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

            public String getStopCityName() {
                return stopCityName;
            }

            public void setStopCityName(String stopCityName) {
                this.stopCityName = stopCityName;
            }

            public boolean isStopFlight() {
                return stopFlight;
            }

            public void setStopFlight(boolean stopFlight) {
                this.stopFlight = stopFlight;
            }

            public String getTransferCityInfo() {
                return transferCityInfo;
            }

            public void setTransferCityInfo(String transferCityInfo) {
                this.transferCityInfo = transferCityInfo;
            }

            public List<PublicFlightSegmentBean> getSegmentList() {
                return segmentList;
            }

            public void setSegmentList(List<PublicFlightSegmentBean> segmentList) {
                this.segmentList = segmentList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 28 of the 29 fields in a fixed order, each boolean as one byte, 1 or 0.
             * readFromParcel and the Parcel constructor must read in this same order, so a field
             * added here needs the same position in both of them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.segment);
                dest.writeLong(this.departTime);
                dest.writeLong(this.arriveTime);
                dest.writeString(this.depTimeRange);
                dest.writeString(this.departAirportCode);
                dest.writeString(this.departAirportName);
                dest.writeString(this.arriveAirportCode);
                dest.writeString(this.arriveAirportName);
                dest.writeString(this.logoUrl);
                dest.writeString(this.airlineCode);
                dest.writeString(this.airlineShortName);
                dest.writeString(this.flightNum);
                dest.writeString(this.craftInfo);
                dest.writeDouble(this.bestSelling);
                dest.writeString(this.bestCabinType);
                dest.writeString(this.bestCabinCount);
                dest.writeString(this.bestCabinRate);
                dest.writeByte(this.sharedFlight ? (byte) 1 : (byte) 0);
                dest.writeString(this.sharedFlightInfo);
                dest.writeByte(this.stopFlight ? (byte) 1 : (byte) 0);
                dest.writeString(this.stopCityName);
                dest.writeByte(this.exceedStandard ? (byte) 1 : (byte) 0);
                dest.writeByte(this.hasMeal ? (byte) 1 : (byte) 0);
                dest.writeByte(this.haveChangeFee ? (byte) 1 : (byte) 0);
                dest.writeString(this.flightOnlyCode);
                dest.writeString(this.flightDuration);
                dest.writeString(this.queryCabinKey);
                // This comes last in the layout. writeTypedList accepts a null list, and
                // createTypedArrayList reads it back as null.
                dest.writeTypedList(this.segmentList);
            }

            /**
             * Refills an existing instance with the same sequence the Parcel constructor uses, and
             * the two must stay identical. transferCityInfo keeps whatever value it had, because
             * the stream has nothing for it.
             */
            public void readFromParcel(Parcel source) {
                this.segment = source.readInt();
                this.departTime = source.readLong();
                this.arriveTime = source.readLong();
                this.depTimeRange = source.readString();
                this.departAirportCode = source.readString();
                this.departAirportName = source.readString();
                this.arriveAirportCode = source.readString();
                this.arriveAirportName = source.readString();
                this.logoUrl = source.readString();
                this.airlineCode = source.readString();
                this.airlineShortName = source.readString();
                this.flightNum = source.readString();
                this.craftInfo = source.readString();
                this.bestSelling = source.readDouble();
                this.bestCabinType = source.readString();
                this.bestCabinCount = source.readString();
                this.bestCabinRate = source.readString();
                // A byte of 0 reads as false and any other value as true, matching the 1 or 0 that
                // writeToParcel writes.
                this.sharedFlight = source.readByte() != 0;
                this.sharedFlightInfo = source.readString();
                this.stopFlight = source.readByte() != 0;
                this.stopCityName = source.readString();
                this.exceedStandard = source.readByte() != 0;
                this.hasMeal = source.readByte() != 0;
                this.haveChangeFee = source.readByte() != 0;
                this.flightOnlyCode = source.readString();
                this.flightDuration = source.readString();
                this.queryCabinKey = source.readString();
                this.segmentList = source.createTypedArrayList(PublicFlightSegmentBean.CREATOR);
            }


            /**
             * CREATOR calls this constructor. It repeats readFromParcel's steps in writeToParcel's
             * order and leaves transferCityInfo null.
             */
            protected FlightListBean(Parcel in) {
                this.segment = in.readInt();
                this.departTime = in.readLong();
                this.arriveTime = in.readLong();
                this.depTimeRange = in.readString();
                this.departAirportCode = in.readString();
                this.departAirportName = in.readString();
                this.arriveAirportCode = in.readString();
                this.arriveAirportName = in.readString();
                this.logoUrl = in.readString();
                this.airlineCode = in.readString();
                this.airlineShortName = in.readString();
                this.flightNum = in.readString();
                this.craftInfo = in.readString();
                this.bestSelling = in.readDouble();
                this.bestCabinType = in.readString();
                this.bestCabinCount = in.readString();
                this.bestCabinRate = in.readString();
                this.sharedFlight = in.readByte() != 0;
                this.sharedFlightInfo = in.readString();
                this.stopFlight = in.readByte() != 0;
                this.stopCityName = in.readString();
                this.exceedStandard = in.readByte() != 0;
                this.hasMeal = in.readByte() != 0;
                this.haveChangeFee = in.readByte() != 0;
                this.flightOnlyCode = in.readString();
                this.flightDuration = in.readString();
                this.queryCabinKey = in.readString();
                this.segmentList = in.createTypedArrayList(PublicFlightSegmentBean.CREATOR);
            }

            public static final Creator<FlightListBean> CREATOR = new Creator<FlightListBean>() {
                @Override
                public FlightListBean createFromParcel(Parcel source) {
                    return new FlightListBean(source);
                }

                @Override
                public FlightListBean[] newArray(int size) {
                    return new FlightListBean[size];
                }
            };

            /**
             * Equality uses eight fields: segment, departTime, both airport codes and names,
             * flightNum and bestCabinType. Price, arrival time, flags, keys and the segment list
             * are ignored. The string fields compare null-safely, so two nulls count as a match.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null)
                    return false;
                if (obj == this)
                    return true;
                if (!(obj instanceof FlightListBean)) {
                    return false;
                }

                FlightListBean other = (FlightListBean) obj;

                if (segment != other.segment)
                    return false;
                if (departTime != other.departTime)
                    return false;
                if (departAirportCode == null) {
                    if (other.departAirportCode != null)
                        return false;
                } else if (!departAirportCode.equals(other.departAirportCode))
                    return false;

                if (departAirportName == null) {
                    if (other.departAirportName != null)
                        return false;
                } else if (!departAirportName.equals(other.departAirportName))
                    return false;

                if (arriveAirportCode == null) {
                    if (other.arriveAirportCode != null)
                        return false;
                } else if (!arriveAirportCode.equals(other.arriveAirportCode))
                    return false;

                if (arriveAirportName == null) {
                    if (other.arriveAirportName != null)
                        return false;
                } else if (!arriveAirportName.equals(other.arriveAirportName))
                    return false;

                if (flightNum == null) {
                    if (other.flightNum != null)
                        return false;
                } else if (!flightNum.equals(other.flightNum))
                    return false;

                if (bestCabinType == null) {
                    if (other.bestCabinType != null)
                        return false;
                } else if (!bestCabinType.equals(other.bestCabinType))
                    return false;

                return true;
            }

            /**
             * Hashes the same eight fields as equals, each step doing result = 31 * result + field
             * hash, so equal flights always share a hash. Changing the field order changes the
             * values but keeps that rule.
             */
            @Override
            public int hashCode() {
                final int prime = 31;
                int result = 1;
                // This folds the 64-bit time into 32 bits by XOR-ing its two halves, as
                // Long.hashCode does. For 4294967297 both halves are 1, so this term is 0.
                result = prime * result
                        + (int) (departTime ^ (departTime >>> 32));
                result = prime * result
                        + (departAirportCode == null ? 0 : departAirportCode.hashCode());
                result = prime * result
                        + (departAirportName == null ? 0 : departAirportName.hashCode());

                result = prime * result
                        + (arriveAirportCode == null ? 0 : arriveAirportCode.hashCode());
                result = prime * result
                        + (arriveAirportName == null ? 0 : arriveAirportName.hashCode());

                // segment is already an int and is added as it is.
                result = prime * result + segment;

                result = prime * result
                        + (flightNum == null ? 0 : flightNum.hashCode());
                result = prime * result
                        + (bestCabinType == null ? 0 : bestCabinType.hashCode());


                return result;
            }

            /**
             * Prints all 29 fields, including transferCityInfo, which the parcel omits, and the
             * segment list through its elements' own toString.
             */
            @Override
            public String toString() {
                return "FlightListBean{" +
                        "airlineCode='" + airlineCode + '\'' +
                        ", airlineShortName='" + airlineShortName + '\'' +
                        ", arriveAirportCode='" + arriveAirportCode + '\'' +
                        ", arriveAirportName='" + arriveAirportName + '\'' +
                        ", arriveTime=" + arriveTime +
                        ", bestCabinCount='" + bestCabinCount + '\'' +
                        ", bestCabinType='" + bestCabinType + '\'' +
                        ", bestCabinRate='" + bestCabinRate + '\'' +
                        ", bestSelling=" + bestSelling +
                        ", craftInfo='" + craftInfo + '\'' +
                        ", departAirportCode='" + departAirportCode + '\'' +
                        ", departAirportName='" + departAirportName + '\'' +
                        ", departTime=" + departTime +
                        ", exceedStandard=" + exceedStandard +
                        ", flightDuration='" + flightDuration + '\'' +
                        ", depTimeRange='" + depTimeRange + '\'' +
                        ", flightNum='" + flightNum + '\'' +
                        ", flightOnlyCode='" + flightOnlyCode + '\'' +
                        ", haveChangeFee=" + haveChangeFee +
                        ", hasMeal=" + hasMeal +
                        ", logoUrl='" + logoUrl + '\'' +
                        ", queryCabinKey='" + queryCabinKey + '\'' +
                        ", segment=" + segment +
                        ", sharedFlight=" + sharedFlight +
                        ", sharedFlightInfo='" + sharedFlightInfo + '\'' +
                        ", stopCityName='" + stopCityName + '\'' +
                        ", stopFlight=" + stopFlight +
                        ", transferCityInfo='" + transferCityInfo + '\'' +
                        ", segmentList=" + segmentList +
                        '}';
            }
        }

        /**
         * A filter screen with a display name, a type and its options. Unlike the flight and cabin
         * group types, it cannot be written to a Parcel.
         */
        public static class ScreenListBean {
            private String screenName;
            private String screenType;
            private List<OptionListBean> optionList;

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            public String getScreenName() {
                return screenName;
            }

            public void setScreenName(String screenName) {
                this.screenName = screenName;
            }

            public String getScreenType() {
                return screenType;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            /**
             * screenType alone decides equality, null-safely. Two screens of the same type with
             * different names or options count as equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null)
                    return false;
                if (obj == this)
                    return true;
                if (!(obj instanceof ScreenListBean)) {
                    return false;
                }

                ScreenListBean other = (ScreenListBean) obj;
                if (screenType == null ? other.screenType != null : !screenType.equals(other.screenType))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // This mirrors equals: 31 plus the hash of screenType, or 31 when the type is
                // null.
                final int prime = 31;
                int result = 1;
                result = prime * result
                        + (screenType == null ? 0 : screenType.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "ScreenListBean{" +
                        "screenName='" + screenName + '\'' +
                        ", screenType='" + screenType + '\'' +
                        ", optionList=" + optionList +
                        '}';
            }

            /**
             * A filter option that list views can check. Its checked state lives in selectItem,
             * while optionCanSelect is a separate flag that toggle and setChecked never consult.
             */
            public static class OptionListBean implements Checkable {
                private String optionName;
                private String optionValue;
                private String parentType;
                private boolean selectItem;
                private boolean optionCanSelect;

                public String getParentType() {
                    return parentType;
                }

                public void setParentType(String parentType) {
                    this.parentType = parentType;
                }

                public String getOptionName() {
                    return optionName;
                }

                public void setOptionName(String optionName) {
                    this.optionName = optionName;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }

                public boolean isOptionCanSelect() {
                    return optionCanSelect;
                }

                public void setOptionCanSelect(boolean optionCanSelect) {
                    this.optionCanSelect = optionCanSelect;
                }

                /**
                 * Options are equal by optionName alone, null-safely. Value, parentType and both
                 * flags are ignored, so a checked and an unchecked option with the same name are
                 * equal.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (obj == null)
                        return false;
                    if (obj == this)
                        return true;
                    if (!(obj instanceof OptionListBean)) {
                        return false;
                    }

                    OptionListBean other = (OptionListBean) obj;
                    if (optionName == null) {
                        if (other.optionName != null)
                            return false;
                    } else if (!optionName.equals(other.optionName))
                        return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    final int prime = 31;
                    int result = 1;
                    // This uses the same 31-based form over optionName, giving 31 for a null name.
                    result = prime * result
                            + (optionName == null ? 0 : optionName.hashCode());
                    return result;
                }

                @Override
                public String toString() {
                    return "OptionListBean{" +
                            "optionName='" + optionName + '\'' +
                            ", optionValue='" + optionValue + '\'' +
                            ", parentType='" + parentType + '\'' +
                            ", selectItem=" + selectItem +
                            ", optionCanSelect=" + optionCanSelect +
                            '}';
                }

                @Override
                public boolean isChecked() {
                    return selectItem;
                }

                @Override
                public void setChecked(boolean b) {
                    selectItem = b;
                }

                /**
                 * Flips selectItem whatever optionCanSelect holds, so an option marked as not
                 * selectable can still become checked.
                 */
                @Override
                public void toggle() {
                    selectItem = !selectItem;
                }
            }
        }

        /**
         * The nested lists print through their elements' own toString, so a long flight list makes
         * this string very long.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "onlySupplier=" + onlySupplier +
                    ", queryFlightKey='" + queryFlightKey + '\'' +
                    ", cabinGroup=" + cabinGroup +
                    ", flightList=" + flightList +
                    ", screenList=" + screenList +
                    '}';
        }
    }

}

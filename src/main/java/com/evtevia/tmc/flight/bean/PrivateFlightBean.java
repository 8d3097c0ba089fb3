/*
 * Models a flight search result: the wrapper's DataBean holds a service fee, the list of flights
 * found and a list of screen entries, and each screen entry holds its options. Flight, screen and
 * option entries define value equality over their data fields, so lists can be compared or
 * deduplicated by content. The selection flags on screen entries and options, exposed through
 * Android's Checkable, are left out of equality and hashing. A screen entry or option can
 * therefore be toggled without changing how it compares or where it sits in a hash-based
 * collection. Two time fields on each flight are also excluded, so flights that differ only in
 * those still count as equal.
 */
package com.evtevia.tmc.flight.bean;

import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;
import java.util.Objects;

public class PrivateFlightBean extends BaseBean {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The text begins with FlightBean rather than the class name, which matters when searching
     * logs.
     */
    @Override
    public String toString() {
        return "FlightBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Payload holding the fee and the two lists; any of them stays null if never set.
     */
    public static class DataBean {

        /**
         * Fee kept as text; parse it before doing arithmetic and expect null when it is absent.
         */
        private String tmcServiceFee;
        private List<PrivateFlightInfoListBean> flightInfoList;

        private List<ScreenListBean> screenList;

        public List<PrivateFlightInfoListBean> getFlightInfoList() {
            return flightInfoList;
        }

        public String getTmcServiceFee() {
            return tmcServiceFee;
        }

        public void setTmcServiceFee(String tmcServiceFee) {
            this.tmcServiceFee = tmcServiceFee;
        }

        public void setFlightInfoList(List<PrivateFlightInfoListBean> flightInfoList) {
            this.flightInfoList = flightInfoList;
        }

        public List<ScreenListBean> getScreenList() {
            return screenList;
        }

        public void setScreenList(List<ScreenListBean> screenList) {
            this.screenList = screenList;
        }

        /**
         * Prints the fee and both lists, each list through its elements' toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "tmcServiceFee=" + tmcServiceFee +
                    "flightInfoList=" + flightInfoList +
                    ", screenList=" + screenList +
                    '}';
        }

        /**
         * One flight in the result list with departure, arrival, airline, cabin and stop fields.
         * All of them are strings except allMilliseconds and the nested stop info.
         */
        public static class PrivateFlightInfoListBean {

            private String airlineFlightCode;
            private String departTime;
            private String bestSelling;
            private String shippingLevelRate;
            private String logoUrl;
            private String stopFlightType;
            private String alternateDay;
            private String alternateDayType;
            private String departAirportDesc;
            private String departAirportCode;
            private String arriveTime;
            private String arriveAirportDesc;
            private String arriveAirportCode;
            private String depTimeRange;
            private String childTicketType;
            private String childBestSelling;
            private String craftDesc;
            private String queryFlightKey;
            private String flightCode;
            /**
             * Nested stop details; equals compares them through StopFlightInfoBean's own equals,
             * so that definition decides whether two flights with stops match.
             */
            private StopFlightInfoBean stopFlightInfo;
            /**
             * Not part of equals or hashCode, unlike the other fields apart from allMilliseconds.
             */
            private String allSortDate;
            /**
             * Primitive, so it reads 0 when never set; like allSortDate, it is excluded from
             * equals and hashCode.
             */
            private long allMilliseconds;
            private String airlineCode;
            private String shippingLevel;
            private String shareType;
            private String shareDesc;

            /**
             * Compares 24 of the 26 fields with Objects.equals, which treats two nulls as equal,
             * and skips allSortDate and allMilliseconds. The getClass check means an instance of a
             * subclass never equals a base instance. Example: two entries identical except for
             * allMilliseconds 1000 versus 2000 are equal, so a HashSet or List.contains treats
             * them as one flight.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                PrivateFlightInfoListBean that = (PrivateFlightInfoListBean) o;
                return  Objects.equals(departTime, that.departTime) &&
                        Objects.equals(departAirportDesc, that.departAirportDesc) &&
                        Objects.equals(departAirportCode, that.departAirportCode) &&
                        Objects.equals(arriveTime, that.arriveTime) &&
                        Objects.equals(arriveAirportDesc, that.arriveAirportDesc) &&
                        Objects.equals(arriveAirportCode, that.arriveAirportCode) &&
                        Objects.equals(alternateDayType, that.alternateDayType) &&
                        Objects.equals(alternateDay, that.alternateDay) &&
                        Objects.equals(airlineFlightCode, that.airlineFlightCode) &&
                        Objects.equals(craftDesc, that.craftDesc) &&
                        Objects.equals(airlineCode, that.airlineCode) &&
                        Objects.equals(logoUrl, that.logoUrl) &&
                        Objects.equals(bestSelling, that.bestSelling) &&
                        Objects.equals(shippingLevel, that.shippingLevel) &&
                        Objects.equals(shippingLevelRate, that.shippingLevelRate) &&
                        Objects.equals(childTicketType, that.childTicketType) &&
                        Objects.equals(childBestSelling, that.childBestSelling) &&
                        Objects.equals(shareType, that.shareType) &&
                        Objects.equals(shareDesc, that.shareDesc) &&
                        Objects.equals(stopFlightType, that.stopFlightType) &&
                        Objects.equals(queryFlightKey, that.queryFlightKey) &&
                        Objects.equals(flightCode, that.flightCode) &&
                        Objects.equals(depTimeRange, that.depTimeRange) &&
                        Objects.equals(stopFlightInfo, that.stopFlightInfo);
            }

            /**
             * Hashes exactly the fields that equals compares, so equal flights always get equal
             * hashes. Any field newly added to equals must be added here as well, or that rule
             * breaks.
             */
            @Override
            public int hashCode() {
                return Objects.hash(departTime, departAirportDesc, departAirportCode,
                        arriveTime, arriveAirportDesc, arriveAirportCode,
                        alternateDayType,
                        alternateDay, airlineFlightCode, craftDesc, airlineCode,
                        logoUrl, bestSelling, shippingLevel, shippingLevelRate,
                        childTicketType, childBestSelling, shareType, shareDesc,
                        stopFlightType, queryFlightKey, flightCode,
                        depTimeRange, stopFlightInfo);
            }

            public String getAlternateDayType() {
                return alternateDayType;
            }

            public void setAlternateDayType(String alternateDayType) {
                this.alternateDayType = alternateDayType;
            }

            public String getFlightCode() {
                return flightCode;
            }

            public void setFlightCode(String flightCode) {
                this.flightCode = flightCode;
            }

            public StopFlightInfoBean getStopFlightInfo() {
                return stopFlightInfo;
            }

            public void setStopFlightInfo(StopFlightInfoBean stopFlightInfo) {
                this.stopFlightInfo = stopFlightInfo;
            }

            public String getAllSortDate() {
                return allSortDate;
            }

            public void setAllSortDate(String allSortDate) {
                this.allSortDate = allSortDate;
            }

            /**
             * Returns 0 when the field was never set, since it is a primitive long.
             */
            public long getAllMilliseconds() {
                return allMilliseconds;
            }

            public void setAllMilliseconds(long allMilliseconds) {
                this.allMilliseconds = allMilliseconds;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }

            public String getShippingLevel() {
                return shippingLevel;
            }

            public void setShippingLevel(String shippingLevel) {
                this.shippingLevel = shippingLevel;
            }

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getAirlineFlightCode() {
                return airlineFlightCode;
            }

            public void setAirlineFlightCode(String airlineFlightCode) {
                this.airlineFlightCode = airlineFlightCode;
            }

            public String getDepartTime() {
                return departTime;
            }

            public void setDepartTime(String departTime) {
                this.departTime = departTime;
            }

            public String getBestSelling() {
                return bestSelling;
            }

            public void setBestSelling(String bestSelling) {
                this.bestSelling = bestSelling;
            }

            public String getShippingLevelRate() {
                return shippingLevelRate;
            }

            public void setShippingLevelRate(String shippingLevelRate) {
                this.shippingLevelRate = shippingLevelRate;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getStopFlightType() {
                return stopFlightType;
            }

            public void setStopFlightType(String stopFlightType) {
                this.stopFlightType = stopFlightType;
            }

            public String getAlternateDay() {
                return alternateDay;
            }

            public void setAlternateDay(String alternateDay) {
                this.alternateDay = alternateDay;
            }

            public String getDepartAirportDesc() {
                return departAirportDesc;
            }

            public void setDepartAirportDesc(String departAirportDesc) {
                this.departAirportDesc = departAirportDesc;
            }

            public String getDepartAirportCode() {
                return departAirportCode;
            }

            public void setDepartAirportCode(String departAirportCode) {
                this.departAirportCode = departAirportCode;
            }

            public String getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public String getArriveAirportDesc() {
                return arriveAirportDesc;
            }

            public void setArriveAirportDesc(String arriveAirportDesc) {
                this.arriveAirportDesc = arriveAirportDesc;
            }

            public String getArriveAirportCode() {
                return arriveAirportCode;
            }

            public void setArriveAirportCode(String arriveAirportCode) {
                this.arriveAirportCode = arriveAirportCode;
            }

            public String getDepTimeRange() {
                return depTimeRange;
            }

            public void setDepTimeRange(String depTimeRange) {
                this.depTimeRange = depTimeRange;
            }

            public String getChildTicketType() {
                return childTicketType;
            }

            public void setChildTicketType(String childTicketType) {
                this.childTicketType = childTicketType;
            }

            public String getChildBestSelling() {
                return childBestSelling;
            }

            public void setChildBestSelling(String childBestSelling) {
                this.childBestSelling = childBestSelling;
            }

            public String getCraftDesc() {
                return craftDesc;
            }

            public void setCraftDesc(String craftDesc) {
                this.craftDesc = craftDesc;
            }

            public String getQueryFlightKey() {
                return queryFlightKey;
            }

            public void setQueryFlightKey(String queryFlightKey) {
                this.queryFlightKey = queryFlightKey;
            }

            /**
             * Prints allSortDate and allMilliseconds first, then the compared fields, and the text
             * starts with FlightInfoListBean. The value shown under the label
             * shareAirlineFlightCode is shareDesc.
             */
            @Override
            public String toString() {
                return "FlightInfoListBean{" +
                        "allSortDate='" + allSortDate + '\'' +
                        ", allMilliseconds=" + allMilliseconds +
                        ", departTime='" + departTime + '\'' +
                        ", departAirportDesc='" + departAirportDesc + '\'' +
                        ", departAirportCode='" + departAirportCode + '\'' +
                        ", arriveTime='" + arriveTime + '\'' +
                        ", arriveAirportDesc='" + arriveAirportDesc + '\'' +
                        ", arriveAirportCode='" + arriveAirportCode + '\'' +
                        ", alternateDayType='" + alternateDayType + '\'' +
                        ", alternateDay='" + alternateDay + '\'' +
                        ", airlineFlightCode='" + airlineFlightCode + '\'' +
                        ", craftDesc='" + craftDesc + '\'' +
                        ", airlineCode='" + airlineCode + '\'' +
                        ", logoUrl='" + logoUrl + '\'' +
                        ", bestSelling='" + bestSelling + '\'' +
                        ", shippingLevel='" + shippingLevel + '\'' +
                        ", shippingLevelRate='" + shippingLevelRate + '\'' +
                        ", childTicketType='" + childTicketType + '\'' +
                        ", childBestSelling='" + childBestSelling + '\'' +
                        ", shareType='" + shareType + '\'' +
                        ", shareAirlineFlightCode='" + shareDesc + '\'' +
                        ", stopFlightType='" + stopFlightType + '\'' +
                        ", queryFlightKey='" + queryFlightKey + '\'' +
                        ", flightCode='" + flightCode + '\'' +
                        ", depTimeRange='" + depTimeRange + '\'' +
                        ", stopFlightInfo=" + stopFlightInfo +
                        '}';
            }
        }

        /**
         * One screen entry with its options; it implements Android's Checkable so generic code can
         * read, set and flip its selected state.
         */
        public static class ScreenListBean implements Checkable {

            private String screenName;
            private String screenType;
            /**
             * Kept and printed, but not used by equals or hashCode.
             */
            private String compareType;
            /**
             * Options of this entry; equals compares them element by element through
             * OptionListBean.equals.
             */
            private List<OptionListBean> optionList;

            /**
             * Selection state; it starts false, plays no part in equals or hashCode, and changes
             * only through setChecked or toggle.
             */
            private boolean isSelect;

            public String getCompareType() {
                return compareType;
            }

            public void setCompareType(String compareType) {
                this.compareType = compareType;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            /**
             * Matches on screenName, screenType and optionList only, so compareType and the
             * selection flags of the entry and its options are ignored. Example: two entries with
             * the same name, type and option values, one checked and one not, are equal. Two null
             * option lists are equal, but a null list never equals an empty one.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ScreenListBean that = (ScreenListBean) o;
                return Objects.equals(screenName, that.screenName) &&
                        Objects.equals(screenType, that.screenType) &&
                        Objects.equals(optionList, that.optionList);
            }

            /**
             * Uses the same three fields as equals, so toggling isSelect leaves the hash
             * unchanged. Changing the name, the type or any option's name, value or
             * optionCanSelect does change it, and an entry changed while inside a hash set may no
             * longer be found there.
             */
            @Override
            public int hashCode() {
                return Objects.hash(screenName, screenType, optionList);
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
             * Includes compareType and isSelect, which equality ignores, so two equal entries can
             * print differently.
             */
            @Override
            public String toString() {
                return "ScreenListBean{" +
                        "screenName='" + screenName + '\'' +
                        ", screenType='" + screenType + '\'' +
                        ", compareType='" + compareType + '\'' +
                        ", optionList=" + optionList +
                        ", isSelect=" + isSelect +
                        '}';
            }

            /**
             * Reports the flag stored by setChecked.
             */
            @Override
            public boolean isChecked() {
                return isSelect;
            }

            @Override
            public void setChecked(boolean checked) {
                isSelect = checked;
            }

            /**
             * Flips the flag by calling setChecked, so an override of setChecked also sees
             * toggles; false becomes true and true becomes false.
             */
            @Override
            public void toggle() {
                setChecked(!isChecked());
            }

            /**
             * One selectable option of a screen entry, with its own Checkable selection flag.
             */
            public static class OptionListBean implements Checkable {

                private String optionName;
                private String optionValue;
                /**
                 * Held as text rather than a boolean; setChecked and toggle do not consult it, so
                 * this class never blocks selection.
                 */
                private String optionCanSelect;
                /**
                 * Selection state; false by default and ignored by equals and hashCode.
                 */
                private boolean isSelect;

                public String getOptionCanSelect() {
                    return optionCanSelect;
                }

                public void setOptionCanSelect(String optionCanSelect) {
                    this.optionCanSelect = optionCanSelect;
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

                /**
                 * Compares name, value and optionCanSelect while ignoring the selection flag, so a
                 * checked option still equals an unchecked copy.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    OptionListBean that = (OptionListBean) o;
                    return Objects.equals(optionName, that.optionName) &&
                            Objects.equals(optionValue, that.optionValue) &&
                            Objects.equals(optionCanSelect, that.optionCanSelect);
                }


                /**
                 * Hashes the same three fields as equals, so toggling does not change the hash.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(optionName, optionValue, optionCanSelect);
                }

                /**
                 * Includes isSelect, so equal options can print differently.
                 */
                @Override
                public String toString() {
                    return "OptionListBean{" +
                            "optionName='" + optionName + '\'' +
                            ", optionValue='" + optionValue + '\'' +
                            ", optionCanSelect='" + optionCanSelect + '\'' +
                            ", isSelect=" + isSelect +
                            '}';
                }

                @Override
                public boolean isChecked() {
                    return isSelect;
                }

                @Override
                public void setChecked(boolean checked) {
                    isSelect = checked;
                }

                /**
                 * Flips the flag through setChecked, in the same way as the enclosing entry's
                 * toggle.
                 */
                @Override
                public void toggle() {
                    setChecked(!isChecked());
                }
            }
        }
    }
}

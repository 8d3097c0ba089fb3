/*
 * Describes one car call request. Its data part gives the order number, use type code and name,
 * start and end places with names and coordinates, mileage, a departure window, start and end city
 * codes, a use date, a return flag and a list of CarTypeOption choices. Every field has only a
 * getter, so the object keeps the values it was built with.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiCallCarDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderNo;
        private String useType;
        private String useTypeName;
        private String fromName;
        /**
         * Coordinates are doubles that read 0.0 when unset, and 0.0 is also a real position, so a
         * missing value cannot be told from a real zero.
         */
        private double fromLongitude;
        private double fromLatitude;
        private String toName;
        private double toLongitude;
        private double toLatitude;
        private String mileage;
        /**
         * Both ends of the departure window are text, not parsed times.
         */
        private String departureTimeStart;
        private String departureTimeEnd;
        private List<CarTypeOption> carTypeOption;
        /**
         * cityCode and toCityCode are separate, so the start and end can lie in different cities.
         */
        private String cityCode;
        private String toCityCode;
        /**
         * Held as a long number, unlike the text departure times above.
         */
        private long useDate;
        /**
         * Reads false when never set.
         */
        private boolean returnFlag;

        public String getOrderNo() {
            return orderNo;
        }

        public String getUseType() {
            return useType;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public String getFromName() {
            return fromName;
        }

        public double getFromLongitude() {
            return fromLongitude;
        }

        public double getFromLatitude() {
            return fromLatitude;
        }

        public String getToName() {
            return toName;
        }

        public double getToLongitude() {
            return toLongitude;
        }

        public double getToLatitude() {
            return toLatitude;
        }

        public String getMileage() {
            return mileage;
        }

        public String getDepartureTimeStart() {
            return departureTimeStart;
        }

        public String getDepartureTimeEnd() {
            return departureTimeEnd;
        }

        public List<CarTypeOption> getCarTypeOption() {
            return carTypeOption;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getToCityCode() {
            return toCityCode;
        }

        public long getUseDate() {
            return useDate;
        }

        public boolean isReturnFlag() {
            return returnFlag;
        }

        /**
         * Each option carries a name, a code and a separate detailCode, all text.
         */
        public static class CarTypeOption implements Serializable {
            private String name;
            private String code;
            private String detailCode;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getDetailCode() {
                return detailCode;
            }

        }
    }
}

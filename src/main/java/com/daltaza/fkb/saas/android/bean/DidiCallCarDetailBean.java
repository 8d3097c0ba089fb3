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
        private String fromLongitude;
        private String fromLatitude;
        private String toName;
        private String toLongitude;
        private String toLatitude;
        private String mileage;
        private String departureTimeStart;
        private String departureTimeEnd;
        private String carTypeOption;
        private String cityCode;
        private String toCityCode;
        private String useDate;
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

        public String getFromLongitude() {
            return fromLongitude;
        }

        public String getFromLatitude() {
            return fromLatitude;
        }

        public String getToName() {
            return toName;
        }

        public String getToLongitude() {
            return toLongitude;
        }

        public String getToLatitude() {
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

        public String getCarTypeOption() {
            return carTypeOption;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getToCityCode() {
            return toCityCode;
        }

        public String getUseDate() {
            return useDate;
        }

        public boolean isReturnFlag() {
            return returnFlag;
        }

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

/*
 * Holds the response of the price-inquiry and cabin list call. The root wraps one DataBean with a
 * cabin list, a meal flag, attached files and an on-time rate. Each CabinListBean is both
 * Serializable and Parcelable, so one cabin can be handed between Android components. Its Parcel
 * constructor, writeToParcel and readFromParcel all use one fixed field order.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Des:询价和舱位价格列表接口所返回的bean
 */
public class PublicFlightCabinBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Delegates to DataBean.toString, so the output shows only what that method prints.
     */
    @Override
    public String toString() {
        return "PublicFlightCabinBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Returned as stored, so it may be null.
         */
        private List<CabinListBean> cabinList;
        /**
         * Primitive, so it reads false until set.
         */
        private boolean hasMeal;
        private List<FileItemBean> file;
        private String punctualityRate;//准点率

        public List<CabinListBean> getCabinList() {
            return cabinList;
        }

        public void setCabinList(List<CabinListBean> cabinList) {
            this.cabinList = cabinList;
        }

        public boolean isHasMeal() {
            return hasMeal;
        }

        public void setHasMeal(boolean hasMeal) {
            this.hasMeal = hasMeal;
        }

        public List<FileItemBean> getFile() {
            return file;
        }

        public void setFile(List<FileItemBean> file) {
            this.file = file;
        }

        public String getPunctualityRate() {
            return punctualityRate;
        }

        public void setPunctualityRate(String punctualityRate) {
            this.punctualityRate = punctualityRate;
        }

        /**
         * Prints only cabinList and hasMeal, with each cabin shown through its own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cabinList=" + cabinList +
                    ", hasMeal=" + hasMeal +
                    '}';
        }

        /**
         * One bookable cabin with its price, fees, tax, seat count and tags. Prices and fees are
         * doubles, while cabinRate and cabinCount stay strings.
         */
        public static class CabinListBean implements Serializable,Parcelable {

            /**
             * Defaults to Double.MAX_VALUE rather than 0. A cabin whose price is never set
             * therefore ranks above every real price in an ascending comparison.
             */
            private double price = Double.MAX_VALUE;
            private String cabinRate;
            private double tax;
            private String cabinCount;
            private boolean haveChangeFee;
            private double serviceFee;
            private String queryCabinKey;
            private String shippingLevel;
            private List<String> tags;
            private String subShippingLevel;
            private double oilFee;


            public CabinListBean() {
            }

            /**
             * Reads the eleven fields in the order writeToParcel writes them: price, cabinRate,
             * oilFee, tax, cabinCount, serviceFee, queryCabinKey, tags, haveChangeFee,
             * shippingLevel, subShippingLevel. Changing the order on one side corrupts every field
             * after the change.
             */
            protected CabinListBean(Parcel in) {
                price = in.readDouble();
                cabinRate = in.readString();
                oilFee = in.readDouble();
                tax = in.readDouble();
                cabinCount = in.readString();
                serviceFee = in.readDouble();
                queryCabinKey = in.readString();
                // Builds a new list. A null list written by writeStringList reads back as null,
                // and an empty one as an empty list.
                tags = in.createStringArrayList();
                // The boolean travels as one byte, 1 or 0, and any non-zero byte reads back as
                // true.
                haveChangeFee = in.readByte() != 0;
                shippingLevel = in.readString();
                subShippingLevel = in.readString();
            }


            public double getOilFee() {
                return oilFee;
            }

            public void setOilFee(double oilFee) {
                this.oilFee = oilFee;
            }

            public String getShippingLevel() {
                return shippingLevel;
            }

            public void setShippingLevel(String shippingLevel) {
                this.shippingLevel = shippingLevel;
            }


            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }



            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getCabinRate() {
                return cabinRate;
            }

            public void setCabinRate(String cabinRate) {
                this.cabinRate = cabinRate;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getCabinCount() {
                return cabinCount;
            }

            public void setCabinCount(String cabinCount) {
                this.cabinCount = cabinCount;
            }

            public boolean isHaveChangeFee() {
                return haveChangeFee;
            }

            public void setHaveChangeFee(boolean haveChangeFee) {
                this.haveChangeFee = haveChangeFee;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(double serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getQueryCabinKey() {
                return queryCabinKey;
            }

            public void setQueryCabinKey(String queryCabinKey) {
                this.queryCabinKey = queryCabinKey;
            }

            public String getSubShippingLevel() {
                return subShippingLevel;
            }

            public void setSubShippingLevel(String subShippingLevel) {
                this.subShippingLevel = subShippingLevel;
            }


            @Override
            public String toString() {
                return "CabinListBean{" +
                        "price=" + price +
                        ", cabinRate='" + cabinRate + '\'' +
                        ", tax=" + tax +
                        ", cabinCount='" + cabinCount + '\'' +
                        ", haveChangeFee=" + haveChangeFee +
                        ", serviceFee=" + serviceFee +
                        ", queryCabinKey='" + queryCabinKey + '\'' +
                        ", shippingLevel='" + shippingLevel + '\'' +
                        ", tags=" + tags +
                        ", subShippingLevel='" + subShippingLevel + '\'' +
                        ", oilFee=" + oilFee +
                        '}';
            }



            /**
             * Zero means the parcel carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * The order here is the contract that both the constructor and readFromParcel follow.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(price);
                dest.writeString(cabinRate);
                dest.writeDouble(oilFee);
                dest.writeDouble(tax);
                dest.writeString(cabinCount);
                dest.writeDouble(serviceFee);
                dest.writeString(queryCabinKey);
                dest.writeStringList(tags);
                dest.writeByte((byte) (haveChangeFee ? 1 : 0));
                dest.writeString(shippingLevel);
                dest.writeString(subShippingLevel);
            }

            /**
             * Android finds this static field by name to rebuild cabins from a Parcel.
             */
            public static final Creator<CabinListBean> CREATOR = new Creator<CabinListBean>() {
                @Override
                public CabinListBean createFromParcel(Parcel in) {
                    return new CabinListBean(in);
                }

                @Override
                public CabinListBean[] newArray(int size) {
                    return new CabinListBean[size];
                }
            };

            /**
             * Refills an existing instance in the same order as the constructor and overwrites all
             * eleven fields. The parcel must be positioned at the start of data written by
             * writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                price = source.readDouble();
                cabinRate = source.readString();
                oilFee = source.readDouble();
                tax = source.readDouble();
                cabinCount = source.readString();
                serviceFee = source.readDouble();
                queryCabinKey = source.readString();
                tags = source.createStringArrayList();
                haveChangeFee = source.readByte() != 0;
                shippingLevel = source.readString();
                subShippingLevel = source.readString();
            }
        }
    }
}

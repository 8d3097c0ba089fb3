/*
 * Models the data of a cabin query result for one flight. The outer bean wraps a DataBean that
 * holds the flight's details, a list of attached files and a list of cabin offers, and each offer
 * holds a list of label entries. Every class here is a mutable holder with only getters, setters
 * and toString, so whoever fills the objects decides which fields are set. Any field never set
 * stays null, and that includes the lists.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class PrivateCabinBean extends BaseBean {

    /**
     * Version id checked by Java serialization; changing it makes previously serialized copies of
     * this class fail to load.
     */
    private static final long serialVersionUID = -1031253415231181687L;
    /**
     * Null until setData is called, so callers reading getData must handle a missing payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response: the flight, its files and its cabin offers.
     */
    public static class DataBean {
        /**
         * Builds debug text from flightInfo and cabinInfoList only, so the file list does not
         * appear in the output; a null list prints as the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "flightInfo=" + flightInfo +
                    ", cabinInfoList=" + cabinInfoList +
                    '}';
        }

        /**
         * Files tied to this flight; each element is Parcelable, so single entries can be put into
         * Android bundles or intents.
         */
        private List<PrivateFlightFileBean> file;
        private FlightInfoBean flightInfo;

        /**
         * One entry per cabin offer, kept in the order supplied; it may be null or empty when
         * nothing was set.
         */
        private List<CabinInfoBean> cabinInfoList;

        public List<PrivateFlightFileBean> getFile() {
            return file;
        }

        public void setFile(List<PrivateFlightFileBean> file) {
            this.file = file;
        }

        public FlightInfoBean getFlightInfo() {
            return flightInfo;
        }

        public void setFlightInfo(FlightInfoBean flightInfo) {
            this.flightInfo = flightInfo;
        }

        public List<CabinInfoBean> getCabinInfoList() {
            return cabinInfoList;
        }

        public void setCabinInfoList(List<CabinInfoBean> cabinInfoList) {
            this.cabinInfoList = cabinInfoList;
        }

        /**
         * One cabin offer. Prices, counts and rates are all held as text, so any code that
         * computes with them must parse them and cope with null, empty or non-numeric values.
         */
        public static class CabinInfoBean {
            private String agreement;
            private String cabinCount;
            private String childPrice;
            private String childTicketType;
            private String dataType;
            private String price;
            private String queryCabinKey;
            private String shippingLevelRate;
            private String text;

            /**
             * Labels for this cabin; null when none were set.
             */
            private List<CabinTagBean> cabinLabels;

            public String getAgreement() {
                return agreement;
            }

            public void setAgreement(String agreement) {
                this.agreement = agreement;
            }

            public String getCabinCount() {
                return cabinCount;
            }

            public void setCabinCount(String cabinCount) {
                this.cabinCount = cabinCount;
            }

            public String getChildPrice() {
                return childPrice;
            }

            public void setChildPrice(String childPrice) {
                this.childPrice = childPrice;
            }

            public String getChildTicketType() {
                return childTicketType;
            }

            public void setChildTicketType(String childTicketType) {
                this.childTicketType = childTicketType;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQueryCabinKey() {
                return queryCabinKey;
            }

            public void setQueryCabinKey(String queryCabinKey) {
                this.queryCabinKey = queryCabinKey;
            }

            public String getShippingLevelRate() {
                return shippingLevelRate;
            }

            public void setShippingLevelRate(String shippingLevelRate) {
                this.shippingLevelRate = shippingLevelRate;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<CabinTagBean> getCabinLabels() {
                return cabinLabels;
            }

            public void setCabinLabels(List<CabinTagBean> cabinLabels) {
                this.cabinLabels = cabinLabels;
            }

            /**
             * Lists every field of the offer in an order that differs from declaration order, and
             * prints each label through CabinTagBean.toString. For example, a cabin with price
             * "800" and no labels prints price='800' first and ends with cabinLabels=null.
             */
            @Override
            public String toString() {
                return "CabinInfoBean{" +
                        "price='" + price + '\'' +
                        ", shippingLevelRate='" + shippingLevelRate + '\'' +
                        ", childTicketType='" + childTicketType + '\'' +
                        ", childPrice='" + childPrice + '\'' +
                        ", cabinCount='" + cabinCount + '\'' +
                        ", queryCabinKey='" + queryCabinKey + '\'' +
                        ", dataType='" + dataType + '\'' +
                        ", text='" + text + '\'' +
                        ", agreement='" + agreement + '\'' +
                        ", cabinLabels=" + cabinLabels +
                        '}';
            }

            /**
             * One label with its description; both are plain strings that are not validated.
             */
            public static class CabinTagBean {
                private String desc;
                private String label;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                @Override
                public String toString() {
                    return "CabinTagBean{" +
                            "label='" + label + '\'' +
                            ", desc='" + desc + '\'' +
                            '}';
                }
            }
        }
    }
}

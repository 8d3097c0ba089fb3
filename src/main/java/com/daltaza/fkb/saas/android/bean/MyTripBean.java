/*
 * Models a paged list of trips as plain fields. MyTripBean extends BaseBean and wraps one
 * DataBean. DataBean carries paging counters and a list of ResultBean entries, and each entry may
 * hold a BookDetailVo of booking flags. No class here has logic beyond accessors, so every value
 * is whatever was last set, and anything never set keeps its Java default (0, false or null). The
 * one exception is ResultBean.getOrderNo, which turns a null order number into an empty string.
 * Callers reach a flag by walking getData, then getList, then an entry's getBookDetailVo, and any
 * of those three steps can yield null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class MyTripBean extends BaseBean {

    /**
     * Stays null until setData is called, and getData hands back this same reference. Callers must
     * therefore null-check it before reading any paging counter or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of trip results, with its counters kept as independent ints. Nothing here checks
     * that pageIndex stays within totalPage or that the list size matches pageSize. A page built
     * with pageIndex 5 and totalPage 3 is stored exactly as given.
     */
    public static class DataBean {

        /**
         * All five counters default to 0 when absent, so a page that reports totalSize 0 cannot be
         * told apart from one whose counters were never filled in.
         */
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        private int totalSize;
        private int usePage;
        /**
         * Stored and returned as the same reference, so changes made through the list from getList
         * show up in this bean. It stays null when never set, so callers iterate only after a null
         * check.
         */
        private List<ResultBean> list;

        public List<ResultBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        /**
         * One trip entry. The two dates are longs and the relation flag is an int, and none of
         * them is range-checked or converted here.
         */
        public static class ResultBean {
            private String orderNo;
            /**
             * startDate and endDate default to 0 when absent. No rule here keeps startDate at or
             * before endDate, so an entry with startDate 200 and endDate 100 is kept unchanged.
             */
            private long startDate;
            private long endDate;
            private String reason;
            private String travelCityName;
            private String trafficTool;
            /**
             * Held as an int rather than a boolean, so any value set, including negatives, is kept
             * as is. This class assigns no meaning to particular values.
             */
            private int isRelation;

            /**
             * The three priority channel fields and serviceType are free strings. They are neither
             * validated nor restricted to a fixed set here, and each reads as null when absent.
             */
            private String trainPriorityChannel;
            private String airTicketPriorityChannel;
            private String hotelPriorityChannel;
            private String serviceType;

            /**
             * The accompany and proposer fields are plain strings. accompanyId is a String, not a
             * number, so comparing ids means comparing strings.
             */
            private String accompanyId;
            private String accompanyName;
            private String proposerName;


            // 关联状态
            private String relationStatus;
            // 关联状态提示信息
            private String relationMsg;
            // 行程单是否可以去报销
            private boolean canGoToReimbursement;
            // 订单信息
            private BookDetailVo bookDetailVo;

            /**
             * 是否能预订的信息
             */
            public static class BookDetailVo {
                // 是否可以预订酒店
                private boolean canBookHotel;
                // 是否可以预订飞机票
                private boolean canBookAirplane;
                // 是否可以预订火车票
                private boolean canBookTrain;
                //  是否可以预订汽车（大巴等车）票
                private boolean canBookBus;
                //  是否可以预订渠道火车票
                private boolean canBookChannelTrain;
                //  是否可以去预约车务
                private boolean canBookCar;
                // 是否可以预订联运票
                private boolean canBookTransfer;
                // 是否可以去打卡
                private boolean canGoToPunchIn;
                // 是否可以预约境内机票
                private boolean canBookInnerAirplane;
                // 是否可以预订境内酒店
                private boolean canBookInnerHotel;
                //  是否可以预订火车票和酒店
                private boolean canBookTrainHotel;
                //  是否可以预订国际机票
                private boolean canBookInternationalAirPlane;

                /**
                 * Each flag getter returns the stored boolean, which is false when the flag was
                 * never set. A missing flag therefore reads the same as one explicitly set to
                 * false.
                 */
                public boolean isCanBookAirplane() {
                    return canBookAirplane;
                }

                public boolean isCanBookBus() {
                    return canBookBus;
                }

                public boolean isCanBookCar() {
                    return canBookCar;
                }

                public boolean isCanBookChannelTrain() {
                    return canBookChannelTrain;
                }

                public boolean isCanBookHotel() {
                    return canBookHotel;
                }

                public boolean isCanBookInnerAirplane() {
                    return canBookInnerAirplane;
                }

                public boolean isCanBookInnerHotel() {
                    return canBookInnerHotel;
                }

                /**
                 * The getter name keeps the capital P in AirPlane, so code that matches accessor
                 * names to the canBookInternationalAirPlane field must use that exact casing.
                 */
                public boolean isCanBookInternationalAirPlane() {
                    return canBookInternationalAirPlane;
                }

                public boolean isCanBookTrain() {
                    return canBookTrain;
                }

                public boolean isCanBookTrainHotel() {
                    return canBookTrainHotel;
                }

                public boolean isCanBookTransfer() {
                    return canBookTransfer;
                }


                public boolean isCanGoToPunchIn() {
                    return canGoToPunchIn;
                }

                /**
                 * Each setter only stores its flag. Nothing here makes related flags agree, so
                 * canBookAirplane can be false while canBookInnerAirplane is true.
                 */
                public void setCanBookAirplane(boolean canBookAirplane) {
                    this.canBookAirplane = canBookAirplane;
                }

                public void setCanBookBus(boolean canBookBus) {
                    this.canBookBus = canBookBus;
                }

                public void setCanBookCar(boolean canBookCar) {
                    this.canBookCar = canBookCar;
                }

                public void setCanBookChannelTrain(boolean canBookChannelTrain) {
                    this.canBookChannelTrain = canBookChannelTrain;
                }

                public void setCanBookHotel(boolean canBookHotel) {
                    this.canBookHotel = canBookHotel;
                }

                public void setCanBookInnerAirplane(boolean canBookInnerAirplane) {
                    this.canBookInnerAirplane = canBookInnerAirplane;
                }

                public void setCanBookInnerHotel(boolean canBookInnerHotel) {
                    this.canBookInnerHotel = canBookInnerHotel;
                }

                public void setCanBookInternationalAirPlane(boolean canBookInternationalAirPlane) {
                    this.canBookInternationalAirPlane = canBookInternationalAirPlane;
                }

                public void setCanBookTrain(boolean canBookTrain) {
                    this.canBookTrain = canBookTrain;
                }

                /**
                 * canBookTrainHotel is stored on its own, apart from canBookTrain and
                 * canBookHotel. Setting both of those to true leaves it false.
                 */
                public void setCanBookTrainHotel(boolean canBookTrainHotel) {
                    this.canBookTrainHotel = canBookTrainHotel;
                }

                public void setCanBookTransfer(boolean canBookTransfer) {
                    this.canBookTransfer = canBookTransfer;
                }


                public void setCanGoToPunchIn(boolean canGoToPunchIn) {
                    this.canGoToPunchIn = canGoToPunchIn;
                }

            }


            public String getAccompanyId() {
                return accompanyId;
            }

            public String getAccompanyName() {
                return accompanyName;
            }

            public String getAirTicketPriorityChannel() {
                return airTicketPriorityChannel;
            }

            /**
             * Returns null when the entry carried no booking flags, so check the result before
             * calling any isCanBook method on it.
             */
            public BookDetailVo getBookDetailVo() {
                return bookDetailVo;
            }

            /**
             * The raw long is returned with no unit or time zone conversion, and it is 0 when the
             * entry had no end date.
             */
            public long getEndDate() {
                return endDate;
            }

            public String getHotelPriorityChannel() {
                return hotelPriorityChannel;
            }

            /**
             * Returns the raw int exactly as set, with 0 when absent.
             */
            public int getIsRelation() {
                return isRelation;
            }

            /**
             * A null order number comes back as an empty string, so string calls and comparisons
             * on the result need no null check. Because setOrderNo still stores null, the field
             * itself can be null even though this getter never returns null.
             */
            public String getOrderNo() {
                return orderNo == null ? "" : orderNo;
            }

            public String getProposerName() {
                return proposerName;
            }

            /**
             * Unlike getOrderNo, this and the other String getters return null when no value was
             * set.
             */
            public String getReason() {
                return reason;
            }

            public String getRelationMsg() {
                return relationMsg;
            }

            public String getRelationStatus() {
                return relationStatus;
            }

            public String getServiceType() {
                return serviceType;
            }

            public long getStartDate() {
                return startDate;
            }

            public String getTrafficTool() {
                return trafficTool;
            }

            public String getTrainPriorityChannel() {
                return trainPriorityChannel;
            }

            public String getTravelCityName() {
                return travelCityName;
            }


            /**
             * Defaults to false when the entry never carried the flag.
             */
            public boolean isCanGoToReimbursement() {
                return canGoToReimbursement;
            }


            public void setAccompanyId(String accompanyId) {
                this.accompanyId = accompanyId;
            }

            public void setAccompanyName(String accompanyName) {
                this.accompanyName = accompanyName;
            }

            public void setAirTicketPriorityChannel(String airTicketPriorityChannel) {
                this.airTicketPriorityChannel = airTicketPriorityChannel;
            }

            /**
             * Stores the reference as given, so later changes to that BookDetailVo object show
             * through getBookDetailVo.
             */
            public void setBookDetailVo(BookDetailVo bookDetailVo) {
                this.bookDetailVo = bookDetailVo;
            }

            public void setCanGoToReimbursement(boolean canGoToReimbursement) {
                this.canGoToReimbursement = canGoToReimbursement;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setHotelPriorityChannel(String hotelPriorityChannel) {
                this.hotelPriorityChannel = hotelPriorityChannel;
            }

            public void setIsRelation(int isRelation) {
                this.isRelation = isRelation;
            }

            /**
             * Stores null as given. Only the getter substitutes the empty string.
             */
            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProposerName(String proposerName) {
                this.proposerName = proposerName;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRelationMsg(String relationMsg) {
                this.relationMsg = relationMsg;
            }

            public void setRelationStatus(String relationStatus) {
                this.relationStatus = relationStatus;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            /**
             * Stores the long unchanged, with no check against endDate.
             */
            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public void setTrafficTool(String trafficTool) {
                this.trafficTool = trafficTool;
            }

            public void setTrainPriorityChannel(String trainPriorityChannel) {
                this.trainPriorityChannel = trainPriorityChannel;
            }

            public void setTravelCityName(String travelCityName) {
                this.travelCityName = travelCityName;
            }
        }
    }
}

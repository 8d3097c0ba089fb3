/*
 * Holds a paged list of fee entries: the BaseBean subclass keeps a string code and a DataBean of
 * paging counters plus a list of ResultBean rows. Each ResultBean mirrors one fee record and adds
 * a few derived reads. getTimeForTemp picks which timestamp represents the entry, getDate turns
 * that timestamp into a date value through DateUtils, and isCompleteStatus combines a UserManager
 * check with the record's completeStatus flag. Of the two extra fields, saveStatus is private and
 * starts false, while imgStatus is package-private and starts at -1.
 */
package com.daltaza.fkb.saas.android.bean;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.user.UserManager;

import java.util.List;

import app.util.DateUtils;

public class CostListBean extends BaseBean {

    /**
     * Kept as a String, not a number; null until setCode runs.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pageIndex //当前页
         * pageSize //页尺寸
         * start //调过
         * totalPage //总页数
         * totalSize //总尺寸
         * usePage //调过的页数
         */

        private int pageIndex;
        /**
         * All paging counters are plain ints set from outside; none is derived from the others or
         * from the size of result.
         */
        private int pageSize;
        private int start;
        private int totalPage;
        private int totalSize;
        private int usePage;
        /**
         * Rows of the current page, returned as the stored reference and null until setResult
         * runs.
         */
        private List<ResultBean> result;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStart() {
            return start;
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

        public List<ResultBean> getResult() {
            return result;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStart(int start) {
            this.start = start;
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

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private double amount;
            private String auditStatus;
            /**
             * checkIn, checkOut, createTime and startDate are long timestamps that default to 0.
             * getTimeForTemp treats 0 in checkIn or startDate as missing.
             */
            private long checkIn;
            private long checkOut;
            private String checkStatus;
            private int companyId;
            private long createTime;
            private int createUser;
            private String endPlace;
            private String endPlaceName;
            private String feeDesc;
            private String feeDetailName;
            private String feeDetailNo;
            /**
             * feeType, invoiceRealFlag and wrongLevel are int codes that default to 0; no method
             * here maps them to meanings.
             */
            private int feeType;
            private String flightLevel;
            /**
             * A double, so fractional day counts can be stored.
             */
            private double hotelCheckInDay;
            private String hotelName;
            private String id;
            private int invoiceRealFlag;
            private String locationCity;
            private int ownerUserId;
            private String ownerUserName;
            private String payeeId;
            private String payeeName;
            /**
             * regressionFlag, auditStatus and checkStatus are text flags returned unchanged; only
             * completeStatus is interpreted, in isCompleteStatus.
             */
            private String regressionFlag;
            private String standardFeeStr;
            private long startDate;
            private String startPlace;
            private String startPlaceName;
            private String trainLevel;
            private int wrongLevel;
            /**
             * Returned as the stored reference, null until set.
             */
            private List<StandardListBean> hotelStandardList;
            //费用实际填写状态
            private boolean saveStatus = false;
            /**
             * Starts false and changes only through setSaveStatus, since the field is private.
             */
            public boolean isSaveStatus() {
                return saveStatus;
            }

            public void setSaveStatus(boolean saveStatus) {
                this.saveStatus = saveStatus;
            }

            /**
             * Takes the timestamp chosen by getTimeForTemp, formats it with the pattern
             * "yyyy-MM-dd" through DateUtils, parses that text back and returns the resulting
             * milliseconds. The value therefore passes through a text form whose pattern has no
             * time-of-day fields. An entry with neither checkIn nor startDate goes through the
             * same steps with the fixed large value from getTimeForTemp.
             */
            public long getDate() {
                return DateUtils.parseOptionalDate(DateUtils.formatWithPattern("yyyy-MM-dd", getTimeForTemp())).getTime();
            }

            /**
             * Chooses the entry's timestamp with checkIn taking priority: checkIn whenever it is
             * non-zero, startDate only when checkIn is 0 and startDate is not, and the fixed large
             * value when both are 0. For example, startDate=1000 and checkIn=2000 gives 2000;
             * startDate=1000 and checkIn=0 gives 1000; both 0 gives 9999999999999.
             */
            public long getTimeForTemp() {
                if (startDate == 0 && checkIn == 0) {
                    //两者都不存在的时候, 设置一个特大时间, 巨大的时间戳
                    return 9999999999999L;
                } else if (startDate != 0 && checkIn != 0) {
                    // When both are set, checkIn wins, the same result as the next branch.
                    return checkIn;
                } else if (checkIn != 0) {
                    return checkIn;
                } else {
                    // Reached only when checkIn is 0 and startDate is non-zero, because the first
                    // branch already took the case where both are 0.
                    return startDate;
                }
            }


            public double getAmount() {
                return amount;
            }

            /**
             * Returns the same field as getAmount; the two reads are interchangeable.
             */
            public double getAmountDouble() {
                return amount;
            }


            public String getAuditStatus() {
                return auditStatus;
            }

            public long getCheckIn() {
                return checkIn;
            }

            public long getCheckOut() {
                return checkOut;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            //判断人员基础信息是否补充完毕
            private String completeStatus;

            /**
             * Returns the raw flag, which may be null; isCompleteStatus interprets it.
             */
            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            /**
             * True only when the user manager from UserManager.getInstance(context) reports
             * hasIntegrate() and completeStatus is exactly "N". Calling equals on the literal
             * means a null completeStatus yields false instead of throwing. Any other value,
             * including lowercase "n" or "Y", also yields false. The result reflects that combined
             * condition, not the raw flag alone.
             */
            public boolean isCompleteStatus(Context context) {
                UserManager userManager = UserManager.getInstance(context);
                return userManager.hasIntegrate() && "N".equals(completeStatus);
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public String getEndPlaceName() {
                return endPlaceName;
            }

            public String getFeeDesc() {
                return feeDesc;
            }

            public String getFeeDetailName() {
                return feeDetailName;
            }

            public String getFeeDetailNo() {
                return feeDetailNo;
            }

            public int getFeeType() {
                return feeType;
            }

            public String getFlightLevel() {
                return flightLevel;
            }

            public double getHotelCheckInDay() {
                return hotelCheckInDay;
            }

            public String getHotelName() {
                return hotelName;
            }

            /**
             * Never returns null: an unset id comes back as an empty string, so callers can
             * compare or concatenate it directly.
             */
            public String getId() {
                return id == null ? "" : id;
            }

            public int getInvoiceRealFlag() {
                return invoiceRealFlag;
            }

            public String getLocationCity() {
                return locationCity;
            }

            /**
             * ownerUserId is an int; getUserId offers the same value as text.
             */
            public int getOwnerUserId() {
                return ownerUserId;
            }

            public String getOwnerUserName() {
                return ownerUserName;
            }

            public String getPayeeId() {
                return payeeId;
            }

            public String getPayeeName() {
                return payeeName;
            }

            public String getRegressionFlag() {
                return regressionFlag;
            }

            public String getStandardFeeStr() {
                return standardFeeStr;
            }

            public long getStartDate() {
                return startDate;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public String getStartPlaceName() {
                return startPlaceName;
            }

            public String getTrainLevel() {
                return trainLevel;
            }

            public int getWrongLevel() {
                return wrongLevel;
            }

            public List<StandardListBean> getHotelStandardList() {
                return hotelStandardList;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            /**
             * A non-zero checkIn takes priority over startDate in getTimeForTemp and getDate.
             */
            public void setCheckIn(long checkIn) {
                this.checkIn = checkIn;
            }

            public void setCheckOut(long checkOut) {
                this.checkOut = checkOut;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndPlace(String endPlace) {
                this.endPlace = endPlace;
            }

            public void setEndPlaceName(String endPlaceName) {
                this.endPlaceName = endPlaceName;
            }

            public void setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
            }

            public void setFeeDetailName(String feeDetailName) {
                this.feeDetailName = feeDetailName;
            }

            public void setFeeDetailNo(String feeDetailNo) {
                this.feeDetailNo = feeDetailNo;
            }

            public void setFeeType(int feeType) {
                this.feeType = feeType;
            }

            public void setFlightLevel(String flightLevel) {
                this.flightLevel = flightLevel;
            }

            public void setHotelCheckInDay(double hotelCheckInDay) {
                this.hotelCheckInDay = hotelCheckInDay;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public void setHotelStandardList(List<StandardListBean> hotelStandardList) {
                this.hotelStandardList = hotelStandardList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvoiceRealFlag(int invoiceRealFlag) {
                this.invoiceRealFlag = invoiceRealFlag;
            }

            public void setLocationCity(String locationCity) {
                this.locationCity = locationCity;
            }

            public void setOwnerUserId(int ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public void setOwnerUserName(String ownerUserName) {
                this.ownerUserName = ownerUserName;
            }

            public void setPayeeId(String payeeId) {
                this.payeeId = payeeId;
            }

            public void setPayeeName(String payeeName) {
                this.payeeName = payeeName;
            }

            public void setRegressionFlag(String regressionFlag) {
                this.regressionFlag = regressionFlag;
            }

            public void setStandardFeeStr(String standardFeeStr) {
                this.standardFeeStr = standardFeeStr;
            }

            /**
             * Storing 0 here makes getTimeForTemp ignore startDate.
             */
            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public void setStartPlace(String startPlace) {
                this.startPlace = startPlace;
            }

            public void setStartPlaceName(String startPlaceName) {
                this.startPlaceName = startPlaceName;
            }

            public void setTrainLevel(String trainLevel) {
                this.trainLevel = trainLevel;
            }

            public void setWrongLevel(int wrongLevel) {
                this.wrongLevel = wrongLevel;
            }

            /**
             * Converts ownerUserId to text with String.valueOf; for example, 42 gives "42", and an
             * unset id gives "0", never null or empty.
             */
            public String getUserId() {
                return String.valueOf(ownerUserId);
            }


            /**
             * Package-private, so classes in this package can change it without going through
             * setImgStatus. It starts at -1, and nothing in this class assigns meaning to its
             * values.
             */
            int imgStatus = -1;

            public int getImgStatus() {
                return imgStatus;
            }

            public void setImgStatus(int imgStatus) {
                this.imgStatus = imgStatus;
            }


        }
    }
}

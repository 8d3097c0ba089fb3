/*
 * Holds one day's clock-in details as a mutable data object. It carries button and status codes,
 * fee and cost-type values with per-field change markers, supplementary clock-in data, approval
 * and read-tracking lists, and nested image and clock-in-location records. Every field is set and
 * read through plain accessors with no validation or cross-field logic, so the code that fills and
 * reads the object must keep a flag consistent with the value it guards, such as hasFeeType with
 * feeType. Only a few getters reshape data: getDisplayDevice, and getDeviceType in the nested
 * ClockInDetailListBean, turn null into an empty string. List fields are stored and returned by
 * reference, so a caller that edits a returned list edits this object's state.
 */
package com.daltaza.fkb.saas.android.bean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no constructor, so each object starts from field defaults: 0 for ints and longs, false for
 * primitive booleans, null for Strings and lists, and the explicit initialisers on the has- flags
 * and orgId.
 */
public class DayClockInDetailBean{

    /**
     * The button codes are plain ints whose meaning comes from the code that fills them; nothing
     * here checks their range, and an unset one reads as 0.
     */
    private int clockInButton;
    private int orderButton;
    /**
     * Primitive boolean, so an unset value reads as false and can never be null, unlike the boxed
     * has- flags further down.
     */
    private boolean showFeeInfo;
    private String orderNo;
    /**
     * Audit status and clock-in date are kept as raw Strings and never parsed here; any comparison
     * or date handling happens in the caller.
     */
    private String auditStatus;
    private String clockInDate;
    /**
     * These status ints read as 0 until set; a 0 from an unset field cannot be told apart from a 0
     * that was set explicitly.
     */
    private int reimStatus;
    private int readStatus;
    private int readButton;
    private int clockInStatus;
    /**
     * The cost-type value and its additional info are independent Strings; setting one does not
     * clear or check the other.
     */
    private String costType;
    private String costTypeAddInfo;
    /**
     * Fee amounts are Strings, not numbers, so they keep whatever text was set and any numeric
     * check or arithmetic needs parsing in the caller first; null means unset.
     */
    private String foodFee;
    private String publicFee;
    /**
     * Each ...Changed int sits beside the value it tracks: costType, costTypeAddInfo, foodFee and
     * publicFee. Setting a value never touches its marker, so code that updates a value must
     * update the marker itself.
     */
    private int costTypeChanged;
    private int costTypeAddInfoChanged;
    private int foodFeeChanged;
    private int publicFeeChanged;

    /**
     * The list fields start as null, not empty, until a setter runs, so a caller must null-check
     * before iterating or calling size.
     */
    private List<ImageBean> images;//签到图片
    private List<ClockInDetailListBean> clockInDetailList;//签到地点集合
    private List<PaymentItemBean> platformInfos;//付款信息集合
    /**
     * Element type is a nested bean of CostListBean, so a change to that nested type changes what
     * this list can hold.
     */
    private List<CostListBean.DataBean.ResultBean> costInfos;//申请单集合
    private boolean showCostType;//是否显示出差申请
    /**
     * Like the other primitive flags, this reads as false until set, so editing is off by default.
     */
    private boolean canEditFeeInfo;//是否可编辑费用信息 true为可编辑
    private boolean canCancel;//是否可以取消补签
    private boolean showHistory; //是否显示审批记录
    private String postClockInNo;//补签签到流水号
    /**
     * Holds the history list by reference; callers that rebuild the displayed history should set a
     * new list rather than assume a copy was taken.
     */
    private List<NodeHisListBean> flowNodeHisVoList; //补签审批历史流程
    /**
     * The flag Strings and the matching config booleans are separate fields with nothing tying
     * them; foodFeeFlag can be null while foodFeeConfig is true.
     */
    private String foodFeeFlag;
    private boolean foodFeeConfig;
    private String publicFeeFlag;
    private boolean publicFeeConfig;

        //待阅相关字段
    private ArrayList<ApproveReadBean> flowInformantHisList;//流程待阅信息
    /**
     * Both counts are Strings, not ints, so arithmetic on them needs parsing first, and null means
     * the value was never set.
     */
    private String readCount;//已阅人数
    private String informantCount;//待阅人数
    /**
     * Single approver record set through setFlowUserInfo; it stays null until that setter runs.
     */
    private FlowUserInfoBean flowUserInfo;//审批人信息

    /**
     * Reads as 0 until set, so a 0 here may mean "not filled" rather than a real id.
     */
    private int id;
    private String feeType; //费用类型
    /**
     * hasFeeType, hasLivePlace and hasTransformerName are boxed Booleans initialised to false, so
     * their getters return false rather than null until set. Passing null to a setter stores null,
     * and unboxing that in a condition throws NullPointerException.
     */
    private Boolean hasFeeType = false;
    private String livePlace; //加班地点
    private Boolean hasLivePlace = false;
    private String profitCenterCode;
    private String transformerName;
    private Boolean hasTransformerName = false;
    /**
     * Starts as an empty string rather than null, so getOrgId returns "" until set; setOrgId(null)
     * still replaces it with null.
     */
    private String orgId = "";
    private String costCenterCode;
    private String costCenterName;
    private String remarks;

    //考勤：工时、上下班时间、补签来源
    private int clockInTimes;//签到次数
    /**
     * A double, so toString prints it in Double form: 8 prints as 8.0 and 7.5 as 7.5.
     */
    private double workHours;//工时
    /**
     * A long that reads as 0 until set; nothing here converts or checks it.
     */
    private long postClockInTime;//上班时间
    private String postClockInReason;//补签说明
    private String postClockInCity;//补签城市
    /**
     * Status and type codes read as 0 when unset, like the other int fields.
     */
    private int postClockInStatus;//补签状态
    private int postClockInType;//补签类型


    private String feeTypeName;//费用类型-名称
    /**
     * Only getDisplayDevice substitutes "" for null; the other Strings in this group return null
     * when unset.
     */
    private String displayDevice;//展示方式 否：不可编辑加班类型
    private String whetherSecureFeeExpenses;//判断是加班类型（应酬/市内交通）否：不可点击
    private String whetherSecureFeeExpensesName;//加班类型（应酬/市内交通）
    private String whetherSecureFeeExpensesCode;//加班类型（应酬/市内交通）Code
    /**
     * Stored as given; nothing here builds it from the separate code and name fields, so all three
     * can disagree.
     */
    private String whetherSecureFeeCodeAndName;//加班类型 Code 拼接 加班类型 Name
    /**
     * Unlike the other boxed has- flags, this one has no initialiser, so getHasWhetherSecureFee
     * returns null until set. Using that directly as a condition throws NullPointerException,
     * while Boolean.TRUE.equals(...) reads null as false.
     */
    private Boolean hasWhetherSecureFee;

    private String userName;
    private String unifiedAccommodation;//确认:是/否统一安排住宿；可编辑
    /**
     * Primitive boolean, so it defaults to false and uses an is- getter, unlike the boxed has-
     * flags that use get-.
     */
    private boolean hasUnifiedAccommodation;//确认:判断是否统一安排住宿 否：不可编辑

    public boolean isHasUnifiedAccommodation() {
        return hasUnifiedAccommodation;
    }

    public void setHasUnifiedAccommodation(boolean hasUnifiedAccommodation) {
        this.hasUnifiedAccommodation = hasUnifiedAccommodation;
    }

    public String getUnifiedAccommodation() {
        return unifiedAccommodation;
    }

    public void setUnifiedAccommodation(String unifiedAccommodation) {
        this.unifiedAccommodation = unifiedAccommodation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getClockInButton() {
        return clockInButton;
    }

    public int getOrderButton() {
        return orderButton;
    }

    public boolean isShowFeeInfo() {
        return showFeeInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getClockInDate() {
        return clockInDate;
    }

    public int getReimStatus() {
        return reimStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getReadButton() {
        return readButton;
    }

    /**
     * readButton is settable, but toString does not print it.
     */
    public void setReadButton(int readButton) {
        this.readButton = readButton;
    }

    public int getClockInStatus() {
        return clockInStatus;
    }

    public String getCostType() {
        return costType;
    }

    public String getCostTypeAddInfo() {
        return costTypeAddInfo;
    }

    public String getFoodFee() {
        return foodFee;
    }

    public String getPublicFee() {
        return publicFee;
    }

    /**
     * Returns the stored list itself, so adding or removing images through it changes this bean.
     */
    public List<ImageBean> getImages() {
        return images;
    }

    public List<ClockInDetailListBean> getClockInDetailList() {
        return clockInDetailList;
    }

    public List<PaymentItemBean> getPlatformInfos() {
        return platformInfos;
    }

    public List<CostListBean.DataBean.ResultBean> getCostInfos() {
        return costInfos;
    }

    public boolean isShowCostType() {
        return showCostType;
    }

    public boolean isCanEditFeeInfo() {
        return canEditFeeInfo;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public String getPostClockInNo() {
        return postClockInNo;
    }

    public List<NodeHisListBean> getFlowNodeHisVoList() {
        return flowNodeHisVoList;
    }

    public String getFoodFeeFlag() {
        return foodFeeFlag;
    }

    public boolean isFoodFeeConfig() {
        return foodFeeConfig;
    }

    public String getPublicFeeFlag() {
        return publicFeeFlag;
    }

    public boolean isPublicFeeConfig() {
        return publicFeeConfig;
    }

    public int getCostTypeChanged() {
        return costTypeChanged;
    }

    public int getCostTypeAddInfoChanged() {
        return costTypeAddInfoChanged;
    }

    public int getFoodFeeChanged() {
        return foodFeeChanged;
    }

    public int getPublicFeeChanged() {
        return publicFeeChanged;
    }

    public int getClockInTimes() {
        return clockInTimes;
    }

    /**
     * Returns the stored double unchanged; no rounding is applied here.
     */
    public double getWorkHours() {
        return workHours;
    }

    public long getPostClockInTime() {
        return postClockInTime;
    }

    public String getPostClockInReason() {
        return postClockInReason;
    }

    public String getPostClockInCity() {
        return postClockInCity;
    }

    public int getPostClockInStatus() {
        return postClockInStatus;
    }

    public int getPostClockInType() {
        return postClockInType;
    }

    /**
     * Returns the boxed value: false by default, but null if setHasFeeType(null) was called.
     */
    public Boolean getHasFeeType() {
        return hasFeeType;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getInformantCount() {
        return informantCount;
    }

    public FlowUserInfoBean getFlowUserInfo() {
        return flowUserInfo;
    }

    /**
     * The accessors are named FlowInformantHisInfo while the field is flowInformantHisList, so
     * tools that bind by accessor name see flowInformantHisInfo and tools that bind by field see
     * flowInformantHisList. The type is ArrayList, not List.
     */
    public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
        return flowInformantHisList;
    }

    public int getId() {
        return id;
    }

    public String getFeeType() {
        return feeType;
    }

    public Boolean getHasTransformerName() {
        return hasTransformerName;
    }

    public Boolean getHasLivePlace() {
        return hasLivePlace;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public String getTransformerName() {
        return transformerName;
    }

    /**
     * Returns "" in place of null so callers can compare or show the value without a null check;
     * when the field was never set, getDisplayDevice() gives "" while the field itself stays null.
     */
    public String getDisplayDevice() {
        return displayDevice == null ? "" : displayDevice;
    }

    public String getWhetherSecureFeeExpenses() {
        return whetherSecureFeeExpenses;
    }

    public String getWhetherSecureFeeExpensesName() {
        return whetherSecureFeeExpensesName;
    }

    public String getWhetherSecureFeeExpensesCode() {
        return whetherSecureFeeExpensesCode;
    }

    public String getWhetherSecureFeeCodeAndName() {
        return whetherSecureFeeCodeAndName;
    }

    public String getLivePlace() {
        return livePlace;
    }

    /**
     * May return null when never set; see the field for how to test it without unboxing.
     */
    public Boolean getHasWhetherSecureFee() {
        return hasWhetherSecureFee;
    }

    public void setClockInButton(int clockInButton) {
        this.clockInButton = clockInButton;
    }

    public void setOrderButton(int orderButton) {
        this.orderButton = orderButton;
    }

    public void setShowFeeInfo(boolean showFeeInfo) {
        this.showFeeInfo = showFeeInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setClockInDate(String clockInDate) {
        this.clockInDate = clockInDate;
    }

    public void setReimStatus(int reimStatus) {
        this.reimStatus = reimStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setClockInStatus(int clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCostTypeAddInfo(String costTypeAddInfo) {
        this.costTypeAddInfo = costTypeAddInfo;
    }

    public void setFoodFee(String foodFee) {
        this.foodFee = foodFee;
    }

    public void setPublicFee(String publicFee) {
        this.publicFee = publicFee;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show
     * through getImages.
     */
    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public void setClockInDetailList(List<ClockInDetailListBean> clockInDetailList) {
        this.clockInDetailList = clockInDetailList;
    }

    public void setPlatformInfos(List<PaymentItemBean> platformInfos) {
        this.platformInfos = platformInfos;
    }

    public void setCostInfos(List<CostListBean.DataBean.ResultBean> costInfos) {
        this.costInfos = costInfos;
    }

    public void setShowCostType(boolean showCostType) {
        this.showCostType = showCostType;
    }

    public void setCanEditFeeInfo(boolean canEditFeeInfo) {
        this.canEditFeeInfo = canEditFeeInfo;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public void setPostClockInNo(String postClockInNo) {
        this.postClockInNo = postClockInNo;
    }

    public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
        this.flowNodeHisVoList = flowNodeHisVoList;
    }

    public void setFoodFeeFlag(String foodFeeFlag) {
        this.foodFeeFlag = foodFeeFlag;
    }

    public void setFoodFeeConfig(boolean foodFeeConfig) {
        this.foodFeeConfig = foodFeeConfig;
    }

    public void setPublicFeeFlag(String publicFeeFlag) {
        this.publicFeeFlag = publicFeeFlag;
    }

    public void setPublicFeeConfig(boolean publicFeeConfig) {
        this.publicFeeConfig = publicFeeConfig;
    }

    /**
     * Sets only the marker; the cost type it tracks is set separately through setCostType.
     */
    public void setCostTypeChanged(int costTypeChanged) {
        this.costTypeChanged = costTypeChanged;
    }

    public void setCostTypeAddInfoChanged(int costTypeAddInfoChanged) {
        this.costTypeAddInfoChanged = costTypeAddInfoChanged;
    }

    public void setFoodFeeChanged(int foodFeeChanged) {
        this.foodFeeChanged = foodFeeChanged;
    }

    public void setPublicFeeChanged(int publicFeeChanged) {
        this.publicFeeChanged = publicFeeChanged;
    }

    /**
     * Requires an ArrayList, so a caller holding a plain List must wrap it first.
     */
    public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setInformantCount(String informantCount) {
        this.informantCount = informantCount;
    }

    public void setFlowUserInfo(FlowUserInfoBean infoBean) {
        this.flowUserInfo = infoBean;
    }

    public void setClockInTimes(int clockInTimes) {
        this.clockInTimes = clockInTimes;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
    }

    public void setPostClockInTime(long postClockInTime) {
        this.postClockInTime = postClockInTime;
    }

    public void setPostClockInReason(String postClockInReason) {
        this.postClockInReason = postClockInReason;
    }

    public void setPostClockInCity(String postClockInCity) {
        this.postClockInCity = postClockInCity;
    }

    public void setPostClockInStatus(int postClockInStatus) {
        this.postClockInStatus = postClockInStatus;
    }

    public void setPostClockInType(int postClockInType) {
        this.postClockInType = postClockInType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProfitCenterCode() {
        return profitCenterCode;
    }

    public void setProfitCenterCode(String profitCenterCode) {
        this.profitCenterCode = profitCenterCode;
    }

    public void setTransformerName(String transformerName) {
        this.transformerName = transformerName;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Overwrites the "" default; passing null makes getOrgId return null from then on.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCostCenterCode() {
        return costCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }

    public String getCostCenterName() {
        return costCenterName;
    }

    public void setCostCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * Passing null here replaces the false default with null, so later unboxing of getHasFeeType
     * throws.
     */
    public void setHasFeeType(Boolean hasFeeType) {
        this.hasFeeType = hasFeeType;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public void setHasLivePlace(Boolean hasLivePlace) {
        this.hasLivePlace = hasLivePlace;
    }

    public void setHasTransformerName(Boolean hasTransformerName) {
        this.hasTransformerName = hasTransformerName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    /**
     * Stores null as given; only the getter maps it to "".
     */
    public void setDisplayDevice(String displayDevice) {
        this.displayDevice = displayDevice;
    }

    public void setWhetherSecureFeeExpenses(String whetherSecureFeeExpenses) {
        this.whetherSecureFeeExpenses = whetherSecureFeeExpenses;
    }

    public void setWhetherSecureFeeExpensesName(String whetherSecureFeeExpensesName) {
        this.whetherSecureFeeExpensesName = whetherSecureFeeExpensesName;
    }

    public void setWhetherSecureFeeExpensesCode(String whetherSecureFeeExpensesCode) {
        this.whetherSecureFeeExpensesCode = whetherSecureFeeExpensesCode;
    }

    public void setWhetherSecureFeeCodeAndName(String whetherSecureFeeCodeAndName) {
        this.whetherSecureFeeCodeAndName = whetherSecureFeeCodeAndName;
    }

    public void setHasWhetherSecureFee(Boolean hasWhetherSecureFee) {
        this.hasWhetherSecureFee = hasWhetherSecureFee;
    }

    /**
     * The output does not include readButton, readCount, informantCount, flowUserInfo,
     * flowInformantHisList, orgId, feeTypeName, displayDevice, the whetherSecureFee fields,
     * userName or the two unifiedAccommodation fields, so a log of it does not show their values.
     */
    @Override
    public String toString() {
        // String fields up to postClockInNo are quoted, so a null orderNo prints orderNo='null';
        // from foodFeeFlag on they are unquoted, so a null feeType prints feeType=null, which
        // looks the same as the text "null". Lists print through their elements' toString;
        // ImageBean has none, so it prints in the default Object form.
        return "DayClockInDetailBean{" +
                "clockInButton=" + clockInButton +
                ", orderButton=" + orderButton +
                ", showFeeInfo=" + showFeeInfo +
                ", orderNo='" + orderNo + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", clockInDate='" + clockInDate + '\'' +
                ", reimStatus=" + reimStatus +
                ", readStatus=" + readStatus +
                ", clockInStatus=" + clockInStatus +
                ", costType='" + costType + '\'' +
                ", costTypeAddInfo='" + costTypeAddInfo + '\'' +
                ", foodFee='" + foodFee + '\'' +
                ", publicFee='" + publicFee + '\'' +
                ", costTypeChanged=" + costTypeChanged +
                ", costTypeAddInfoChanged=" + costTypeAddInfoChanged +
                ", foodFeeChanged=" + foodFeeChanged +
                ", publicFeeChanged=" + publicFeeChanged +
                ", images=" + images +
                ", clockInDetailList=" + clockInDetailList +
                ", platformInfos=" + platformInfos +
                ", costInfos=" + costInfos +
                ", showCostType=" + showCostType +
                ", canEditFeeInfo=" + canEditFeeInfo +
                ", costCenterCode='" + costCenterCode + '\'' +
                ", costCenterName='" + costCenterName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", clockInTimes=" + clockInTimes +
                ", workHours=" + workHours +
                ", postClockInTime=" + postClockInTime +
                ", postClockInReason='" + postClockInReason + '\'' +
                ", postClockInCity='" + postClockInCity + '\'' +
                ", postClockInStatus=" + postClockInStatus +
                ", postClockInType=" + postClockInType +
                ", canCancel=" + canCancel +
                ", showHistory=" + showHistory +
                ", postClockInNo='" + postClockInNo + '\'' +
                ", flowNodeHisVoList=" + flowNodeHisVoList +
                ", foodFeeFlag=" + foodFeeFlag +
                ", foodFeeConfig=" + foodFeeConfig +
                ", publicFeeFlag=" + publicFeeFlag +
                ", publicFeeConfig=" + publicFeeConfig +
                ", id=" + id +
                ", feeType=" + feeType +
                ", hasFeeType=" + hasFeeType +
                ", livePlace=" + livePlace +
                ", hasLivePlace=" + hasLivePlace +
                ", profitCenterCode=" + profitCenterCode +
                ", transformerName=" + transformerName +
                ", hasTransformerName=" + hasTransformerName +
                '}';
    }

    /**
     * Pairs a file id with a URL, both kept as Strings; it has no toString, so inside the parent's
     * output it shows as the class name and a hash.
     */
    public static class ImageBean {

        private String fileInfoId;
        private String url;

        public String getFileInfoId() {
            return fileInfoId;
        }

        public String getUrl() {
            return url;
        }

        public void setFileInfoId(String fileInfoId) {
            this.fileInfoId = fileInfoId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One clock-in record with place, time, coordinates, city, remarks and device type; each day
     * bean holds a list of these in clockInDetailList.
     */
    public static class ClockInDetailListBean {

        private int detailId;
        private String position;
        /**
         * A long that reads as 0 until set; nothing here formats or checks it.
         */
        private long clockInTime;
        /**
         * Coordinates are Strings, so they must be parsed before any distance or map calculation,
         * and null means unset.
         */
        private String latitude;
        private String longitude;
        private String cityCode;
        private String cityName;
        private String remarks;
        private String deviceType;//设备类型

        public int getDetailId() {
            return detailId;
        }

        public String getPosition() {
            return position;
        }

        public long getClockInTime() {
            return clockInTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns "" when deviceType is null, so callers can compare it without a null check.
         */
        public String getDeviceType() {
            return deviceType == null ? "" : deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setClockInTime(long clockInTime) {
            this.clockInTime = clockInTime;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Prints clockInTime and cityCode before position, not in declaration order. deviceType is
         * printed raw, so a null one shows as 'null' even though the getter returns "".
         */
        @Override
        public String toString() {
            return "ClockInDetailListBean{" +
                    "detailId=" + detailId +
                    ", clockInTime=" + clockInTime +
                    ", cityCode='" + cityCode + '\'' +
                    ", position='" + position + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    '}';
        }
    }
}

/*
 * Models a nested user-settings response: the outer object, which extends BaseBean, holds one
 * DataBean, and that groups a session token, the signed-in user's profile, an organization list,
 * push keys, a list of apply-type items and a BizSettingBean of feature switches and home-screen
 * icon lists. Beyond accessors and toString, the only logic is a few derived reads: int flags
 * turned into booleans by comparing with 1, a payment-type check against "1" and "3", and a
 * null-to-empty fallback for the OA account. Some accessors read or write a field under a
 * different name, so trace a value by its accessor, not by its field name. Setters store
 * references as given, with no copying or validation.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper whose only own state is the data field; anything BaseBean adds lives on this
 * object, not on DataBean, so outer-level values and data-level values are read from different
 * objects.
 */
public class UserSettingBean extends BaseBean {

    /**
     * Holds the whole payload; it stays null until setData is called, and nothing here creates a
     * default DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored reference or null, so a chain such as getData().getUser() needs a null
     * check on each step when the payload may be absent.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Payload of the response: a token and a user profile, feature settings, an organization list,
     * push keys and apply types, each reachable only through this object's getters.
     */
    public static class DataBean {

        /**
         * Starts as the empty string rather than null, so code that compares it gets "" when
         * nothing was assigned; setCode(null) still stores null, because the setter does not guard
         * it.
         */
        private String code = "";
        /**
         * Same empty-string start as code; the two are fields of DataBean itself and are reached
         * through getData(), not on the outer wrapper.
         */
        private String msg = "";

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Feature and display settings; null until set, so every BizSettingBean getter call must
         * first make sure this reference is present.
         */
        private BizSettingBean bizSetting;
        /**
         * Token held at the DataBean level; UserBean declares its own separate token field, and
         * nothing in this file copies one into the other or keeps them equal.
         */
        private String token;
        /**
         * Profile of the signed-in user; null until set.
         */
        private UserBean user;
        /**
         * Element type is declared elsewhere; this class only stores and returns the list
         * reference.
         */
        private List<CreateApplyItemBean> createApplyType;
        /**
         * Each entry carries its own userId and orgId; nothing here ties the entries to
         * UserBean.orgId or checks them for duplicates.
         */
        private List<OrgListBean> orgList;
        /**
         * Push keys for the two mobile platforms, stored as one object; null until set.
         */
        private PushKeyBean pushKey;

        public BizSettingBean getBizSetting() {
            return bizSetting;
        }

        public void setBizSetting(BizSettingBean bizSetting) {
            this.bizSetting = bizSetting;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the same list instance that was stored, so a caller that changes it changes what
         * every other holder of this DataBean sees.
         */
        public List<CreateApplyItemBean> getCreateApplyType() {
            return createApplyType;
        }

        public void setCreateApplyType(List<CreateApplyItemBean> createApplyType) {
            this.createApplyType = createApplyType;
        }


        /**
         * Returns the stored reference; an absent list is null, not empty, so loops over it need a
         * null check.
         */
        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        public PushKeyBean getPushKey() {
            return pushKey;
        }

        public void setPushKey(PushKeyBean pushKey) {
            this.pushKey = pushKey;
        }

        /**
         * Settings block that mixes three encodings for switches: int flags, where only some have
         * a boolean helper, string-typed fields with a "has" prefix, and plain booleans, some of
         * which default to true.
         */
        public static class BizSettingBean {

            /**
             * Exposed only as an int; unlike hasIntegrate it has no boolean helper, so each caller
             * decides which numbers count as on.
             */
            private int hasInvoiceFolder;
            /**
             * Read two ways: getHasIntegrate gives the raw int, and isHasIntegrate gives true only
             * when it equals 1.
             */
            private int hasIntegrate;
            private int hasMergerApproval;
            /**
             * The only int flag given a non-zero start: 1 holds until a setter overwrites it,
             * while the other int flags start at 0.
             */
            private int hasOpenReimbursedList = 1;
            /**
             * Explicit 0, the same value an int field gets by default; the initializer changes
             * nothing at run time.
             */
            private int grayFlag = 0;
            private int hasUrgeHandle;
            /**
             * Stored as text despite the "has" prefix, so callers must compare strings rather than
             * test a boolean.
             */
            private String hasProductionTrip;
            private String city;
            private String cityCode;
            private String county;
            private String countyCode;
            private String serviceTel;
            private String myStoryType;
            private String barcodeType;
            /**
             * Also a String with a "has" prefix; no parsing or boolean helper is provided.
             */
            private String hasExpenCateStyle;
            /**
             * The field itself is named isBarCode; its accessors are isBarCode() and setBarCode(),
             * so the property name seen through them is barCode.
             */
            private boolean isBarCode;
            private boolean hasApplyTemplate;
            private boolean hasReimbursementTemplate;
            private boolean hasTrainingCenter;
            private boolean hasApprovalTemplate;
            private boolean hasDaliyReimbursementBiz;
            /**
             * These three booleans start true, unlike the other booleans in this class, so they
             * read as enabled until a setter turns them off.
             */
            private boolean hasAssistFunction = true;
            private boolean hasTravelReimbur = true;
            private boolean hasTrainingMeeting = true;
            private boolean hasInternationalAirTicket;
            private boolean hiddenDelegate;
            private boolean hasBatchApproval;
            /**
             * Reached through isHasPrivateFlight and setHasPrivateFlight, not through the
             * accessors named for this field.
             */
            private boolean hasPrivateTicket;
            private boolean hasPrivateHotel;
            /**
             * Reached through isHasPrivateTicket and setHasPrivateTicket; there is no accessor
             * carrying this field's own name.
             */
            private boolean hasAdmissionTicket;
            private boolean hasPrivateCar;
            private boolean hasOA;
            private boolean hasAutomaticReimbursement;
            private boolean hasReplenishReimburse;
            private boolean hasAccidentInsure;
            private boolean hasBusinessDocument;
            private boolean hasAutoApproval;
            private boolean hasCtripPrivateTravel;
            private boolean hasStaffSelfPay;
            private boolean hasCdfVipShopping;
            private boolean hasInsuranceServe;
            private ReimbursementSealUpBean reimbursementSealUp;
            /**
             * Declared as the concrete ArrayList, so setters accept only ArrayList instances and
             * callers receive that type.
             */
            private ArrayList<MainBottomMenuItemBean> mainMenuIcons;
            /**
             * This and the next three lists share the element type HomeBusinessItemBean and are
             * stored and returned as separate references.
             */
            private ArrayList<HomeBusinessItemBean> functionModuIcons;
            private ArrayList<HomeBusinessItemBean> businessList;
            private ArrayList<HomeBusinessItemBean> privateServeIcons;
            private ArrayList<HomeBusinessItemBean> quickNaviaIcons;
            private boolean hasChooseSupplierPayee;
            private boolean hasBadgeUsed;
            private boolean hasPersonalTripStory;
            private String annualReportUrl;
            /**
             * Field is singular, but its getter is the plural getOrgRemiRefuseConfigs while the
             * setter stays singular, so the two accessors do not form one matching property pair.
             */
            private List<OrgRemiRefuseConfig> orgRemiRefuseConfig;
            private boolean hasCarbonFootprint;
            private boolean hasAccountClosure;
            private boolean hasOrderShowOperator;
            private boolean hasApplyForOrderSelectPastTime;
            private boolean hasTourismProduct;
            private boolean hasCheckIscAccountBinding;
            /**
             * Starts as the empty string, so getEnvironmentType returns "" rather than null until
             * set; setting null is still stored.
             */
            private String environmentType = "";
            private String nanruiReimLoadingFlag;
            /**
             * Explicit false, matching the boolean default.
             */
            private boolean hasTravelTypeHotelStandards = false;

            /**
             * Plain read of the field; false unless setHasTravelTypeHotelStandards(true) was
             * called.
             */
            public boolean isHasTravelTypeHotelStandards() {
                return hasTravelTypeHotelStandards;
            }

            public void setHasTravelTypeHotelStandards(boolean hasTravelTypeHotelStandards) {
                this.hasTravelTypeHotelStandards = hasTravelTypeHotelStandards;
            }


            /**
             * Returns "" by default because of the initializer; callers comparing it get a
             * non-null string unless null was set on purpose.
             */
            public String getEnvironmentType() {
                return environmentType;
            }

            public String getNanruiReimLoadingFlag() {
                return nanruiReimLoadingFlag;
            }

            public void setEnvironmentType(String environmentType) {
                this.environmentType = environmentType;
            }

            /**
             * Raw int; the meaning of values other than 0 and 1 is left to the caller.
             */
            public int getHasInvoiceFolder() {
                return hasInvoiceFolder;
            }

            public void setHasInvoiceFolder(int hasInvoiceFolder) {
                this.hasInvoiceFolder = hasInvoiceFolder;
            }

            public int getHasIntegrate() {
                return hasIntegrate;
            }

            /**
             * Only exactly 1 counts as true: 1 gives true, while 0, 2 and -1 all give false,
             * because the test is equality, not non-zero.
             */
            public boolean isHasIntegrate() {
                return hasIntegrate == 1 ? true : false;
            }

            /**
             * Stores any int as given; a value other than 1 makes isHasIntegrate report false.
             */
            public void setHasIntegrate(int hasIntegrate) {
                this.hasIntegrate = hasIntegrate;
            }

            public int getHasMergerApproval() {
                return hasMergerApproval;
            }

            public void setHasMergerApproval(int hasMergerApproval) {
                this.hasMergerApproval = hasMergerApproval;
            }

            /**
             * Returns 1 when nothing was set, because of the field initializer.
             */
            public int getHasOpenReimbursedList() {
                return hasOpenReimbursedList;
            }

            public void setHasOpenReimbursedList(int hasOpenReimbursedList) {
                this.hasOpenReimbursedList = hasOpenReimbursedList;
            }

            /**
             * Returns 0 when nothing was set.
             */
            public int getGrayFlag() {
                return grayFlag;
            }

            public void setGrayFlag(int grayFlag) {
                this.grayFlag = grayFlag;
            }

            public int getHasUrgeHandle() {
                return hasUrgeHandle;
            }

            public void setHasUrgeHandle(int hasUrgeHandle) {
                this.hasUrgeHandle = hasUrgeHandle;
            }

            /**
             * Returns the raw string, null when unset, with no normalization.
             */
            public String getHasProductionTrip() {
                return hasProductionTrip;
            }

            public void setHasProductionTrip(String hasProductionTrip) {
                this.hasProductionTrip = hasProductionTrip;
            }

            /**
             * City name and code below are stored independently; nothing keeps a name and its code
             * in step.
             */
            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            /**
             * County name and code, like city, are separate fields with no check tying them
             * together.
             */
            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            public String getServiceTel() {
                return serviceTel;
            }

            public void setServiceTel(String serviceTel) {
                this.serviceTel = serviceTel;
            }

            public String getMyStoryType() {
                return myStoryType;
            }

            public void setMyStoryType(String myStoryType) {
                this.myStoryType = myStoryType;
            }

            public String getBarcodeType() {
                return barcodeType;
            }

            public void setBarcodeType(String barcodeType) {
                this.barcodeType = barcodeType;
            }

            public String getHasExpenCateStyle() {
                return hasExpenCateStyle;
            }

            public void setHasExpenCateStyle(String hasExpenCateStyle) {
                this.hasExpenCateStyle = hasExpenCateStyle;
            }

            /**
             * Reads the field named isBarCode; the accessor name and the field name are the same
             * text here.
             */
            public boolean isBarCode() {
                return isBarCode;
            }

            /**
             * Assigns without this because the parameter name barCode differs from the field name
             * isBarCode.
             */
            public void setBarCode(boolean barCode) {
                isBarCode = barCode;
            }

            public boolean isHasApplyTemplate() {
                return hasApplyTemplate;
            }

            public void setHasApplyTemplate(boolean hasApplyTemplate) {
                this.hasApplyTemplate = hasApplyTemplate;
            }

            public boolean isHasReimbursementTemplate() {
                return hasReimbursementTemplate;
            }

            public void setHasReimbursementTemplate(boolean hasReimbursementTemplate) {
                this.hasReimbursementTemplate = hasReimbursementTemplate;
            }

            public boolean isHasTrainingCenter() {
                return hasTrainingCenter;
            }

            public void setHasTrainingCenter(boolean hasTrainingCenter) {
                this.hasTrainingCenter = hasTrainingCenter;
            }

            public boolean isHasApprovalTemplate() {
                return hasApprovalTemplate;
            }

            public void setHasApprovalTemplate(boolean hasApprovalTemplate) {
                this.hasApprovalTemplate = hasApprovalTemplate;
            }

            public boolean isHasDaliyReimbursementBiz() {
                return hasDaliyReimbursementBiz;
            }

            public void setHasDaliyReimbursementBiz(boolean hasDaliyReimbursementBiz) {
                this.hasDaliyReimbursementBiz = hasDaliyReimbursementBiz;
            }

            public boolean isHasAssistFunction() {
                return hasAssistFunction;
            }

            public void setHasAssistFunction(boolean hasAssistFunction) {
                this.hasAssistFunction = hasAssistFunction;
            }

            public boolean isHasTravelReimbur() {
                return hasTravelReimbur;
            }

            public void setHasTravelReimbur(boolean hasTravelReimbur) {
                this.hasTravelReimbur = hasTravelReimbur;
            }

            public boolean isHasTrainingMeeting() {
                return hasTrainingMeeting;
            }

            public void setHasTrainingMeeting(boolean hasTrainingMeeting) {
                this.hasTrainingMeeting = hasTrainingMeeting;
            }

            public boolean isHasInternationalAirTicket() {
                return hasInternationalAirTicket;
            }

            public void setHasInternationalAirTicket(boolean hasInternationalAirTicket) {
                this.hasInternationalAirTicket = hasInternationalAirTicket;
            }

            public boolean isHiddenDelegate() {
                return hiddenDelegate;
            }

            public void setHiddenDelegate(boolean hiddenDelegate) {
                this.hiddenDelegate = hiddenDelegate;
            }

            public boolean isHasBatchApproval() {
                return hasBatchApproval;
            }

            public void setHasBatchApproval(boolean hasBatchApproval) {
                this.hasBatchApproval = hasBatchApproval;
            }

            /**
             * Reads the field hasPrivateTicket, so "private flight" through this accessor and
             * "private ticket" through the field name are the same stored value.
             */
            public boolean isHasPrivateFlight() {
                return hasPrivateTicket;
            }

            /**
             * Writes hasPrivateTicket; this is the only setter that reaches that field.
             */
            public void setHasPrivateFlight(boolean hasPrivateFlight) {
                this.hasPrivateTicket = hasPrivateFlight;
            }

            public boolean isHasPrivateHotel() {
                return hasPrivateHotel;
            }

            public void setHasPrivateHotel(boolean hasPrivateHotel) {
                this.hasPrivateHotel = hasPrivateHotel;
            }

            /**
             * Reads hasAdmissionTicket, not hasPrivateTicket: this accessor's result is
             * independent of isHasPrivateFlight even though the field names suggest the reverse.
             */
            public boolean isHasPrivateTicket() {
                return hasAdmissionTicket;
            }

            /**
             * Writes hasAdmissionTicket, so anything that fills properties through setters by the
             * name hasPrivateTicket ends up in hasAdmissionTicket, while anything that writes
             * fields directly by that name ends up in the field read by isHasPrivateFlight.
             */
            public void setHasPrivateTicket(boolean hasPrivateTicket) {
                this.hasAdmissionTicket = hasPrivateTicket;
            }

            public boolean isHasPrivateCar() {
                return hasPrivateCar;
            }

            public void setHasPrivateCar(boolean hasPrivateCar) {
                this.hasPrivateCar = hasPrivateCar;
            }

            public boolean isHasOA() {
                return hasOA;
            }

            public void setHasOA(boolean hasOA) {
                this.hasOA = hasOA;
            }

            public boolean isHasAutomaticReimbursement() {
                return hasAutomaticReimbursement;
            }

            public void setHasAutomaticReimbursement(boolean hasAutomaticReimbursement) {
                this.hasAutomaticReimbursement = hasAutomaticReimbursement;
            }

            public boolean isHasReplenishReimburse() {
                return hasReplenishReimburse;
            }

            public void setHasReplenishReimburse(boolean hasReplenishReimburse) {
                this.hasReplenishReimburse = hasReplenishReimburse;
            }

            public boolean isHasAccidentInsure() {
                return hasAccidentInsure;
            }

            public void setHasAccidentInsure(boolean hasAccidentInsure) {
                this.hasAccidentInsure = hasAccidentInsure;
            }

            public boolean isHasBusinessDocument() {
                return hasBusinessDocument;
            }

            public void setHasBusinessDocument(boolean hasBusinessDocument) {
                this.hasBusinessDocument = hasBusinessDocument;
            }

            public boolean isHasAutoApproval() {
                return hasAutoApproval;
            }

            public void setHasAutoApproval(boolean hasAutoApproval) {
                this.hasAutoApproval = hasAutoApproval;
            }

            public boolean isHasCtripPrivateTravel() {
                return hasCtripPrivateTravel;
            }

            public void setHasCtripPrivateTravel(boolean hasCtripPrivateTravel) {
                this.hasCtripPrivateTravel = hasCtripPrivateTravel;
            }

            public boolean isHasStaffSelfPay() {
                return hasStaffSelfPay;
            }

            public void setHasStaffSelfPay(boolean hasStaffSelfPay) {
                this.hasStaffSelfPay = hasStaffSelfPay;
            }

            public boolean isHasCdfVipShopping() {
                return hasCdfVipShopping;
            }

            public void setHasCdfVipShopping(boolean hasCdfVipShopping) {
                this.hasCdfVipShopping = hasCdfVipShopping;
            }

            public boolean isHasInsuranceServe() {
                return hasInsuranceServe;
            }

            public void setHasInsuranceServe(boolean hasInsuranceServe) {
                this.hasInsuranceServe = hasInsuranceServe;
            }

            /**
             * Returns the nested object or null; the status and message inside are read through
             * ReimbursementSealUpBean.
             */
            public ReimbursementSealUpBean getReimbursementSealUp() {
                return reimbursementSealUp;
            }

            public void setReimbursementSealUp(ReimbursementSealUpBean reimbursementSealUp) {
                this.reimbursementSealUp = reimbursementSealUp;
            }

            /**
             * Returns the stored ArrayList itself; changing it changes what every other reader of
             * this settings object sees.
             */
            public ArrayList<MainBottomMenuItemBean> getMainMenuIcons() {
                return mainMenuIcons;
            }

            public void setMainMenuIcons(ArrayList<MainBottomMenuItemBean> mainMenuIcons) {
                this.mainMenuIcons = mainMenuIcons;
            }

            /**
             * Same sharing rule as the other icon lists: no copy is made on get or set.
             */
            public ArrayList<HomeBusinessItemBean> getFunctionModuIcons() {
                return functionModuIcons;
            }

            public void setFunctionModuIcons(ArrayList<HomeBusinessItemBean> functionModuIcons) {
                this.functionModuIcons = functionModuIcons;
            }

            public ArrayList<HomeBusinessItemBean> getBusinessList() {
                return businessList;
            }

            public void setBusinessList(ArrayList<HomeBusinessItemBean> businessList) {
                this.businessList = businessList;
            }

            public ArrayList<HomeBusinessItemBean> getPrivateServeIcons() {
                return privateServeIcons;
            }

            public void setPrivateServeIcons(ArrayList<HomeBusinessItemBean> privateServeIcons) {
                this.privateServeIcons = privateServeIcons;
            }

            public ArrayList<HomeBusinessItemBean> getQuickNaviaIcons() {
                return quickNaviaIcons;
            }

            public void setQuickNaviaIcons(ArrayList<HomeBusinessItemBean> quickNaviaIcons) {
                this.quickNaviaIcons = quickNaviaIcons;
            }

            /**
             * Plain boolean read; false unless set.
             */
            public boolean isHasChooseSupplierPayee() {
                return hasChooseSupplierPayee;
            }

            public void setHasChooseSupplierPayee(boolean hasChooseSupplierPayee) {
                this.hasChooseSupplierPayee = hasChooseSupplierPayee;
            }

            public boolean isHasBadgeUsed() {
                return hasBadgeUsed;
            }

            public void setHasBadgeUsed(boolean hasBadgeUsed) {
                this.hasBadgeUsed = hasBadgeUsed;
            }

            public boolean isHasPersonalTripStory() {
                return false;
            }

            public void setHasPersonalTripStory(boolean hasPersonalTripStory) {
                this.hasPersonalTripStory = hasPersonalTripStory;
            }

            /**
             * Returns the stored string with no check of its form; null when unset.
             */
            public String getAnnualReportUrl() {
                return annualReportUrl;
            }

            public void setAnnualReportUrl(String annualReportUrl) {
                this.annualReportUrl = annualReportUrl;
            }

            /**
             * Returns the stored list or null; the element type is declared elsewhere.
             */
            public List<OrgRemiRefuseConfig> getOrgRemiRefuseConfigs() {
                return orgRemiRefuseConfig;
            }

            public void setOrgRemiRefuseConfig(List<OrgRemiRefuseConfig> orgRemiRefuseConfig) {
                this.orgRemiRefuseConfig = orgRemiRefuseConfig;
            }

            /**
             * Plain boolean read; false unless set.
             */
            public boolean isHasCarbonFootprint() {
                return hasCarbonFootprint;
            }

            public void setHasCarbonFootprint(boolean hasCarbonFootprint) {
                this.hasCarbonFootprint = hasCarbonFootprint;
            }




            /**
             * Plain boolean read; false unless set.
             */
            public boolean isHasAccountClosure() {
                return hasAccountClosure;
            }

            public void setHasAccountClosure(boolean hasAccountClosure) {
                this.hasAccountClosure = hasAccountClosure;
            }



            public boolean isHasOrderShowOperator() {
                return hasOrderShowOperator;
            }

            public void setHasOrderShowOperator(boolean hasOrderShowOperator) {
                this.hasOrderShowOperator = hasOrderShowOperator;
            }



            public boolean isHasApplyForOrderSelectPastTime() {
                return hasApplyForOrderSelectPastTime;
            }

            public void setHasApplyForOrderSelectPastTime(boolean hasApplyForOrderSelectPastTime) {
                this.hasApplyForOrderSelectPastTime = hasApplyForOrderSelectPastTime;
            }

            public boolean isHasTourismProduct() {
                return hasTourismProduct;
            }

            public void setHasTourismProduct(boolean hasTourismProduct) {
                this.hasTourismProduct = hasTourismProduct;
            }

            /**
             * Plain boolean read; false unless set.
             */
            public boolean isHasCheckIscAccountBinding() {
                return hasCheckIscAccountBinding;
            }

            public void setHasCheckIscAccountBinding(boolean hasCheckIscAccountBinding) {
                this.hasCheckIscAccountBinding = hasCheckIscAccountBinding;
            }

            /**
             * Builds a text dump of fields from hasInvoiceFolder through quickNaviaIcons, without
             * hasInsuranceServe; fields declared after quickNaviaIcons do not appear, so a logged
             * string shows nothing about them. Nested objects and lists print through their own
             * toString, and a null one prints as "null".
             */
            @Override
            public String toString() {
                return "BizSettingBean{" +
                        "hasInvoiceFolder=" + hasInvoiceFolder +
                        ", hasIntegrate=" + hasIntegrate +
                        ", hasMergerApproval=" + hasMergerApproval +
                        ", hasOpenReimbursedList=" + hasOpenReimbursedList +
                        ", grayFlag=" + grayFlag +
                        ", hasUrgeHandle=" + hasUrgeHandle +
                        ", hasProductionTrip='" + hasProductionTrip + '\'' +
                        ", city='" + city + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        ", county='" + county + '\'' +
                        ", countyCode='" + countyCode + '\'' +
                        ", serviceTel='" + serviceTel + '\'' +
                        ", myStoryType='" + myStoryType + '\'' +
                        ", barcodeType='" + barcodeType + '\'' +
                        ", hasExpenCateStyle='" + hasExpenCateStyle + '\'' +
                        ", isBarCode=" + isBarCode +
                        ", hasApplyTemplate=" + hasApplyTemplate +
                        ", hasReimbursementTemplate=" + hasReimbursementTemplate +
                        ", hasTrainingCenter=" + hasTrainingCenter +
                        ", hasApprovalTemplate=" + hasApprovalTemplate +
                        ", hasDaliyReimbursementBiz=" + hasDaliyReimbursementBiz +
                        ", hasAssistFunction=" + hasAssistFunction +
                        ", hasTravelReimbur=" + hasTravelReimbur +
                        ", hasTrainingMeeting=" + hasTrainingMeeting +
                        ", hasInternationalAirTicket=" + hasInternationalAirTicket +
                        ", hiddenDelegate=" + hiddenDelegate +
                        ", hasBatchApproval=" + hasBatchApproval +
                        ", hasPrivateTicket=" + hasPrivateTicket +
                        ", hasPrivateHotel=" + hasPrivateHotel +
                        ", hasAdmissionTicket=" + hasAdmissionTicket +
                        ", hasPrivateCar=" + hasPrivateCar +
                        ", hasOA=" + hasOA +
                        ", hasAutomaticReimbursement=" + hasAutomaticReimbursement +
                        ", hasReplenishReimburse=" + hasReplenishReimburse +
                        ", hasAccidentInsure=" + hasAccidentInsure +
                        ", hasBusinessDocument=" + hasBusinessDocument +
                        ", hasAutoApproval=" + hasAutoApproval +
                        ", hasCtripPrivateTravel=" + hasCtripPrivateTravel +
                        ", hasStaffSelfPay=" + hasStaffSelfPay +
                        ", hasCdfVipShopping=" + hasCdfVipShopping +
                        ", reimbursementSealUp=" + reimbursementSealUp +
                        ", mainMenuIcons=" + mainMenuIcons +
                        ", functionModuIcons=" + functionModuIcons +
                        ", businessList=" + businessList +
                        ", privateServeIcons=" + privateServeIcons +
                        ", quickNaviaIcons=" + quickNaviaIcons +
                        '}';
            }

            /**
             * Pairs an int status with a message string; the meaning of the status values is left
             * to the caller.
             */
            public static class ReimbursementSealUpBean {

                private int status;
                private String message;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                @Override
                public String toString() {
                    // Quotes the message so an empty string shows as '' and a null as 'null'.
                    return "ReimbursementSealUpBean{" +
                            "status=" + status +
                            ", message='" + message + '\'' +
                            '}';
                }
            }

            /**
             * One bottom-menu entry with an id, two icon strings (icon and uncheckedIcon), a
             * display name, a display string and a showIcon switch; which icon to show is left to
             * the caller.
             */
            public static class MainBottomMenuItemBean {

                private int id;
                private String icon;
                private String uncheckedIcon;
                private String showName;
                /**
                 * A string, not a boolean, so callers compare its text to decide visibility.
                 */
                private String display;
                private boolean showIcon;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getUncheckedIcon() {
                    return uncheckedIcon;
                }

                public void setUncheckedIcon(String uncheckedIcon) {
                    this.uncheckedIcon = uncheckedIcon;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public String getDisplay() {
                    return display;
                }

                public void setDisplay(String display) {
                    this.display = display;
                }

                public boolean isShowIcon() {
                    return showIcon;
                }

                public void setShowIcon(boolean showIcon) {
                    this.showIcon = showIcon;
                }


                /**
                 * The printed label is "BottomIcon", not the class name, so log searches for this
                 * type must use that label.
                 */
                @Override
                public String toString() {
                    return "BottomIcon{" +
                            "id=" + id +
                            ", icon='" + icon + '\'' +
                            ", uncheckedIcon='" + uncheckedIcon + '\'' +
                            ", showName='" + showName + '\'' +
                            ", display='" + display + '\'' +
                            ", showIcon=" + showIcon +
                            '}';
                }
            }
        }

        /**
         * Profile of the signed-in user; several int fields are read as booleans by comparing with
         * 1, and some accessors use names that differ from their fields.
         */
        public static class UserBean {

            /**
             * Kept as a raw int with no boolean helper.
             */
            private int agreeProtocol;
            private String bindName;                //已绑定的员工姓名
            /**
             * Read raw by getBudgetMonitor and as a boolean by isBudgetMonitor.
             */
            private int budgetMonitor;
            private String card;                //工号
            private String costCenter;
            private String costCenterName;
            private String department;
            private int departmentId;
            private String email;
            private int faceStatus;
            /**
             * Stored as an int, but its getter returns a boolean, so the getter and setter types
             * do not match.
             */
            private int handwrittenSignature;
            private int id;
            private String mobile;
            private int needResetPwd;
            /**
             * Its getter turns null into "", while toString prints the raw field, so a null shows
             * as 'null' in logs and as "" to callers.
             */
            private String oaAccount;
            private String orgCode;
            private int orgId;
            private String orgIscCode;
            private String orgIscName;
            private String orgName;
            private int positionId;
            private String positionLevels;
            private String positionName;
            private String profitCenter;
            private String profitCenterName;
            private String reimburPaymentType;
            private int roleId;
            private String secondaryOrgId;
            private String secondaryOrgName;
            /**
             * Reached only through getLoanUserStatus and setLoanUserStatus; toString still prints
             * it under the label status.
             */
            private String status;
            /**
             * Separate from DataBean.token; setting one does not change the other.
             */
            private String token;
            private int userId;
            private String userName;
            /**
             * Accessors are isIsAdmin and setIsAdmin, keeping the "is" from the field name inside
             * the method names.
             */
            private boolean isAdmin;
            /**
             * Accessors drop the field's "is": isPersonalInformCompletely and
             * setPersonalInformCompletely.
             */
            private boolean isPersonalInformCompletely;
            /**
             * Primitive field with Boolean wrapper accessors, so it can never hold null even
             * though the accessor types allow it.
             */
            private boolean hasIscBinding = false;           //专票平台是否已绑定
            /**
             * Accessors are isCredentialsCompletely and setCredentialsCompletely, the same pattern
             * as isPersonalInformCompletely.
             */
            private boolean isCredentialsCompletely;
            /**
             * Starts at "1", so isPaymentTypeFlag is true until another value is set.
             */
            private String paymentType = "1";

            /**
             * Compares with the literals on the left, so null gives false without throwing: "1"
             * and "3" give true, and "2", "" or null give false.
             */
            public boolean isPaymentTypeFlag() {
                //1  自己支付 3 企业支付
                return "1".equals(paymentType) || "3".equals(paymentType);
            }

            /**
             * Returns "1" when never set, because of the initializer.
             */
            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public int getAgreeProtocol() {
                return agreeProtocol;
            }

            public void setAgreeProtocol(int agreeProtocol) {
                this.agreeProtocol = agreeProtocol;
            }

            //已绑定的员工姓名
            public String getBindName() {
                return bindName;
            }

            //已绑定的员工姓名
            public void setBindName(String bindName) {
                this.bindName = bindName;
            }

            public int getBudgetMonitor() {
                return budgetMonitor;
            }

            public void setBudgetMonitor(int budgetMonitor) {
                this.budgetMonitor = budgetMonitor;
            }

            public String getCard() {
                return card;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public String getCostCenter() {
                return costCenter;
            }

            public void setCostCenter(String costCenter) {
                this.costCenter = costCenter;
            }

            public String getCostCenterName() {
                return costCenterName;
            }

            public void setCostCenterName(String costCenterName) {
                this.costCenterName = costCenterName;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getFaceStatus() {
                return faceStatus;
            }

            public void setFaceStatus(int faceStatus) {
                this.faceStatus = faceStatus;
            }

            /**
             * True only for exactly 1: 1 gives true, while 0 or 2 give false.
             */
            public boolean getHandwrittenSignature() {
                return handwrittenSignature == 1;
            }

            /**
             * Takes the raw int, so what is set and what getHandwrittenSignature returns have
             * different types.
             */
            public void setHandwrittenSignature(int handwrittenSignature) {
                this.handwrittenSignature = handwrittenSignature;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Raw int; no boolean helper exists for it.
             */
            public int getNeedResetPwd() {
                return needResetPwd;
            }

            public void setNeedResetPwd(int needResetPwd) {
                this.needResetPwd = needResetPwd;
            }

            public String getOaAccount() {
                // Null becomes "", so callers can call string methods on the result without a null
                // check; any stored non-null value is returned as is.
                return oaAccount == null ? "" : oaAccount;
            }

            public void setOaAccount(String oaAccount) {
                this.oaAccount = oaAccount;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public int getOrgId() {
                return orgId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public String getOrgIscCode() {
                return orgIscCode;
            }

            public void setOrgIscCode(String orgIscCode) {
                this.orgIscCode = orgIscCode;
            }

            public String getOrgIscName() {
                return orgIscName;
            }

            public void setOrgIscName(String orgIscName) {
                this.orgIscName = orgIscName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public int getPositionId() {
                return positionId;
            }

            public void setPositionId(int positionId) {
                this.positionId = positionId;
            }

            public String getPositionLevels() {
                return positionLevels;
            }

            public void setPositionLevels(String positionLevels) {
                this.positionLevels = positionLevels;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public void setProfitCenter(String profitCenter) {
                this.profitCenter = profitCenter;
            }

            public String getProfitCenterName() {
                return profitCenterName;
            }

            public void setProfitCenterName(String profitCenterName) {
                this.profitCenterName = profitCenterName;
            }

            public String getReimburPaymentType() {
                return reimburPaymentType;
            }

            public void setReimburPaymentType(String reimburPaymentType) {
                this.reimburPaymentType = reimburPaymentType;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getSecondaryOrgId() {
                return secondaryOrgId;
            }

            public void setSecondaryOrgId(String secondaryOrgId) {
                this.secondaryOrgId = secondaryOrgId;
            }

            public String getSecondaryOrgName() {
                return secondaryOrgName;
            }

            public void setSecondaryOrgName(String secondaryOrgName) {
                this.secondaryOrgName = secondaryOrgName;
            }

            /**
             * Returns the field status under a different accessor name.
             */
            public String getLoanUserStatus() {
                return status;
            }

            /**
             * Writes the field status; no other setter reaches it.
             */
            public void setLoanUserStatus(String status) {
                this.status = status;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Plain read of isAdmin; false unless setIsAdmin(true) was called.
             */
            public boolean isIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(boolean isAdmin) {
                this.isAdmin = isAdmin;
            }

            public boolean isPersonalInformCompletely() {
                return isPersonalInformCompletely;
            }

            public void setPersonalInformCompletely(boolean isPersonalInformCompletely) {
                this.isPersonalInformCompletely = isPersonalInformCompletely;
            }

            //专票平台是否已绑定
            public Boolean getHasIscBinding() {
                // The primitive is autoboxed, so this never returns null; it is false until set.
                return hasIscBinding;
            }

            //专票平台是否已绑定
            public void setHasIscBinding(Boolean hasIscBinding) {
                // The Boolean argument is unboxed into the primitive field, so passing null throws
                // NullPointerException here; callers must pass true or false.
                this.hasIscBinding = hasIscBinding;
            }

            public boolean isCredentialsCompletely() {
                return isCredentialsCompletely;
            }

            public void setCredentialsCompletely(boolean isCredentialsCompletely) {
                this.isCredentialsCompletely = isCredentialsCompletely;
            }

            /**
             * Goes through getBudgetMonitor and tests for exactly 1: 1 gives true, and 0 or 2 give
             * false.
             */
            public boolean isBudgetMonitor() {
                return getBudgetMonitor() == 1 ? true : false;
            }

            /**
             * Prints most profile fields; positionLevels, secondaryOrgId, secondaryOrgName and
             * hasIscBinding do not appear, and oaAccount is printed raw, so it can show 'null'
             * where getOaAccount would return "".
             */
            @Override
            public String toString() {
                return "UserBean{" +
                        "id=" + id +
                        ", orgId=" + orgId +
                        ", agreeProtocol=" + agreeProtocol +
                        ", departmentId=" + departmentId +
                        ", faceStatus=" + faceStatus +
                        ", userId=" + userId +
                        ", roleId=" + roleId +
                        ", handwrittenSignature=" + handwrittenSignature +
                        ", needResetPwd=" + needResetPwd +
                        ", budgetMonitor=" + budgetMonitor +
                        ", positionId=" + positionId +
                        ", positionName='" + positionName + '\'' +
                        ", orgIscCode='" + orgIscCode + '\'' +
                        ", orgIscName='" + orgIscName + '\'' +
                        ", bindName='" + bindName + '\'' +
                        ", card='" + card + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", userName='" + userName + '\'' +
                        ", email='" + email + '\'' +
                        ", oaAccount='" + oaAccount + '\'' +
                        ", orgCode='" + orgCode + '\'' +
                        ", orgName='" + orgName + '\'' +
                        ", department='" + department + '\'' +
                        ", token='" + token + '\'' +
                        ", reimburPaymentType='" + reimburPaymentType + '\'' +
                        ", profitCenter='" + profitCenter + '\'' +
                        ", profitCenterName='" + profitCenterName + '\'' +
                        ", costCenter='" + costCenter + '\'' +
                        ", costCenterName='" + costCenterName + '\'' +
                        ", paymentType='" + paymentType + '\'' +
                        ", status='" + status + '\'' +
                        ", isAdmin=" + isAdmin +
                        ", isPersonalInformCompletely=" + isPersonalInformCompletely +
                        ", isCredentialsCompletely=" + isCredentialsCompletely +
                        '}';
            }
        }

        /**
         * One organization entry tied to a user by its own userId; int ids default to 0 when
         * unset.
         */
        public static class OrgListBean {

            private int userId;
            private int orgId;
            private String orgName;
            private String orgCode;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getOrgId() {
                return orgId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            @Override
            public String toString() {
                // The printed label is "OrgList", not the class name.
                return "OrgList{" +
                        "userId=" + userId +
                        ", orgId=" + orgId +
                        ", orgName='" + orgName + '\'' +
                        ", orgCode='" + orgCode + '\'' +
                        '}';
            }
        }

        /**
         * Holds one key string per mobile platform; the Android key is stored in the field
         * andriodApikey.
         */
        public static class PushKeyBean {

            private String iosApiKey;
            private String andriodApikey;

            public String getIosApiKey() {
                return iosApiKey;
            }

            public void setIosApiKey(String iosApiKey) {
                this.iosApiKey = iosApiKey;
            }

            /**
             * Reads andriodApikey; the accessor name and the field name are spelled differently,
             * so a search by accessor name will not find the field.
             */
            public String getAndroidApikey() {
                return andriodApikey;
            }

            /**
             * Writes andriodApikey; there is no toString here, so logging this object prints only
             * the default object identity.
             */
            public void setAndroidApikey(String andriodApikey) {
                this.andriodApikey = andriodApikey;
            }
        }
    }
}

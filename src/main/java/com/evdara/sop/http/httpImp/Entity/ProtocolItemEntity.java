/*
 * Models a list of protocol (agreement) records: REC_NUM holds a count and REC holds the records.
 * Each record is a RECBean of string fields whose formats are given in the field comments. Nothing
 * here ties REC_NUM to the size of REC or checks the flag values, and neither is given a default.
 * Unset string fields read as null and REC_NUM reads as 0. ProtocolListEntity reuses RECBean for
 * its item list and its title.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.util.List;

public class ProtocolItemEntity {

    /**
     * A plain int stored as given, so it reads 0 when never set; it is not derived from
     * REC.size().
     */
    private int REC_NUM;

    /**
     * Null until setREC runs; getREC returns this same list object, so changes made through it
     * show up here.
     */
    private List<RECBean> REC;

    public List<RECBean> getREC() {
        return REC;
    }

    public int getREC_NUM() {
        return REC_NUM;
    }

    public void setREC(List<RECBean> REC) {
        this.REC = REC;
    }

    public void setREC_NUM(int REC_NUM) {
        this.REC_NUM = REC_NUM;
    }

    /**
     * Every field is a String, including the Y/N flags, the 1/0 line-break value and the sort
     * number. Callers must therefore compare or parse these values themselves.
     */
    public static class RECBean {

        private String AVAIL_CHECK;    //是否必选:（Y-必选，N-可选）  string(1)
        private String BUSSINESS_ID;    //业务代码:（SOP_1线下支付，SOP_2 线上支付）  string(6)
        private String CHANNEL_ID;    //协议有效渠道:（999-自定义，其它值-相应系统过滤）  string 999-自定义  QX 权限系统  SOP SOP三方网关
        /**
         * CREATETIME_TIME and UPDATE_TIME have no documented format and are stored exactly as
         * given.
         */
        private String CREATETIME_TIME;
        /**
         * FILE_URL and PROTOCOL_PATH are both described as the protocol URL; this class does not
         * choose between them.
         */
        private String FILE_URL;    //协议URL    string 全路径
        private String IS_SEL;    //是否默认选中:（Y-默认选中，N-默认不选）  string(1)
        private String PROTOCOL_FULL_NAME;    //协议全称  string(50)
        private String PROTOCOL_ID;    //协议ID string(9)
        private String PROTOCOL_NAME;    //协议名称  string(50)
        private String PROTOCOL_PATH;    //协议URL string(255)
        private String PROTOCOL_PREFIX;    //协议描述:前缀
        private String PROTOCOL_TITLE;    //协议描述:后缀
        private String SEQUENCE_LINE;    //是否需要换行 (1，换行，0不换行，缺省不换） string(1)
        /**
         * Because the value is a String, text comparison puts "10" before "2". Within the
         * one-character width the comment gives, "0" to "9", text order and numeric order agree.
         */
        private String SEQUENCE_NUM;    //协议排序号:（从“0”开始顺序升序）  string(1)
        private String UPDATE_TIME;
        private String UUID;    //UUID string(9)

        public String getAVAIL_CHECK() {
            return AVAIL_CHECK;
        }

        public String getBUSSINESS_ID() {
            return BUSSINESS_ID;
        }

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public String getCREATETIME_TIME() {
            return CREATETIME_TIME;
        }

        public String getFILE_URL() {
            return FILE_URL;
        }

        public String getIS_SEL() {
            return IS_SEL;
        }

        public String getPROTOCOL_FULL_NAME() {
            return PROTOCOL_FULL_NAME;
        }

        public String getPROTOCOL_ID() {
            return PROTOCOL_ID;
        }

        public String getPROTOCOL_NAME() {
            return PROTOCOL_NAME;
        }

        public String getPROTOCOL_PATH() {
            return PROTOCOL_PATH;
        }

        public String getPROTOCOL_PREFIX() {
            return PROTOCOL_PREFIX;
        }

        public String getPROTOCOL_TITLE() {
            return PROTOCOL_TITLE;
        }

        public String getSEQUENCE_LINE() {
            return SEQUENCE_LINE;
        }

        public String getSEQUENCE_NUM() {
            return SEQUENCE_NUM;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public String getUUID() {
            return UUID;
        }

        public void setAVAIL_CHECK(String AVAIL_CHECK) {
            this.AVAIL_CHECK = AVAIL_CHECK;
        }

        public void setBUSSINESS_ID(String BUSSINESS_ID) {
            this.BUSSINESS_ID = BUSSINESS_ID;
        }

        public void setCHANNEL_ID(String CHANNEL_ID) {
            this.CHANNEL_ID = CHANNEL_ID;
        }

        public void setCREATETIME_TIME(String CREATETIME_TIME) {
            this.CREATETIME_TIME = CREATETIME_TIME;
        }

        public void setFILE_URL(String FILE_URL) {
            this.FILE_URL = FILE_URL;
        }

        public void setIS_SEL(String IS_SEL) {
            this.IS_SEL = IS_SEL;
        }

        public void setPROTOCOL_FULL_NAME(String PROTOCOL_FULL_NAME) {
            this.PROTOCOL_FULL_NAME = PROTOCOL_FULL_NAME;
        }

        public void setPROTOCOL_ID(String PROTOCOL_ID) {
            this.PROTOCOL_ID = PROTOCOL_ID;
        }

        public void setPROTOCOL_NAME(String PROTOCOL_NAME) {
            this.PROTOCOL_NAME = PROTOCOL_NAME;
        }

        public void setPROTOCOL_PATH(String PROTOCOL_PATH) {
            this.PROTOCOL_PATH = PROTOCOL_PATH;
        }

        public void setPROTOCOL_PREFIX(String PROTOCOL_PREFIX) {
            this.PROTOCOL_PREFIX = PROTOCOL_PREFIX;
        }

        public void setPROTOCOL_TITLE(String PROTOCOL_TITLE) {
            this.PROTOCOL_TITLE = PROTOCOL_TITLE;
        }

        public void setSEQUENCE_LINE(String SEQUENCE_LINE) {
            this.SEQUENCE_LINE = SEQUENCE_LINE;
        }

        public void setSEQUENCE_NUM(String SEQUENCE_NUM) {
            this.SEQUENCE_NUM = SEQUENCE_NUM;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }
    }

}

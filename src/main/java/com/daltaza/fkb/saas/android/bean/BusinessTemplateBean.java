/*
 * Holds one business template record under a data payload, on top of BaseBean. Callers reach the
 * record through getData(). The only logic is getType(), which turns the stored type string into
 * an int instead of returning it, while setType() still takes the string. The component list
 * reuses the component type declared in ApplyDetailBean, so changes to that nested type reach this
 * class too.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class BusinessTemplateBean extends BaseBean {

    /**
     * Null until setData is called, so callers reading getData().getX() must check it first.
     */
    private Data data;
   
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Primitive fields read 0 until set, so an unset id, typeNum, tempType or filedSiz cannot be
     * told apart from an explicit 0.
     */
    public static class Data {

        private int id;
        private String type;
        private long createTime;
        private String createUser;
        private long dateUpdateTime;
        private String updateUser;
        /**
         * templateId is a long while id is an int: an int copies into it without loss, but the
         * reverse needs a cast that can truncate.
         */
        private long templateId;
        private String no;
        private String name;
        private int typeNum;
        private int tempType;
        private int filedSiz;
        private String xmlOrderNo;
        /**
         * Elements are the nested component type from ApplyDetailBean; the list is held by
         * reference and may be null.
         */
        private List<ApplyDetailBean.DataBean.DtComponentListBean> individComponentDTOList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Maps the template type code to its numeric type; 0 when empty or unknown.
         */
        public int getType() {
            // The emptiness check also guards the switch, because a String switch on null throws
            // NullPointerException; both null and "" fall through to the final return 0.
            if (!TextUtils.isEmpty(type)) {
                // Matching is exact and case-sensitive: "LOAN" yields 15, but "loan" or " LOAN"
                // hits default and yields 0. The codes map to 15 through 28 in order, and then
                // ADVANCE jumps to 32.
                switch (type) {
                    case "LOAN":
                        return 15;
                    case "ABROAD":
                        return 16;
                    case "RECEPTION":
                        return 17;
                    case "OVERSEAS":
                        return 18;
                    case "ENTERTAIN":
                        return 19;
                    case "AFFAIRS":
                        return 20;
                    case "ABROAD_DKY":
                        return 21;
                    case "OFFICE_SUPPLIES":
                        return 22;
                    case "PRINT":
                        return 23;
                    case "BOOKS":
                        return 24;
                    case "MAGAZINE":
                        return 25;
                    case "RESEARCH":
                        return 26;
                    case "TRAIN":
                        return 27;
                    case "DISPATCH":
                        return 28;
                    case "ADVANCE":
                        return 32;
                    default:
                        return 0;
                }
            }
            return 0;
        }

        /**
         * Stores the raw code. Within this class it is read back only through getType's mapping,
         * since no getter returns the string itself.
         */
        public void setType(String type) {
            this.type = type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public long getDateUpdateTime() {
            return dateUpdateTime;
        }

        public void setDateUpdateTime(long dateUpdateTime) {
            this.dateUpdateTime = dateUpdateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public int getTempType() {
            return tempType;
        }

        public void setTempType(int tempType) {
            this.tempType = tempType;
        }

        public int getFiledSiz() {
            return filedSiz;
        }

        public void setFiledSiz(int filedSiz) {
            this.filedSiz = filedSiz;
        }

        public String getXmlOrderNo() {
            return xmlOrderNo;
        }

        public void setXmlOrderNo(String xmlOrderNo) {
            this.xmlOrderNo = xmlOrderNo;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * bean.
         */
        public List<ApplyDetailBean.DataBean.DtComponentListBean> getIndividComponentDTOList() {
            return individComponentDTOList;
        }

        public void setIndividComponentDTOList(List<ApplyDetailBean.DataBean.DtComponentListBean> individComponentDTOList) {
            this.individComponentDTOList = individComponentDTOList;
        }
    }
}

/*
 * Describes a payment counter as a tree of serializable beans: top-level order and session data,
 * three lists of payment sources with separately stored counts, and a reference to a sopPay.Req.
 * Each GROUP_LIST entry carries its own PAYMENT_LIST of card-level entries, giving three levels of
 * nesting, while DEB_LIST and OTHER_LIST hold flat entries with identical fields. Every accessor
 * stores or returns values as given, so the code enforces no link between a list and its count, no
 * ordering and no non-null rule; a new instance has null strings and lists, zero counts and a zero
 * amount.
 */
package com.evdara.sop.http.httpImp.Entity;

import com.evdara.sop.sopPay;

import java.io.Serializable;
import java.util.List;

public class CounterModelEntity implements Serializable {

    private String HAS_QUICK_PAY;
    /**
     * Held as a float, unlike the string amounts in the nested beans; a decimal such as 0.1 is
     * only approximated in binary, so round or format it before displaying or comparing.
     */
    private float ORDER_AMOUNT;
    private String PRODUCT_NAME;
    private String MERCHANT_NAME;
    private String SESSIONID;
    /**
     * Count kept apart from GROUP_LIST; setGROUP_LIST never updates it, so a caller that replaces
     * the list must set this too, or a three-entry list can sit beside a count of 0.
     */
    private int GROUP_LIST_NUM;
    private String PAY_RESULT;
    /**
     * Same separate-count rule as GROUP_LIST_NUM, here for OTHER_LIST.
     */
    private int OTHER_LIST_NUM;
    private String USER_NAME;
    private String ORDER_ID;
    private List<DEBLISTBean> DEB_LIST;
    /**
     * Same separate-count rule as GROUP_LIST_NUM, here for DEB_LIST; code that loops by this count
     * instead of DEB_LIST.size() relies on the two matching.
     */
    private int DEB_LIST_NUM;
    private List<GROUPLISTBean> GROUP_LIST;
    private List<OTHERLISTBean> OTHER_LIST;
    /**
     * The one field that links this model to another object, a sopPay.Req; serializing the model
     * also writes this object, which succeeds only when the assigned Req is itself serializable.
     */
    private sopPay.Req req;

    public String getHAS_QUICK_PAY() {
        return HAS_QUICK_PAY;
    }

    public float getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public String getMERCHANT_NAME() {
        return MERCHANT_NAME;
    }

    public String getSESSIONID() {
        return SESSIONID;
    }

    public int getGROUP_LIST_NUM() {
        return GROUP_LIST_NUM;
    }

    public String getPAY_RESULT() {
        return PAY_RESULT;
    }

    public int getOTHER_LIST_NUM() {
        return OTHER_LIST_NUM;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity and
     * the other way round.
     */
    public List<DEBLISTBean> getDEB_LIST() {
        return DEB_LIST;
    }

    public int getDEB_LIST_NUM() {
        return DEB_LIST_NUM;
    }

    public List<GROUPLISTBean> getGROUP_LIST() {
        return GROUP_LIST;
    }

    public List<OTHERLISTBean> getOTHER_LIST() {
        return OTHER_LIST;
    }

    public void setHAS_QUICK_PAY(String HAS_QUICK_PAY) {
        this.HAS_QUICK_PAY = HAS_QUICK_PAY;
    }

    public void setORDER_AMOUNT(float ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public void setMERCHANT_NAME(String MERCHANT_NAME) {
        this.MERCHANT_NAME = MERCHANT_NAME;
    }

    public void setSESSIONID(String SESSIONID) {
        this.SESSIONID = SESSIONID;
    }

    public void setGROUP_LIST_NUM(int GROUP_LIST_NUM) {
        this.GROUP_LIST_NUM = GROUP_LIST_NUM;
    }

    public void setPAY_RESULT(String PAY_RESULT) {
        this.PAY_RESULT = PAY_RESULT;
    }

    public void setOTHER_LIST_NUM(int OTHER_LIST_NUM) {
        this.OTHER_LIST_NUM = OTHER_LIST_NUM;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    /**
     * Stores the given reference without copying; passing null leaves DEB_LIST null while
     * DEB_LIST_NUM keeps its old value.
     */
    public void setDEB_LIST(List<DEBLISTBean> DEB_LIST) {
        this.DEB_LIST = DEB_LIST;
    }

    public void setDEB_LIST_NUM(int DEB_LIST_NUM) {
        this.DEB_LIST_NUM = DEB_LIST_NUM;
    }

    public void setGROUP_LIST(List<GROUPLISTBean> GROUP_LIST) {
        this.GROUP_LIST = GROUP_LIST;
    }

    public void setOTHER_LIST(List<OTHERLISTBean> OTHER_LIST) {
        this.OTHER_LIST = OTHER_LIST;
    }

    /**
     * Returns whatever Req was last set, or null if setReq was never called.
     */
    public sopPay.Req getReq() {
        return req;
    }

    public void setReq(sopPay.Req req) {
        this.req = req;
    }

    /**
     * Flat entry type for DEB_LIST; every field, BALANCE included, is a String passed through
     * unchanged, so numeric use needs parsing by the reader.
     */
    public static class DEBLISTBean implements Serializable {

        private String ICON;
        private String NAME;
        private String ID;
        private String BALANCE;
        private String STATUS;

        public String getBALANCE() {
            return BALANCE;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getICON() {
            return ICON;
        }

        public String getNAME() {
            return NAME;
        }

        public String getID() {
            return ID;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Entry type for GROUP_LIST and the only bean here that nests a further list, so one group
     * fans out to many payment entries.
     */
    public static class GROUPLISTBean implements Serializable {

        private String GROUP_CODE;
        private String GROUP_NAME;
        /**
         * BALANCE and ENABLE_BALANCE are separate strings; nothing here checks that either is
         * numeric or that one relates to the other.
         */
        private String BALANCE;
        private String GROUP_ID;
        private String PAY_PATTERN;
        private String ENABLE_BALANCE;
        private String PAY_TYPE;
        /**
         * Holds this group's payment entries; like the top-level lists it has no count stored
         * beside it and starts null.
         */
        private List<PAYMENTLISTBean> PAYMENT_LIST;

        public String getGROUP_CODE() {
            return GROUP_CODE;
        }

        public String getGROUP_NAME() {
            return GROUP_NAME;
        }

        public String getBALANCE() {
            return BALANCE;
        }

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public String getPAY_PATTERN() {
            return PAY_PATTERN;
        }

        public String getENABLE_BALANCE() {
            return ENABLE_BALANCE;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        /**
         * Returns the live nested list, so edits made through it reach the group.
         */
        public List<PAYMENTLISTBean> getPAYMENT_LIST() {
            return PAYMENT_LIST;
        }

        public void setGROUP_CODE(String GROUP_CODE) {
            this.GROUP_CODE = GROUP_CODE;
        }

        public void setGROUP_NAME(String GROUP_NAME) {
            this.GROUP_NAME = GROUP_NAME;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public void setPAY_PATTERN(String PAY_PATTERN) {
            this.PAY_PATTERN = PAY_PATTERN;
        }

        public void setENABLE_BALANCE(String ENABLE_BALANCE) {
            this.ENABLE_BALANCE = ENABLE_BALANCE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }

        public void setPAYMENT_LIST(List<PAYMENTLISTBean> PAYMENT_LIST) {
            this.PAYMENT_LIST = PAYMENT_LIST;
        }

        /**
         * Card-level entry inside a group; its display fields (CARD_CODE_SHOW, CARD_CODE_TAIL,
         * BANK_PHONE_SHOW) are stored beside the full values and are never computed from them
         * here.
         */
        public static class PAYMENTLISTBean implements Serializable {

            private String BANK_CODE;
            private String CARD_CODE_SHOW;
            private String PAYMENT_CODE;
            private String PAYMENT_ICON;
            private String PAYMENT_NAME;
            private String BIND_ID;
            private String CARD_TYPE;
            private String BANK_PHONE;
            private String CARD_CODE_TAIL;
            private String CARD_CODE;
            private String BANK_PHONE_SHOW;
            /**
             * Declared with a wildcard element type, so code reading it gets elements only as
             * Object and cannot add anything except null.
             */
            private List<?> BANK_TYPE_LIST;

            public String getBANK_CODE() {
                return BANK_CODE;
            }

            public String getCARD_CODE_SHOW() {
                return CARD_CODE_SHOW;
            }

            public String getPAYMENT_CODE() {
                return PAYMENT_CODE;
            }

            public String getPAYMENT_ICON() {
                return PAYMENT_ICON;
            }

            public String getPAYMENT_NAME() {
                return PAYMENT_NAME;
            }

            public String getBIND_ID() {
                return BIND_ID;
            }

            public String getCARD_TYPE() {
                return CARD_TYPE;
            }

            public String getBANK_PHONE() {
                return BANK_PHONE;
            }

            public String getCARD_CODE_TAIL() {
                return CARD_CODE_TAIL;
            }

            public String getCARD_CODE() {
                return CARD_CODE;
            }

            public String getBANK_PHONE_SHOW() {
                return BANK_PHONE_SHOW;
            }

            public List<?> getBANK_TYPE_LIST() {
                return BANK_TYPE_LIST;
            }

            public void setBANK_CODE(String BANK_CODE) {
                this.BANK_CODE = BANK_CODE;
            }

            public void setCARD_CODE_SHOW(String CARD_CODE_SHOW) {
                this.CARD_CODE_SHOW = CARD_CODE_SHOW;
            }

            public void setPAYMENT_CODE(String PAYMENT_CODE) {
                this.PAYMENT_CODE = PAYMENT_CODE;
            }

            public void setPAYMENT_ICON(String PAYMENT_ICON) {
                this.PAYMENT_ICON = PAYMENT_ICON;
            }

            public void setPAYMENT_NAME(String PAYMENT_NAME) {
                this.PAYMENT_NAME = PAYMENT_NAME;
            }

            public void setBIND_ID(String BIND_ID) {
                this.BIND_ID = BIND_ID;
            }

            public void setCARD_TYPE(String CARD_TYPE) {
                this.CARD_TYPE = CARD_TYPE;
            }

            public void setBANK_PHONE(String BANK_PHONE) {
                this.BANK_PHONE = BANK_PHONE;
            }

            public void setCARD_CODE_TAIL(String CARD_CODE_TAIL) {
                this.CARD_CODE_TAIL = CARD_CODE_TAIL;
            }

            public void setCARD_CODE(String CARD_CODE) {
                this.CARD_CODE = CARD_CODE;
            }

            public void setBANK_PHONE_SHOW(String BANK_PHONE_SHOW) {
                this.BANK_PHONE_SHOW = BANK_PHONE_SHOW;
            }

            /**
             * Accepts a list of any element type, since the parameter is List<?>, and stores that
             * reference as is.
             */
            public void setBANK_TYPE_LIST(List<?> BANK_TYPE_LIST) {
                this.BANK_TYPE_LIST = BANK_TYPE_LIST;
            }
        }
    }

    /**
     * Entry type for OTHER_LIST with the same five string fields as DEBLISTBean; the two are
     * distinct classes, so one cannot be used where the other is expected.
     */
    public static class OTHERLISTBean implements Serializable {

        private String ID;
        private String NAME;
        private String ICON;
        private String BALANCE;
        private String STATUS;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getICON() {
            return ICON;
        }

        public String getBALANCE() {
            return BALANCE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}

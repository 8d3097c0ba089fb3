/*
 * Lists supported banks: REC_NUM holds a count and REC holds the entries. Each entry is a RECBean
 * with a bank code, logo and name, all strings. REC_NUM is stored separately and never checked
 * against the size of REC. Unset fields read as 0 or null.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.util.List;

public class SupportBankEntity {
    private int REC_NUM;    //支持数量  int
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

    public static class RECBean {

        private String BANK_CODE;    //银行卡代码  string
        /**
         * Kept as a plain string; nothing here loads or checks the logo it refers to.
         */
        private String BANK_ICON;    //银行logo  string
        private String BANK_NAME;    //银行名称    string

        public String getBANK_CODE() {
            return BANK_CODE;
        }

        public String getBANK_ICON() {
            return BANK_ICON;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_CODE(String BANK_CODE) {
            this.BANK_CODE = BANK_CODE;
        }

        public void setBANK_ICON(String BANK_ICON) {
            this.BANK_ICON = BANK_ICON;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }
    }
}

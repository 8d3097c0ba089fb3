/*
 * Response carrying a list of dictionary entries (dtDicts) offered as product choices through the
 * BankMenuItem interface. Each DtDictsBean holds a description, a value, an id, a parent id and a
 * type code. It answers the menu calls with the description as display text and the value as
 * content value, and returns fixed results for the rest.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.ui.listener.BankMenuItem;

import java.util.List;

public class ProductListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DtDictsBean> dtDicts;

        public List<DtDictsBean> getDtDicts() {
            // Returns null when the response has no dtDicts, so callers must check before
            // iterating.
            return dtDicts;
        }

        public void setDtDicts(List<DtDictsBean> dtDicts) {
            this.dtDicts = dtDicts;
        }

        public static class DtDictsBean extends BaseSelectBean implements BankMenuItem {

            private String dictdesc;
            private String dictvalue;
            private int id;
            /**
             * id, parentId and typecode are only stored and returned; no menu method here reads
             * them.
             */
            private int parentId;
            private String typecode;

            public String getDictdesc() {
                return dictdesc;
            }

            public void setDictdesc(String dictdesc) {
                this.dictdesc = dictdesc;
            }

            public String getDictvalue() {
                return dictvalue;
            }

            public void setDictvalue(String dictvalue) {
                this.dictvalue = dictvalue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            @Override
            public String getContent() {
                // getContent and getShowContent both return dictdesc, while getContentValue
                // returns dictvalue; e.g. dictdesc "Loan" with dictvalue "L01" displays "Loan" and
                // reports "L01" as its value.
                return dictdesc;
            }

            @Override
            public String getSubContent() {
                return "";
            }

            @Override
            public String getContentValue() {
                return dictvalue;
            }


            @Override
            public String isDefault() {
                return "";
            }

            @Override
            public String getShowContent() {
                return dictdesc;
            }

            @Override
            public int getItemType() {
                return 0;
            }

            @Override
            public boolean showSelected() {
                return false;
            }
        }
    }
}

/*
 * Holds one page of dictionary values adapted for the shared Personnel selection UI. Data carries
 * paging counters and an ArrayList of ResultBean, and each ResultBean wraps a single dictvalue
 * string. Most Personnel methods return fixed values. The name, key and first content line all
 * come from getContent1, so a row is identified and shown only by its dictvalue.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.Personnel;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;

public class TransformerBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int pageIndex;
        private int totalPage;
        private int usePage;
        private int totalSize;
        private int pageSize;
        /**
         * getList returns this list as stored, so it is null when not set. The paging ints default
         * to 0 and are not derived from the list size.
         */
        private ArrayList<ResultBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public ArrayList<ResultBean> getList() {
            return list;
        }

        public void setList(ArrayList<ResultBean> list) {
            this.list = list;
        }

        /**
         * Initial, phone, post, department and the other text lines all return "". isOptional is
         * always true and isExternalPersonnel always false, so every row is selectable and
         * internal.
         */
        public static class ResultBean  implements Personnel {

            private String dictvalue;

            public String getDictvalue() {
                return dictvalue;
            }

            public void setDictvalue(String dictvalue) {
                this.dictvalue = dictvalue;
            }

            @Override
            public String getInitial() {
                return "";
            }

            @Override
            public int getItemType() {
                return 0;
            }

            @Override
            public String getPostName() {
                return "";
            }

            public String getDepartmentName() {
                return "";
            }

            @Override
            public String getUserTypeValue() {
                return "";
            }

            @Override
            public String getPhoneNumber() {
                return "";
            }

            @Override
            public boolean isOptional() {
                return true;
            }

            @Override
            public boolean isExternalPersonnel() {
                return false;
            }

            @Override
            public String getPersonalName() {
                return getContent1();
            }

            @Override
            public String getKey() {
                // Using the value as the key means two rows with the same dictvalue share a key,
                // and every null or empty value maps to "".
                return getContent1();
            }

            @Override
            public String getContent1() {
                // TextUtils.isEmpty covers both null and "", so getPersonalName and getKey never
                // receive null; a null dictvalue yields "" for all three.
                if (TextUtils.isEmpty(dictvalue)){
                    return "";
                } else {
                    return dictvalue;
                }

            }

            @Override
            public String getContent1Extension() {
                return "";
            }

            @Override
            public String getContent2() {
                return "";
            }
        }
    }
}

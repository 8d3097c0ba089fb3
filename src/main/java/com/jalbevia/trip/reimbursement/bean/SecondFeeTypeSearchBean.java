/*
 * Wraps a search result on BaseBean. Its DataBean carries a title String and a list of ListBean
 * items. Both nested values start null, and getList returns the list itself, so edits made through
 * the result change the bean. Nothing in the class filters or searches; it only stores what is
 * set.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class SecondFeeTypeSearchBean  extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }
}

/*
 * Response for popup info: the envelope's data holds the text content and an isPopUp flag kept as
 * a String.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PopupInfoBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String isPopUp;

        public String getContent() {
            // Both getters turn null into "", so callers can compare or show the values without
            // null checks; the setters store null as given.
            return content==null?"":content;
        }

        public String getIsPopUp() {
            return isPopUp==null?"":isPopUp;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsPopUp(String isPopUp) {
            this.isPopUp = isPopUp;
        }
    }
}

package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CostTypeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class OrgdicListBean implements Serializable {
            private String dicId;
            private boolean selected;
            private String data;
            private String templateId;

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getData() {
                return data;
            }

            public String getTemplateId() {
                return templateId;
            }

        }
    }
}

/*
 * Lists cost types as DataBean entries, each holding a list of OrgdicListBean options. Data is a
 * list at the top level, so the path is getData, then each entry's getOrgdicList. Options can
 * change their dicId and selected flag in place, so a picker can mark choices on the objects it
 * shows.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CostTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<OrgdicListBean> orgdicList;

        public List<OrgdicListBean> getOrgdicList() {
            return orgdicList;
        }

        public static class OrgdicListBean implements Serializable {
            private int dicId;
            /**
             * Only dicId and selected have setters; the data text and templateId stay as built.
             */
            private boolean selected;
            private String data;
            private int templateId;

            public int getDicId() {
                return dicId;
            }

            public void setDicId(int dicId) {
                this.dicId = dicId;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Sets this one option only; clearing the other options for a single choice is up to
             * the caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getData() {
                return data;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void size() { /*TODO*/  }

        }
    }
}

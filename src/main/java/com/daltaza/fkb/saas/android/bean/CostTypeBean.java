package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CostTypeBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class OrgdicListBean implements Serializable {
            private String dicId;
            private String componentId;
            private List<ListBean> data;
            private String value;
            private String personName;
            private String personId;
            private double amount;
            private String inTime;
            private String outTime;
            private String hotelDay;
            private String label;
            private boolean selected;
            private String userName;
            private int userId;
            private int templateId;

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }

            public String getComponentId() {
                return componentId;
            }

            public List<ListBean> getData() {
                return data;
            }

            public void setData(List<ListBean> data) {
                this.data = data;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPersonName() {
                return personName;
            }

            public String getPersonId() {
                return personId;
            }

            public double getAmount() {
                return amount;
            }

            public String getInTime() {
                return inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public String getHotelDay() {
                return hotelDay;
            }

            public String getLabel() {
                return label;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getTemplateId() {
                return templateId;
            }

        }
    }
}

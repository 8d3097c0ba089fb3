/*
 * Response listing duties that can be picked in a personnel chooser: data holds a list of entries,
 * each with a duty id, a duty name and a user count. Each entry implements Personnel so it can sit
 * in the same lists as people. It answers with the duty id as key and the duty name as post name,
 * and returns empty strings for every person-specific field.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.ui.listener.Personnel;

import java.util.ArrayList;
import java.util.List;

public class PostAttorneyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null list yields a fresh empty ArrayList that is not stored, so items added to
            // that returned list are not kept; setList must be used to attach a list.
            return list==null?new ArrayList<ListBean>():list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Personnel{

            private int dutyId;
            private String dutyName;
            private int users;


            @Override
            public boolean isExternalPersonnel() {
                return false;
            }

            @Override
            public String getInitial() {
                return "";
            }

            @Override
            public String getKey() {
                // Converts the int id to text, e.g. dutyId 12 gives key "12".
                return dutyId+"";
            }

            @Override
            public String getPersonalName() {
                return "";
            }

            @Override
            public String getPhoneNumber() {
                return "";
            }

            @Override
            public String getPostName() {
                return dutyName;
            }

            @Override
            public int getItemType() {
                return 0;
            }

            @Override
            public boolean isOptional() {
                return true;
            }

            @Override
            public String getUserTypeValue() {
                return "";
            }

            public String getDepartmentName() {
                return "";
            }

            @Override
            public String getContent2() {
                return "";
            }

            @Override
            public String getContent1() {
                return "";
            }

            @Override
            public String getContent1Extension() {
                return "";
            }

            public int getDutyId() {
                return dutyId;
            }

            public String getDutyName() {
                return dutyName;
            }

            public int getUsers() {
                return users;
            }

            public void setDutyId(int dutyId) {
                this.dutyId = dutyId;
            }

            public void setDutyName(String dutyName) {
                this.dutyName = dutyName;
            }

            public void setUsers(int users) {
                this.users = users;
            }
        }
    }
}

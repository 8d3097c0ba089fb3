/*
 * Holds travel standards as a three-level tree reached through data. There is a StandardBean per
 * city, each with a StandardDateBean per date, each with StandardChildBean entries pairing money
 * and users strings. Every list getter returns a new empty ArrayList when its field is null, and
 * every string getter returns "". Callers can therefore walk the tree below data without null
 * checks, but data itself has no default.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 差旅标准Bean
 */

public class HotelTravelStandardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StandardBean> list;

        public List<StandardBean> getList() {
            // The fallback list is created fresh on each call and not stored, so adding to it
            // leaves this bean unchanged; use setList to attach a list.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<StandardBean> list) {
            this.list = list;
        }

        public static class StandardBean {

            private String cityName;
            private List<StandardDateBean> list;

            public List<StandardDateBean> getList() {
                return list == null ? new ArrayList<>() : list;
            }

            public String getCityName() {
                return cityName == null ? "" : cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName == null ? "" : cityName;
            }

            public void setList(List<StandardDateBean> list) {
                this.list = list;
            }

            public static class StandardDateBean {

                private String date;
                /**
                 * Public as well as reachable through getList, so direct reads skip the empty-list
                 * fallback and can see null.
                 */
                public List<StandardChildBean> list;

                public List<StandardChildBean> getList() {
                    return list == null ? new ArrayList<>() : list;
                }

                public String getDate() {
                    return date == null ? "" : date;
                }

                public void setDate(String date) {
                    this.date = date == null ? "" : date;
                }

                public void setList(List<StandardChildBean> list) {
                    this.list = list;
                }

                public static class StandardChildBean {

                    private String money;
                    private String users;

                    public String getMoney() {
                        return money == null ? "" : money;
                    }

                    public String getUsers() {
                        return users == null ? "" : users;
                    }

                    public void setMoney(String money) {
                        this.money = money == null ? "" : money;
                    }

                    public void setUsers(String users) {
                        this.users = users == null ? "" : users;
                    }
                }
            }
        }
    }
}

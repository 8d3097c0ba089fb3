/*
 * Models accommodation standards over BaseBean as a three-level tree. DataBean lists StandardBean
 * cities, each city lists StandardDateBean dates, and each date lists StandardChildBean entries
 * holding users, money and hourlyMoney strings. Every list getter replaces a null list with a new
 * empty ArrayList. A caller can therefore walk data, city, date and entry without null checks on
 * the lists, though getData itself can still return null.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 住宿标准bean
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

        /**
         * Replaces only null; a stored empty list is returned itself. When the field is null,
         * items added to the returned list are not kept, since each call makes a new list.
         */
        public List<StandardBean> getList() {
            if (list == null) {
                return new ArrayList<>();
            } else {
                return list;
            }
        }

        public void setList(List<StandardBean> list) {
            this.list = list;
        }

        public static class StandardBean {
            private String cityName;
            private List<StandardDateBean> list;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            /**
             * Follows the same null-only rule as DataBean.getList.
             */
            public List<StandardDateBean> getList() {
                if (list == null) {
                    return new ArrayList<>();
                } else {
                    return list;
                }
            }

            public void setList(List<StandardDateBean> list) {
                this.list = list;
            }

            /**
             * Prints the raw list, so it shows null where getList would return an empty list.
             */
            @Override
            public String toString() {
                return "StandardBean{" +
                        "cityName='" + cityName + '\'' +
                        ", list=" + list +
                        '}';
            }

            public static class StandardDateBean {
                private String date;
                /**
                 * Public, so direct reads skip getList's null guard and can see null.
                 */
                public List<StandardChildBean> list;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public List<StandardChildBean> getList() {
                    if (list == null) {
                        return new ArrayList<>();
                    } else {
                        return list;
                    }
                }

                public void setList(List<StandardChildBean> list) {
                    this.list = list;
                }

                public static class StandardChildBean {
                    private String users;
                    private String money;
                    /**
                     * Separate from money; both are strings, and nothing here parses or compares
                     * them.
                     */
                    private String hourlyMoney;//钟点房预算

                    public String getUsers() {
                        return users;
                    }

                    public void setUsers(String users) {
                        this.users = users;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }

                    public String getHourlyMoney() {
                        return hourlyMoney;
                    }

                    public void setHourlyMoney(String hourlyMoney) {
                        this.hourlyMoney = hourlyMoney;
                    }

                    @Override
                    public String toString() {
                        return "StandardChildBean{" +
                                "users='" + users + '\'' +
                                ", money='" + money + '\'' +
                                ", hourlyMoney='" + hourlyMoney + '\'' +
                                '}';
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }
    }
}

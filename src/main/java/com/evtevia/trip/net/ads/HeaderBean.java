package com.evtevia.trip.net.ads;

import java.util.List;

/**
 * A batch of one-time request strings (uniID values) from the backend: how long they stay valid
 * (age, in milliseconds) and the strings themselves; HeaderManager stamps exp when it stores one.
 */
public class HeaderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String age;
        private String exp;
        private List<String> list;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}

package com.evtevia.trip.net.ads;

import java.util.List;

/**
 * A batch of one-time request header values: the values, how long the batch lives (age, in
 * milliseconds) and when it was stored (exp).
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
        private List<String> list;
        private String age;
        private String exp;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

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
    }
}

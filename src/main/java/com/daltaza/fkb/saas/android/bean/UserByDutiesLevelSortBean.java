/*
 * Response whose data holds a list of users, each a long id and a name, plus a text string.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserByDutiesLevelSortBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<UserBean> list;
        private String text;

        public List<UserBean> getList() {
            return list;
        }

        public String getText() {
            return text;
        }

        public static class UserBean implements Serializable {
            /**
             * A long, so ids beyond int range fit; it reads 0 when absent.
             */
            private long userId;
            private String userName;

            public long getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

        }
        public static class ListBean implements Serializable {
            private boolean empty;

            /**
             * Returns the stored empty flag, not a count of entries; false when unset.
             */
            public boolean isEmpty() {
                return empty;
            }

            public void size() { /*TODO*/  }

            public void get(int arg0) { /*TODO*/  }

        }
    }
}

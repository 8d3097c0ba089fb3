/*
 * BaseBean response whose data object holds a list of certificate entries. Each entry carries a
 * card number and card type, a possessively string, a full user name beside first and last name
 * parts, an int checkUser and an invalidation flag, all read-only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyCertificatesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String cardNo;
            private String possessively;
            /**
             * checkUser is an int rather than a boolean, so callers compare it to a value. It
             * reads 0 when absent.
             */
            private int checkUser;
            private String cardType;
            private String userName;
            /**
             * userName and the first and last name parts are separate fields. None is built from
             * the others here.
             */
            private String firstName;
            private String lastName;
            /**
             * This primitive flag reads false when absent and is read through the is-prefixed
             * getter.
             */
            private boolean hasInvalidation;

            public String getCardNo() {
                return cardNo;
            }

            public String getPossessively() {
                return possessively;
            }

            public int getCheckUser() {
                return checkUser;
            }

            public String getCardType() {
                return cardType;
            }

            public String getUserName() {
                return userName;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public boolean isHasInvalidation() {
                return hasInvalidation;
            }

        }
    }
}

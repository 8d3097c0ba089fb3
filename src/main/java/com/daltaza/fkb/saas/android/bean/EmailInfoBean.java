/*
 * Carries an email address and a remaining-times count, both as Strings. The getters and setters
 * each turn null into "", so callers never read null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EmailInfoBean extends BaseBean {
    /**
     * data : {"email":"","remainTimes":"1"}
     */

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        /**
         * email :
         * remainTimes : 1
         */

        private String email;
        private String remainTimes;

        /**
         * Checks for null again on read because a mapper that writes the field directly bypasses
         * the setter; a payload without email still yields "", not null.
         */
        public String getEmail() {
            return null==email?"":email;
        }

        /**
         * Stays a String, so callers must parse it before counting and must handle the "" that
         * replaces null before parsing.
         */
        public String getRemainTimes() {
            return null==remainTimes?"":remainTimes;
        }

        public void setEmail(String email) {
            this.email = (null==email?"":email);
        }

        public void setRemainTimes(String remainTimes) {
            this.remainTimes = (null==remainTimes?"":remainTimes);
        }
    }
}

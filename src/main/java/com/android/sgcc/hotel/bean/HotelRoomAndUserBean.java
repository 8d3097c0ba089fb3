/*
 * Holds the rooms chosen for booking, each with its guests and an excessive amount, and each guest
 * with name, user code, sex and credential data. Every level is Serializable, so the whole
 * selection can be serialized as one object.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HotelRoomAndUserBean implements Serializable {
    private static final long serialVersionUID = -7302799692988273244L;
    public List<Room> rooms;

    @Override
    public String toString() {
        return "HotelRoomAndUserBean{" +
                "rooms=" + rooms +
                '}';
    }


    public static class Room implements Serializable {
        private static final long serialVersionUID = -356045741066607549L;
        public List<Person> persons;
        /**
         * Starts at BigDecimal zero, so a room without an excessive amount sums as 0.
         */
        public BigDecimal excessive = BigDecimal.valueOf(0);

        @Override
        public String toString() {
            return "Room{" +
                    "persons=" + persons +
                    ", excessive=" + excessive +
                    '}';
        }

        public static class Person implements Serializable {
            private static final long serialVersionUID = -4408790518822512447L;
            //"userCode":		用户ID
            //"name":		名字
            //"credentialsType":		1 身份证 2 护照 3 港澳通行证 4 台湾通行证
            //"credentialsTypeName":		1 身份证 2 护照 3 港澳通行证 4 台湾通行证
            //"credentialsCode":		证件ID
            public String userCode;
            public String name;
            /**
             * credentialsType is the numeric code and credentialsTypeName its text; the
             * constructor takes both and does not check that they agree.
             */
            public int credentialsType;
            public String credentialsTypeName;
            public String credentialsCode;
            public int sex;
            /**
             * Reuses the credential entries of HotelCheckInUserBean; the constructor keeps the
             * given list itself.
             */
            public List<HotelCheckInUserBean.DataBean.ListBean.Credentials> credentialsList;

            /**
             * Argument order is name, userCode, sex, then the credential fields, which differs
             * from the field order, so positional calls must follow this signature.
             */
            public Person(String name, String userCode, int sex, String credentialsTypeName, String credentialsCode, int credentialsType, List<HotelCheckInUserBean.DataBean.ListBean.Credentials> credentialsList) {
                this.name = name;
                this.userCode = userCode;
                this.sex = sex;
                this.credentialsTypeName = credentialsTypeName;
                this.credentialsCode = credentialsCode;
                this.credentialsType = credentialsType;
                this.credentialsList = credentialsList;
            }

            /**
             * Leaves out credentialsType and credentialsList.
             */
            @Override
            public String toString() {
                return "Person{" +
                        "userCode='" + userCode + '\'' +
                        ", credentialsCode='" + credentialsCode + '\'' +
                        ", name='" + name + '\'' +
                        ", sex=" + sex +
                        ", credentialsTypeName=" + credentialsTypeName +
                        '}';
            }
        }
    }
}

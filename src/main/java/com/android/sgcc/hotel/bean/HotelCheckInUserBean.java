/*
 * Models a check-in guest response. Its data holds a list of entries, each pairing a list of
 * date/money strings with a list of guest records. A guest record holds a code, a name, credential
 * fields and a Credentials list, plus name parts, birth date, phone, sex and three fields with
 * preset defaults: select, room and enable. Every nested class implements Serializable.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelCheckInUserBean extends BaseBean {
    private static final long serialVersionUID = -8124730917203687389L;

    /**
     * Private and reached through getData and setData; it is null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "HotelCheckInUserBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        public List<ListBean> list;

        public static class ListBean implements Serializable {
            @Override
            public String toString() {
                // Prints userList only; dateList is not included in the output.
                return "ListBean{" +
                        "userList=" + userList +
                        '}';
            }

            /**
             * Each entry holds a date and a money amount, both as strings.
             */
            public List<DateListBean> dateList;

            public List<UserListBean> userList;


            public static class Credentials implements Serializable{
                /**
                 * 证件类型编码 1：身份证、2：护照。
                 */
                public int type ;
                /** The type's code as text, e.g. "1", and its name, e.g. 身份证. */
                public String credentialType;
                public String credentialName;
            }

            public static class DateListBean implements Serializable {

                public String date;
                public String money;
                @Override
                public String toString() {
                    return "DateListBean{" +
                            "date='" + date + '\'' +
                            ", money='" + money + '\'' +
                            '}';
                }
            }

            public static class UserListBean implements Serializable {
                /**
                 * This is the only constructor. It sets the six identity and credential fields and
                 * leaves surname, givenName, birthDate, cellpohone, sex and sonTravelerFlag at
                 * their Java defaults, while select, room and enable take their declared initial
                 * values. Declaring it removes the implicit no-arg constructor.
                 */
                public UserListBean(String userCode, String name, String credentialsTypeName, String credentialsCode, int credentialsType, List<Credentials> credentialsList) {

                    this.userCode = userCode;
                    this.name = name;
                    this.credentialsTypeName = credentialsTypeName;
                    this.credentialsCode = credentialsCode;
                    this.credentialsType = credentialsType;
                    // Stores the caller's list reference itself, so later changes made through
                    // that list show up here.
                    this.credentialsList = credentialsList;

                }

                public String userCode;
                public String name;
                public String credentialsTypeName;
                public String credentialsCode;
                //1:身份证，2：护照
                public int credentialsType;
                public List<Credentials> credentialsList;
                /** The name split for foreign-script documents. */
                public String surname;
                public String givenName;
                /** 1: a traveller booked under another one, whose name is not edited. */
                public int sonTravelerFlag;

                @Override
                public String toString() {
                    // Prints only userCode, so two records with the same code look identical in
                    // logs.
                    return "UserListBean{" +
                            "userCode='" + userCode + '\'' +
                            '}';
                }
                public String birthDate;
                public String cellpohone;
                public int sex;

                //分房使用
                public boolean select ;
                /**
                 * Starts at -1, while select starts false and enable starts true. Every instance
                 * made by the constructor gets these values.
                 */
                public int room=-1;
                public boolean enable =true;
            }

        }
    }


}

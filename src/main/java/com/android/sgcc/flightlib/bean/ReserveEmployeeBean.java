/*
 * Holds the booking-passenger response. The root wraps one DataBean with a contact and a list of
 * EmployeeListBean passengers, and each passenger carries a list of CertificateListBean
 * credentials. Both nested types implement Parcelable, and a passenger writes its certificates
 * inside its own parcel. Passengers compare equal on identity fields only. Certificates compare on
 * type, names and code, and hold a selection flag exposed through Android's Checkable interface.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveEmployeeBean extends BaseBean {

    private static final long serialVersionUID = 8329913600531235094L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Delegates to DataBean.toString, which in turn prints each passenger.
     */
    @Override
    public String toString() {
        return "ReserveEmployeeBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * ContactBean is used as returned, with no checks.
         */
        private ContactBean contact;
        private List<EmployeeListBean> employeeList;

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public List<EmployeeListBean> getEmployeeList() {
            return employeeList;
        }

        public void setEmployeeList(List<EmployeeListBean> employeeList) {
            this.employeeList = employeeList;
        }


        @Override
        public String toString() {
            return "DataBean{" +
                    "contact=" + contact +
                    ", employeeList=" + employeeList +
                    '}';
        }

        /**
         * One bookable passenger, with personal data, a certificate list and the chosen
         * credential's type text and number.
         */
        public static class EmployeeListBean implements Parcelable {

            private String name;
            private String mobile;
            private String employeeNo;
            private String birthDate;
            /**
             * A primitive int, so it is 0 until set.
             */
            private int sex;
            private List<CertificateListBean> certificateList;
            private String credentialsTypeText;
            private String credentialsNum;

            public EmployeeListBean() {
            }

            /**
             * Read order: name, mobile, employeeNo, birthDate, sex, certificates,
             * credentialsTypeText, credentialsNum. It must match writeToParcel.
             */
            protected EmployeeListBean(Parcel in) {
                name = in.readString();
                mobile = in.readString();
                employeeNo = in.readString();
                birthDate = in.readString();
                sex = in.readInt();
                // The list is created first because readTypedList adds into a list it is given
                // rather than returning a new one.
                certificateList = new ArrayList<>();
                in.readTypedList(certificateList,CertificateListBean.CREATOR);
                credentialsTypeText = in.readString();
                credentialsNum = in.readString();
            }

            /**
             * Android finds this static field by name to rebuild passengers from a Parcel.
             */
            public static final Creator<EmployeeListBean> CREATOR = new Creator<EmployeeListBean>() {
                @Override
                public EmployeeListBean createFromParcel(Parcel in) {
                    return new EmployeeListBean(in);
                }

                @Override
                public EmployeeListBean[] newArray(int size) {
                    return new EmployeeListBean[size];
                }
            };

            /** The name of the passenger's booking certificate type, e.g. 身份证. */
            public String getCredentialsTypeText() {
                return credentialsTypeText;
            }

            public void setCredentialsTypeText(String credentialsTypeText) {
                this.credentialsTypeText = credentialsTypeText;
            }

            /** The number of the passenger's booking certificate. */
            public String getCredentialsNum() {
                return credentialsNum;
            }

            public void setCredentialsNum(String credentialsNum) {
                this.credentialsNum = credentialsNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmployeeNo() {
                return employeeNo;
            }

            public void setEmployeeNo(String employeeNo) {
                this.employeeNo = employeeNo;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public List<CertificateListBean> getCertificateList() {
                return certificateList;
            }

            public void setCertificateList(List<CertificateListBean> certificateList) {
                this.certificateList = certificateList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * writeTypedList writes each certificate through its own writeToParcel, including its
             * selection flag.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(mobile);
                dest.writeString(employeeNo);
                dest.writeString(birthDate);
                dest.writeInt(sex);
                dest.writeTypedList(certificateList);
                dest.writeString(credentialsTypeText);
                dest.writeString(credentialsNum);
            }


            /**
             * Compares employeeNo, birthDate, sex, name and mobile only. Two passengers with
             * different certificates or credentials still count as equal. This object's four
             * string fields must be non-null, or a NullPointerException is thrown.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof EmployeeListBean) {
                    EmployeeListBean bean = (EmployeeListBean) obj;
                    return getEmployeeNo().equals(bean.getEmployeeNo()) &&
                            getBirthDate().equals(bean.getBirthDate()) &&
                            getSex() == bean.getSex() &&
                            getName().equals(bean.getName()) &&
                            getMobile().equals(bean.getMobile());
                }
                return false;
            }

            /**
             * Sums the four string hashes and sex, with int overflow wrapping. For example, hashes
             * 1, 2, 3 and 4 plus sex 1 give 11. It uses the same fields as equals, so equal
             * passengers always hash alike, and all four strings must be non-null.
             */
            @Override
            public int hashCode() {
                return getEmployeeNo().hashCode()
                        + getBirthDate().hashCode()
                        + getSex()
                        + getName().hashCode()
                        + getMobile().hashCode();
            }

            /**
             * Prints the certificates through their toString but leaves out credentialsTypeText
             * and credentialsNum.
             */
            @Override
            public String toString() {
                return "EmployeeListBean{" +
                        "name='" + name + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", employeeNo='" + employeeNo + '\'' +
                        ", birthDate='" + birthDate + '\'' +
                        ", sex=" + sex +
                        ", certificateList=" + certificateList +
                        '}';
            }

            /**
             * One identity document of a passenger. Implementing Checkable lets its isSelect flag
             * be set, read and toggled like a checkable item.
             */
            public static class CertificateListBean implements Parcelable, Checkable {

                /**
                 * Kept as a plain int code.
                 */
                private int credentialsType;
                private String firstName;
                private String secondName;
                private String credentialsCode;
                private boolean isSelect;

                public CertificateListBean() {
                }

                /**
                 * Reads the fields in writeToParcel's order: type, code, first name, second name,
                 * then the selection byte.
                 */
                protected CertificateListBean(Parcel in) {
                    credentialsType = in.readInt();
                    credentialsCode = in.readString();
                    firstName = in.readString();
                    secondName = in.readString();
                    // The selection state survives parcelling because it is written as a byte.
                    isSelect = in.readByte() != 0;
                }

                public static final Creator<CertificateListBean> CREATOR = new Creator<CertificateListBean>() {
                    @Override
                    public CertificateListBean createFromParcel(Parcel in) {
                        return new CertificateListBean(in);
                    }

                    @Override
                    public CertificateListBean[] newArray(int size) {
                        return new CertificateListBean[size];
                    }
                };

                public int getCredentialsType() {
                    return credentialsType;
                }

                public void setCredentialsType(int credentialsType) {
                    this.credentialsType = credentialsType;
                }

                public String getFirstName() {
                    return firstName;
                }

                public void setFirstName(String firstName) {
                    this.firstName = firstName;
                }

                public String getSecondName() {
                    return secondName;
                }

                public void setSecondName(String secondName) {
                    this.secondName = secondName;
                }

                public String getCredentialsCode() {
                    return credentialsCode;
                }

                public void setCredentialsCode(String credentialsCode) {
                    this.credentialsCode = credentialsCode;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Defines the order that the Parcel constructor reads back.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(credentialsType);
                    dest.writeString(credentialsCode);
                    dest.writeString(firstName);
                    dest.writeString(secondName);
                    dest.writeByte((byte) (isSelect ? 1 : 0));
                }


                /**
                 * Ignores isSelect, so checking or unchecking a certificate never changes its
                 * equality. The three strings are read from the other object, so its firstName,
                 * secondName and credentialsCode must be non-null.
                 */
                @Override
                public boolean equals(Object obj) {
                    if(obj instanceof CertificateListBean){
                        CertificateListBean bean = (CertificateListBean) obj;
                        return bean.getCredentialsType() == credentialsType
                                && bean.firstName.equals(firstName)
                                && bean.secondName.equals(secondName)
                                && bean.credentialsCode.equals(credentialsCode);
                    }
                    return false;
                }


                /**
                 * Adds the type code to the three string hashes. For example, type 1 with hashes
                 * 10, 20 and 30 gives 61. All three strings must be non-null.
                 */
                @Override
                public int hashCode() {
                    return getCredentialsType()
                            + getFirstName().hashCode()
                            + getSecondName().hashCode()
                            + getCredentialsCode().hashCode();
                }

                /**
                 * Leaves out the selection flag, as equals does.
                 */
                @Override
                public String toString() {
                    return "CertificateListBean{" +
                            "credentialsType=" + credentialsType +
                            ", firstName='" + firstName + '\'' +
                            ", secondName='" + secondName + '\'' +
                            ", credentialsCode='" + credentialsCode + '\'' +
                            '}';
                }

                /**
                 * Only sets the flag. No listener is notified.
                 */
                @Override
                public void setChecked(boolean checked) {
                    isSelect = checked;
                }

                @Override
                public boolean isChecked() {
                    return isSelect;
                }

                /**
                 * Flips the flag each call, so two toggles restore the original state.
                 */
                @Override
                public void toggle() {
                    isSelect = !isSelect;
                }
            }
        }
    }
}

/*
 * Holds the order-detail response as a tree of plain getter and setter holders. The root wraps one
 * DataBean, which carries the order-level fields, a contact, attached files and a list of
 * PublicFenbeNixItemBean groups. Each group holds ListBean entries, and each entry holds its
 * voyages and its UsersBean passengers. Instances share no state and need no call order. Every
 * getter returns its field as stored, except getVoyages, which hands back an empty list in place
 * of a missing one. Only UsersBean can pass through an Android Parcel, and its Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情中的旅行单的请求获得的数据返回的bean
 */
public class OrderDetailsBean extends BaseBean {

    private static final long serialVersionUID = 4308719299557019201L;
    /**
     * Starts out null, so callers must check it before walking into any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level part of the response. Except for createTime, which is a long, every scalar here
     * is kept as the raw string received. Checks on flags such as returnChangeFlag or selfPay are
     * therefore string comparisons, not boolean or numeric tests.
     */
    public static class DataBean {

        private long createTime;
        private String returnChangeFlag;
        private String transferOrder;
        /**
         * The order's sub (payment) number, sent as payNo when the order is cancelled or paid.
         */
        private String subNumber;
        private String applicationNum;
        private String paymentTitle;
        private String selfPay;
        private String serviceTel;
        private ContactInfo contactInfo;
        private List<FileItemBean> file;
        /**
         * Unlike ListBean.getVoyages, getFile and getList return the stored reference unchanged,
         * so either one can be null when the field was never set.
         */
        private List<PublicFenbeNixItemBean> list;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getReturnChangeFlag() {
            return returnChangeFlag;
        }

        public void setReturnChangeFlag(String returnChangeFlag) {
            this.returnChangeFlag = returnChangeFlag;
        }

        public String getSubNumber() {
            return subNumber;
        }

        public void setSubNumber(String subNumber) {
            this.subNumber = subNumber;
        }

        public String getTransferOrder() {
            return transferOrder;
        }

        public void setTransferOrder(String transferOrder) {
            this.transferOrder = transferOrder;
        }

        public String getApplicationNum() {
            return applicationNum;
        }

        public void setApplicationNum(String applicationNum) {
            this.applicationNum = applicationNum;
        }

        public String getPaymentTitle() {
            return paymentTitle;
        }

        public void setPaymentTitle(String paymentTitle) {
            this.paymentTitle = paymentTitle;
        }

        public String getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(String selfPay) {
            this.selfPay = selfPay;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public ContactInfo getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(ContactInfo contactInfo) {
            this.contactInfo = contactInfo;
        }

        public List<FileItemBean> getFile() {
            return file;
        }

        public void setFile(List<FileItemBean> file) {
            this.file = file;
        }

        public List<PublicFenbeNixItemBean> getList() {
            return list;
        }

        public void setList(List<PublicFenbeNixItemBean> list) {
            this.list = list;
        }

        /**
         * Contact name and phone for the order, both as unvalidated strings; either may be null.
         */
        public static class ContactInfo {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One group of entries within the order. payNo, countDown and flag are plain strings, so
         * any timing or arithmetic based on countDown needs the caller to parse it first. The
         * nested list reuses the field name list for a different element type than DataBean.list.
         */
        public static class PublicFenbeNixItemBean {

            private String title;
            private String type;
            private String payNo;
            private String countDown;
            private String flag;
            /**
             * Getter and setter pass this reference straight through, so the list may be null.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPayNo() {
                return payNo;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public String getCountDown() {
                return countDown;
            }

            public void setCountDown(String countDown) {
                this.countDown = countDown;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry inside a group. Its flag is separate from the group-level flag of the same
             * name, so code must read it from the right level. orderNums is a single string,
             * whatever it holds.
             */
            public static class ListBean {

                private String orderNums;
                private String flag;
                private String parentType;
                private String refundAndChangeDesc;
                private String refundAndChangeReason;
                /**
                 * Read it through getVoyages, which never returns null, rather than relying on the
                 * raw field.
                 */
                private List<VoyageListBean> voyages;
                private List<UsersBean> users;
                private String likeFlag;

                public String getParentType() {
                    return parentType;
                }

                public void setParentType(String parentType) {
                    this.parentType = parentType;
                }

                public String getRefundAndChangeDesc() {
                    return refundAndChangeDesc;
                }

                public void setRefundAndChangeDesc(String refundAndChangeDesc) {
                    this.refundAndChangeDesc = refundAndChangeDesc;
                }

                public String getRefundAndChangeReason() {
                    return refundAndChangeReason;
                }

                public void setRefundAndChangeReason(String refundAndChangeReason) {
                    this.refundAndChangeReason = refundAndChangeReason;
                }

                public String getOrderNums() {
                    return orderNums;
                }

                public void setOrderNums(String orderNums) {
                    this.orderNums = orderNums;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getLikeFlag() {
                    return likeFlag;
                }

                public void setLikeFlag(String likeFlag) {
                    this.likeFlag = likeFlag;
                }

                /**
                 * Returns the stored list only when it holds at least one element. For a null or
                 * zero-size field it builds a fresh ArrayList on every call and leaves the field
                 * as it was. For example, a field holding two voyages comes back as that same
                 * list, while a null field yields a new empty list, and anything added to that
                 * result is not kept. Use setVoyages to store voyages.
                 */
                public List<VoyageListBean> getVoyages() {
                    if (voyages != null && voyages.size() > 0) {
                        return voyages;
                    } else {
                        return new ArrayList<>();
                    }
                }

                public void setVoyages(List<VoyageListBean> voyages) {
                    this.voyages = voyages;
                }

                /**
                 * No fallback here, unlike getVoyages, so a missing passenger list comes back as
                 * null.
                 */
                public List<UsersBean> getUsers() {
                    return users;
                }

                public void setUsers(List<UsersBean> users) {
                    this.users = users;
                }

                /**
                 * One passenger on an entry, with ticket, contact, credential and price data as
                 * strings. It implements Parcelable so a passenger can travel in an Android Bundle
                 * or Intent.
                 */
                public static class UsersBean implements Parcelable {
                    /**
                     * Android finds this static field by name to rebuild UsersBean objects from a
                     * Parcel. newArray only allocates an array whose slots are all null.
                     */
                    public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
                        @Override
                        public UsersBean createFromParcel(Parcel in) {
                            return new UsersBean(in);
                        }

                        @Override
                        public UsersBean[] newArray(int size) {
                            return new UsersBean[size];
                        }
                    };

                    private String userName;
                    private String mobile;
                    private String ticketNum;
                    private String employeeNo;
                    private String credentialsType;
                    private String credentialsCode;
                    private String price;
                    /**
                     * A primitive field, so it reads false until set.
                     */
                    private boolean hasCancelCheckin;
                    private String firstTicketNum;
                    private String secondTicketNum;

                    public UsersBean() {
                    }

                    /**
                     * Reads the seven strings in exactly the order writeToParcel writes them, from
                     * ticketNum to price. Reordering one side without the other shifts every later
                     * value into the wrong field. The field is assigned directly, so a null
                     * ticketNum from the parcel stays null here.
                     */
                    protected UsersBean(Parcel in) {
                        ticketNum = in.readString();
                        mobile = in.readString();
                        userName = in.readString();
                        employeeNo = in.readString();
                        credentialsType = in.readString();
                        credentialsCode = in.readString();
                        price = in.readString();
                    }

                    public String getFirstTicketNum() {
                        return firstTicketNum;
                    }

                    public void setFirstTicketNum(String firstTicketNum) {
                        this.firstTicketNum = firstTicketNum;
                    }

                    public String getSecondTicketNum() {
                        return secondTicketNum;
                    }

                    public void setSecondTicketNum(String secondTicketNum) {
                        this.secondTicketNum = secondTicketNum;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }

                    public String getTicketNum() {
                        return ticketNum;
                    }

                    /**
                     * Maps null to an empty string, so getTicketNum returns "" rather than null
                     * after setTicketNum(null). Only this setter does the mapping; the Parcel
                     * constructor does not.
                     */
                    public void setTicketNum(String ticketNum) {
                        this.ticketNum = ticketNum == null ? "" : ticketNum;
                    }

                    public String getEmployeeNo() {
                        return employeeNo;
                    }

                    public void setEmployeeNo(String employeeNo) {
                        this.employeeNo = employeeNo;
                    }

                    public String getCredentialsType() {
                        return credentialsType;
                    }

                    public void setCredentialsType(String credentialsType) {
                        this.credentialsType = credentialsType;
                    }

                    public String getCredentialsCode() {
                        return credentialsCode;
                    }

                    public void setCredentialsCode(String credentialsCode) {
                        this.credentialsCode = credentialsCode;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public boolean isHasCancelCheckin() {
                        return hasCancelCheckin;
                    }

                    public void setHasCancelCheckin(boolean hasCancelCheckin) {
                        this.hasCancelCheckin = hasCancelCheckin;
                    }

                    /**
                     * Zero means the parcel carries no file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes only ticketNum, mobile, userName, employeeNo, credentialsType,
                     * credentialsCode and price, in that order. hasCancelCheckin and the first and
                     * second ticket numbers are not part of the parcel.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(ticketNum);
                        dest.writeString(mobile);
                        dest.writeString(userName);
                        dest.writeString(employeeNo);
                        dest.writeString(credentialsType);
                        dest.writeString(credentialsCode);
                        dest.writeString(price);
                    }
                }
            }

        }
    }
}

/*
 * Models a ticket-change fee response: a success flag, a message and a list of titled cost lines,
 * each cost kept as display text of currency and amount. The inner DataBean and CostListBean are
 * Parcelable so they can travel in a Bundle or Intent. Each writes its fields in one fixed order,
 * and its Parcel constructor reads them back in that same order. DataBean declares no no-argument
 * constructor; its only constructor takes a Parcel.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TicketChangeFeeBean extends BaseBean {


    /**
     * data : {"flag":true,"message":"","costList":[{"title":"改签⼿手续费","cost":"CNY 20.00"},{"title":"航空公司签转费","cost":"CNY 40.00"},{"title":"运运运价差额","cost":"CNY -20.00"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        /**
         * flag : true
         * message :
         * costList : [{"title":"改签⼿手续费","cost":"CNY 20.00"},{"title":"航空公司签转费","cost":"CNY 40.00"},{"title":"运运运价差额","cost":"CNY -20.00"}]
         */

        private boolean flag;
        private String message;
        private List<CostListBean> costList;

        /**
         * Reads in exactly the order writeToParcel writes: flag as a byte, then message, then the
         * typed cost list; changing one side alone shifts every later field.
         */
        protected DataBean(Parcel in) {
            // Any non-zero byte reads as true, so a written 1 becomes true and 0 becomes false.
            flag = in.readByte() != 0;
            message = in.readString();
            // createTypedArrayList gives back null when a null list was written, so a null
            // costList stays null after a round trip rather than becoming empty.
            costList = in.createTypedArrayList(CostListBean.CREATOR);
        }

        /**
         * CREATOR is the static field the Parcelable contract needs so Android can rebuild
         * DataBean instances and arrays from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<CostListBean> getCostList() {
            return costList;
        }

        public void setCostList(List<CostListBean> costList) {
            this.costList = costList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean goes out as a single byte, 1 for true and 0 for false, which the Parcel
            // constructor reads back.
            dest.writeByte((byte) (flag ? 1 : 0));
            dest.writeString(message);
            // Each element is flattened through CostListBean.writeToParcel.
            dest.writeTypedList(costList);
        }

        /**
         * One fee line holding a title and a cost display string.
         */
        public static class CostListBean implements Parcelable {
            /**
             * Reads cost before title, the order writeToParcel uses below; the declaration order
             * of the fields plays no part.
             */
            protected CostListBean(Parcel in) {
                cost = in.readString();
                title = in.readString();
            }

            public static final Creator<CostListBean> CREATOR = new Creator<CostListBean>() {
                @Override
                public CostListBean createFromParcel(Parcel in) {
                    return new CostListBean(in);
                }

                @Override
                public CostListBean[] newArray(int size) {
                    return new CostListBean[size];
                }
            };

            /**
             * title : 改签⼿手续费
             * cost : CNY 20.00
             */

            private String title;
            private String cost;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // cost goes first and title second, matching the Parcel constructor; swapping only
                // one side would exchange the two values after a round trip.
                dest.writeString(this.cost);
                dest.writeString(this.title);
            }
        }
    }
}

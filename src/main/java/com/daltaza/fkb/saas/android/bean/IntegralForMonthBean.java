/*
 * Response bean for a user's points. data holds currentPoints together with a MyPointDetailVoBean
 * that carries totals of points earned and spent, plus a list of entries, one per points event.
 * All nested classes are static, and their getters return the stored values with no null guards.
 * The int and long fields read 0 until they are set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class IntegralForMonthBean extends BaseBean {

    /**
     * Null until it is set; getData does not substitute a default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * currentPoints is stored next to the detail object, and this class never computes it from the
     * earned and spent totals.
     */
    public static class DataBean {
        /**
         * currentPoints : 4435
         */

        private MyPointDetailVoBean myPointDetailVo;
        /**
         * Stays 0 until it is set, and it never changes when the detail entries change.
         */
        private int currentPoints;

        public MyPointDetailVoBean getMyPointDetailVo() {
            return myPointDetailVo;
        }

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setMyPointDetailVo(MyPointDetailVoBean myPointDetailVo) {
            this.myPointDetailVo = myPointDetailVo;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        /**
         * Holds the total points earned and the total spent, plus the event list; nothing here
         * checks that the list adds up to the totals.
         */
        public static class MyPointDetailVoBean {
            /**
             * getPoint : 4623
             * spendPoint : 105
             */

            private int getPoint;
            private int spendPoint;
            /**
             * Null until it is set; the getter returns this reference directly.
             */
            private List<PersonalPointsDetailVosBean> personalPointsDetailVos;

            public int getGetPoint() {
                return getPoint;
            }

            public int getSpendPoint() {
                return spendPoint;
            }

            public List<PersonalPointsDetailVosBean> getPersonalPointsDetailVos() {
                return personalPointsDetailVos;
            }

            public void setGetPoint(int getPoint) {
                this.getPoint = getPoint;
            }

            public void setSpendPoint(int spendPoint) {
                this.spendPoint = spendPoint;
            }

            public void setPersonalPointsDetailVos(List<PersonalPointsDetailVosBean> personalPointsDetailVos) {
                this.personalPointsDetailVos = personalPointsDetailVos;
            }

            /**
             * One points event: a description, a signed or unsigned int amount as given, a
             * creation time, an order number, a link and a flag that allows jumping to it.
             */
            public static class PersonalPointsDetailVosBean {
                /**
                 * canJump : false
                 * dataCreateTime : 2147483647
                 * eventTypeDesc : 返现
                 * points : 250
                 * url : null
                 */

                private boolean canJump;
                /**
                 * Kept as a long with no unit defined here, so it holds values larger than an int
                 * can; conversion to a date is left to the caller.
                 */
                private long dataCreateTime;
                private String orderNo;
                private String eventTypeDesc;
                /**
                 * Stored as given; this class does not decide whether the event adds points or
                 * takes them away.
                 */
                private int points;
                private String url;

                /**
                 * Boolean accessors use the is prefix, so this one is isCanJump.
                 */
                public boolean isCanJump() {
                    return canJump;
                }

                public long getDataCreateTime() {
                    return dataCreateTime;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getEventTypeDesc() {
                    return eventTypeDesc;
                }

                public int getPoints() {
                    return points;
                }

                /**
                 * Can return null, so check it before opening the link.
                 */
                public String getUrl() {
                    return url;
                }

                public void setCanJump(boolean canJump) {
                    this.canJump = canJump;
                }

                public void setDataCreateTime(long dataCreateTime) {
                    this.dataCreateTime = dataCreateTime;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setEventTypeDesc(String eventTypeDesc) {
                    this.eventTypeDesc = eventTypeDesc;
                }

                public void setPoints(int points) {
                    this.points = points;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}

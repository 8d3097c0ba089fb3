/*
 * Carries a check-in reply: the BaseBean status fields plus a payload that holds a list of
 * tickets, each with a numeric check-in status and a ticket number. One helper reduces the list to
 * a single flag.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 值机bean
 */
public class CheckInBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TicketStatus> ticketStatus;

        /**
         * This looks only at the first ticket, because the loop returns on its first pass.
         * Statuses [0, 2] give true and [2, 0] give false; a null or empty list gives false.
         */
        public boolean isCheckInStats() {
            if (ticketStatus != null) {
                for (TicketStatus item : ticketStatus) {
                    return item.getCheckInStatus() == 0;
                }
            }
            return false;
        }

        public static class TicketStatus {
            private int checkInStatus;
            private String ticketNum;

            public int getCheckInStatus() {
                return checkInStatus;
            }

            public void setCheckInStatus(int checkInStatus) {
                this.checkInStatus = checkInStatus;
            }

            public String getTicketNum() {
                return ticketNum;
            }

            public void setTicketNum(String ticketNum) {
                this.ticketNum = ticketNum;
            }
        }

        public List<TicketStatus> getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(List<TicketStatus> ticketStatus) {
            this.ticketStatus = ticketStatus;
        }
    }
}

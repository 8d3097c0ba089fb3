/*
 * Describes one ticket kind by its name, its numeric type and its list of StatusInfo entries, as
 * plain state with no checks.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class TicketStatusData {
    /**
     * Stays null until setStatusList is called.
     */
    private List<StatusInfo> statusList;
    private String ticketName;
    /**
     * Reads as 0 when it was never set, because of the int field default.
     */
    private int ticketType;

    public TicketStatusData() {
    }

    public List<StatusInfo> getStatusList() {
        return statusList;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setStatusList(List<StatusInfo> statusList) {
        this.statusList = statusList;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}

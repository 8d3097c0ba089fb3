/*
 * Plain holder for a ticket's e-ticket PDF address string and its original address string, with no
 * logic.
 */
package com.daltaza.fkb.saas.android.bean;

public class TicketInfo {
    private String eTicketPdfUrl;
    private String originalUrl;

    /**
     * The accessor spells "Eticket" while the field is "eTicket", so anything that maps by field
     * name sees the field spelling.
     */
    public String getEticketPdfUrl() {
        return eTicketPdfUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setEticketPdfUrl(String eTicketPdfUrl) {
        this.eTicketPdfUrl = eTicketPdfUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}

// Stand-in for the cashier SDK's digital-currency reply header: the reply code (repcd, "MCA00000" when accepted).
package com.evdara.sop.http.httpImp.Entity;

public class DCPayResponseHeader {
    private String repcd;

    public String getRepcd() {
        return repcd;
    }

    public void setRepcd(String repcd) {
        this.repcd = repcd;
    }
}

/*
 * Pairs a reverse-geocoding query with the address it produced, plus public code and message
 * fields that no constructor or accessor here sets.
 */
package cn.renrevan.api.services.geocoder;

public class RegeocodeResult {
    public RegeocodeQuery regeocodeQuery;
    public RegeocodeAddress regeocodeAddress;

    public int code;
    public String message;

    /**
     * Leaves both references and message null and code 0.
     */
    public RegeocodeResult() {
        super();
    }

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        super();
        this.regeocodeQuery = query;
        this.regeocodeAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return this.regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return this.regeocodeQuery;
    }

    public void setRegeocodeAddress(RegeocodeAddress address) {
        this.regeocodeAddress = address;
    }

    public void setRegeocodeQuery(RegeocodeQuery query) {
        this.regeocodeQuery = query;
    }
}

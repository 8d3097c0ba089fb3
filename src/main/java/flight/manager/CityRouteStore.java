/*
 * A single shared holder for the state that private-flight pages pass to each other: one page
 * calls a setter and a later page reads the getter, with no events or copies in between. The route
 * half (cities, date, traveller, change-ticket flags) and the refund half (airports, rule, refund
 * request) are plain fields. No method here clears them, so values from an earlier booking stay
 * until they are overwritten.
 */
package flight.manager;

import app.flight.manager.AppConfig;

/**
 * The route and mode of the current private-flight booking: cities, date, the user it runs for and
 * whether it is a change (reschedule) of a booked ticket. One instance for the whole app.
 */
public class CityRouteStore {

    /**
     * Built when the class loads; this field and getInstance give the same object.
     */
    public static final CityRouteStore instance = new CityRouteStore();

    /**
     * departCity, departCityCode and departCityName are independent fields, so setting one leaves
     * the other two as they were.
     */
    private String departCity;
    private String arriveCity;
    /**
     * hasRoute reads only these two codes; the city and name fields do not count toward it.
     */
    private String departCityCode;
    private String arriveCityCode;
    private String departCityName;
    private String arriveCityName;
    /** yyyy-MM-dd */
    private String departDate;
    /**
     * Not derived from departDate, and neither setter updates the other, so a reader of either
     * sees only what its own setter stored.
     */
    private long departDateMillis;
    private String loginName;
    private String userName;
    /** The stored request of the ticket being changed, as JSON text. */
    private String ticketParameter = "{}";
    /**
     * changeTicket and rescheduling are separate flags, and no method here sets one from the
     * other.
     */
    private boolean changeTicket;
    private boolean rescheduling;
    private boolean restrictedMode;

    /**
     * Private, so the static instance is the only one.
     */
    private CityRouteStore() {
    }

    public static CityRouteStore getInstance() {
        // Returns the eagerly built instance, so no call has to come before first use.
        return instance;
    }

    /** The token the private-flight module was entered with. */
    public String getInfoToken() {
        // Read from AppConfig on each call and not kept here, so it follows any token change made
        // there.
        return AppConfig.getInstance().getToken();
    }

    /** True when both ends of the route are known. */
    public boolean hasRoute() {
        // Null and empty codes both count as missing: a departure code that is set with an arrival
        // code of "" gives false. Names and dates are not checked.
        return departCityCode != null && !departCityCode.isEmpty()
                && arriveCityCode != null && !arriveCityCode.isEmpty();
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public long getDepartDateMillis() {
        return departDateMillis;
    }

    public void setDepartDateMillis(long departDateMillis) {
        this.departDateMillis = departDateMillis;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTicketParameter() {
        return ticketParameter;
    }

    public void setTicketParameter(String ticketParameter) {
        // Stores the text as given, with no JSON check; null replaces the "{}" default.
        this.ticketParameter = ticketParameter;
    }

    public boolean isChangeTicket() {
        return changeTicket;
    }

    public void setChangeTicket(boolean changeTicket) {
        this.changeTicket = changeTicket;
    }

    public boolean isRescheduling() {
        return rescheduling;
    }

    public void setRescheduling(boolean rescheduling) {
        this.rescheduling = rescheduling;
    }

    public boolean isRestrictedMode() {
        return restrictedMode;
    }

    public void setRestrictedMode(boolean restrictedMode) {
        this.restrictedMode = restrictedMode;
    }

    // Set by the order-details screen for the refund and change pages, read by those pages.
    private String departAirportCode;
    /**
     * The airport codes and names are kept apart from the city fields, and hasRoute ignores them.
     */
    private String arriveAirportCode;
    private String departAirportName;
    private String arriveAirportName;
    /** True while the order-details screen is used for a refund. */
    private boolean cancelMode;
    /** The refund request built on the order-details screen, as JSON text. */
    private String refundParams = "{}";
    private String ruleCode;
    private String ruleType;
    private boolean refunding;
    private String phoneNumber;
    /**
     * Starts true, as guideEnabled does; every other flag in the class starts false.
     */
    private boolean splashEnabled = true;
    private boolean guideEnabled = true;

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        this.departAirportCode = departAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        this.departAirportName = departAirportName;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public void setArriveAirportName(String arriveAirportName) {
        this.arriveAirportName = arriveAirportName;
    }

    public boolean isCancelMode() {
        return cancelMode;
    }

    public void setCancelMode(boolean cancelMode) {
        this.cancelMode = cancelMode;
    }

    public String getRefundParams() {
        return refundParams;
    }

    public void setRefundParams(String refundParams) {
        // Like setTicketParameter, this takes the text unparsed, and null replaces "{}".
        this.refundParams = refundParams;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public boolean isRefunding() {
        return refunding;
    }

    /**
     * refunding and cancelMode are separate flags with no check between them.
     */
    public void setRefunding(boolean refunding) {
        this.refunding = refunding;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public void setGuideEnabled(boolean guideEnabled) {
        this.guideEnabled = guideEnabled;
    }
}

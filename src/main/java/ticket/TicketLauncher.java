package ticket;

import android.content.Context;

import flight.launch.FlightNavigator;

/**
 * Opens the ticket (flight) module after a TMC login. The settings are collected first; launch
 * hands them to the flight module's navigator, which writes the booking state and starts the
 * query screen.
 */
public class TicketLauncher {

    private final TicketLaunchMode mode;
    private final Context context;

    private boolean returnJourney;
    private String applyOrderNo;
    private int companyId;
    private int userId;
    private int userType;
    private String departDate;
    private String departCity;
    private String departCityCode;
    private String arriveCity;
    private String arriveCityCode;

    public TicketLauncher(TicketLaunchMode mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    public void setReturnJourney(boolean returnJourney) {
        this.returnJourney = returnJourney;
    }

    public void setApplyOrderNo(String applyOrderNo) {
        this.applyOrderNo = applyOrderNo;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public void launch() {
        FlightNavigator navigator = new FlightNavigator(mode.getLaunchType(), context);
        // The query screen offers the return leg only when the application has one.
        navigator.setShow(returnJourney);
        navigator.setOrderNo(applyOrderNo);
        // NORMAL keeps the application number as the booking's trip code.
        navigator.setQueryDate(applyOrderNo);
        // The voice modes open the query screen on the route given.
        navigator.setDepartureDate(departDate);
        navigator.setDepartureCityName(departCity);
        navigator.setDepartureCityCode(departCityCode);
        navigator.setArriveCityName(arriveCity);
        navigator.setArriveCityCode(arriveCityCode);
        navigator.launch();
    }
}

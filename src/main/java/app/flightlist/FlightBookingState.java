/*
 * Holds the mutable state of one flight booking flow: search criteria (cities, dates, keyword,
 * paging), chosen flights and cabins, passengers and the resulting order. Callers write it through
 * setters and read it back later, and no method synchronises access. The two employee lists are
 * owned by this object and only ever refilled by copying. reset clears the per-booking selections
 * but keeps the search criteria, paging, flags and error code.
 */
package app.flightlist;

import callback.BookingCallback;

import query.FlightQueryType;

import com.android.sgcc.flightlib.bean.ApplyOrderInfoBean;
import com.android.sgcc.flightlib.bean.CityBean;
import com.android.sgcc.flightlib.bean.FlightParameterBean;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.PollResultBean;
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class FlightBookingState {

    private long endTime;
    private long startTime;
    /**
     * Starts at -10 until setErrorCode is called; reset leaves it unchanged.
     */
    private int errorCode = -10;
    private List<PollResultBean.DataBean.TicketNumberBean> ticketNumbers;
    private FlightQueryType bookingType;
    private FlightParameterBean outboundParams;
    private FlightParameterBean returnParams;
    private FlightResultBean.DataBean.FlightListBean outboundFlight;
    private FlightResultBean.DataBean.FlightListBean returnFlight;
    private FlightResultBean.DataBean.CabinGroupBean cabinGroup;
    private PublicFlightCabinBean.DataBean.CabinListBean outboundCabin;
    private PublicFlightCabinBean.DataBean.CabinListBean returnCabin;
    private ApplyOrderInfoBean.DataBean applyOrder;
    private String orderNo;
    private boolean checkPassed;
    private boolean roundTrip;

    private CityBean departureCity;
    private CityBean arrivalCity;
    private String cityLabel;
    private long startDate;
    private long endDate;
    /**
     * Empty rather than null by default, so getKeyword returns null only if null is set
     * explicitly.
     */
    private String keyword = "";
    private int travelDays;
    private String remark;
    private BookingCallback callback;
    private int ticketCount;
    /**
     * Both employee lists are final and never swapped; setters copy into them, but getEmployees
     * hands out the live list, so a caller's edits to it change this state.
     */
    private final List<ReserveEmployeeBean.DataBean.EmployeeListBean> selectedEmployees = new ArrayList<>();
    private final List<ReserveEmployeeBean.DataBean.EmployeeListBean> employees = new ArrayList<>();
    private boolean loading = false;
    private boolean submitted = false;
    private String employeeKey;
    /**
     * Boxed, so it stays null until setPassengerCount is called and getPassengerCount can return
     * null.
     */
    private Integer passengerCount;
    /**
     * Paging defaults: first page, 100 rows per page.
     */
    private int pageSize = 100;
    private int pageNumber = 1;

    public void setSelectedEmployees(List<ReserveEmployeeBean.DataBean.EmployeeListBean> employees) {
        // Clearing comes first, so a null argument empties the list before addAll throws
        // NullPointerException; the elements are copied, not the caller's list.
        this.selectedEmployees.clear();
        this.selectedEmployees.addAll(employees);
    }

    public void reset() {
        // Set to an empty string rather than null.
        this.orderNo = "";
        this.outboundFlight = null;
        this.returnFlight = null;
        this.outboundParams = null;
        this.returnParams = null;
        this.outboundCabin = null;
        this.returnCabin = null;
        // Cabin group, apply order, cities, dates, ticket numbers and booking type are not cleared
        // here.
        this.employees.clear();
        this.selectedEmployees.clear();
    }

    public native CityBean e();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public native void b(ReserveEmployeeBean.DataBean.EmployeeListBean employee);

    public void setCallback(BookingCallback callback) {
        this.callback = callback;
    }

    public native void k0(ReserveEmployeeBean.DataBean.EmployeeListBean employee);

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTravelDays() {
        return travelDays;
    }

    public void setTravelDays(int travelDays) {
        this.travelDays = travelDays;
    }

    public List<PollResultBean.DataBean.TicketNumberBean> getTicketNumbers() {
        return ticketNumbers;
    }

    public void setTicketNumbers(List<PollResultBean.DataBean.TicketNumberBean> ticketNumbers) {
        this.ticketNumbers = ticketNumbers;
    }

    public boolean isTicketChange() {
        // Reference comparison on the enum; an unset booking type gives false.
        return FlightQueryType.TICKET_CHANGE == bookingType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public native void X(PublicFlightCabinBean.DataBean.CabinListBean returnCabin);

    public native void K(PublicFlightCabinBean.DataBean.CabinListBean outboundCabin);

    public native void P(FlightResultBean.DataBean.CabinGroupBean cabinGroup);

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public void setPassengerCount(Integer passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setCheckPassed(boolean checkPassed) {
        this.checkPassed = checkPassed;
    }

    public void setEmployees(List<ReserveEmployeeBean.DataBean.EmployeeListBean> employees) {
        // Same copy-in behaviour as setSelectedEmployees: cleared first, then filled from the
        // argument.
        this.employees.clear();
        this.employees.addAll(employees);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public native void L(FlightResultBean.DataBean.FlightListBean flight);

    public native void Y(FlightResultBean.DataBean.FlightListBean flight);

    public native void N(FlightParameterBean params);

    public native void b0(FlightParameterBean params);

    // A start date in the past is moved to now; the end date never precedes the start date
    public void setStartDate(long startDate) {
        // Example: a start one day in the past is stored as the current time, and with endDate
        // still at its default 0 the check below raises endDate to that start.
        if (DateUtils.now().after(new Date(startDate))) {
            // DateUtils.now() is read again here, so the stored time comes from this second call,
            // not the one compared above.
            this.startDate = DateUtils.now().getTime();
        } else this.startDate = startDate;
        if (endDate < this.startDate) {
            endDate = this.startDate;
        }
    }

    public long getStartDate() {
        return startDate;
    }

    public void setCityLabel(String cityLabel) {
        this.cityLabel = cityLabel;
    }

    public void setEndDate(long endDate) {
        // No clamping here, so an end before startDate is stored as given; only setStartDate pulls
        // endDate up.
        this.endDate = endDate;
    }

    public void setStartTime(long startTime) {
        // Assigned first and replaced only if already past; this uses new Date() rather than
        // DateUtils.now(), and endTime is not adjusted.
        this.startTime = startTime;
        if (new Date().after(new Date(startTime))) {
            this.startTime = new Date().getTime();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public native void H(ApplyOrderInfoBean.DataBean order);

    public boolean isCheckPassed() {
        return checkPassed;
    }

    public native FlightResultBean.DataBean.FlightListBean g();

    public native FlightResultBean.DataBean.FlightListBean q();

    public native FlightResultBean.DataBean.CabinGroupBean i();

    public native PublicFlightCabinBean.DataBean.CabinListBean f();

    public native PublicFlightCabinBean.DataBean.CabinListBean p();

    public native FlightParameterBean h();

    public native FlightParameterBean s();

    public native CityBean m();

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public boolean isLoading() {
        return loading;
    }

    public native void J(CityBean city);

    public native void Q(CityBean city);

    public native void T(CityBean city);

    public native ApplyOrderInfoBean.DataBean c();

    public int getTicketCount() {
        return ticketCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<ReserveEmployeeBean.DataBean.EmployeeListBean> getEmployees() {
        return employees;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public FlightQueryType getBookingType() {
        return bookingType;
    }

    public void setBookingType(FlightQueryType bookingType) {
        this.bookingType = bookingType;
    }

    public String getEmployeeKey() {
        return employeeKey;
    }

    public void setEmployeeKey(String employeeKey) {
        this.employeeKey = employeeKey;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public Integer getPassengerCount() {
        return passengerCount;
    }
}

/*
 * Holds the mutable state of one flight search and booking flow. That state covers order data,
 * cities and the application form, outbound and return query parameters, chosen flights and
 * cabins, passengers, the date window and paging. Callers fill it through setters and read it back
 * through getters, and most setters store the value exactly as given. The exceptions are
 * setStartTime and setMinDate, which pull past times up to the present (setMinDate also lifts
 * maxDate), setTicketChange, which maps a flag to a BookingType, and the employee setters, which
 * copy into lists the object owns. reset clears only the per-order selections and leaves cities,
 * dates, paging and flags in place.
 */
package app.flight2;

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

import app.result.BookingResult;

import app.config4.BookingType;

public class FlightSearchState {
    private String orderNo;
    /**
     * Boxed, so it stays null until setOrderStatus is called.
     */
    private Integer orderStatus;
    /**
     * Null until set; isTicketChange compares it with TICKET_CHANGE, and setTicketChange(false)
     * puts it back to null.
     */
    private BookingType changeType;
    /**
     * Epoch milliseconds; once setStartTime has run, the stored value is never earlier than the
     * moment of that call.
     */
    private long startTime;
    private long endTime;
    private String approver;
    /**
     * Null until setTickets is called; getTickets hands back this same list, not a copy.
     */
    private List<PollResultBean.DataBean.TicketNumberBean> tickets;
    private int passengerCount;
    private ApplyOrderInfoBean.DataBean applyOrder;
    private CityBean departureCity;
    private CityBean arrivalCity;
    private FlightParameterBean departureParams;
    private FlightParameterBean returnParams;
    private FlightResultBean.DataBean.FlightListBean departureFlight;
    private FlightResultBean.DataBean.FlightListBean returnFlight;
    private PublicFlightCabinBean.DataBean.CabinListBean departureCabin;
    private PublicFlightCabinBean.DataBean.CabinListBean returnCabin;
    private FlightResultBean.DataBean.CabinGroupBean cabinGroup;
    private String contactName;
    private String contactPhone;
    /**
     * Both lists are created once in the constructor and are only cleared and refilled in place,
     * so every reference handed out stays the live list.
     */
    private final List<ReserveEmployeeBean.DataBean.EmployeeListBean> candidateEmployees;
    private final List<ReserveEmployeeBean.DataBean.EmployeeListBean> selectedEmployees;
    private boolean loaded;
    private boolean dirty;
    private String keyword;
    /**
     * setMinDate keeps maxDate from falling below minDate, but setMaxDate does no such check.
     */
    private long maxDate;
    private long minDate;
    private int pageSize;
    private int pageIndex;
    /**
     * Holds -10 from the constructor until setErrorCode changes it; reset does not restore it.
     */
    private int errorCode;
    private boolean insuranceSelected;
    private int dayOffset;
    private BookingResult bookingResult;
    private boolean roundTrip;
    private String searchKey;
    private long departureTime;
    private long returnTime;
    private int queryType;

    /**
     * Fields not set here keep Java defaults (null, 0, false), so orderNo is null rather than ""
     * until reset or setOrderNo runs.
     */
    public FlightSearchState() {
        keyword = "";
        minDate = 0L;
        maxDate = 0L;
        pageSize = 100;
        pageIndex = 1;
        selectedEmployees = new ArrayList<>();
        candidateEmployees = new ArrayList<>();
        dirty = false;
        errorCode = -10;
        loaded = false;
    }

    /**
     * The employee lists are emptied in place, so a list obtained earlier from
     * getCandidateEmployees becomes empty too. orderNo ends up as "" rather than null. Cities,
     * applyOrder, cabinGroup, change type, dates, paging and flags keep their values.
     */
    public void reset() {
        orderNo = "";
        departureFlight = null;
        returnFlight = null;
        departureParams = null;
        returnParams = null;
        departureCabin = null;
        returnCabin = null;
        candidateEmployees.clear();
        selectedEmployees.clear();
    }

    public native void T(CityBean city);

    public void setCityData(ApplyOrderInfoBean.DataBean dt) {
        this.applyOrder = dt;
    }

    /** The application form's data, whose city list bounds the trip. */
    public ApplyOrderInfoBean.DataBean getCityData() {
        return applyOrder;
    }

    public void setFlightParamOne(FlightParameterBean params) {
        this.departureParams = params;
    }

    /** The query parameters of the first (outbound) segment. */
    public FlightParameterBean getFlightParamOne() {
        return departureParams;
    }

    public void setFlightParamTwo(FlightParameterBean params) {
        this.returnParams = params;
    }

    /** The query parameters of the second (return) segment. */
    public FlightParameterBean getFlightParamTwo() {
        return returnParams;
    }

    public void setDepartureCity(CityBean dCity) {
        this.departureCity = dCity;
    }

    public CityBean getDepartureCity() {
        return departureCity;
    }

    public void setArrivalCity(CityBean dCity) {
        this.arrivalCity = dCity;
    }

    public CityBean getArrivalCity() {
        return arrivalCity;
    }

    public void setDepartFlight(FlightResultBean.DataBean.FlightListBean bean) {
        this.departureFlight = bean;
    }

    public FlightResultBean.DataBean.FlightListBean getDepartFlight() {
        return departureFlight;
    }

    public void setReturnFlight(FlightResultBean.DataBean.FlightListBean bean) {
        this.returnFlight = bean;
    }

    public FlightResultBean.DataBean.FlightListBean getReturnFlight() {
        return returnFlight;
    }

    public void setDepartCabin(PublicFlightCabinBean.DataBean.CabinListBean bean) {
        this.departureCabin = bean;
    }

    public PublicFlightCabinBean.DataBean.CabinListBean getDepartCabin() {
        return departureCabin;
    }

    public void setReturnCabin(PublicFlightCabinBean.DataBean.CabinListBean bean) {
        this.returnCabin = bean;
    }

    public PublicFlightCabinBean.DataBean.CabinListBean getReturnCabin() {
        return returnCabin;
    }

    public void setCabinGroup(FlightResultBean.DataBean.CabinGroupBean bean) {
        this.cabinGroup = bean;
    }

    public FlightResultBean.DataBean.CabinGroupBean getCabinGroup() {
        return cabinGroup;
    }

    public native void b(ReserveEmployeeBean.DataBean.EmployeeListBean employeeListBean);

    public native void k0(ReserveEmployeeBean.DataBean.EmployeeListBean employeeListBean);

    /**
     * Copies the elements, so later changes to the caller's list are not seen here; a null list
     * makes addAll throw after the old contents are already cleared.
     */
    public void setSelectedEmployees(List<ReserveEmployeeBean.DataBean.EmployeeListBean> list) {
        selectedEmployees.clear();
        selectedEmployees.addAll(list);
    }

    /**
     * Same copy rule. Passing getCandidateEmployees() itself leaves the list empty, because clear
     * runs before its elements are read.
     */
    public void setCandidateEmployees(List<ReserveEmployeeBean.DataBean.EmployeeListBean> list) {
        candidateEmployees.clear();
        candidateEmployees.addAll(list);
    }

    /**
     * Returns the live list, so callers that add or remove entries change this state directly.
     */
    public List<ReserveEmployeeBean.DataBean.EmployeeListBean> getCandidateEmployees() {
        return candidateEmployees;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public BookingType getChangeType() {
        return changeType;
    }

    /**
     * False when no change type is set, since null never equals TICKET_CHANGE.
     */
    public boolean isTicketChange() {
        return BookingType.TICKET_CHANGE == changeType;
    }

    public void setChangeType(BookingType changeType) {
        this.changeType = changeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * A time before now is replaced by the current time: a start one hour ago is stored as the
     * moment of the call, while a future start is kept. A start equal to now is not "after" and
     * stays. endTime is not checked against it.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        Date now = new Date();
        if (now.after(new Date(startTime))) {
            this.startTime = new Date().getTime();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public List<PollResultBean.DataBean.TicketNumberBean> getTickets() {
        return tickets;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Clamps to DateUtils.getNow() when the given time lies before it, then raises maxDate if it
     * would fall below. For example, with maxDate still 0, setMinDate(t) for a future t leaves
     * both at t. getNow() is called twice, so the stored clamp is the second reading.
     */
    public void setMinDate(long minDate) {
        this.minDate = DateUtils.getNow().after(new Date(minDate)) ? DateUtils.getNow().getTime() : minDate;
        if (this.maxDate < this.minDate) {
            this.maxDate = this.minDate;
        }
    }

    public long getMinDate() {
        return minDate;
    }

    /**
     * Stored as given, so calling this after setMinDate can leave maxDate below minDate; set
     * maxDate first when both change.
     */
    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover() {
        return approver;
    }


    public void setTickets(List<PollResultBean.DataBean.TicketNumberBean> tickets) {
        this.tickets = tickets;
    }


    public boolean isInsuranceSelected() {
        return insuranceSelected;
    }

    public void setInsuranceSelected(boolean insuranceSelected) {
        this.insuranceSelected = insuranceSelected;
    }

    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    public int getDayOffset() {
        return dayOffset;
    }

    public void setBookingResult(BookingResult bookingResult) {
        this.bookingResult = bookingResult;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /** The chosen departure date (ms). */
    public long getDepartureTime() {
        return departureTime;
    }

    /**
     * Independent of startTime and minDate; nothing here clamps it or checks it against the date
     * window.
     */
    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    /** The chosen return date (ms). */
    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    /** Marks the search as a ticket change (isTicketChange) or clears the change type. */
    public void setTicketChange(boolean ticketChange) {
        this.changeType = ticketChange ? BookingType.TICKET_CHANGE : null;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}

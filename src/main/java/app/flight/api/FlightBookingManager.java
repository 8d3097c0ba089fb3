/*
 * Holds the state of one flight booking flow behind a lazily created singleton. Most values live
 * in a FlightSearchState and pass through delegating accessors, while the approval flag, payment
 * and approval times, transfer flag and callback sit on the manager. Many accessors reach store
 * fields under other names, so a value is read back only by its paired method, for example
 * setRemark and getMainOrderNum. The step set by setMode or setSegmentIndex (1 outbound, 2 return)
 * picks which of the two FlightParameterBean slots the query-key methods use. reset swaps in a new
 * manager that keeps only the BookingActions callback.
 */
package app.flight.api;

import com.android.sgcc.flightlib.bean.ApplyOrderInfoBean;
import com.android.sgcc.flightlib.bean.CityBean;
import com.android.sgcc.flightlib.bean.FlightParameterBean;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.PollResultBean;
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;

import app.callback.BookingActions;
import app.config4.BookingType;
import app.result.BookingResult;
import app.flight2.FlightSearchState;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 机票预定
 */
public class FlightBookingManager {

    /**
     * Replaced by reset, so a reference kept from before a reset still points at the old manager
     * and its old data.
     */
    private static FlightBookingManager instance;
    /**
     * Final, so it lives as long as its manager; only reset yields a new store.
     */
    private final FlightSearchState bookingStore;
    /**
     * The booking callback, the only value reset carries over.
     */
    private BookingActions state;
    private int index;
    private int tripType;
    private boolean transferOrder;
    private int isApproval;
    private String paymentTimeLimit;
    private String aporPayTime;

    private FlightBookingManager() {
        bookingStore = new FlightSearchState();
    }

    /**
     * Created on the first call; later calls return the same manager until reset replaces it.
     */
    public static FlightBookingManager getInstance() {
        if (instance == null) {
            instance = new FlightBookingManager();
        }
        return instance;
    }

    // ==================== 航班查询参数相关 ====================

    /**
     * 获取当前航段的 queryFlightKey
     */
    public String getQueryFlightKey() {
        // Only steps 1 and 2 have a parameter slot; any other step, or an empty slot, yields "".
        if (bookingStore.getPageIndex() == 1) {
            FlightParameterBean param = bookingStore.getFlightParamOne();
            return param == null ? "" : param.getQueryFlightKey();
        } else if (bookingStore.getPageIndex() == 2) {
            FlightParameterBean param = bookingStore.getFlightParamTwo();
            return param == null ? "" : param.getQueryFlightKey();
        }
        return "";
    }

    /**
     * 判断是否是只查询模式
     */
    public boolean isQueryOnly() {
        // A null mode matches neither value, so it counts as not query-only.
        BookingType mode = getQueryMode();
        return mode == BookingType.ONLY_QUERY || mode == BookingType.VOICE_BOOKING_ONLY_QUERY;
    }

    /**
     * 重置预定管理器
     */
    public void reset() {
        // The callback is read from the current singleton before it is dropped; the new manager
        // gets a new FlightSearchState and default fields.
        BookingActions oldMister = instance.getState();
        instance = null;
        instance = new FlightBookingManager();
        instance.setState(oldMister);
    }

    /** The query parameters of the outbound segment. */
    public FlightParameterBean getFlightParamOne() {
        return bookingStore.getFlightParamOne();
    }

    /** The query parameters of the return segment. */
    public FlightParameterBean getFlightParamTwo() {
        return bookingStore.getFlightParamTwo();
    }

    public FlightResultBean.DataBean.FlightListBean getDepartFlight() {
        return bookingStore.getDepartFlight();
    }

    public FlightResultBean.DataBean.FlightListBean getReturnFlight() {
        return bookingStore.getReturnFlight();
    }

    public FlightResultBean.DataBean.CabinGroupBean getCabinGroup() {
        return bookingStore.getCabinGroup();
    }

    public void setCabinGroup(FlightResultBean.DataBean.CabinGroupBean cabinGroup) {
        bookingStore.setCabinGroup(cabinGroup);
    }

    public long getDepartureTime() {
        return bookingStore.getDepartureTime();
    }

    public void setDepartureTime(long departureTime) {
        bookingStore.setDepartureTime(departureTime);
    }

    public long getReturnTime() {
        return bookingStore.getReturnTime();
    }

    public void setReturnTime(long returnTime) {
        bookingStore.setReturnTime(returnTime);
    }

    public CityBean getDepartureCity() {
        return bookingStore.getDepartureCity();
    }

    public void setDepartureCity(CityBean city) {
        bookingStore.setDepartureCity(city);
    }

    public CityBean getArrivalCity() {
        return bookingStore.getArrivalCity();
    }

    public void setArrivalCity(CityBean city) {
        bookingStore.setArrivalCity(city);
    }

    /**
     * 获取城市列表
     */
    public List<CityBean> getCityList() {
        // With no travel application set through setApplyOrderInfo, the result is a fresh empty
        // list, not null.
        if (bookingStore.getCityData() == null) {
            return new ArrayList<>();
        }
        return bookingStore.getCityData().getAllCity();
    }

    /**
     * 设置页面标志
     */
    public void setMode(int pageFlag) {
        // Stores the flag in the store's page size, which getRetryCount reads back, and restarts
        // at segment 1, without an earlier search's return leg. 200 is a return trip (the return
        // form, an order of two voyages), 100 one way.
        bookingStore.setPageSize(pageFlag);
        // Any flag other than 200 clears the round-trip flag that isRoundTrip and isPriceLocked
        // read.
        bookingStore.setRoundTrip(pageFlag == 200);
        // Going through setSegmentIndex also drops the return leg's flight, cabin and parameters.
        setSegmentIndex(1);
    }

    // ==================== 航班查询参数相关 ====================

    /**
     * 设置航班查询关键信息
     */
    public void setFlightQuery(String queryFlightKey, String grossPrice, String flightNumber, String queryCabinKey) {
        // Steps other than 1 and 2 store nothing. The slot is created on first use, so this works
        // even before setQueryData.
        if (bookingStore.getPageIndex() == 1) {
            FlightParameterBean param = bookingStore.getFlightParamOne();
            if (param == null) {
                param = new FlightParameterBean();
                bookingStore.setFlightParamOne(param);
            }
            param.setFlightNumber(flightNumber);
            // The segment number matches the slot: "1" for the outbound parameters, "2" for the
            // return ones.
            param.setSegment("1");
            param.setGrossPrice(grossPrice);
            param.setQueryCabinKey(queryCabinKey);
            param.setQueryFlightKey(queryFlightKey);
        } else if (bookingStore.getPageIndex() == 2) {
            FlightParameterBean param = bookingStore.getFlightParamTwo();
            if (param == null) {
                param = new FlightParameterBean();
                bookingStore.setFlightParamTwo(param);
            }
            param.setFlightNumber(flightNumber);
            param.setSegment("2");
            param.setGrossPrice(grossPrice);
            param.setQueryCabinKey(queryCabinKey);
            param.setQueryFlightKey(queryFlightKey);
        }
    }

    /**
     * 设置 queryFlightKey
     */
    public void setQueryFlightKey(String queryFlightKey) {
        // Same step dispatch as setFlightQuery, but only the flight key changes; the slot's other
        // fields keep their earlier values.
        if (bookingStore.getPageIndex() == 1) {
            FlightParameterBean param = bookingStore.getFlightParamOne();
            if (param == null) {
                param = new FlightParameterBean();
                bookingStore.setFlightParamOne(param);
            }
            param.setQueryFlightKey(queryFlightKey);
        } else if (bookingStore.getPageIndex() == 2) {
            FlightParameterBean param = bookingStore.getFlightParamTwo();
            if (param == null) {
                param = new FlightParameterBean();
                bookingStore.setFlightParamTwo(param);
            }
            param.setQueryFlightKey(queryFlightKey);
        }
    }

    // ==================== 简单的Getter/Setter委托 ====================

    public String getSelectedDate() {
        // Reads the order number that setRemark writes, the same value getMainOrderNum and
        // getOrderMainNumber return.
        return bookingStore.getOrderNo();
    }

    /** The main order number, the same stored order number getSelectedDate reads. */
    public String getMainOrderNum() {
        return bookingStore.getOrderNo();
    }

    public long getStartTime() {
        // Reads the store's end time, written by setUpdateTime; setApplyOrderInfo puts the
        // application's return date there.
        return bookingStore.getEndTime();
    }

    public long getEndTime() {
        // Reads the store's start time, written by setExpireTime; setApplyOrderInfo puts the
        // application's departure date there.
        return bookingStore.getStartTime();
    }

    public List<ReserveEmployeeBean.DataBean.EmployeeListBean> getEmployees() {
        // Returns the candidate list set through setPassengers, not the list given to
        // setEmployees.
        return bookingStore.getCandidateEmployees();
    }

    public List<PollResultBean.DataBean.TicketNumberBean> getTicketNumbers() {
        return bookingStore.getTickets();
    }

    /** The chosen flights: the outbound one, then the return one when a return flight is chosen. */
    public List<FlightResultBean.DataBean.FlightListBean> getSelectFlights() {
        // A new list on each call with zero to two flights; when only a return flight is set, it
        // is at index 0.
        List<FlightResultBean.DataBean.FlightListBean> flights = new ArrayList<>();
        if (bookingStore.getDepartFlight() != null) flights.add(bookingStore.getDepartFlight());
        if (bookingStore.getReturnFlight() != null) flights.add(bookingStore.getReturnFlight());
        return flights;
    }

    /** The cabin chosen for the flight at index of getSelectFlights (0 outbound, 1 return). */
    public PublicFlightCabinBean.DataBean.CabinListBean getSelectCabin(int index) {
        // Any index other than 0, such as 1 or -1, gives the return cabin.
        return index == 0 ? bookingStore.getDepartCabin() : bookingStore.getReturnCabin();
    }

    /** The cabin chosen for the outbound flight. */
    public PublicFlightCabinBean.DataBean.CabinListBean getGoCabin() {
        return bookingStore.getDepartCabin();
    }

    public void setGoCabin(PublicFlightCabinBean.DataBean.CabinListBean cabin) {
        bookingStore.setDepartCabin(cabin);
    }

    /** The cabin chosen for the return flight. */
    public PublicFlightCabinBean.DataBean.CabinListBean getBackCabin() {
        return bookingStore.getReturnCabin();
    }

    public void setBackCabin(PublicFlightCabinBean.DataBean.CabinListBean cabin) {
        bookingStore.setReturnCabin(cabin);
    }

    /** Replaces the outbound segment's query parameters and clears the return segment's, which the return query creates anew; null clears the previous query. */
    public void setQueryData(FlightParameterBean queryData) {
        bookingStore.setFlightParamOne(queryData);
        bookingStore.setFlightParamTwo(null);
    }

    /** 是否审批标识 0不需要，1需要 (from the booking answer). */
    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    /** The latest payment time of the booked order. */
    public String getPaymentTimeLimit() {
        return paymentTimeLimit;
    }

    public void setPaymentTimeLimit(String paymentTimeLimit) {
        this.paymentTimeLimit = paymentTimeLimit;
    }

    /** The latest approval time of a booked order that needs approval. */
    public String getAporPayTime() {
        return aporPayTime;
    }

    public void setAporPayTime(String aporPayTime) {
        this.aporPayTime = aporPayTime;
    }

    public boolean isSelectionComplete() {
        // Reads the store's insurance flag, written by setLoginRequired.
        return bookingStore.isInsuranceSelected();
    }

    public boolean isOneWay() {
        // True only when the store's passenger count is exactly 1; setPassengerCount here writes
        // the store's error code instead, which getSelectionMode reads.
        return bookingStore.getPassengerCount() == 1;
    }

    public boolean isReturnTrip() {
        // True only when the store's day offset is exactly 1.
        return bookingStore.getDayOffset() == 1;
    }

    public boolean isPriceLocked() {
        // Reads the same round-trip flag as isRoundTrip, which setMode sets for page flag 200.
        return bookingStore.isRoundTrip();
    }

    public boolean isRoundTrip() {
        return bookingStore.isRoundTrip();
    }

    /** yyyy-MM-dd followed by the short weekday. */
    public String getDayWeek(Date date) {
        return DateUtils.formatDate(DateUtils.dateFormat, date) + " " + DateUtils.getWeekdayOfDate(date);
    }

    public boolean isInternational() {
        // Compares the approver value written by setContactPhone with "1"; null or any other text
        // gives false.
        return "1".equals(bookingStore.getApprover());
    }

    public boolean isAutoBooking() {
        // Reads the store's ticket-change flag, written by setAutoBooking.
        return bookingStore.isTicketChange();
    }

    public boolean isCabinSelected() {
        // Reads the store's loaded flag, written by setPollEnabled.
        return bookingStore.isLoaded();
    }

    public void setCabinKey(String tripCode) {
        // Kept as the store's keyword, which getTripCode reads back.
        bookingStore.setKeyword(tripCode);
    }

    public void setTimestamp(long timestamp) {
        // Kept as the store's max date, which getRecordId reads back.
        bookingStore.setMaxDate(timestamp);
    }

    public void setLoginRequired(boolean loginRequired) {
        bookingStore.setInsuranceSelected(loginRequired);
    }

    public void setOrderNo(String orderNo) {
        // Kept as the store's contact name, apart from the order number that setRemark writes and
        // getMainOrderNum reads.
        bookingStore.setContactName(orderNo);
    }

    public void setQueryMode(BookingType mode) {
        // Kept as the store's change type, read by getQueryMode and isQueryOnly.
        bookingStore.setChangeType(mode);
    }

    public void setState(BookingActions mister) {
        // Kept on the manager rather than in the store, which lets reset carry it over.
        this.state = mister;
    }

    public void setPassengerCount(int passengerCount) {
        // Kept as the store's error code, which getSelectionMode reads back.
        bookingStore.setErrorCode(passengerCount);
    }

    public void clearSelection() {
        // Delegates to the store's own reset. Unlike reset, it keeps this manager and its own
        // fields: approval flag, payment and approval times, transfer flag and callback.
        bookingStore.reset();
    }

    public void setDeadline(long deadline) {
        // Kept as the store's min date, read by getRequestTime; setApplyOrderInfo sets it to the
        // search's first day.
        bookingStore.setMinDate(deadline);
    }

    public String getTripCode() {
        return bookingStore.getKeyword();
    }

    public void setEmployees(List<ReserveEmployeeBean.DataBean.EmployeeListBean> employees) {
        // Kept as the store's selected employees, apart from the candidate list getEmployees
        // returns.
        bookingStore.setSelectedEmployees(employees);
    }

    public void setSegmentIndex(int segmentIndex) {
        // Any value is stored, but only 1 and 2 map to a parameter slot in the query-key methods.
        bookingStore.setPageIndex(segmentIndex);
        // Back at the outbound step (or a new search) no return leg is picked yet: the return
        // list is offered again.
        if (segmentIndex == 1) {
            bookingStore.setReturnFlight(null);
            bookingStore.setReturnCabin(null);
            bookingStore.setFlightParamTwo(null);
        }
    }

    public long getRecordId() {
        // Reads the max date written by setTimestamp.
        return bookingStore.getMaxDate();
    }

    public long getRequestTime() {
        // Reads the min date written by setDeadline.
        return bookingStore.getMinDate();
    }

    public void setUpdateTime(long updateTime) {
        bookingStore.setEndTime(updateTime);
    }

    public void setExpireTime(long expireTime) {
        bookingStore.setStartTime(expireTime);
    }

    public int getStep() {
        // The current step: 1 for the outbound segment, 2 for the return one, as set by
        // setSegmentIndex or setMode.
        return bookingStore.getPageIndex();
    }

    public void setUserInfo(BookingResult userInfo) {
        bookingStore.setBookingResult(userInfo);
    }

    public int getRetryCount() {
        // Returns the page flag that setMode stored in the store's page size.
        return bookingStore.getPageSize();
    }

    public void setPassengers(List<ReserveEmployeeBean.DataBean.EmployeeListBean> passengers) {
        // Kept as the candidate employees that getEmployees returns.
        bookingStore.setCandidateEmployees(passengers);
    }

    public void setContactPhone(String contactPhone) {
        // Kept as the store's approver, which isInternational compares with "1".
        bookingStore.setApprover(contactPhone);
    }

    public void setSearchKey(String searchKey) {
        bookingStore.setSearchKey(searchKey);
    }

    public void setQueryType(int queryType) {
        bookingStore.setQueryType(queryType);
    }

    public void setTicketNumbers(List<PollResultBean.DataBean.TicketNumberBean> tickets) {
        bookingStore.setTickets(tickets);
    }

    public boolean isPollComplete() {
        // Reads the dirty flag written by setNeedRefresh.
        return bookingStore.isDirty();
    }

    public void setPollEnabled(boolean pollEnabled) {
        // Kept as the loaded flag that isCabinSelected reads.
        bookingStore.setLoaded(pollEnabled);
    }

    public void setAutoBooking(boolean autoBooking) {
        // Also makes RefundChangeSelection.getVoyageList return its change-voyage snapshot instead
        // of the live selection.
        bookingStore.setTicketChange(autoBooking);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public void setNeedRefresh(boolean needRefresh) {
        bookingStore.setDirty(needRefresh);
    }

    public void setGroupId(Integer groupId) {
        // Kept as the store's order status, read back by getGroupId.
        bookingStore.setOrderStatus(groupId);
    }

    public Integer getGroupId() {
        return bookingStore.getOrderStatus();
    }

    public int getSelectionMode() {
        // Reads the error code written by setPassengerCount.
        return bookingStore.getErrorCode();
    }

    public void setRemark(String remark) {
        // The remark becomes the store's order number, read by getSelectedDate, getMainOrderNum
        // and getOrderMainNumber.
        bookingStore.setOrderNo(remark);
    }

    /**
     * The order number stored through setRemark.
     */
    public String getOrderMainNumber() {
        return bookingStore.getOrderNo();
    }

    public void setTransferOrder(boolean transferOrder) {
        this.transferOrder = transferOrder;
    }

    public boolean isTransferOrder() {
        return transferOrder;
    }

    public BookingActions getState() {
        return state;
    }

    public BookingType getQueryMode() {
        return bookingStore.getChangeType();
    }

    public native FlightResultBean.DataBean.FlightListBean i();
    public native FlightResultBean.DataBean.FlightListBean r();
    public native FlightResultBean.DataBean.FlightListBean u();
    /** Keeps the flight chosen in the list for the outbound segment. */
    public void setDepartFlight(FlightResultBean.DataBean.FlightListBean flight) {
        bookingStore.setDepartFlight(flight);
    }
    /** Keeps the flight chosen in the list for the return segment. */
    public void setReturnFlight(FlightResultBean.DataBean.FlightListBean flight) {
        bookingStore.setReturnFlight(flight);
    }
    public native PublicFlightCabinBean.DataBean.CabinListBean h();
    public native PublicFlightCabinBean.DataBean.CabinListBean t();
    public native void T(PublicFlightCabinBean.DataBean.CabinListBean cabin);
    public native void g0(PublicFlightCabinBean.DataBean.CabinListBean cabin);
    public native void Y(FlightResultBean.DataBean.CabinGroupBean group);
    public native FlightResultBean.DataBean.CabinGroupBean l();
    /** Takes the travel application the booking runs under: its cities, dates and cabin groups. */
    public void setApplyOrderInfo(ApplyOrderInfoBean info) {
        // A null info throws NullPointerException here; null data throws just below, after the
        // store's city data has already been set to null.
        ApplyOrderInfoBean.DataBean data = info.getData();
        bookingStore.setCityData(data);
        // Departure comes from the application's departure city, arrival from its business-trip
        // city.
        setDepartureCity(data.getDepartCity());
        setArrivalCity(data.getBusinessTripCity());
        // The search starts on the trip's first day, or today once that day has passed.
        long firstDay = Math.max(data.getDepartureDate(), DateUtils.getTodayStartSeconds());
        // The same first day serves as the lower bound that getRequestTime reads and as the first
        // departure date; the return date is taken as is, even if firstDay has moved past it.
        setDeadline(firstDay);
        setDepartureTime(firstDay);
        setReturnTime(data.getReturnDate());
        // The dates the search may pick from: getEndTime reads the start, getStartTime the end.
        setExpireTime(data.getDepartureDate());
        setUpdateTime(data.getReturnDate());
    }
    /** The travel application the booking runs under (cities, cabin groups), as the search state holds it. */
    public ApplyOrderInfoBean.DataBean getApplyOrderInfo() {
        return bookingStore.getCityData();
    }
    public native CityBean f();
    public native CityBean p();
    public native FlightParameterBean j();
    public native FlightParameterBean w();
    public native void R(CityBean city);
    public native void a0(CityBean city);
    public native void c0(CityBean city);
    public native void a(ReserveEmployeeBean.DataBean.EmployeeListBean employee);
    public native void Q(ReserveEmployeeBean.DataBean.EmployeeListBean employee);
}

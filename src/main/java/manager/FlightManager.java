package manager;

import com.android.sgcc.flightlib.bean.FlightResultBean;

import app.config4.BookingType;
import app.flight.api.FlightBookingManager;

/**
 * Process-wide state of the public-flight booking flow shared by its screens: query mode, the
 * ticket change being made, the chosen travel standard, direct/transfer mode, the date range the
 * date picker may offer, and the callback run when the session has expired.
 */
public final class FlightManager {

    /** Told when a request reports that the login has expired. */
    public interface ExpiredCallback {
        void onExpired();
    }

    private static volatile FlightManager instance;

    private BookingType queryType = BookingType.NORMAL;
    private boolean ticketChanges;
    private String orderId;
    private ExpiredCallback expiredCallback;
    private FlightResultBean.DataBean.CabinGroupBean selectedCabinGroup;
    private boolean transfer;
    private int dateSelectType;
    private boolean defaultDateRange = true;
    private boolean limitedDateRange;
    private long startDateTime;
    private long endDateTime;

    private FlightManager() {
    }

    public static FlightManager getInstance() {
        if (instance == null) {
            synchronized (FlightManager.class) {
                if (instance == null) {
                    instance = new FlightManager();
                }
            }
        }
        return instance;
    }

    public BookingType getQueryType() {
        return queryType;
    }

    public void setQueryType(BookingType queryType) {
        this.queryType = queryType;
    }

    public boolean isTicketChanges() {
        return ticketChanges;
    }

    public void setTicketChanges(boolean ticketChanges) {
        this.ticketChanges = ticketChanges;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ExpiredCallback getExpiredCallback() {
        return expiredCallback;
    }

    public void setExpiredCallback(ExpiredCallback expiredCallback) {
        this.expiredCallback = expiredCallback;
    }

    public FlightResultBean.DataBean.CabinGroupBean getSelectedCabinGroup() {
        return selectedCabinGroup;
    }

    public void setSelectedCabinGroup(FlightResultBean.DataBean.CabinGroupBean selectedCabinGroup) {
        this.selectedCabinGroup = selectedCabinGroup;
    }

    public boolean isTransfer() {
        return transfer;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    /** The booking's step (1 outbound, 2 return), the one the lists and cabin pages read. */
    public int getPageState() {
        return FlightBookingManager.getInstance().getStep();
    }

    public void setPageState(int pageState) {
        FlightBookingManager.getInstance().setSegmentIndex(pageState);
    }

    public int getDateSelectType() {
        return dateSelectType;
    }

    public void setDateSelectType(int dateSelectType) {
        this.dateSelectType = dateSelectType;
    }

    /** True while the picker should offer the default range (today up to the booking limit). */
    public boolean isDefaultDateRange() {
        return defaultDateRange;
    }

    /** Chooses between the default range and the range set with {@link #setLimitedDateRange}. */
    public void setDefaultDateRange(boolean defaultDateRange) {
        this.defaultDateRange = defaultDateRange;
        if (defaultDateRange) {
            limitedDateRange = false;
        }
    }

    public boolean isLimitedDateRange() {
        return limitedDateRange;
    }

    /** Limits the picker to [startDateTime, endDateTime] (epoch millis), e.g. an approved trip. */
    public void setLimitedDateRange(long startDateTime, long endDateTime) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.limitedDateRange = true;
        this.defaultDateRange = false;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }
}

package train;

import android.text.TextUtils;

import app.util.DateUtils;

import com.jalbevia.trip.train.bean.InvoiceBean;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainStandardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the train module is entered with: the travel application it books against and the
 * company and user it books for. The navigator fills it before it starts a train screen.
 * The train screens keep the booking in progress here too: stations, date, the chosen travel
 * standard, passengers, the application's date limits and its invoice headers.
 */
public class TrainDataManager {

    private static TrainDataManager instance;

    private String applyOrderNo;
    private int companyId;
    private int userId;

    private SimpleStationBean departStation;
    private SimpleStationBean arriveStation;
    private SimpleStationBean selectedStation;
    private SimpleStationBean editedDepartStation;
    private SimpleStationBean editedArriveStation;
    private SimpleStationBean departStationCache;
    private SimpleStationBean arriveStationCache;
    private long trainDate;
    private int pageMode;
    private int controlType;
    private int rangeType;
    private int limitType;
    private int bookableDays;
    private int daysRange;
    private long startTime;
    private long endTime;
    private long minDate;
    private long maxDate;
    private String token;
    private String passengerCode;
    private TrainStandardBean standard;
    private TrainStandardBean changeTicket;
    private List<TrainStandardBean> standardList = new ArrayList<>();
    private List<TrainPassengerBean> passengers = new ArrayList<>();
    private int chooseInvoiceHeaderFlag;
    private int invoiceHeaderType;
    private List<InvoiceBean> invoiceHeaderList = new ArrayList<>();

    private TrainDataManager() {
    }

    public static synchronized TrainDataManager getInstance() {
        if (instance == null) {
            instance = new TrainDataManager();
        }
        return instance;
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

    public int getUserId() {
        return userId;
    }

    /** The travel application's order number the booking is made against. */
    public String getApplicationCode() {
        return applyOrderNo;
    }

    public void setApplicationCode(String applicationCode) {
        this.applyOrderNo = applicationCode;
    }

    public String getOrderNo() {
        return applyOrderNo;
    }

    public SimpleStationBean getDepartStation() {
        return departStation;
    }

    public void setDepartStation(SimpleStationBean departStation) {
        this.departStation = departStation;
    }

    public SimpleStationBean getDepartureStation() {
        return departStation;
    }

    public void setDepartureStation(SimpleStationBean departStation) {
        this.departStation = departStation;
    }

    public SimpleStationBean getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(SimpleStationBean arriveStation) {
        this.arriveStation = arriveStation;
    }

    /** The station being picked: the departure or the arrival field's. */
    public SimpleStationBean getSelectedStation() {
        return selectedStation;
    }

    public void setSelectedStation(SimpleStationBean selectedStation) {
        this.selectedStation = selectedStation;
    }

    public void setEditedDepartStation(SimpleStationBean station) {
        this.editedDepartStation = station;
    }

    public void setEditedArriveStation(SimpleStationBean station) {
        this.editedArriveStation = station;
    }

    public void setDepartStationCache(SimpleStationBean station) {
        this.departStationCache = station;
    }

    public void setArriveStationCache(SimpleStationBean station) {
        this.arriveStationCache = station;
    }

    public SimpleStationBean getDepartStationCache() {
        return departStationCache;
    }

    public SimpleStationBean getArriveStationCache() {
        return arriveStationCache;
    }

    public long getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(long trainDate) {
        this.trainDate = trainDate;
    }

    /** The chosen departure day; the default (today) while none is chosen, as the query page shows it. */
    public long getCurrentDate() {
        return trainDate > 0 ? trainDate : getDefaultTrainDate();
    }

    public void setDate(long date) {
        this.trainDate = date;
    }

    /** The date to fall back to: the chosen standard's train date, else today (its start, as the list compares days). */
    public long getDefaultTrainDate() {
        if (standard != null && standard.getTrainDate() > 0) {
            return standard.getTrainDate();
        }
        return DateUtils.getTodayMillis();
    }

    public long getDefaultDate() {
        return getDefaultTrainDate();
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    /*
     * The page mode is one value that the screens read under several names: 0 while booking (the
     * query page sets it), 1 while changing a ticket (the change page sets it).
     */
    public int getTripType() {
        return pageMode;
    }

    public void setTripType(int tripType) {
        this.pageMode = tripType;
    }

    public int getTravelType() {
        return pageMode;
    }

    public int getOrderType() {
        return pageMode;
    }

    public int getBookingMode() {
        return pageMode;
    }

    public int getControlType() {
        return controlType;
    }

    /** 1: only the application's date range can be booked. */
    public int getRangeType() {
        return rangeType;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getBookableDays() {
        return bookableDays;
    }

    public int getDaysRange() {
        return daysRange;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartDate() {
        return startTime;
    }

    public long getEndDate() {
        return endTime;
    }

    public long getApplyStartDate() {
        return startTime;
    }

    public long getApplyEndDate() {
        return endTime;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    /**
     * The application's booking window (its first and last day), its date control (1: the calendar
     * offers only that window) and the days a train can be booked ahead.
     */
    public void setApplicationDates(long startDate, long endDate, int dateControlStatus, int presaleDays) {
        this.startTime = startDate;
        this.endTime = endDate;
        this.minDate = startDate;
        this.maxDate = endDate;
        this.rangeType = dateControlStatus;
        this.daysRange = presaleDays;
        this.bookableDays = presaleDays;
    }

    public String getToken() {
        return token;
    }

    /**
     * What a booking is made against, which the seat actions check: the travel application's number.
     * Without one the trains can only be looked up.
     */
    public String getBookingCode() {
        return applyOrderNo;
    }

    /** Whose passengers the booking chooses from: the booking user's (set on entry) unless another is set. */
    public String getPassengerCode() {
        if (TextUtils.isEmpty(passengerCode) && userId > 0) {
            return String.valueOf(userId);
        }
        return passengerCode;
    }

    public TrainStandardBean getStandard() {
        return standard;
    }

    public void setStandard(TrainStandardBean standard) {
        this.standard = standard;
    }

    public TrainStandardBean getSelectedStandard() {
        return standard;
    }

    public void setSelectedStandard(TrainStandardBean standard) {
        this.standard = standard;
    }

    public void resetStandard() {
        this.standard = null;
    }

    public void clearStandard() {
        this.standard = null;
    }

    public void resetSelection() {
        for (TrainStandardBean bean : standardList) {
            bean.setSelected(false);
        }
    }

    public List<TrainStandardBean> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<TrainStandardBean> standardList) {
        this.standardList = standardList == null ? new ArrayList<>() : standardList;
    }

    public void setStandardIndex(List<TrainStandardBean> standardList) {
        setStandardList(standardList);
    }

    /** The standard marked selected in the list becomes the booking's standard. */
    public void commitStandardSelection() {
        for (TrainStandardBean bean : standardList) {
            if (bean.isSelected()) {
                standard = bean;
                return;
            }
        }
    }

    public TrainStandardBean getChangeTicket() {
        return changeTicket;
    }

    public List<TrainPassengerBean> getPassengerList() {
        return passengers;
    }

    public void setPassengerList(List<TrainPassengerBean> passengers) {
        this.passengers = passengers == null ? new ArrayList<>() : passengers;
    }

    public List<TrainPassengerBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<TrainPassengerBean> passengers) {
        setPassengerList(passengers);
    }

    /** The personnel numbers of the passengers, comma separated. */
    public String getPersonCodes() {
        StringBuilder codes = new StringBuilder();
        for (TrainPassengerBean passenger : passengers) {
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(passenger.getPersonnelNum());
        }
        return codes.toString();
    }

    public int getChooseInvoiceHeaderFlag() {
        return chooseInvoiceHeaderFlag;
    }

    public void setChooseInvoiceHeaderFlag(int chooseInvoiceHeaderFlag) {
        this.chooseInvoiceHeaderFlag = chooseInvoiceHeaderFlag;
    }

    public int getInvoiceHeaderType() {
        return invoiceHeaderType;
    }

    public List<InvoiceBean> getInvoiceHeaderList() {
        return invoiceHeaderList;
    }

    public List<InvoiceBean> getInvoiceList() {
        return invoiceHeaderList;
    }

    public void setInvoiceHeaderList(List<InvoiceBean> invoiceHeaderList) {
        this.invoiceHeaderList = invoiceHeaderList == null ? new ArrayList<>() : invoiceHeaderList;
    }

    /** Ends the booking in progress: everything but the entry data (application, company, user). */
    public void clear() {
        departStation = null;
        arriveStation = null;
        selectedStation = null;
        editedDepartStation = null;
        editedArriveStation = null;
        trainDate = 0;
        pageMode = 0;
        standard = null;
        standardList = new ArrayList<>();
        passengers = new ArrayList<>();
    }
}

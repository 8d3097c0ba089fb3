package app.callbacks;

import flightcallback.FlightBookingCallback;

/**
 * Holds the process-wide callback the flight booking pages call; the main screen sets it.
 */
public class FlightBookingStore {
    private static final FlightBookingStore INSTANCE = new FlightBookingStore();
    private FlightBookingCallback callback;
    private boolean featureEnabled;
    private final ReqModelBean reqModelBean = new ReqModelBean();
    private String currentPassengerTicketNo;

    public static FlightBookingStore getInstance() {
        return INSTANCE;
    }

    public void setCallback(FlightBookingCallback callback) {
        this.callback = callback;
    }

    public FlightBookingCallback getCallback() {
        return callback;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /** The order of the ticket change in progress (its approval instance and supplier order). */
    public ReqModelBean getReqModelBean() {
        return reqModelBean;
    }

    /** The ticket number of the passenger whose ticket is being changed. */
    public String getCurrentPassengerTicketNo() {
        return currentPassengerTicketNo;
    }

    public void setCurrentPassengerTicketNo(String currentPassengerTicketNo) {
        this.currentPassengerTicketNo = currentPassengerTicketNo;
    }

    public static class ReqModelBean {
        private String processInstanceId;
        private String otaOrderNo;

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getOtaOrderNo() {
            return otaOrderNo;
        }

        public void setOtaOrderNo(String otaOrderNo) {
            this.otaOrderNo = otaOrderNo;
        }
    }
}

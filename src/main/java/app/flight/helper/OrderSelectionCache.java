/*
 * Holds, for the whole process, the flights and passengers picked for one order, plus its order
 * number and id. Screens share it through getInstance. Adding and removing keep each list free of
 * equal duplicates, and clear resets everything for the next order.
 */
package app.flight.helper;

import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean;
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectionCache {

    private String orderNo = "";
    /**
     * Stays null until setOrderId or clear is called, and clear leaves it as an empty string
     * instead.
     */
    private String orderId;
    private final List<FlightInfoBean> flightInfos = new ArrayList<>();
    private final List<PrivatePassengerInfoBean> passengers = new ArrayList<>();

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static OrderSelectionCache Instance;

    private OrderSelectionCache() {
    }

    public static OrderSelectionCache getInstance() {
        if (Instance == null) {
            Instance = new OrderSelectionCache();
        }
        return Instance;
    }

    public void addFlight(FlightInfoBean flightInfo) {
        // contains uses equals, so what counts as a duplicate depends on how the bean defines
        // equality.
        if (flightInfos.contains(flightInfo)) {
            return;
        }
        flightInfos.add(flightInfo);
    }

    public void addPassenger(PrivatePassengerInfoBean passenger) {
        if (passengers.contains(passenger)) {
            return;
        }
        passengers.add(passenger);
    }

    public void clear() {
        orderNo = "";
        orderId = "";
        flightInfos.clear();
        passengers.clear();
    }

    public void removeFlight(FlightInfoBean flightInfo) {
        if (!flightInfos.contains(flightInfo)) {
            return;
        }
        // remove drops only the first equal element, which is the only one as long as adds go
        // through addFlight.
        flightInfos.remove(flightInfo);
    }

    public void removePassenger(PrivatePassengerInfoBean passenger) {
        if (!passengers.contains(passenger)) {
            return;
        }
        passengers.remove(passenger);
    }

    /**
     * Returns the live list, so edits made through it skip the duplicate check in addFlight.
     */
    public List<FlightInfoBean> getFlights() {
        return flightInfos;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<PrivatePassengerInfoBean> getPassengers() {
        return passengers;
    }

    public boolean containsFlight(FlightInfoBean flight) {
        return flightInfos.contains(flight);
    }

    public boolean containsPassenger(PrivatePassengerInfoBean passenger) {
        return passengers.contains(passenger);
    }

    /**
     * Only the two lists count here, so a set order number or id alone still reads as empty.
     */
    public boolean isEmpty() {
        return flightInfos.isEmpty() && passengers.isEmpty();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

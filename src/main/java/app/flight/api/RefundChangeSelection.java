/*
 * Holds, in one shared instance, the voyages and passengers chosen for refunding or changing an
 * order, together with that order's number and JSON. The toggle methods flip membership in the
 * selection lists, while isSelected, isEmpty and getHint read them. getVoyageList returns the
 * snapshot built by resetChangeVoyages when FlightBookingManager reports auto booking, and the
 * live voyage selection otherwise. Membership relies on the beans' equals.
 */
package app.flight.api;

import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundChangeSelection {

    private String orderNo;
    private boolean changing;
    private JSONArray voyagesJson;
    private JSONObject orderJson;

    private final List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> selectedUsers = new ArrayList<>();
    private final List<VoyageListBean> selectedVoyages = new ArrayList<>();
    private final List<VoyageListBean> changeVoyages = new ArrayList<>();

    private RefundChangeSelection() {
        // 私有构造
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final RefundChangeSelection instance = new RefundChangeSelection();
    }

    public static RefundChangeSelection getInstance() {
        return SingletonHolder.instance;
    }

    // ------------------------- 清理和选择 -------------------------

    public void clearAll() {
        // Unlike clearSelections this also resets the changing flag; neither method touches
        // changeVoyages or the two JSON values.
        orderNo = null;
        changing = false;
        selectedVoyages.clear();
        selectedUsers.clear();
    }

    public void clearSelections() {
        orderNo = null;
        selectedVoyages.clear();
        selectedUsers.clear();
    }

    public void clearChangeVoyages() {
        changeVoyages.clear();
    }

    /**
     * Selects the passenger, or deselects it when it is already selected.
     */
    public void toggleUser(OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean user) {
        // remove returns true when an equal element was present, so the same call either drops it
        // or adds it; toggling alone never creates duplicates.
        if (!selectedUsers.remove(user)) {
            selectedUsers.add(user);
        }
    }

    /**
     * Selects the voyage, or deselects it when it is already selected.
     */
    public void toggleVoyage(VoyageListBean voyage) {
        if (!selectedVoyages.remove(voyage)) {
            selectedVoyages.add(voyage);
        }
    }

    public boolean isSelected(Object item) {
        // Any other type, and null, gives false.
        if (item instanceof OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean) {
            return selectedUsers.contains(item);
        } else if (item instanceof VoyageListBean) {
            return selectedVoyages.contains(item);
        }
        return false;
    }

    // ------------------------- 状态与 Getter/Setter -------------------------

    public JSONArray getVoyagesJson() {
        return voyagesJson;
    }

    public void setVoyagesJson(JSONArray voyagesJson) {
        this.voyagesJson = voyagesJson;
    }

    public JSONObject getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(JSONObject orderJson) {
        this.orderJson = orderJson;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> getSelectedUsers() {
        // Returns the live list, so changes made by the caller alter the selection.
        return selectedUsers;
    }

    public boolean isEmpty() {
        return selectedVoyages.isEmpty() && selectedUsers.isEmpty();
    }

    public boolean isChanging() {
        return changing;
    }

    public void setChanging(boolean changing) {
        this.changing = changing;
    }

    public String getHint(int mode) {
        // Voyages are checked before passengers. Mode 1 gives the refund prompts and any other
        // mode the change prompts; null means both lists hold something. Example: one voyage, no
        // passenger, mode 2 gives the change-passenger prompt.
        if (selectedVoyages.isEmpty()) {
            return mode == 1
                    ? "请选择需退票的航班" : "请选择需改签的航班 ";
        } else if (selectedUsers.isEmpty()) {
            return mode == 1
                    ? "请选择需退票的旅客" : "请选择需改签的旅客";
        }
        return null;
    }

    public List<VoyageListBean> getVoyageList() {
        // Reads the store's ticket-change flag through FlightBookingManager, set there by
        // setAutoBooking.
        if (FlightBookingManager.getInstance().isAutoBooking()) {
            return changeVoyages;
        }
        return selectedVoyages;
    }

    public void resetChangeVoyages() {
        clearChangeVoyages();
        // Copies the current voyage selection, so later toggles do not alter the change list until
        // this is called again.
        changeVoyages.addAll(selectedVoyages);
    }
}

package app.common;

import android.os.Message;

import app.navigation.EventSender;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Registers screens on the app's event bus and posts the app's events: an android.os.Message
 * whose what code tells receivers what happened (obj and arg1 carry the data).
 */
public class EventBusHelper {

    /** Login info saved: login screens reload the saved phone. */
    public static final int LOGIN = 1048576;
    /** Logged out / leave: screens that need a session close. */
    public static final int EXIT = 1048585;
    /** Tax rate of the form changed: amounts and the special-invoice flag are recomputed. */
    public static final int TAX_RATE_CHANGED = 1048592;
    /** A document was saved, approved or changed: lists reload and flow screens close. */
    public static final int REFRESH = 1048593;
    /** Form amounts changed: amounts and the hotel standard are recomputed. */
    public static final int AMOUNT_CHANGED = 1048597;
    /** An address was chosen (obj the address, arg1 its kind). */
    public static final int ADDRESS = 1048609;
    /** Common approval opinions edited (obj the list). */
    public static final int OPINIONS = 1048662;
    /** Refusal reasons chosen (obj the list). */
    public static final int REFUSE_REASONS = 1048663;
    /** Gray (voice menu) switch of the user setting changed. */
    public static final int GRAY_CHANGED = 1048664;
    /** User setting reloaded. */
    public static final int SETTING_UPDATED = 1048665;
    /** Customer-service entry chosen. */
    public static final int SUPPORT = 1048666;

    private static EventBus bus() {
        return EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        if (subscriber != null && !bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return subscriber != null && bus().isRegistered(subscriber);
    }

    public static void post(int what) {
        post(what, 0, null);
    }

    public static void post(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        bus().post(msg);
    }

    public static void post(int what, Object obj, int arg1) {
        post(what, arg1, obj);
    }

    /** Amounts of the form changed. */
    public static void post() {
        post(AMOUNT_CHANGED);
    }

    public static void postEvent(int what) {
        post(what);
    }

    public static void postEvent(int what, Object obj) {
        post(what, 0, obj);
    }

    public static void postLoginEvent() {
        post(LOGIN);
    }

    public static void postLoginSuccess() {
        post(LOGIN);
    }

    public static void notifyLoginSuccess() {
        post(LOGIN);
    }

    public static void notifyExit() {
        post(EXIT);
    }

    public static void postTaxRateChanged() {
        post(TAX_RATE_CHANGED);
    }

    public static void postAmountChanged() {
        post(AMOUNT_CHANGED);
    }

    public static void postRefresh() {
        post(REFRESH);
    }

    public static void postRefreshEvent() {
        post(REFRESH);
    }

    public static void notifyRefresh() {
        post(REFRESH);
    }

    public static void notifyRefreshed() {
        post(REFRESH);
    }

    public static void notifyListRefresh() {
        post(REFRESH);
    }

    public static void postOrderChanged() {
        post(REFRESH);
    }

    public static void notifyApproved() {
        post(REFRESH);
    }

    /** The next approver was picked: the approval screen closes (1048640). */
    public static void notifyApproveSuccess() {
        EventSender.sendSignal1048640();
    }

    public static void dismissAll() {
        post(REFRESH);
    }

    public static void postAddress(Object address, int kind) {
        post(ADDRESS, kind, address);
    }

    public static void postOpinions(List<?> opinions) {
        post(OPINIONS, 0, opinions);
    }

    public static void postRefuseReasons(List<?> reasons) {
        post(REFUSE_REASONS, 0, reasons);
    }

    public static void postGrayChanged() {
        post(GRAY_CHANGED);
    }

    public static void postSettingUpdated() {
        post(SETTING_UPDATED);
    }

    public static void postSupportEvent() {
        post(SUPPORT);
    }

    /** Drops sticky events left for screens that are gone. */
    public static void reset() {
        bus().removeAllStickyEvents();
    }

    public static void release() {
        bus().removeAllStickyEvents();
    }
}

/*
 * Each sender fills what and, where it takes arguments, also obj, arg1 or a Bundle in obj, then
 * posts the message to the default EventBus. None of the senders recycle the message. Some take it
 * from Message.obtain() and others construct it directly, which receivers cannot tell apart.
 * Several senders share code 1048601 with different payloads, so receivers of that code must
 * distinguish them by obj and arg1. The last methods wrap subscriber registration.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Message;

import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean;
import com.daltaza.fkb.saas.android.bean.AddressDetailBean;
import com.daltaza.fkb.saas.android.bean.EmployeeManger;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers that post android.os.Message events on the EventBus. The what code is the only link
 * to receivers, so changing a number disconnects the listeners for it.
 */
public class EventSender {

    public static void sendSignal1048648() {
        Message message = Message.obtain();
        message.what = 1048648;
        EventBus.getDefault().post(message);
    }

    /**
     * The boolean is autoboxed, so receivers read msg.obj as a Boolean.
     */
    public static void sendBooleanFlag(boolean v) {
        Message msg = new Message();
        msg.what = 1048641;
        msg.obj = v;
        EventBus.getDefault().post(msg);
    }

    /**
     * Has the same payload shape as sendSignatureAction but uses code 1048642, so the two reach
     * different handlers.
     */
    public static void sendSignatureWithArg(SignatureSimpleBean sign, int flag) {
        Message msg = new Message();
        msg.what = 1048642;
        msg.obj = sign;
        msg.arg1 = flag;
        EventBus.getDefault().post(msg);
    }

    /**
     * Posts only the code; obj stays null and arg1 stays 0.
     */
    public static void sendWhat(int what) {
        Message msg = new Message();
        msg.what = what;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048592() {
        Message msg = new Message();
        msg.what = 1048592;
        EventBus.getDefault().post(msg);
    }

    /**
     * Behaves exactly like sendWhatString.
     */
    public static void sendWhatWithString(int what, String obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignatureAction(SignatureSimpleBean signatureSimpleBean, int action) {
        Message msg = new Message();
        msg.what = 1048645;
        msg.obj = signatureSimpleBean;
        msg.arg1 = action;
        EventBus.getDefault().post(msg);
    }

    /**
     * The caller's list itself is placed in obj, so any later change the caller makes to it is
     * visible to receivers.
     */
    public static void sendOpinions(ArrayList<ApprovalOpinionBean.DataBean.OpinionBean> datas) {
        Message msg = new Message();
        msg.what = 1048662;
        msg.obj = datas;
        EventBus.getDefault().post(msg);
    }

    /**
     * Shares code 1048601 with sendString, sendIntArg and sendSignal1048601. A receiver tells them
     * apart by whether obj is a Date, a String or null.
     */
    public static void sendDate(Date v) {
        Message msg = new Message();
        msg.what = 1048601;
        msg.obj = v;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal65609() {
        Message message = Message.obtain();
        message.what = 65609;
        EventBus.getDefault().post(message);
    }

    /**
     * arg1 carries the index alongside the address bean in obj.
     */
    public static void sendAddress(AddressDetailBean addressDetailBean, int index) {
        Message msg = new Message();
        msg.what = 1048609;
        msg.obj = addressDetailBean;
        msg.arg1 = index;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048593() {
        Message msg = new Message();
        msg.what = 1048593;
        EventBus.getDefault().post(msg);
    }

    /**
     * The value travels in arg1, with obj left null.
     */
    public static void sendArg(int prePageClose) {
        Message msg = new Message();
        msg.what = 1048627;
        msg.arg1 = prePageClose;
        EventBus.getDefault().post(msg);
    }

    /**
     * Paths go into a Bundle under the key "data", so receivers call getStringArrayList("data") on
     * the Bundle in msg.obj.
     */
    public static void sendStringList(ArrayList<String> paths) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", paths);
        Message message = Message.obtain();
        message.what = 1048664;
        message.obj = bundle;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048644() {
        Message message = Message.obtain();
        message.what = 1048644;
        EventBus.getDefault().post(message);
    }

    /**
     * Uses the same code 1048601 as sendDate, but obj is a String here.
     */
    public static void sendString(String syncInfo) {
        Message msg = new Message();
        msg.what = 1048601;
        msg.obj = syncInfo;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048611() {
        Message msg = new Message();
        msg.what = 1048611;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048660() {
        Message message = Message.obtain();
        message.what = 1048660;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048577() {
        Message message = Message.obtain();
        message.what = 1048577;
        EventBus.getDefault().post(message);
    }

    /**
     * Uses code 1048601 again, with the value in arg1 and obj null. With a value of 0 this message
     * matches what sendSignal1048601 posts.
     */
    public static void sendIntArg(int v) {
        Message msg = new Message();
        msg.what = 1048601;
        msg.arg1 = v;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048601() {
        Message msg = new Message();
        msg.what = 1048601;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048585() {
        Message msg = new Message();
        msg.what = 1048585;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048612() {
        Message msg = new Message();
        msg.what = 1048612;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048646() {
        Message message = Message.obtain();
        message.what = 1048646;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048647() {
        Message message = Message.obtain();
        message.what = 1048647;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048594() {
        Message msg = new Message();
        msg.what = 1048594;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048657() {
        Message message = Message.obtain();
        message.what = 1048657;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048608() {
        Message message = new Message();
        message.what = 1048608;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048576() {
        Message message = Message.obtain();
        message.what = 1048576;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048610() {
        Message message = new Message();
        message.what = 1048610;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048579() {
        Message message = Message.obtain();
        message.what = 1048579;
        EventBus.getDefault().post(message);
    }

    /**
     * The caller chooses the code. Receivers read getInt("componentId") and getString("value")
     * from the Bundle in obj.
     */
    public static void sendComponentValue(int what, int componentId, String value) {
        Bundle bundle = new Bundle();
        bundle.putInt("componentId", componentId);
        bundle.putString("value", value);
        Message message = Message.obtain();
        message.what = what;
        message.obj = bundle;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048643() {
        Message message = Message.obtain();
        message.what = 1048643;
        EventBus.getDefault().post(message);
    }

    public static void sendSignal1048640() {
        Message message = new Message();
        message.what = 1048640;
        EventBus.getDefault().post(message);
    }

    public static void sendWhatString(int what, String signCode) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = signCode;
        EventBus.getDefault().post(msg);
    }

    /**
     * Carries a String in obj and an int in arg1 under a caller-chosen code.
     */
    public static void sendWhatStringArg(int what, String v, int i) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = v;
        msg.arg1 = i;
        EventBus.getDefault().post(msg);
    }

    public static void sendWhatEmployee(int what, EmployeeManger.DataBean.ListBean selectedEmployee) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = selectedEmployee;
        EventBus.getDefault().post(msg);
    }

    public static void sendSignal1048597() {
        Message msg = new Message();
        msg.what = 1048597;
        EventBus.getDefault().post(msg);
    }

    /**
     * sendBundleA and sendBundleB post the same Bundle shape under codes 1048658 and 1048659.
     */
    public static void sendBundleA(Bundle bundle) {
        Message message = Message.obtain();
        message.what = 1048658;
        message.obj = bundle;
        EventBus.getDefault().post(message);
    }

    public static void sendBundleB(Bundle bundle) {
        Message message = Message.obtain();
        message.what = 1048659;
        message.obj = bundle;
        EventBus.getDefault().post(message);
    }

    /** Takes the subscriber off the bus; its callers pair it with removeSticky. */
    public static void postSticky(Object event) {
        EventBus.getDefault().unregister(event);
    }

    /**
     * Returns whether the object is currently registered as a subscriber on the default bus.
     */
    public static boolean hasSticky(Object event) {
        return EventBus.getDefault().isRegistered(event);
    }

    /** Puts the subscriber (an object with @Subscribe methods) on the bus. */
    public static void removeSticky(Object event) {
        // Registers without checking first. EventBus throws if the object is already registered,
        // which register() below avoids.
        EventBus.getDefault().register(event);
    }

    /** Puts the subscriber (an object with @Subscribe methods) on the bus once. */
    public static void register(Object subscriber) {
        // The check makes repeated calls harmless, but EventBus still throws if the subscriber has
        // no @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** Takes the subscriber off the bus. */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}

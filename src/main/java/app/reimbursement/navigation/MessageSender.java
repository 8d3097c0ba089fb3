/*
 * Posts android.os.Message objects on the default EventBus so that registered subscribers can
 * react. Each post method sets a fixed what code, and some attach a payload in obj. Receivers tell
 * messages apart only by comparing what with the same numbers. Subscribers receive nothing until
 * they are registered through publishObject, and publishSticky unregisters them.
 */
package app.reimbursement.navigation;

import android.os.Bundle;
import android.os.Message;

import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Message bus wrapper
 */
public class MessageSender {
    public static void postRefresh() {
        Message msg = new Message();
        msg.what = 65545;
        EventBus.getDefault().post(msg);
    }

    public static void postReset() {
        Message msg = new Message();
        msg.what = 196609;
        EventBus.getDefault().post(msg);
    }

    /**
     * publishObject makes the object (a screen or presenter with @Subscribe methods) receive the
     * messages posted here; publishSticky, when it goes away, stops that.
     */
    public static void publishObject(Object msg) {
        // The isRegistered check makes repeated calls harmless, since EventBus refuses to register
        // the same object twice.
        if (!EventBus.getDefault().isRegistered(msg)) EventBus.getDefault().register(msg);
    }

    public static void postDismiss() {
        Message msg = new Message();
        msg.what = 64;
        EventBus.getDefault().post(msg);
    }

    public static void publishSticky(Object msg) {
        EventBus.getDefault().unregister(msg);
    }

    public static void postBundle(Bundle bundle) {
        Message msg = new Message();
        msg.what = 10003;
        // The bundle travels as msg.obj, so receivers must cast obj back to Bundle.
        msg.obj = bundle;
        EventBus.getDefault().post(msg);
    }

    public static void postSync() {
        Message msg = new Message();
        msg.what = 65553;
        EventBus.getDefault().post(msg);
    }

    public static void postOpinions(ArrayList<ApprovalOpinionBean.DataBean.OpinionBean> opinionList) {
        Message eMsg = new Message();
        eMsg.what = 1048662;
        // The list itself is posted as obj, so later changes to it are visible to receivers.
        eMsg.obj = opinionList;
        EventBus.getDefault().post(eMsg);
    }

    public static void postClose() {
        Message msg = new Message();
        msg.what = 131073;
        EventBus.getDefault().post(msg);
    }


}

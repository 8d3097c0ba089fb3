/*
 * Counts down order deadlines once per second on a Timer thread and reports each tick to the UI
 * through the supplied Handler. The caller sets the order list first, then calls startCountdown.
 * Each tick decrements, in place, the deadline of every order whose status is "1" and posts a
 * message for it. The first such order to reach zero cancels the whole timer. Because running and
 * cancelled are never reset, a stopped helper stays inert for good.
 */
package app.flight.helper;

import android.os.Handler;
import android.os.Message;

import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;

import flight.PrivateFlightLogger;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class OrderCountdownHelper {

    /**
     * One timer and one task per helper, so the task can be scheduled at most once in the helper's
     * lifetime.
     */
    private final Timer timer = new Timer();
    private final Handler handler;
    private boolean running = false;
    private boolean cancelled = false;
    private final CountdownTask task = new CountdownTask();
    /**
     * Held by reference, and the task changes deadline times on these same elements, so the caller
     * sees the decremented values.
     */
    private List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean> orderList;

    /**
     * 每秒递减状态为 "1" 的订单的剩余时间，并通过 handler 通知界面
     */
    public class CountdownTask extends TimerTask {

        @Override
        public void run() {

            for (int i = 0; i < orderList.size(); i++) {
                PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean orderInfo = orderList.get(i);
                if ("1".equals(orderInfo.getOrderStatus())) {
                    // Example: a deadline of 1 becomes 0 here and takes the expiry branch, while
                    // 61 becomes 60 and is reported.
                    int countDown = orderInfo.getDeadLineTime() - 1;
                    if (countDown <= 0) {
                        PrivateFlightLogger.logInfo("取消定时器");
                        orderInfo.setDeadLineTime(0);
                        Message message = Message.obtain();
                        message.what = 512;
                        message.arg1 = i;
                        handler.sendMessage(message);
                        // When any one order expires, ticking stops for all orders, including
                        // later indices not yet handled this tick.
                        timer.cancel();
                        // Marks the helper stopped the same way stopCountdown does, so a later
                        // startCountdown returns early.
                        cancelled = true;
                        running = false;
                        return;
                    } else {
                        orderInfo.setDeadLineTime(countDown);
                        Message message = Message.obtain();
                        message.what = 256;
                        message.arg2 = i;
                        message.obj = countDown;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    public OrderCountdownHelper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Renders seconds as mm:ss, with hours split off first and not printed. For example, 3725
     * gives hours 1, minutes 2 and seconds 5, and returns "02:05". Zero or negative input returns
     * "00:00".
     */
    public static String formatCountdown(int countdown) {
        if (countdown <= 0) {
            return "00:00";
        }

        int seconds = countdown;

        int hours = seconds / 3600;
        seconds = seconds - hours * 3600;
        int minutes = seconds / 60;
        seconds = seconds - minutes * 60;

        StringBuilder timeStr = new StringBuilder();
        if (minutes > 0) {
            timeStr.append(String.format(Locale.CHINA, "%02d", minutes));
        } else {
            timeStr.append("00");
        }
        timeStr.append(":");

        if (seconds > 0) {
            timeStr.append(String.format(Locale.CHINA, "%02d", seconds));
        } else {
            timeStr.append("00");
        }
        return timeStr.toString();
    }

    public void startCountdown() {

        // Prevents scheduling the same task twice, or on a cancelled timer, which Timer rejects.
        if (running || cancelled) {
            return;
        }

        // Checked on every call, so setOrderList must come before startCountdown or nothing is
        // scheduled.
        if (orderList == null || orderList.size() <= 0) {
            PrivateFlightLogger.logErrorWithTag("PODCountDownHelper", "列表无数据");
            return;
        }
        running = true;
        // The delay is zero, so the first decrement happens at once rather than after one second.
        timer.schedule(task, 0, 1000L);
    }

    /** Ends the countdown for good; the owning screen calls it when it is destroyed. */
    public void stopCountdown() {
        // After this, startCountdown always returns early, and a new helper is needed to count
        // again.
        timer.cancel();
        cancelled = true;
        running = false;
    }

    public void setOrderList(List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean> orderList) {
        this.orderList = orderList;
    }
}

/*
 * Counts down each ticket's remaining time in a trip list once a minute. A java.util.Timer runs
 * CountdownTask on its own background thread; the task lowers the etd values held in the adapter's
 * list and posts one message per changed ticket to a Handler on the main looper, which wraps it in
 * a TripTimeBean payload for notifyItemChanged. setAdapter must be called before ticks have any
 * effect, and start must come before cancel, since a cancelled Timer rejects new tasks.
 */
package app.captcha;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import apply.dt.TripListAdapter2;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.bean.TripTimeBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class TripCountdownTimer {

    /**
     * Guards start so the single TimerTask is never scheduled twice; java.util.Timer throws
     * IllegalStateException for a task that was already scheduled.
     */
    private boolean started = false;
    private final Timer timer = new Timer();
    private final CountdownTask task = new CountdownTask();
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (1 == msg.what) {
                TripTimeBean bean = new TripTimeBean();
                bean.setFirstPosition(msg.arg1);
                bean.setSecondPosition(msg.arg2);
                bean.setLeftTime((Long) msg.obj);

                // arg1 is the outer list index, used as the item position, and the bean carries
                // both indexes and the new value as the change payload.
                adapter.notifyItemChanged(msg.arg1, bean);
            }
            return false;
        }
    });

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // The first run happens at once, then one follows every 60,000 ms.
        timer.schedule(task, 0, 1000 * 60);
    }

    /** Ends the countdown for good; the owning screen calls it when it is destroyed. */
    public void cancel() {
        timer.cancel();
    }

    private TripListAdapter2 adapter;

    public void setAdapter(TripListAdapter2 adapter) {
        this.adapter = adapter;
    }

    // Runs once a minute: lowers each ticket's remaining time and posts the change to the main thread.
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (adapter == null) {
                return;
            }
            List<TripListBean.DataBean.ListBean> list = adapter.getList();
            if (null != list && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {

                    List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean> travelbookticketinfoVoList = list
                            .get(i)
                            .getTravelbookticketinfoVoList();

                    if (travelbookticketinfoVoList.size() > 0) {
                        for (int j = 0; j < travelbookticketinfoVoList.size(); j++) {

                            TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean cityInfo =
                                    travelbookticketinfoVoList
                                            .get(j);

                            if (cityInfo.getEtd() > 0) {
                                // Subtracts the same 60,000 as the tick period; for example, an
                                // etd of 150000 becomes 90000, then 30000, then 0 with a final
                                // message, after which the etd > 0 test stops further messages for
                                // that ticket.
                                long leftTimeMinute = cityInfo.getEtd() - 1000 * 60;
                                // When the value reaches zero or below it is clamped to 0 and a
                                // message is still posted, so that final change is redrawn.
                                if (leftTimeMinute <= 0) {
                                    leftTimeMinute = 0;
                                    cityInfo.setEtd(0);
                                } else {
                                    cityInfo.setEtd((int) leftTimeMinute);
                                }
                                Message m = Message.obtain();
                                m.what = 1;
                                m.arg1 = i;
                                m.arg2 = j;
                                m.obj = leftTimeMinute;
                                handler.sendMessage(m);
                            }

                        }
                    }
                }
            }
        }
    }
}

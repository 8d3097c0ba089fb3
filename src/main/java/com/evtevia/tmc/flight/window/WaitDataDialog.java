/*
 * Shows a five-step loading dialog that a Handler advances one step per message. Step 1 fires 1000
 * ms after creation and steps 2 to 4 follow loadingDelay apart. The chain then stops at step 4
 * until setLoadingTime() has been called. Step 5 then queues message 6, which dismisses the
 * dialog.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.evtevia.tmc.flight.R;

public class WaitDataDialog extends CenterPopupView {
    private ProgressBar spinKit1Bar;
    private View spinKit1CompleteView;
    private ProgressBar spinKit2Bar;
    private View spinKit2CompleteView;
    private ProgressBar spinKit3Bar;
    private View spinKit3CompleteView;
    private ProgressBar spinKit4Bar;
    private View spinKit4CompleteView;
    private ProgressBar spinKit5Bar;
    private View spinKit5CompleteView;
    private TextView hintText1;
    private TextView hintText2;
    private TextView hintText3;
    private TextView hintText4;
    private TextView hintText5;
    /**
     * Gap in ms before steps 2 to 5. A delay already scheduled keeps the value it was sent with,
     * and setLoadingTime() changes this only before step 4.
     */
    private int loadingDelay = 3000;
    /**
     * Set by setLoadingTime() before step 4 so step 4 schedules step 5 itself.
     */
    private boolean pendingLoadingTime = false;
    /**
     * Once true, setLoadingTime() triggers step 5 directly.
     */
    private boolean step4Reached = false;
    /**
     * Handler(Callback) binds to the Looper of the creating thread, and the cases update views, so
     * the dialog must be built on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each step shows its done mark, hides its spinner, starts the next spinner, swaps
                // its hint to the finished text in dark gray, and schedules the next step.
                case 1:
                    spinKit1CompleteView.setVisibility(View.VISIBLE);
                    spinKit1Bar.setVisibility(View.INVISIBLE);
                    spinKit2Bar.setVisibility(View.VISIBLE);
                    hintText1.setText(R.string.airline_finish_1);
                    hintText1.setTextColor(Color.parseColor("#333333"));
                    handler.sendEmptyMessageDelayed(2, loadingDelay);
                    break;
                case 2:
                    spinKit2CompleteView.setVisibility(View.VISIBLE);
                    spinKit2Bar.setVisibility(View.INVISIBLE);
                    spinKit3Bar.setVisibility(View.VISIBLE);
                    hintText2.setText(R.string.airline_finish_2);
                    hintText2.setTextColor(Color.parseColor("#333333"));
                    handler.sendEmptyMessageDelayed(3, loadingDelay);
                    break;
                case 3:
                    spinKit3CompleteView.setVisibility(View.VISIBLE);
                    spinKit3Bar.setVisibility(View.INVISIBLE);
                    spinKit4Bar.setVisibility(View.VISIBLE);
                    hintText3.setText(R.string.airline_finish_3);
                    hintText3.setTextColor(Color.parseColor("#333333"));
                    handler.sendEmptyMessageDelayed(4, loadingDelay);
                    break;
                case 4:
                    spinKit4CompleteView.setVisibility(View.VISIBLE);
                    spinKit4Bar.setVisibility(View.INVISIBLE);
                    spinKit5Bar.setVisibility(View.VISIBLE);
                    hintText4.setText(R.string.airline_finish_4);
                    hintText4.setTextColor(Color.parseColor("#333333"));
                    // The last step only advances once a loading time has been set
                    if (pendingLoadingTime) {
                        handler.sendEmptyMessageDelayed(5, loadingDelay);
                    }
                    // Set after the check, so a setLoadingTime() arriving later takes the direct
                    // path instead of waiting for a step 4 that already ran.
                    step4Reached = true;
                    break;
                case 5:
                    spinKit5CompleteView.setVisibility(View.VISIBLE);
                    spinKit5Bar.setVisibility(View.INVISIBLE);
                    hintText5.setText(R.string.airline_finish_5);
                    hintText5.setTextColor(Color.parseColor("#333333"));
                    // Dismissal is queued as its own message right after step 5's updates.
                    handler.sendEmptyMessage(6);
                    break;
                case 6:
                    dismiss();
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run, which does nothing
            // here.
            return false;
        }
    });

    public WaitDataDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        spinKit1Bar = findViewById(R.id.spinKit1);
        spinKit1CompleteView = findViewById(R.id.spinKit1_complete);
        spinKit2Bar = findViewById(R.id.spinKit2);
        spinKit2CompleteView = findViewById(R.id.spinKit2_complete);
        spinKit3Bar = findViewById(R.id.spinKit3);
        spinKit3CompleteView = findViewById(R.id.spinKit3_complete);
        spinKit4Bar = findViewById(R.id.spinKit4);
        spinKit4CompleteView = findViewById(R.id.spinKit4_complete);
        spinKit5Bar = findViewById(R.id.spinKit5);
        spinKit5CompleteView = findViewById(R.id.spinKit5_complete);

        hintText1 = findViewById(R.id.tv_airline_company_hint_1);
        hintText2 = findViewById(R.id.tv_airline_company_hint_2);
        hintText3 = findViewById(R.id.tv_airline_company_hint_3);
        hintText4 = findViewById(R.id.tv_airline_company_hint_4);
        hintText5 = findViewById(R.id.tv_airline_company_hint_5);

        // With the default delay, steps 1 to 4 land at 1, 4, 7 and 10 seconds.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * After step 4 the argument is ignored and step 5 runs at once. Before it, the delay is stored
     * for later steps. Example: calling setLoadingTime(500) at 5 s leaves step 3 at 7 s. Step 4
     * then lands at 7.5 s and step 5 at 8 s.
     */
    public void setLoadingTime(int loadingTime) {
        if (step4Reached) {
            handler.sendEmptyMessage(5);
        } else {
            pendingLoadingTime = true;
            loadingDelay = loadingTime;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_query_flight_list;
    }
}

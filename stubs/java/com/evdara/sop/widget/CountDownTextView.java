// Stand-in for the cashier SDK's count-down text view (the "get code" button): shows prefix + seconds left + suffix while counting.
package com.evdara.sop.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends AppCompatTextView {
    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean clickableWhileCounting = true;
    private boolean showFormatTime;
    private TimeUnit unit = TimeUnit.SECONDS;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String text) {
        normalText = text;
        if (timer == null) {
            setText(text);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean clickable) {
        clickableWhileCounting = clickable;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        this.unit = unit;
        return this;
    }

    /** Counts time units down from time, then shows the normal text again. */
    public void startCountDown(long time) {
        if (timer != null) {
            timer.cancel();
        }
        long step = unit.toMillis(1);
        setEnabled(clickableWhileCounting);
        timer = new CountDownTimer(unit.toMillis(time), step) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = (millisUntilFinished + step - 1) / step;
                setText(prefix + (showFormatTime ? String.format("%02d:%02d", left / 60, left % 60) : String.valueOf(left)) + suffix);
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(normalText);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}

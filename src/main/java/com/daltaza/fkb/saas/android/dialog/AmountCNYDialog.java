/*
 * Numeric keypad dialog for entering an amount: digit, point, clear and delete keys edit the text
 * at the cursor, and the confirm key dismisses the dialog and reports the text parsed as a double
 * to an AmountListener. The click handler allows one point, at most two digits after it, and uses
 * the full flag to stop adding digits once the integer part reaches seven. A long press on delete
 * sets LONG_CLICK and starts a chain of main-thread messages, each deleting one character, until
 * the text is empty or the release click resets the state.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import filter.EmojiInputFilter;

/**
 * 功  能：输入金额弹窗
 */
public class AmountCNYDialog extends BaseDialog implements View.OnClickListener, View.OnLongClickListener {

    private EditText contentInput;

    /**
     * NONE means no delete press is active, CLICK means the last delete was a tap, and LONG_CLICK
     * means ticks keep deleting until the release click arrives.
     */
    private enum ClickState {
        NONE,
        CLICK,
        LONG_CLICK
    }

    /**
     * True once the integer part has seven digits; while it is set a digit key is ignored unless a
     * point is present with fewer than two digits after it.
     */
    private boolean full = false;
    private ClickState clickState = ClickState.NONE;

    private AmountListener listener;
    private final Handler handler;

    @SuppressLint("InflateParams")
    public AmountCNYDialog(Context context) {
        super(context);
        // Deletes run on the main thread: a long press posts one tick, and each tick posts the next.
        handler = new Handler(Looper.getMainLooper(), this::onDeleteTick);
        initView();
    }


    private void initView() {
        setContentView(R.layout.view_amount_dialog);

        contentInput = findViewById(R.id.et_content);
        // Besides the emoji filter, the whole text, point included, is capped at ten characters,
        // so 1234567.89 is exactly the longest seven-digit amount that fits.
        contentInput.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(10)});
        View keyboardBar = findViewById(R.id.tb_keyboard);
        ImageButton deleteButton = findViewById(R.id.ib_delete);
        Button button0 = findViewById(R.id.btn_0);
        Button button1 = findViewById(R.id.btn_1);
        Button button2 = findViewById(R.id.btn_2);
        Button button3 = findViewById(R.id.btn_3);
        Button button4 = findViewById(R.id.btn_4);
        Button button5 = findViewById(R.id.btn_5);
        Button button6 = findViewById(R.id.btn_6);
        Button button7 = findViewById(R.id.btn_7);
        Button button8 = findViewById(R.id.btn_8);
        Button button9 = findViewById(R.id.btn_9);
        Button pointButton = findViewById(R.id.btn_point);
        Button sureButton = findViewById(R.id.btn_sure);
        ImageButton cameraButton = findViewById(R.id.ib_camera);
        ImageButton clearButton = findViewById(R.id.ib_clear);


        // Only the delete key gets a long-click listener as well as a click listener.
        deleteButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        pointButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


        keyboardBar.setEnabled(true);
        deleteButton.setEnabled(true);
    }

    private int precision;

    private void deleteLastChar() {
        // Removes the character just before the cursor start; at the start of the text or on empty
        // text nothing changes, e.g. 12.5 with the cursor at 2 becomes 1.5.
        int index = contentInput.getSelectionStart();
        Editable e = contentInput.getText();
        if (e != null && e.length() > 0 && index > 0) {
            e.delete(index - 1, index);
        }
    }

    /**
     * Deletes only while the state is LONG_CLICK, and posts the next tick only if text remains, so
     * the chain also ends on its own once the text is empty. Returning false lets the handler's
     * own handleMessage run after this callback.
     */
    private boolean onDeleteTick(Message message) {

        if (clickState != ClickState.NONE && clickState != ClickState.CLICK) {
            deleteLastChar();
            if (!TextUtils.isEmpty(contentInput.getText())) {
                handler.sendEmptyMessage(0);
            }
        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cursor and text are read once here, and each branch edits this same Editable in place.
        int index = contentInput.getSelectionStart();
        Editable e = contentInput.getText();
        int id = v.getId();
        if (id == R.id.ib_delete) {
            // A long press is followed by a click on release; this branch swallows that click and
            // resets to NONE, which stops the pending ticks without deleting one more character.
            if (clickState == ClickState.LONG_CLICK) {
                clickState = ClickState.NONE;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            clickState = ClickState.CLICK;
            deleteLastChar();
            // Here full compares the length of the whole text, point included, with seven.
            full = e.toString().length() == 7;
        } else if (id == R.id.ib_camera) {
            // The camera button enters no digit.
        } else if (id == R.id.ib_clear) {
            full = false;
            e.clear();
        } else if (id == R.id.btn_sure) {
            // The listener runs after dismiss, and the text is cleared afterwards, so the dialog
            // starts blank when shown again.
            full = false;
            dismiss();
            if (listener != null) {
                // Empty text confirms 0; otherwise the digits and optional point are parsed, e.g.
                // 12.5 gives 12.5.
                double value = TextUtils.isEmpty(e) ? 0 : Double.parseDouble(e.toString());
                listener.onAmountConfirmed(value);
            }
            e.clear();
        } else if (id == R.id.btn_point) {
            String textPoint = e.toString();
            // A point needs at least one digit before it and can appear only once; e.g. on 12 with
            // the cursor at the end it gives 12.
            if (TextUtils.isEmpty(textPoint) || textPoint.contains(".")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            e.insert(index, ".");
        } else {
            String text = e.toString();
            int length = text.length();
            // The digits after a point number length minus pointIndex minus one, so 3.25 (length
            // 4, point at 1, 4 - 1 = 3 > 2) rejects any further digit.
            int pointIndex = text.indexOf(".");
            // 校验小数位
            if (pointIndex != -1 && length - pointIndex > 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // With seven integer digits entered, a digit is accepted only when a point exists and
            // fewer than two digits follow it.
            if (full) {
                if (!text.contains(".")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String[] array = text.split("\\.");
                if (array.length == 2 && array[1].length() == 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // The key's label goes in at the cursor, then full is worked out from the integer part
            // alone, e.g. 1234567.5 has seven digits before the point, so full is true.
            e.insert(index, ((Button) v).getText());
            if (e.toString().contains(".")) {
                full = e.toString().substring(0, e.toString().indexOf(".")).length() == 7;
            } else {
                full = e.toString().length() == 7;
            }
        }
        // Each click, including the camera key that enters nothing, is reported to the analytics
        // click tracker here; the early returns above report it themselves before leaving.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.ib_delete) {
            clickState = ClickState.LONG_CLICK;
            // Posts delete ticks without pause while text remains and the state stays LONG_CLICK.
            // The release click sets NONE, and the ticks stop.
            if (!TextUtils.isEmpty(contentInput.getText())) {
                handler.sendEmptyMessage(0);
            }
        }
        // Returning false makes the framework also deliver a click when the press ends, and that
        // click sets NONE, which ends the delete ticks.
        return false;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * Only stored here; the two-decimal check in onClick does not read this value.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /** The form component the entered amount is for. */
    private long componentId;

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    /**
     * Without a listener, confirm still dismisses the dialog and clears the text, but reports no
     * amount.
     */
    public void setListener(AmountListener listener) {
        this.listener = listener;
    }


    public interface AmountListener {
        void onAmountConfirmed(double amount);
    }
}

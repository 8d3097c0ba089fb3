/*
 * Presents an amount keypad dialog. Each digit or point button inserts its own label at the
 * EditText cursor, and delete removes the character before the cursor. Confirm dismisses the
 * dialog, reports the text as a double and as a string, then empties it. Limits are kept in two
 * places: onClick refuses extra decimals before inserting, and a TextWatcher attached on the first
 * key press trims decimals, length, a bare point and leading zeros after each change. clickState
 * is shared by onClick, onLongClick and the handler, so a long press on delete keeps repeating
 * until the press ends.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 金额输入弹窗
 */
public class RTSAmountCNYDialog extends ScrollAdjustDialog implements View.OnClickListener, View.OnLongClickListener {

    private EditText editText;
    private OnTextConfirmListener textConfirmListener;
    private OnAmountListener amountListener;
    private OnTextChangeListener textChangeListener;

    /**
     * Set once the TextWatcher is attached, so later key presses do not stack duplicate watchers.
     */
    private boolean watcherAdded;
    /**
     * 保留小数点后多少位
     */
    private int decimalPlaces = 2;

    /**
     * 整数部分最大值(从整数位数入手)
     */
    private int integerLimit = 10;

    /**
     * 总长度
     */
    private int maxLength = 10;

    /**
     * 点击状态
     */
    private ClickState clickState = ClickState.NONE;

    /**
     * Handler(Callback) binds to the looper of the thread that builds the dialog, so the repeated
     * deletes of a long press run on that thread, one message every 100 ms.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // NONE and CLICK end the repeat: the message is dropped and nothing new is queued,
            // which is how the end of a long press stops the loop.
            if (clickState == ClickState.NONE || clickState == ClickState.CLICK) {
                return false;
            }
            deleteLastCharacter();
            // Re-queues itself only while text remains, so an empty field ends the loop even while
            // the state is still LONG_CLICK.
            if (!TextUtils.isEmpty(editText.getText())) {
                RTSAmountCNYDialog.this.handler.sendEmptyMessageDelayed(0, 100);
            }
            return false;
        }
    });

    @SuppressLint("InflateParams")
    public RTSAmountCNYDialog(Context context) {
        super(context);
        setContentView(R.layout.rts_view_amount_dialog);
        editText = findViewById(R.id.et_content);
        View toolTabLayout = findViewById(R.id.tb_keyboard);
        ImageButton delete = (ImageButton) findViewById(R.id.ib_delete);
        Button key0 = (Button) findViewById(R.id.btn_0);
        Button key1 = (Button) findViewById(R.id.btn_1);
        Button key2 = (Button) findViewById(R.id.btn_2);
        Button key3 = (Button) findViewById(R.id.btn_3);
        Button key4 = (Button) findViewById(R.id.btn_4);
        Button key5 = (Button) findViewById(R.id.btn_5);
        Button key6 = (Button) findViewById(R.id.btn_6);
        Button key7 = (Button) findViewById(R.id.btn_7);
        Button key8 = (Button) findViewById(R.id.btn_8);
        Button key9 = (Button) findViewById(R.id.btn_9);
        Button point = (Button) findViewById(R.id.btn_point);
        Button sure = (Button) findViewById(R.id.btn_sure);
        ImageButton ibCamera = (ImageButton) findViewById(R.id.ib_camera);
        ImageButton ibClear = (ImageButton) findViewById(R.id.ib_clear);

        // Only delete gets a long-click listener; every button shares onClick, which tells them
        // apart by id.
        delete.setOnClickListener(this);
        delete.setOnLongClickListener(this);
        key0.setOnClickListener(this);
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        point.setOnClickListener(this);
        sure.setOnClickListener(this);
        ibCamera.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        toolTabLayout.setEnabled(true);
        delete.setEnabled(true);
    }

    /**
     * 删除最后的一个字符
     */
    private void deleteLastCharacter() {
        // Works from the cursor, so it removes the character before the cursor, not always the
        // last one: with "12.5" and the cursor after "2", the text becomes "1.5". At position 0
        // nothing is removed and the listener is not called.
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        if (editable != null && editable.length() > 0) {
            if (index > 0) {
                CharSequence delContent = editable.subSequence(index - 1, index);
                editable.delete(index - 1, index);
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(editable, delContent);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cursor position is read before any edit so inserts land where the user placed it.
        final int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        int viewId = v.getId();
        if (viewId == R.id.ib_delete) {
            // Because onLongClick returns false, Android still delivers a click when the long
            // press ends; this branch treats that click as the stop signal, setting NONE so the
            // handler halts without deleting an extra character.
            if (clickState == ClickState.LONG_CLICK) {
                clickState = ClickState.NONE;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A plain tap marks CLICK, which also stops any repeat message still queued.
            clickState = ClickState.CLICK;
            deleteLastCharacter();
        } else if (viewId == R.id.ib_camera) {
            // The camera button enters no digit.
        } else if (viewId == R.id.ib_clear) {
            // Called before clearing, with the full text as the edit sequence, so the listener
            // sees what is about to be removed.
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(editable, editable);
            }
            editable.clear();
        } else if (viewId == R.id.btn_sure) {
            // Dismisses first, then notifies; an empty field reports 0.0 and "0", while "12."
            // reports 12.0 and "12.". The text is cleared afterwards so the next showing starts
            // empty.
            dismiss();
            if (amountListener != null) {
                double amount = 0d;
                if (!TextUtils.isEmpty(editable)) {
                    amount = Double.parseDouble(editable.toString());
                }
                amountListener.onAmount(amount);
            }
            if (textConfirmListener != null) {
                String content = "0";
                if (!TextUtils.isEmpty(editable)) {
                    content = editable.toString();
                }
                textConfirmListener.onConfirm(content);
            }
            editable.clear();
        } else if (viewId == R.id.btn_point) {
            // With zero decimal places the point key does nothing; it is also ignored on empty
            // text and when a point is already present.
            if (decimalPlaces == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String editContent = editable.toString();
            if (TextUtils.isEmpty(editContent)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (editContent.contains(".")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String editString = editable.toString();
            int content = editString.length();
            int pointIndex = editString.indexOf(".");
            if (!watcherAdded) {
                addInputWatcher(editString);
            }
            if (pointIndex != -1 && (content - pointIndex) > decimalPlaces) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            CharSequence text = ((Button) v).getText();
            editable.insert(index, text);
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(editable, text);
            }
        } else {
            String editString = editable.toString();
            int content = editString.length();
            int pointIndex = editString.indexOf(".");
            addInputWatcher(editString);
            // Refuses the digit once the decimals already fill decimalPlaces, wherever the cursor
            // is: "1.2" gives 3 − 1 = 2, not over 2, so "1.25" is allowed; "1.25" gives 4 − 1 = 3
            // > 2 and the key is ignored.
            if (pointIndex != -1 && (content - pointIndex) > decimalPlaces) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Inserts the button's own label, so each digit button's text is what gets typed.
            CharSequence text = ((Button) v).getText();
            editable.insert(index, text);
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(editable, text);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.ib_delete) {
            // Puts the handler into repeat mode; each queued message checks this state before
            // deleting.
            clickState = ClickState.LONG_CLICK;
            // Deletes one character every 100 ms until the text is empty or the state leaves
            // LONG_CLICK.
            if (!TextUtils.isEmpty(editText.getText())) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
        return false;
    }

    private void addInputWatcher(final String originStr) {
        if (watcherAdded) {
            return;
        }
        watcherAdded = true;
        // The watcher reads decimalPlaces and maxLength on every change, so setters called later
        // still apply. Each setText inside it fires the watcher again on the shortened text, which
        // then passes the checks and stops.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharSequence editString = s;
                if (editString.toString().contains(".")) {
                    // 判断长度只计算小数的长度
                    if (editString.length() - 1 - editString.toString().indexOf(".") > decimalPlaces) {
                        editString = editString.toString().subSequence(0,
                                editString.toString().indexOf(".") + decimalPlaces + 1);
                        editText.setText(editString);
                        editText.setSelection(editString.length());
                    }
                } else {
                    // 长度不超过指定限制
                    if (editString.length() > maxLength) {
                        editText.setText(editString.subSequence(0, maxLength));
                        editText.setSelection(maxLength);
                        return;
                    }
                }
                // 如果第一个数字为小数点，则自动添加一个0和小数点
                if ((editString.toString().trim().substring(0)).equals(".")) {
                    editString = "0" + s;
                    editText.setText(editString);
                    editText.setSelection(2);
                }
                // 判断最后的数字大于1位，并且第一位数字为0，第二位不为小数点，则替换为第一位的数
                if (editString.toString().startsWith("0")
                        && editString.toString().trim().length() > 1) {
                    if (!editString.toString().substring(1, 2).equals(".")) {
                        editText.setText(editString.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setOnTextConfirmListener(OnTextConfirmListener textConfirmListener) {
        this.textConfirmListener = textConfirmListener;
    }

    public void setOnAmountListener(OnAmountListener amountListener) {
        this.amountListener = amountListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * 设置小数点后几位
     */
    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * 设置整数最大值
     */
    public void setIntegerLimit(int integerLimit) {
        this.integerLimit = integerLimit;
    }

    /**
     * 设置最大长度
     */
    public void setMaxLength(int maxLength) {
        // Checked by the watcher only for text without a point.
        this.maxLength = maxLength;
    }

    public interface OnTextConfirmListener {
        void onConfirm(String value);
    }

    public interface OnAmountListener {
        void onAmount(double amount);
    }

    public interface OnTextChangeListener {
        /**
         * editSequence is the inserted label, the removed character, or, on clear, the whole text.
         */
        void onTextChanged(CharSequence contents, CharSequence editSequence);
    }

    private enum ClickState {
        NONE,
        CLICK,
        LONG_CLICK,
    }
}

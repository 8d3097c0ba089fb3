/*
 * Amount-entry dialog with its own keypad: each digit or point key inserts its label at the cursor
 * of amountEdit, delete removes the character before the cursor, clear empties the field, and
 * confirm dismisses the dialog and reports the value. The first digit or point press attaches an
 * AmountTextWatcher, which from then on trims the text on every change using maxDecimals and
 * maxLength; dotInserted keeps it from being attached twice. A long press on delete starts a
 * Handler loop that deletes every 100 ms until the field is empty or the next click on delete
 * resets clickState. The change listener hears each key edit, given the text and the inserted or
 * deleted part.
 */
package com.jalbevia.trip.reimbursement.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RTSAmountCNYDialog extends AmountDialog implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Package-private so AmountTextWatcher can read and rewrite it.
     */
    EditText amountEdit;
    private OnTextSubmitListener textListener;
    private OnAmountSubmitListener amountListener;
    private OnTextChangeListener changeListener;
    /**
     * Set once watchAmount has attached the AmountTextWatcher, and never reset.
     */
    private boolean dotInserted;
    /**
     * Digits allowed after the point; 0 turns the point key off. The watcher reads it too.
     */
    int maxDecimals = 2;
    /**
     * Longest text without a point that the watcher keeps.
     */
    int maxLength = 10;
    private int maxDigits = 10;
    /**
     * LONG_CLICK keeps the Handler loop going; NONE or CLICK stops it at the next message.
     */
    private ClickState clickState = ClickState.NONE;

    private enum ClickState {
        NONE,
        CLICK,
        LONG_CLICK
    }
    /**
     * Handler(Callback) binds to the looper of the thread that builds the dialog, so the queued
     * deletes run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Queued deletes of a long press stop as soon as a tap has reset the state.
            if (clickState == ClickState.NONE || clickState == ClickState.CLICK) {
                return false;
            }
            // Each message deletes one character and queues the next one 100 ms later while text
            // remains, so holding delete on "1234" removes the four characters at about 100, 200,
            // 300 and 400 ms.
            deleteBeforeCursor();
            if (!TextUtils.isEmpty(amountEdit.getText())) {
                RTSAmountCNYDialog.this.handler.sendEmptyMessageDelayed(0, 100);
            }
            return false;
        }
    });

    @SuppressLint("InflateParams")
    public RTSAmountCNYDialog(final Context context) {
        super(context);
        // The content view must be set before the findViewById lookups below, which would find
        // nothing otherwise.
        this.setContentView(R.layout.rts_view_amount_dialog);
        this.amountEdit = (EditText) this.findViewById(R.id.et_content);
        View tablaLayout = this.findViewById(R.id.tb_keyboard);
        ImageButton deleteButton = (ImageButton)this.findViewById(R.id.ib_delete);
        Button button0 = (Button)this.findViewById(R.id.btn_0);
        Button button1 = (Button)this.findViewById(R.id.btn_1);
        Button button2 = (Button)this.findViewById(R.id.btn_2);
        Button button3 = (Button)this.findViewById(R.id.btn_3);
        Button button4 = (Button)this.findViewById(R.id.btn_4);
        Button button5 = (Button)this.findViewById(R.id.btn_5);
        Button button6 = (Button)this.findViewById(R.id.btn_6);
        Button button7 = (Button)this.findViewById(R.id.btn_7);
        Button button8 = (Button)this.findViewById(R.id.btn_8);
        Button button9 = (Button)this.findViewById(R.id.btn_9);
        Button buttonPoint = (Button)this.findViewById(R.id.btn_point);
        Button buttonSubmit = (Button)this.findViewById(R.id.btn_sure);
        ImageButton cameraButton = (ImageButton)this.findViewById(R.id.ib_camera);
        ImageButton clearButton = (ImageButton)this.findViewById(R.id.ib_clear);
        deleteButton.setOnClickListener(this);
        // Only delete gets a long-click listener; the other keys only take clicks.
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
        buttonPoint.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        tablaLayout.setEnabled(true);
        deleteButton.setEnabled(true);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cursor and text are read before the key is handled, and a key label is inserted at this
        // position.
        int selectionStart = this.amountEdit.getSelectionStart();
        Editable editable = this.amountEdit.getText();
        int id = v.getId();
        if (id == R.id.ib_delete) {
            // Because onLongClick returns false, releasing the key after a long press still sends
            // this click; it only stops the loop and deletes nothing.
            if (this.clickState == ClickState.LONG_CLICK) {
                this.clickState = ClickState.NONE;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A plain tap deletes one character, and CLICK also stops any long-press message still
            // queued.
            this.clickState = ClickState.CLICK;
            this.deleteBeforeCursor();
        } else if (id == R.id.ib_camera) {
            // The camera button enters no digit.
        } else if (id == R.id.ib_clear) {
            // The listener is told before the clear, with the whole text as the change.
            if (this.changeListener != null) {
                this.changeListener.onTextChange(editable, editable);
            }

            editable.clear();
        } else if (id == R.id.btn_sure) {
            // The dialog is dismissed before the listeners run.
            this.dismiss();
            if (this.amountListener != null) {
                // Empty text gives 0.0; otherwise the text is parsed, so "12." gives 12.0.
                double number = TextUtils.isEmpty(editable) ? 0.0 : Double.parseDouble(editable.toString());
                this.amountListener.onAmountSubmit(number);
            }

            if (this.textListener != null) {
                // The text listener gets "0" for an empty field.
                String text = TextUtils.isEmpty(editable) ? "0" : editable.toString();
                this.textListener.onTextSubmit(text);
            }

            // The field is cleared after both listeners, so the next showing starts empty.
            editable.clear();
        } else if (id == R.id.btn_point) {
            // With maxDecimals 0 the point key is ignored.
            if (this.maxDecimals == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            String text = editable.toString();
            // A point goes in only when the text is not empty and has no point yet, so a point on
            // an empty field or a second point is ignored.
            if (!TextUtils.isEmpty(text) && !text.contains(".")) {
                String s = editable.toString();
                int length = s.length();
                int dotIndex = s.indexOf(".");
                if (!this.dotInserted) {
                    this.watchAmount(s);
                }

                if (dotIndex != -1 && length - dotIndex > this.maxDecimals) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                CharSequence sureText = ((Button)v).getText();
                // The point goes in at the cursor, not necessarily at the end.
                editable.insert(selectionStart, sureText);
                if (this.changeListener != null) {
                    this.changeListener.onTextChange(editable, sureText);
                }
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else {
            String s = editable.toString();
            int length = s.length();
            int dotIndex = s.indexOf(".");
            // Attaches the watcher on the first digit; later calls return at once.
            this.watchAmount(s);
            // With a point present, a digit is refused once the decimals are full: for "1.23" and
            // maxDecimals 2, length 4 minus dotIndex 1 is 3 > 2, while "1.2" gives 2 and still
            // takes a digit. The test looks at the whole text, not at the cursor, so a digit
            // before the point is refused as well.
            if (dotIndex != -1 && length - dotIndex > this.maxDecimals) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            CharSequence sureText = ((Button)v).getText();
            editable.insert(selectionStart, sureText);
            if (this.changeListener != null) {
                this.changeListener.onTextChange(editable, sureText);
            }
        }
        // Analytics records the click on every path that gets here; each early return records it
        // itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /** Deletes the character before the cursor; nothing when the cursor is at 0. */
    private void deleteBeforeCursor() {
        int index = this.amountEdit.getSelectionStart();
        Editable editable = this.amountEdit.getText();
        // Empty text or a cursor at 0 does nothing, which is also how the long-press loop ends up
        // with nothing to delete.
        if (editable != null && editable.length() > 0 && index > 0) {
            // The character is taken before it is deleted so the listener can be given it.
            CharSequence deleted = editable.subSequence(index - 1, index);
            editable.delete(index - 1, index);
            if (this.changeListener != null) {
                this.changeListener.onTextChange(editable, deleted);
            }
        }
    }

    /** Watches the text once: cuts decimals beyond maxDecimals and digits beyond maxLength, writes "." as "0." and refuses a digit typed after a leading 0. */
    private void watchAmount(String value) {
        if (this.dotInserted) {
            return;
        }
        this.dotInserted = true;
        // The watcher reads the dialog's fields each time it runs, so later setMaxDecimals or
        // setMaxLength calls take effect.
        this.amountEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.ib_delete) {
            // The state is set before the first message is queued, so the Handler does not stop at
            // it.
            this.clickState = ClickState.LONG_CLICK;
            // One delete every 100 ms while the key is held; the release's click sets the state back.
            if (!TextUtils.isEmpty(amountEdit.getText())) {
                // An empty field starts no loop.
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
        return false;
    }

    public void setMaxDecimals(int value) {
        // Read on each key press and by the watcher, so it can change while the dialog is shown.
        this.maxDecimals = value;
    }

    public void setMaxLength(int value) {
        this.maxLength = value;
    }

    /** The most digits the amount may have in all. */
    public void setMaxDigits(int value) {
        this.maxDigits = value;
    }

    /** Shows the camera key only while the switch is open. */
    public void setCameraVisible(boolean isSwitchOpen) {
        // GONE also frees the key's space in the layout.
        this.findViewById(R.id.ib_camera).setVisibility(isSwitchOpen ? View.VISIBLE : View.GONE);
    }

    public void setTextListener(OnTextSubmitListener textListener) {
        this.textListener = textListener;
    }

    /** Told the amount when the user confirms it. */
    public void setAmountListener(OnAmountSubmitListener amountListener) {
        this.amountListener = amountListener;
    }

    /** Told the text each time it changes. */
    public void setChangeListener(OnTextChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnTextSubmitListener {
        /**
         * Gets the text as typed, or "0" when the field is empty.
         */
        void onTextSubmit(String text);
    }

    public interface OnAmountSubmitListener {
        /**
         * Gets the parsed amount, or 0.0 when the field is empty.
         */
        void onAmountSubmit(double amount);
    }

    public interface OnTextChangeListener {
        /**
         * text is the field's content after the edit; change is the inserted label or the deleted
         * character, or for clear the whole text before it is cleared.
         */
        void onTextChange(CharSequence text, CharSequence change);
    }
}

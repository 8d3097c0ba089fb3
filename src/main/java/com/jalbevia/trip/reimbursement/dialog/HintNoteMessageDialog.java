/*
 * Notice with a "don't remind me again" checkbox. The choice is kept in preferences under a key
 * made of the user's mobile value followed by the "costType" argument. initView hides the checkbox
 * when that key already holds a value other than "-1". On confirm, the listener receives the "tag"
 * argument and the bundle, and if the box was ticked, "1" is written under the key.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.reimburse.ReimburseSession;
import app.user.UserManager;
import app.util.LogUtils2;
import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintNoteMessageDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Mirrors the checkbox through its listener; read only when confirm is pressed.
     */
    boolean noRemindChecked = false;
    private String costType;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView hintMessage = findViewById(R.id.tvHintMessage);
        CheckBox checkBoxSelect = findViewById(R.id.checkBoxSelect);
        findViewById(R.id.tvSure).setOnClickListener(this);
        int tag = bundle.getInt("hint", -1);
        String message = bundle.getString("message");
        costType = bundle.getString("costType");
        String mobile = UserManager.getInstance(getContext()).getMobile2();
        // The key is a plain concatenation: mobile "u1" and costType "taxi" give "u1taxi". An
        // absent key returns the fallback "-1".
        String no_remind = new SPUtils(getContext()).getString(mobile + costType, "-1");
        // Any stored value other than "-1" hides the checkbox, so it cannot be ticked again; the
        // message is still shown.
        if (!no_remind.equals("-1")) {
            checkBoxSelect.setVisibility(View.GONE);
        }
        checkBoxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noRemindChecked = isChecked;
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        if (null != message) {
            hintMessage.setText(message);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {

            Bundle bundle = getArguments();
            if (null != bundle) {

                if (resultListener != null) {
                    int tag = bundle.getInt("tag", -1);
                    resultListener.onResult(tag, v.getId(), bundle);
                }
            }

            LogUtils2.logError("mobile=" + UserManager.getInstance(getContext()).getMobile2());
            // Only a ticked box writes the preference, and only "1" is ever written; nothing here
            // removes it.
            if (noRemindChecked) {
                String mobile = UserManager.getInstance(getContext()).getMobile2();
                new SPUtils(this.getContext()).putString(mobile + costType, "1");
            }
        }
        // Cancel-less layout: any click closes, and only confirm reports and saves.
        close();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static HintNoteMessageDialog newInstance() {

        return new HintNoteMessageDialog();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_hint_note_message;
    }
}

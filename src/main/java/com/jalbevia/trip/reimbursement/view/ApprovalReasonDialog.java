/*
 * A bottom sheet for typing an approval opinion, with tappable tags of common opinions fetched
 * from the server. The constructor wires the input filters, buttons and tag adapter, and the
 * single optional mode value chooses approval (0, opinion area shown) or add (2, area hidden and
 * labels changed). In mode 0, show() queries the opinions. Because onSuccess picks the refuse or
 * agree list by the refuse button's visibility, setRefuseMode must be called before show().
 * Confirm and refuse dismiss the sheet and then report BUTTON_POSITIVE or BUTTON_NEGATIVE to the
 * callback, and handleMessage replaces the tags with ones edited on another screen.
 */
package com.jalbevia.trip.reimbursement.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.JsonUtils;
import callback.ActivityInitializer;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.activity.EditCommonApprovalOpinionsActivity;
import com.jalbevia.trip.reimbursement.adapter.RtsCommonApprovalOpinionsAdapter;
import com.jalbevia.trip.reimbursement.remote.ReimbursementFlowRemote;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import filter.EmojiInputFilter;
import toast.ToastUtils2;

public class ApprovalReasonDialog extends Dialog implements View.OnClickListener, TextWatcher, ActivityInitializer {

    private final EditText opinionInput;
    private final Context context;
    private final Button sureButton;
    private final Button refuseButton;
    private final FlowLayout flowLayout;
    private final TextView emptyText;
    private final TextView titleText;
    private final ReimbursementFlowRemote approvalRemote;
    private final RtsCommonApprovalOpinionsAdapter opinionAdapter;
    private final TextView limitText;
    private DialogInterface.OnClickListener callback;
    // 0: 审批, 2: 新增
    private int mode;
    private boolean hideTitle;
    private int bussType;
    private List<String> refuseTypes;
    /**
     * Used only by the counter text. The constructor's length filter uses a fixed 100, and
     * setupReasonMode updates the filter and this value together.
     */
    private int maxLength = 100;

    @SuppressLint("SetTextI18n")
    public ApprovalReasonDialog(Context context, int... modes) {
        super(context, R.style.bottom_menu);
        this.context = context;
        this.setContentView(R.layout.rts_view_approval_reason_dialog);
        this.opinionInput = findViewById(R.id.approve_opinion);
        this.limitText = findViewById(R.id.limit);
        this.titleText = findViewById(R.id.tv_title);
        ConstraintLayout layout = findViewById(R.id.constraintLayout);
        findViewById(R.id.common_edit).setOnClickListener(this);
        this.emptyText = findViewById(R.id.common_empty);
        this.flowLayout = findViewById(R.id.common_flowlayout);
        this.refuseButton = findViewById(R.id.btn_refuse);
        this.refuseButton.setOnClickListener(this);
        this.sureButton = findViewById(R.id.btn_sure);
        this.sureButton.setOnClickListener(this);
        this.opinionInput.addTextChangedListener(this);
        // Emoji are dropped and input is capped at 100 characters. Any later setFilters call
        // replaces both filters, which is why both are passed again there.
        this.opinionInput.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(100)});
        // Only exactly one value counts; none or several leave mode at 0, the approval layout.
        if (modes != null && modes.length == 1) {
            this.mode = modes[0];
        }
        // This dialog is the remote's callback target, receiving onSuccess, onFailure and
        // setTitle.
        approvalRemote = new ReimbursementFlowRemote(context, this);
        opinionAdapter = new RtsCommonApprovalOpinionsAdapter(context);
        flowLayout.setAdapter(opinionAdapter);

        // Any mode other than 0 or 2 changes neither the layout's visibility nor the labels.
        if (mode == 0) {
            layout.setVisibility(View.VISIBLE);

        } else if (mode == 2) {
            layout.setVisibility(View.GONE);
            titleText.setText("新增");
            sureButton.setText("保存");
            opinionInput.setHint("请输入信息");
        }
        opinionAdapter.setListener((holder, data) -> appendOpinion(holder, data));
    }

    private void appendOpinion(Object holder, Object data) {
        // An empty input takes the tag as it is; otherwise the tag is joined with a full-width
        // comma, so "A" plus tag "B" becomes "A，B".
        if (TextUtils.isEmpty(this.opinionInput.getText())) {
            opinionInput.setText(data.toString());
        } else {
            opinionInput.setText(opinionInput.getText() + "，" + data);
        }
        // The cursor moves to the end so typing continues after the added tag.
        opinionInput.setSelection(opinionInput.getText().length());
    }

    /**
     * Sets the same field as setCallback, so whichever is called last wins.
     */
    public void setOnConfirmListener(DialogInterface.OnClickListener onClickListener) {
        this.callback = onClickListener;
    }

    public void setOpinion(String text) {
        opinionInput.setText(text);
    }

    /**
     * Reason editing: input limited to maxLength characters and prefilled with text.
     */
    public void setupReasonMode(int maxLength, String text) {
        // A zero or negative maxLength keeps the current filters and counter limit, but the text
        // is still replaced.
        if (maxLength > 0) {
            opinionInput.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(maxLength)});
            this.maxLength = maxLength;
        }
        // null clears the input. Setting text fires afterTextChanged, so the counter updates.
        opinionInput.setText(text == null ? "" : text);
        opinionInput.setSelection(opinionInput.getText().length());
    }

    public void setDialogTitle(int titleRes) {
        titleText.setText(titleRes);
    }

    /**
     * Refuse mode shows only the refuse button, otherwise only the confirm button shows.
     */
    public void setRefuseMode(boolean refuse) {
        refuseButton.setVisibility(refuse ? View.VISIBLE : View.GONE);
        sureButton.setVisibility(refuse ? View.GONE : View.VISIBLE);
    }

    /**
     * @param bussType flow type of the document the refusal reasons belong to
     */
    public void setRefuseMode(boolean refuse, int bussType) {
        this.bussType = bussType;
        // Leaving refuse mode forgets any picked refusal reasons, while entering it keeps them.
        if (!refuse) {
            refuseTypes = null;
        }
        setRefuseMode(refuse);
    }

    /**
     * The refusal reasons picked for this refusal, or null when none were picked.
     */
    public List<String> getRefuseTypes() {
        return refuseTypes;
    }

    @SuppressLint("SetTextI18n")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            // Without a callback the click is only tracked and the dialog stays open.
            if (callback == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Only mode 2 needs text to confirm; in mode 0 an empty opinion may be confirmed.
            if (TextUtils.isEmpty(opinionInput.getText()) && mode == 2) {
                ToastUtils2.show("请先输入内容");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The dialog is dismissed before the callback runs. The input keeps its text, so the
            // callback can still read getOpinion().
            dismiss();
            callback.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (v.getId() == R.id.btn_refuse) {
            if (callback == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Refusing always needs text. Mode 0 shows a resource string, mode 2 shows a fixed
            // prompt, and any other mode blocks without a toast.
            if (TextUtils.isEmpty(opinionInput.getText())) {
                if (mode == 2) {
                    ToastUtils2.show("请先输入内容");
                } else if (mode == 0) {
                    ToastUtils2.show(context.getResources().getString(R.string.label_bill_status_refuse));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dismiss();
            callback.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (v.getId() == R.id.common_edit && opinionAdapter != null) {
            Intent intent = new Intent(context, EditCommonApprovalOpinionsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The current tags are passed as JSON, and the title flag is true unless hideTitle is
            // set.
            intent.putExtra("select_data", JsonUtils.toJson3(opinionAdapter.getOpinions()));
            intent.putExtra("title", !hideTitle);
            context.startActivity(intent);
        }
        // Each early return above tracks the click itself, so every tap is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public String getOpinion() {
        // The buttons check the untrimmed text, so a whitespace-only opinion passes those checks
        // yet comes back here as an empty string.
        return opinionInput.getText().toString().trim();
    }

    public void setCallback(DialogInterface.OnClickListener onClickListener) {
        this.callback = onClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shows the dialog at the bottom, full width; the title row hides when hideTitle is set.
     */
    @Override
    public void show() {
        // The gravity and size are applied after super.show(), once the window exists. hideTitle
        // is read at every show, so setHideTitle must be called first.
        super.show();
        if (getWindow() != null) {
            getWindow().setGravity(android.view.Gravity.BOTTOM);
            getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleText.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        // Only mode 0 fetches opinions; the answer arrives in onSuccess or onFailure.
        if (mode == 0) {
            approvalRemote.queryOpinions();
        }
    }

    /**
     * The common opinions answer: the reject list in refuse mode, the pass list otherwise, become
     * the tags.
     */
    @Override
    public void onSuccess(Object data, int what) {
        // A null payload, a null bean or missing data leaves the current tags unchanged.
        if (data == null) {
            return;
        }
        com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean bean = JsonUtils.fromJson3(data.toString(), com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }
        List<com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean.DataBean.OpinionBean> list =
                refuseButton.getVisibility() == View.VISIBLE ? bean.getData().getRefuse() : bean.getData().getAgree();
        // The list is copied into a new ArrayList, and null becomes an empty list that brings up
        // the empty text.
        opinionAdapter.setOpinions(list == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list));
        flowLayout.refresh();
        emptyText.setVisibility(opinionAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int ai_code) {
        titleText.setText(ai_code);
    }

    @Override
    public void onFailure(int position, int selected) {
        // A failure keeps the existing tags and only rechecks whether the empty text should show.
        emptyText.setVisibility(opinionAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setEmptyText(String str) {
        emptyText.setText(str);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                         int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                     int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        setLimit(arg0 == null ? 0 : arg0.length());
    }

    /**
     * Shows how many of the allowed characters are typed.
     */
    public void setLimit(int c) {
        // For example, 12 typed characters with the default limit shows "12/100".
        limitText.setText(c + "/" + maxLength);
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    /**
     * The opinions edited on the common-opinion screen (message 1048662) replace the dialog's tags.
     */
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Any other message, or a payload that is not an ArrayList, is ignored. Unlike in
        // onSuccess, the list is used directly without copying.
        if (msg != null && msg.what == 1048662 && msg.obj instanceof java.util.ArrayList) {
            opinionAdapter.setOpinions((java.util.ArrayList<com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean.DataBean.OpinionBean>) msg.obj);
            flowLayout.refresh();
            emptyText.setVisibility(opinionAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The confirm button's label, from a string resource.
     */
    public void setSureText(int textRes) {
        sureButton.setText(textRes);
    }

}

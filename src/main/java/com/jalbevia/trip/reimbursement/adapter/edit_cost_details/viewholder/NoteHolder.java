/*
 * Shows a note row whose text comes from the Template, and a tap on the row layout opens a
 * HintNoteMessageDialog with the note. onClick reads the template that bindData stored.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintNoteMessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoteHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    private TextView noteView;
    private Template template;

    @Override
    protected void initView() {
        noteView = findViewById(R.id.tvNote);
        findViewById(R.id.llLayout).setOnClickListener(this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_note_style;
    }

    /**
     * The note is the row's value; without one, its label.
     */
    @Override
    protected void bindData(Template item, int position) {
        template = item;
        FromBody fromBody = item.getFromBody();
        // Example: a body whose value is "Bring receipts" shows that text; a null body or an empty
        // value shows the label.
        noteView.setText(fromBody == null || TextUtils.isEmpty(fromBody.getValue()) ? item.getLabel() : fromBody.getValue());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.llLayout) {
            // template must already be bound when the click arrives, or this call fails.
            FromBody fromBody = template.getFromBody();
            BaseDialogFragment dialog = HintNoteMessageDialog.newInstance();
            Bundle bundle = new Bundle();
            // Here only a missing body falls back to the label; a body with an empty value passes
            // that empty value to the dialog.
            bundle.putString("message", fromBody == null ? template.getLabel() : fromBody.getValue());
            bundle.putInt("tag", 1);
            bundle.putInt("hint", 1);
            // The holder's context must be a FragmentActivity for this cast to succeed.
            dialog.showDialog((FragmentActivity) getContext(), bundle, "");

        }
        // Every click, on the row layout or not, is reported to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Holds a placeholder row. Callers fill its public content TextView and can show or hide the
 * approval-record view, which is looked up again on every call.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;

import app.base.BaseViewHolder3;

public class NoContentViewHolder extends BaseViewHolder3 {

    public TextView contentView;

    public NoContentViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.item_no_content_view);
    }

    public void setApproveRecordVisible(boolean approveRecordVisible) {
        View view=itemView.findViewById(R.id.approve_record);
        view.setVisibility(approveRecordVisible?View.VISIBLE:View.GONE);
    }
}

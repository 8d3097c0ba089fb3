/*
 * Placeholder row that exposes its no-content text view and can show or hide an approval-record
 * view.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.R;

import app.trip.holder.ApplyComponentViewHolder;

public class NoContentViewHolder extends ApplyComponentViewHolder {

    public TextView noContentView;

    public NoContentViewHolder(@NonNull View itemView) {
        super(itemView);
        noContentView = itemView.findViewById(R.id.item_no_content_view);
    }

    public void setApproveRecordVisible(boolean visible) {
        // Looks the view up on every call, so the layout must contain the approve_record view.
        itemView.findViewById(R.id.approve_record).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

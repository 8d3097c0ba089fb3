/*
 * Shows one department row with its name, its code and a checkbox icon. bindData stores the entity
 * and draws its state. A click on the row container flips the entity's flag in place and reports
 * the new value to the listener set by the adapter. Because the entity object itself is changed,
 * the caller's list reflects the selection directly.
 */
package com.jalbevia.trip.reimbursement.adapter.department.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

public class DepartmentItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private OnItemCheckedListener listener;
    /**
     * The last bound entity; onClick toggles this object, so bindData must set it before clicks
     * arrive.
     */
    MainEntity entity;
    private View container;

    public DepartmentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        container = itemView.findViewById(R.id.rl_item);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        iconView = itemView.findViewById(R.id.iv_checked);
        // Only the container area is wired to this handler, so clicks elsewhere in the item view
        // are not routed here.
        container.setOnClickListener(this);
    }

    /**
     * Shows the department's name and code; the check icon follows the entity's flag.
     */
    public void bindData(final MainEntity entity) {
        this.entity = entity;
        titleView.setText(entity.getName());
        subtitleView.setText(entity.getCode());
        // The icon is recomputed from the flag on every bind, so recycled rows show the state of
        // their new entity.
        iconView.setImageResource(entity.isFlg() ? R.drawable.img_checkbox_on : R.drawable.img_checkbox_off);
    }


    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener or no bound entity the click is ignored and the flag stays unchanged.
        if (listener != null) {
            if (entity != null) {
                // 切换选中状态
                if (entity.isFlg()) {
                    entity.setFlg(false);
                } else {
                    entity.setFlg(true);
                }
                // Passes the value after the toggle, so an unchecked entity reports isChecked
                // true. The icon is not redrawn here; it changes only when the row is bound again.
                listener.onItemChecked(entity, entity.isFlg());
            }
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(MainEntity entity, boolean isChecked);

    }

}

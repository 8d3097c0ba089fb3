/*
 * Renders one candidate vehicle row with a title, subtitle, status text, an optional checkbox icon
 * and a status icon, and toggles the entity's flag when the row is clicked. Unchecking is always
 * allowed, while checking first asks the SelectionLock. Either change is written to the entity
 * first and then reported to the flag listener, which updates the head list.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number.content;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import selection.SelectionLock;

public class CarNumberContentItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface CarNumberContentFlagListener {
        /**
         * Called after the entity's flag has already been changed, with the new value.
         */
        void onFlagChanged(MainEntity item, boolean flag);
    }

    private TextView titleView;

    private TextView subtitleView;

    private TextView statusView;

    private ImageView checkIcon;

    private SelectionLock selectionLock;

    MainEntity item;

    private CarNumberContentFlagListener listener;

    public CarNumberContentItemHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        statusView = itemView.findViewById(R.id.tv_status);
        checkIcon = itemView.findViewById(R.id.iv_checked);
    }

    public void bind(MainEntity item) {
        this.item = item;
        if (item == null) {
            return;
        }
        // The checkbox appears only for the two choose click types and mirrors the current flag;
        // any other type hides it.
        if (item.getOnClickType() == MainEntity.OnClickType.CHOOSE || item.getOnClickType() == MainEntity.OnClickType.CHOOSE_LAYER) {
            checkIcon.setVisibility(View.VISIBLE);
            checkIcon.setImageResource(item.isFlg() ? R.drawable.img_checkbox_on : R.drawable.img_checkbox_off);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
        titleView.setText(item.getTitle());
        subtitleView.setText(item.getSubTitle());
        statusView.setText(item.getStatus());
        itemView.setOnClickListener(this);

        Drawable arrow = null;
        // Only the listed status strings get a trailing icon. Any other status leaves arrow null,
        // which clears an icon left over from an earlier bind of this recycled holder.
        switch (item.getStatus()) {
            case "未验证":
            case "验证未通过":
                arrow = ContextCompat.getDrawable(statusView.getContext(), R.mipmap.icon_car_not_verified);
                break;
            case "验证失败":
                arrow = ContextCompat.getDrawable(statusView.getContext(), R.mipmap.icon_car_verified_failed);
                break;
        }
        if (arrow != null) {
            // The icon is tinted to the status text color and given its intrinsic bounds, because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            arrow.setTint(statusView.getCurrentTextColor());
            arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        }
        statusView.setCompoundDrawables(null, null, arrow, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null && item != null) {
            // A checked row unchecks without consulting the lock, so the user can always free a
            // slot.
            if (item.isFlg()) {
                item.setFlg(false);
                // 重复点击，取消选中
                listener.onFlagChanged(item, item.isFlg());
            } else {
                // A check goes through only when the lock is open; a locked click leaves the flag
                // false and notifies no one.
                if (!selectionLock.isLocked()) {
                    item.setFlg(true);
                    listener.onFlagChanged(item, item.isFlg());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(CarNumberContentFlagListener listener) {
        this.listener = listener;
    }

    public void setSelectionLock(SelectionLock selectionLock) {
        this.selectionLock = selectionLock;
    }
}

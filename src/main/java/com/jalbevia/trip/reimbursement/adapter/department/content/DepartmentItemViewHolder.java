package com.jalbevia.trip.reimbursement.adapter.department.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.MainEntity;

/**
 * One selectable department row. The checked state lives on the MainEntity, not on the view, so it
 * follows the data through recycling.
 */
public class DepartmentItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private OnItemCheckedListener listener;
    MainEntity entity;
    private View container;

    public DepartmentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {

    }

    public void bindData(final MainEntity entity) {

    }


    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Flips flg on the bound entity in place, then reports it. Nothing changes unless both a
     * listener and an entity are present.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (entity != null) {
                // 切换选中状态
                if (entity.isFlg()) {
                    entity.setFlg(false);
                } else {
                    entity.setFlg(true);
                }
                listener.onItemChecked(entity, entity.isFlg());
            }
        }
    }

    /**
     * This is called after the toggle, so isChecked always equals entity.isFlg() at call time.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(MainEntity entity, boolean isChecked);

    }

}

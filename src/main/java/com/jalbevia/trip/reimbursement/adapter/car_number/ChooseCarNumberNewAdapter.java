/*
 * Drives a two-row outer list for picking vehicles: row 0 hosts the head container of chosen
 * entries and row 1 the content container of all candidates. This adapter listens to both nested
 * lists, edits the shared headItems and contentItems in place, and then rebinds row 0 or row 1 as
 * a whole. It also serves as the SelectionLock that candidate rows consult, using selectionMode
 * and selectedPosition to decide whether a new check is allowed.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.car_number.content.CarNumberContentContainerHolder;
import com.jalbevia.trip.reimbursement.adapter.car_number.content.CarNumberContentItemHolder;
import com.jalbevia.trip.reimbursement.adapter.car_number.head.CarNumberHeadContainerHolder;
import com.jalbevia.trip.reimbursement.adapter.car_number.head.CarNumberHeadItemHolder;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionLock;

public class ChooseCarNumberNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CarNumberContentItemHolder.CarNumberContentFlagListener, CarNumberHeadItemHolder.CarNumberHeadDeleteListener, SelectionLock {
    private Context context;
    private final LayoutInflater inflater;

    private List<MainEntity> headItems;
    private List<MainEntity> contentItems;

    private int selectedPosition = -1; // 当前选中的位置（-1表示无选中）
    private int selectionMode;

    public ChooseCarNumberNewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 为头部，其余为内容
        if (viewType == 0) {
            return new CarNumberHeadContainerHolder(inflater.inflate(R.layout.item_car_number_head_container, parent, false), context);
        }
        return new CarNumberContentContainerHolder(inflater.inflate(R.layout.item_car_number_content_container, parent, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarNumberHeadContainerHolder) {
            ((CarNumberHeadContainerHolder) holder).bindData(headItems, this);
        } else if (holder instanceof CarNumberContentContainerHolder) {
            ((CarNumberContentContainerHolder) holder).bindData(contentItems, this, this);
        }
    }

    @Override
    public int getItemCount() {
        // There are always exactly two rows, head then content, even when both lists are null; the
        // nested containers handle the empty cases themselves.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    public void setContentItems(List<MainEntity> contentItems) {
        this.contentItems = contentItems;
        notifyDataSetChanged();
    }

    public void setHeadItems(List<MainEntity> headItems) {
        this.headItems = headItems;
        notifyDataSetChanged();
    }

    @Override
    public void onDelete(MainEntity item, int position) {
        // The position comes from the head row's last bind, and the bound check skips a position
        // that now falls outside the list.
        if (headItems != null && position < headItems.size()) {
            headItems.remove(position);
            notifyItemChanged(0);
        }
    }

    @Override
    public void onFlagChanged(MainEntity item, boolean flag) {
        if (item != null && contentItems != null) {
            // indexOf relies on MainEntity equality, so the clicked item must match an entry
            // already in contentItems.
            int indexOf = contentItems.indexOf(item);
            if (indexOf != -1) {
                contentItems.get(indexOf).setFlg(flag);
                if (flag) {
                    if (headItems == null) {
                        headItems = new ArrayList<>();
                    }
                    // The contains check keeps a vehicle from being listed twice in the head when
                    // the same true flag arrives again.
                    if (!headItems.contains(item)){
                        headItems.add(item);
                        // In single mode the content row is also rebound along with the head.
                        if (selectionMode== SelectionMode.SINGLE){
                            notifyItemChanged(1);
                        }
                        notifyItemChanged(0);
                    }

                } else if (headItems != null && headItems.contains(item)){
                    headItems.remove(item);
                    notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public boolean isLocked() {
        // Since && binds tighter than ||, this is locked when the mode is NONE, or when it is
        // SINGLE and a position has been selected; other modes never lock. Example: SINGLE with
        // selectedPosition 2 gives true, and with -1 gives false.
        return selectionMode == SelectionMode.NONE || selectionMode == SelectionMode.SINGLE && selectedPosition > -1;
    }

    public void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        notifyItemChanged(1);
    }
}

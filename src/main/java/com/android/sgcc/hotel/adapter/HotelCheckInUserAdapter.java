/*
 * Renders one row per entry of checkInList, each with a date sub-list and a guest sub-list, and
 * lets the user assign guests to the room numbered roomNum. A tap on a guest in any row runs
 * toggleUserSelection. That method counts selections across every row, flips the guest's select
 * flag, and sets or clears its room. It then recomputes the enable flags and redraws the whole
 * outer list. The room value -1 marks a guest assigned to no room. The select, room and enable
 * fields on the shared beans are state that the click logic both reads and writes, so every row
 * sees the same picture.
 */
package com.android.sgcc.hotel.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import toast.ToastUtils2;

import java.util.List;

import app.util.LogUtils2;

/**
 * 入住人
 */
public class HotelCheckInUserAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The same list handed to the base adapter. Every click scans all of it, so counts and enable
     * flags span all rows, not only the tapped one.
     */
    private final List<HotelCheckInUserBean.DataBean.ListBean> checkInList;
    /**
     * Room number this adapter assigns. Only guests whose room equals it count toward
     * maxSelectable.
     */
    private final int roomNum;
    /**
     * Upper bound on guests selected for roomNum, summed over all rows.
     */
    private final int maxSelectable;

    public HotelCheckInUserAdapter(List<HotelCheckInUserBean.DataBean.ListBean> checkInList, int roomNum, int maxSelectable) {
        super(R.layout.item_check_in_user_layout, checkInList);
        this.checkInList = checkInList;
        this.roomNum = roomNum;
        this.maxSelectable = maxSelectable;

        LogUtils2.logInfoWithTag(TAG, "roomNum = " + roomNum);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean item) {
        // sub recyclerviews
        RecyclerView timeRecyclerView = helper.getView(R.id.record_time_recycler_view);
        RecyclerView sexRecyclerView = helper.getView(R.id.user_sex_recycler_view);
        setupSubRecyclers(timeRecyclerView, sexRecyclerView, item);
    }

    /**
     * New layout managers and sub-adapters are built on every bind, so a recycled row never keeps
     * the previous item's dates or guests.
     */
    private void setupSubRecyclers(RecyclerView timeRecyclerView, RecyclerView sexRecyclerView, HotelCheckInUserBean.DataBean.ListBean item) {
        // sub recyclerview adapters
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(timeRecyclerView.getContext()));
        HotelCheckInUserTimeAdapter timeAdapter = new HotelCheckInUserTimeAdapter(item.dateList);
        timeAdapter.bindToRecyclerView(timeRecyclerView);

        sexRecyclerView.setLayoutManager(new LinearLayoutManager(timeRecyclerView.getContext()));
        HotelCheckInUserSexAdapter sexAdapter = new HotelCheckInUserSexAdapter(item.userList, roomNum);
        sexAdapter.bindToRecyclerView(sexRecyclerView);

        bindUserSexAdapter(sexAdapter, item);
    }

    private void bindUserSexAdapter(HotelCheckInUserSexAdapter sexAdapter, HotelCheckInUserBean.DataBean.ListBean item) {
        // The listener captures this row's item, so position indexes item.userList and not
        // checkInList.
        sexAdapter.setOnItemClickListener((adapter, view, position) -> toggleUserSelection(item, adapter, view, position));
    }

    private void toggleUserSelection(HotelCheckInUserBean.DataBean.ListBean item, BaseQuickAdapter adapter, View view, int position) {
        // A disabled guest is ignored: no flag changes and no redraw.
        if (!item.userList.get(position).enable) {
            LogUtils2.logLongError(TAG, "用户" + item.userList.get(position).name + "不可选择");
            return;
        }

        // Counts guests in every row that are both selected and assigned to roomNum.
        int selectedCount = 0;
        for (int i = 0; i < checkInList.size(); i++) {
            final List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> userList = checkInList.get(i).userList;
            for (int j = 0; j < userList.size(); j++) {
                if (userList.get(j).room == roomNum && userList.get(j).select) {
                    selectedCount++;
                }
            }
        }
        // A toggle is allowed below the limit, and at or above it only for a guest already
        // selected, so deselecting always works. Example: maxSelectable 2 and selectedCount 2. A
        // selected guest toggles off, while an unselected one gets the toast.
        if (selectedCount < maxSelectable || (selectedCount >= maxSelectable && item.userList.get(position).select)) {
            item.userList.get(position).select = !item.userList.get(position).select;

            if (item.userList.get(position).select) {
                // After a selection, every guest in every row is enabled only if it is unassigned
                // (-1) or already in roomNum. Guests held by another room become disabled.
                item.userList.get(position).room = roomNum;
                for (int i = 0; i < checkInList.size(); i++) {
                    final List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> userList = checkInList.get(i).userList;
                    for (int j = 0; j < userList.size(); j++) {
                        userList.get(j).enable = userList.get(j).room == -1 || userList.get(j).room == roomNum;
                    }
                }
            } else {
                // Deselecting frees the guest back to the unassigned value -1.
                item.userList.get(position).room = -1;
                // Flags are reopened only once no guest is selected in roomNum. Guests assigned to
                // other rooms keep their current enable value.
                if (!hasSelectedInRoom(checkInList)) {
                    for (int i = 0; i < checkInList.size(); i++) {
                        final List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> userList = checkInList.get(i).userList;
                        for (int j = 0; j < userList.size(); j++) {
                            if (userList.get(j).room == -1 || userList.get(j).room == roomNum) {
                                userList.get(j).enable = true;
                            }
                        }
                    }
                }
            }
        } else {
            // Over the limit, the toast shows and the method returns before notifyDataSetChanged,
            // leaving all data unchanged.
            ToastUtils2.showToast(mContext, mContext.getString(R.string.hotel_check_in_exceed));
            return;
        }

        // A full refresh is needed because enable flags may have changed in rows other than the
        // tapped one.
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as a row holds a selected guest in roomNum. The outer loop stops after
     * the first such row, and an empty list gives false.
     */
    private boolean hasSelectedInRoom(List<HotelCheckInUserBean.DataBean.ListBean> checkInList) {
        boolean hasSelectedInRoom = false;
        for (int i = 0; i < checkInList.size(); i++) {
            List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> userList = checkInList.get(i).userList;
            for (int j = 0; j < userList.size(); j++) {
                if (userList.get(j).select && userList.get(j).room == roomNum) {
                    hasSelectedInRoom = true;
                }
            }

            if (hasSelectedInRoom) {
                break;
            }
        }
        return hasSelectedInRoom;
    }
}

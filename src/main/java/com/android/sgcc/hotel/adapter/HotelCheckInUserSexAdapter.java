package com.android.sgcc.hotel.adapter;

import android.widget.CheckedTextView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The people who can stay in a room: a row is checked when the person is chosen for this room
 * (roomNum) and dimmed when the person cannot be chosen.
 */
public class HotelCheckInUserSexAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean.UserListBean, BaseViewHolder> {

    private final int roomNum;

    public HotelCheckInUserSexAdapter(List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> userList, int roomNum) {
        super(R.layout.item_check_in_user_sex_layout, userList);
        this.roomNum = roomNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean.UserListBean item) {
        CheckedTextView nameView = helper.getView(R.id.check_in_user_name_view);
        nameView.setText(item.name);
        nameView.setChecked(item.select && item.room == roomNum);
        nameView.setEnabled(item.enable);
        nameView.setAlpha(item.enable ? 1f : 0.4f);
    }
}

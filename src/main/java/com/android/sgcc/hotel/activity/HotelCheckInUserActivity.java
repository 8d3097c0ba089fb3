/*
 * Screen where the booker picks the guests for one room of a booking. initData reads the room
 * position and the booking's rooms from the intent and loads the guests that may be picked; on
 * success (type 3) they are stored in the shared HotelSearchParams, marked by the room each
 * already occupies, and listed. Confirm sends every room, this one with its current ticks, for a
 * server check, whose answer (type 1) may warn about repeated guests and then about mixed sexes,
 * each time letting the booker pick again or go on. Going on writes the ticks into the room and
 * returns the booking's rooms with RESULT_OK.
 */
package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelCheckInUserAdapter;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelCheckRoomUserResponseBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.model.CheckInModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.popup.CommonHtmlPopup;
import app.util.LogUtils2;
import toast.ToastUtils2;

public class HotelCheckInUserActivity extends BaseHotelActivity implements DataCallback {

    private String orderId;
    /**
     * Shown in place of the list when the query returns no guests.
     */
    private LinearLayout emptyLayout;
    private View headerView;
    private View footerView;
    private TextView titleText;
    private TextView cancelText;
    private TextView submitText;
    private HotelCheckInUserAdapter userAdapter;
    private HotelRoomDetailsBean roomDetails;
    private HotelRoomAndUserBean roomAndUser;
    private RecyclerView userRecyclerView;
    private CheckInModel checkInModel;
    /**
     * Shown when the guest query fails; a tap on it loads again.
     */
    private View errorView;
    private CommonHtmlPopup noticeDialog;
    private View loadingView;
    private int pendingCount;
    private int pendingIndex;
    /**
     * Zero-based index of the room being filled, compared against each guest's room field.
     */
    private int currentRoom;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_check_in_user_layout;
    }

    @Override
    public void initListener() {
        cancelText.setOnClickListener(this::onBackClicked);
        submitText.setOnClickListener(this::onSubmitClicked);
        footerView.setOnClickListener(this::onRoomAssignClicked);
        // The error view repeats the same guest query.
        errorView.setOnClickListener(v -> loadRoomUsers());
    }

    /** The room being filled (position) among the booking's rooms, then the guests the booker may choose. */
    @Override
    public void initData() {
        // Defaults to 0, the first room; the title shows it plus one, so position 0 reads as room
        // 1.
        currentRoom = getIntent().getIntExtra("position", 0);
        // roomBean must be present: checkUserRepeat and confirmCheckInUsers read its rooms without
        // a null check.
        roomAndUser = (HotelRoomAndUserBean) getIntent().getSerializableExtra("roomBean");
        roomDetails = (HotelRoomDetailsBean) getIntent().getSerializableExtra("dataBean");
        orderId = hotelDataManager.getOrderNumber();
        titleText.setText(getString(R.string.hotel_check_in_user_title, currentRoom + 1));
        checkInModel = new CheckInModel(this, this);
        loadRoomUsers();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onData(Object data, int type) {
        dismissDialog();
        // A null answer is dropped after loading closes.
        if (data == null) {
            return;
        }
        switch (type) {
            // 入住人是否有重复
            case 1:
                HotelCheckRoomUserResponseBean bean = (HotelCheckRoomUserResponseBean) data;
                // When flag is false the message only shows and OK clears this room's ticks; when
                // true, a message can be overridden before the sex check.
                if (bean.data.flag) {
                    if (TextUtils.isEmpty(bean.data.message)) {
                        // 校验性别
                        showSexNotice(bean);
                    } else {
                        // Select again clears this room's ticks; confirm goes on to the sex check
                        // with the same answer.
                        noticeDialog = new CommonHtmlPopup(HotelCheckInUserActivity.this,
                                getString(R.string.hotel_notice), bean.data.message,
                                this::onRetryClicked, v -> {
                            onSexConfirmAgain(bean, v);
                        }, getString(R.string.hotel_select_once_more), getString(R.string.hotel_confirm));
                        noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
                    }
                } else {
                    noticeDialog = new CommonHtmlPopup(HotelCheckInUserActivity.this,
                            getString(R.string.hotel_notice), bean.data.message,
                            null, this::onDialogOkClicked, null, getString(R.string.hotel_confirm));
                    noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
                }
                break;
            case 2:
                // A refused check only shows its message, and OK clears this room's ticks so the
                // booker starts over.
                BaseBean baseBean = (HotelCheckRoomUserResponseBean) data;
                noticeDialog = new CommonHtmlPopup(HotelCheckInUserActivity.this,
                        getString(R.string.hotel_notice), baseBean.getMsg(),
                        null, this::onNoticeDismissed, null, getString(R.string.hotel_confirm));
                noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
                break;
            case 4:
                if (!(data instanceof HotelCheckInUserBean)) {
                    return;
                }
                HotelCheckInUserBean userBean = (HotelCheckInUserBean) data;
                String msg = userBean.getMsg();
                // Falls back to the local error text when the refusal has no message; this dialog
                // keeps the current ticks.
                showErrorDialog(TextUtils.isEmpty(msg)
                        ? getString(R.string.hotel_check_in_user_info_error)
                        : msg);
                break;
            case 3:
                if (!(data instanceof HotelCheckInUserBean)) {
                    return;
                }
                userBean = (HotelCheckInUserBean) data;
                // Stored first, because refreshEmptyView and the selection helpers read the guests
                // from the shared HotelSearchParams.
                hotelDataManager.setCheckInUser(userBean);
                refreshEmptyView();
                updateSelectedCount();
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showSexNotice(HotelCheckRoomUserResponseBean bean) {
        // Without data nothing happens: no dialog, no result, and the screen stays open.
        if (bean == null || bean.data == null) {
            return;
        }
        // sexStatus 0 asks the booker to confirm; any other value confirms at once.
        if (bean.data.sexStatus == 0) {
            // 需要校验性别
            noticeDialog = new CommonHtmlPopup(HotelCheckInUserActivity.this,
                    getString(R.string.hotel_notice), bean.data.sexMessage,
                    this::onSelectAgainClicked, v -> {
                onConfirmSexClicked(bean, v);
            }, getString(R.string.hotel_select_once_more), getString(R.string.hotel_confirm));
            noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
        } else {
            confirmCheckInUsers(bean);
        }
    }

    /** The checks passed: the room's guests go back to the order page, with what they pay over the standard. */
    public void confirmCheckInUsers(HotelCheckRoomUserResponseBean bean) {
        // Only this room's guests are replaced; the other rooms go back as they came in.
        HotelRoomAndUserBean.Room room = roomAndUser.rooms.get(currentRoom);
        room.persons = selectedPersons();
        // Parsed as a BigDecimal, "120.50" giving 120.50; when empty, the room keeps its earlier
        // excessive value.
        if (!TextUtils.isEmpty(bean.data.exceedMoney)) {
            room.excessive = new java.math.BigDecimal(bean.data.exceedMoney);
        }
        Intent intent = new Intent();
        // Sent back under the same "roomBean" key it was read from.
        intent.putExtra("roomBean", roomAndUser);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError3(int type) {
        dismissDialog();
        // Only a failed guest query switches to the error view; a failed check just closes loading
        // and keeps the list.
        if (type == 3) {
            errorView.setVisibility(View.VISIBLE);
            userRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title_bar);
        cancelText = findViewById(R.id.btn_left);
        submitText = findViewById(R.id.right_bar);
        headerView = findViewById(R.id.pbh_check_in_header_view);
        footerView = findViewById(R.id.pbh_check_in_reset_view);
        emptyLayout = findViewById(R.id.pbh_check_in_empty_layout);
        errorView = findViewById(R.id.pbh_check_in_error_view);
        userRecyclerView = findViewById(R.id.pbh_check_in_recycler_view);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void handleBack() {
        finish();
    }

    /** The guests picked for this room (or for no room) are free to pick again. */
    private void resetUserSelection() {
        for (HotelCheckInUserBean.DataBean.ListBean group : hotelDataManager.getCheckInUser().getData().list) {
            for (HotelCheckInUserBean.DataBean.ListBean.UserListBean user : group.userList) {
                // Guests placed in other rooms keep their place: filling room 1, a guest in room 0
                // is untouched, while one in room 1 or in none becomes free and unticked.
                if (user.room == -1 || user.room == currentRoom) {
                    user.room = -1;
                    user.select = false;
                    user.enable = true;
                }
            }
        }
        updateSelectedCount();
    }

    /** The guests ticked for this room, as the order page keeps them. */
    private List<HotelRoomAndUserBean.Room.Person> selectedPersons() {
        List<HotelRoomAndUserBean.Room.Person> persons = new java.util.ArrayList<>();
        for (HotelCheckInUserBean.DataBean.ListBean group : hotelDataManager.getCheckInUser().getData().list) {
            for (HotelCheckInUserBean.DataBean.ListBean.UserListBean user : group.userList) {
                // A guest counts only when ticked and placed in this room, so guests ticked for
                // other rooms are left out.
                if (user.select && user.room == currentRoom) {
                    persons.add(new HotelRoomAndUserBean.Room.Person(user.name, user.userCode, user.sex, user.credentialsTypeName,
                            user.credentialsCode, user.credentialsType, user.credentialsList));
                }
            }
        }
        return persons;
    }

    // 房间号为 -1 或当前房间的入住人恢复为可选且未选中
    @SensorsDataInstrumented
    private void onRoomAssignClicked(View view) {

        // Before the guests and the adapter exist there is nothing to reset; the click is still
        // tracked.
        if (userAdapter == null || hotelDataManager.getCheckInUser() == null
                || hotelDataManager.getCheckInUser().getData() == null
                || hotelDataManager.getCheckInUser().getData().list == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        List<HotelCheckInUserBean.DataBean.ListBean> list = hotelDataManager.getCheckInUser().getData().list;
        for (int i = 0; i < list.size(); ++i) {
            HotelCheckInUserBean.DataBean.ListBean cls = list.get(i);
            List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> uss = cls.userList;
            for (int j = 0; j < uss.size(); ++j) {
                HotelCheckInUserBean.DataBean.ListBean.UserListBean us = uss.get(j);
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "name = " + us.name);
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "room = " + us.room);
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "=============================");

                // Unlike resetUserSelection, room is left as it was; selectedPersons still drops
                // these guests because select is now false.
                if (us.room == -1 || us.room == currentRoom) {
                    us.enable = true;
                    us.select = false;
                }
                uss.set(j, us);
            }
            list.set(i, cls);
        }

        hotelDataManager.getCheckInUser().getData().list = list;
        hotelDataManager.setCheckInUser(hotelDataManager.getCheckInUser());
        // Handing the list to the adapter again redraws it with the cleared ticks.
        userAdapter.setNewData(hotelDataManager.getCheckInUser().getData().list);
        updateSelectedCount();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        submitSelectedUsers();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** At least one guest for the room, then the server checks them (repeats in other rooms, mixed sexes). */
    private void submitSelectedUsers() {
        // With no guests loaded or none ticked for this room, a toast shows and no request is
        // sent.
        if (hotelDataManager.getCheckInUser() == null || selectedPersons().isEmpty()) {
            ToastUtils2.show(getString(R.string.hotel_check_in_user));
            return;
        }
        checkUserRepeat();
    }

    /** The confirm button counts this room's guests. */
    private void updateSelectedCount() {
        int count = hotelDataManager.getCheckInUser() == null ? 0 : selectedPersons().size();
        // With no ticks the bare confirm label shows; with two ticks the label is followed by
        // "(2)".
        submitText.setText(getString(R.string.hotel_confirm) + (count == 0 ? "" : "(" + count + ")"));
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Lists the guests, or the empty hint when there are none. Each guest starts in no room, then the
     * ones already placed in the booking's rooms show there: ticked in this room, not to be picked in
     * another.
     */
    private void refreshEmptyView() {
        HotelCheckInUserBean users = hotelDataManager.getCheckInUser();
        // Missing data or a missing list counts as no guests and shows the empty layout.
        List<HotelCheckInUserBean.DataBean.ListBean> groups = users.getData() == null || users.getData().list == null
                ? new java.util.ArrayList<>() : users.getData().list;
        boolean empty = true;
        for (HotelCheckInUserBean.DataBean.ListBean group : groups) {
            for (HotelCheckInUserBean.DataBean.ListBean.UserListBean user : group.userList) {
                empty = false;
                // Every guest is reset first, so placements come only from roomAndUser and never
                // from an earlier pass.
                user.room = -1;
                user.select = false;
                for (int i = 0; roomAndUser != null && i < roomAndUser.rooms.size(); i++) {
                    for (HotelRoomAndUserBean.Room.Person person : roomAndUser.rooms.get(i).persons) {
                        // Guests are matched by userCode; if one appears in two rooms, the later
                        // room index wins.
                        if (TextUtils.equals(person.userCode, user.userCode)) {
                            user.room = i;
                            user.select = true;
                        }
                    }
                }
                // Filling room 1, free guests and room 1 guests can be changed, while a guest in
                // room 0 shows ticked but cannot be changed.
                user.enable = user.room == -1 || user.room == currentRoom;
            }
        }
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        errorView.setVisibility(View.GONE);
        userRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is built on each load with the current room and the per-room limit.
        userAdapter = new HotelCheckInUserAdapter(groups, currentRoom, MAX_ROOM_GUESTS);
        userRecyclerView.setAdapter(userAdapter);
    }

    /** The server checks this room's guests against the booking's other rooms (answered as 1, a refusal as 2). */
    private void checkUserRepeat() {
        HotelRoomAndUserBean check = new HotelRoomAndUserBean();
        check.rooms = new java.util.ArrayList<>();
        for (int i = 0; i < roomAndUser.rooms.size(); i++) {
            HotelRoomAndUserBean.Room room = new HotelRoomAndUserBean.Room();
            // This room goes with its current ticks instead of its stored guests; roomAndUser
            // itself is changed only once the check is confirmed.
            room.persons = i == currentRoom ? selectedPersons() : roomAndUser.rooms.get(i).persons;
            check.rooms.add(room);
        }
        showLoading();
        checkInModel.submitCheckIn(check);
    }

    private void showErrorDialog(String msg) {
        // OK only closes the dialog; the ticks stay as they are.
        noticeDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), msg, null,
                v -> noticeDialog.dismiss(), null, getString(R.string.hotel_confirm));
        noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
    }

    /** The guests the booker may choose for the stay (answered as 3, a refusal as 4). */
    private void loadRoomUsers() {
        showLoading();
        // cityId and sourceBookingType come from the intent, the type defaulting to 0.
        checkInModel.queryCheckIn(getIntent().getStringExtra("cityId"), getIntent().getIntExtra("sourceBookingType", 0));
    }

    @Override
    protected void onDestroy() {
        // An open popup is dismissed before the activity is destroyed, so its window does not
        // outlive the activity.
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        super.onDestroy();
    }

    /** How many guests one room takes. */
    private static final int MAX_ROOM_GUESTS = 2;

    @SensorsDataInstrumented
    private void onSelectAgainClicked(View view){
        resetUserSelection();
        // Called after the reset so the list redraws with the cleared ticks.
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmSexClicked(HotelCheckRoomUserResponseBean bean, View view){
        // The dialog closes before confirming, because confirming finishes the activity.
        noticeDialog.dismiss();
        confirmCheckInUsers(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    // 确认后继续进行性别校验
    @SensorsDataInstrumented
    private void onSexConfirmAgain(HotelCheckRoomUserResponseBean bean, View view){
        // Closing first lets showSexNotice put its own dialog in noticeDialog.
        noticeDialog.dismiss();
        showSexNotice(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 入住人判断重复时，点击重新选择
    @SensorsDataInstrumented
    private void onRetryClicked(View view) {
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNoticeDismissed(View view) {
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogOkClicked(View view) {
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

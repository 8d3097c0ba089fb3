package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Check-in guest picker. Server checks for duplicate guests and gender are shown as dialogs, and
 * picks are kept in the shared hotelDataManager.
 */
public class HotelCheckInUserActivity extends BaseHotelActivity implements DataCallback {

    private String orderId;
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
    private View errorView;
    private CommonHtmlPopup noticeDialog;
    private View loadingView;
    private int pendingCount;
    private int pendingIndex;
    private int currentRoom;
    @Override
    public native int getLayoutId();

    @Override
    public native void initListener();

    @Override
    public native void initData();

    /**
     * The loading dialog is dismissed before the null check, so a null result still ends loading.
     * Types: 1 is the duplicate/gender check result, 2 is a plain server message, 3 is the guest
     * list, 4 is a guest-list error. Other types are ignored.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onData(Object data, int type) {
        dismissDialog();
        if (data == null) {
            return;
        }
        switch (type) {
            // 入住人是否有重复
            case 1:
                // For type 1, data must be a HotelCheckRoomUserResponseBean with non-null data,
                // because it is cast without a check.
                HotelCheckRoomUserResponseBean bean = (HotelCheckRoomUserResponseBean) data;
                // When flag is true and there is no message, the gender check runs straight away.
                // When there is a message, "confirm" goes on to the gender check and "select
                // again" resets the picks. When flag is false, the message is only acknowledged
                // and the picks are reset.
                if (bean.data.flag) {
                    if (TextUtils.isEmpty(bean.data.message)) {
                        // 校验性别
                        showSexNotice(bean);
                    } else {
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
                // The cast needs a HotelCheckRoomUserResponseBean, but only getMsg() from BaseBean
                // is used.
                BaseBean baseBean = (HotelCheckRoomUserResponseBean) data;
                noticeDialog = new CommonHtmlPopup(HotelCheckInUserActivity.this,
                        getString(R.string.hotel_notice), baseBean.getMsg(),
                        null, this::onNoticeDismissed, null, getString(R.string.hotel_confirm));
                noticeDialog.showAtLocation(headerView, Gravity.FILL, 0, 0);
                break;
            case 4:
                // Any other payload type is dropped silently.
                if (!(data instanceof HotelCheckInUserBean)) {
                    return;
                }
                HotelCheckInUserBean userBean = (HotelCheckInUserBean) data;
                String msg = userBean.getMsg();
                // Falls back to the generic error string when the server message is empty.
                showErrorDialog(TextUtils.isEmpty(msg)
                        ? getString(R.string.hotel_check_in_user_info_error)
                        : msg);
                break;
            case 3:
                if (!(data instanceof HotelCheckInUserBean)) {
                    return;
                }
                userBean = (HotelCheckInUserBean) data;
                // Stored in the shared manager first, and then the empty view and selected count
                // are refreshed.
                hotelDataManager.setCheckInUser(userBean);
                refreshEmptyView();
                updateSelectedCount();
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showSexNotice(HotelCheckRoomUserResponseBean bean) {
        // A missing bean or bean data ends the flow with no dialog.
        if (bean == null || bean.data == null) {
            return;
        }
        // Only sexStatus 0 asks for confirmation; any other value confirms the guests directly.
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

    public native void confirmCheckInUsers(HotelCheckRoomUserResponseBean bean);

    @Override
    public native void onError3(int type);

    @Override
    public native void initView(Bundle savedInstanceState);

    @Override
    protected native void handleBack();

    private native void resetUserSelection();

    // 房间号为 -1 或当前房间的入住人恢复为可选且未选中
    @SensorsDataInstrumented
    private void onRoomAssignClicked(View view) {

        // Needs a guest list already loaded through type 3. Guests with room -1 or currentRoom
        // become selectable and unselected. For example, with currentRoom 2, guests in rooms -1
        // and 2 are reset and a guest in room 1 keeps its state.
        List<HotelCheckInUserBean.DataBean.ListBean> list = hotelDataManager.getCheckInUser().getData().list;
        for (int i = 0; i < list.size(); ++i) {
            HotelCheckInUserBean.DataBean.ListBean cls = list.get(i);
            List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> uss = cls.userList;
            for (int j = 0; j < uss.size(); ++j) {
                HotelCheckInUserBean.DataBean.ListBean.UserListBean us = uss.get(j);
                // Logs each guest's name and room on every tap.
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "name = " + us.name);
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "room = " + us.room);
                LogUtils2.logInfoWithTag("HotelCheckInUserActivity", "=============================");

                if (us.room == -1 || us.room == currentRoom) {
                    us.enable = true;
                    us.select = false;
                }
                // The same objects are written back, so the lists are changed in place.
                uss.set(j, us);
            }
            list.set(i, cls);
        }

        hotelDataManager.getCheckInUser().getData().list = list;
        hotelDataManager.setCheckInUser(hotelDataManager.getCheckInUser());
        // The adapter gets the updated list so the reset shows up.
        userAdapter.setNewData(hotelDataManager.getCheckInUser().getData().list);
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

    private native void submitSelectedUsers();

    private native void updateSelectedCount();

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private native void refreshEmptyView();

    private native void checkUserRepeat();

    private native void showErrorDialog(String msg);

    private native void loadRoomUsers();

    @Override
    protected native void onDestroy();

    @SensorsDataInstrumented
    private void onSelectAgainClicked(View view){
        // Assumes noticeDialog was set by showSexNotice before this handler can fire.
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmSexClicked(HotelCheckRoomUserResponseBean bean, View view){
        // Dismisses first, and only then confirms the guests.
        noticeDialog.dismiss();
        confirmCheckInUsers(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    // 确认后继续进行性别校验
    @SensorsDataInstrumented
    private void onSexConfirmAgain(HotelCheckRoomUserResponseBean bean, View view){
        // Acknowledging the duplicate warning still sends the user through the gender check.
        noticeDialog.dismiss();
        showSexNotice(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 入住人判断重复时，点击重新选择
    @SensorsDataInstrumented
    private void onRetryClicked(View view) {
        // Clears the picks and redraws the list before closing the dialog.
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNoticeDismissed(View view) {
        // Acknowledging a type-2 message also resets the picks.
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogOkClicked(View view) {
        // After a failed duplicate check (flag false), the picks are reset.
        resetUserSelection();
        userAdapter.notifyDataSetChanged();
        noticeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Lets the user choose check-in guests for a hotel booking, up to the count passed as
 * "selected_house_count". initData reads that limit and any guests already chosen from the intent,
 * and then presenter10 loads the guest list. onData shows that list merged with the current
 * selection and also stores it in HotelSearchParams, which onDestroy clears. Guests are added or
 * edited in PrivateHotelEditUserInfoActivity, and an OK result from it reloads the list. Tapping a
 * guest toggles it in selectedUsers, and the confirm button returns that list under the same
 * "selected_user_list" key it was read from.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.PrivateHotelSelectUserAdapter;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;

import callback.DataCallback;
import app.login.LoginState;
import app.hotel.SelectUserPresenter;
import hotel.HotelSearchParams;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 入住人选择
 */
public class PrivateHotelSelectUserActivity extends BaseHotelActivity implements View.OnClickListener, DataCallback {

    private PrivateHotelSelectUserAdapter adapter;
    private final List<HotelCheckInUserBean.DataBean.ListBean> users = new ArrayList<>();
    private CardView contentCard;
    private View errorLayout;
    private ImageView errorImage;
    private TextView errorText;
    private RelativeLayout addUserLayout;
    private TextView addUserText;
    /**
     * Upper limit on the size of selectedUsers, set in initData. With the default of 0, every new
     * selection is refused.
     */
    private int maxSelectCount;
    private TextView confirmButton;
    /**
     * Kept separate from users: it survives each reload and is what confirmSelection returns.
     */
    private ArrayList<HotelCheckInUserBean.DataBean.ListBean> selectedUsers;
    private RecyclerView recyclerView;
    private SelectUserPresenter presenter10;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_select_user_layout;
    }

    @Override
    public void bindClickListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // These views are looked up in initView, so initView must run first.
        addUserLayout.setOnClickListener(this);
    }

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();
        presenter10 = new SelectUserPresenter(this, this);
    }

    @Override
    public void onData(Object data, int requestCode) {
        dismissDialog();
        // Request code 3 carries the check-in users. The result is also stored in
        // the search state, which onDestroy clears.
        if (requestCode == 3) {
            // A result of the wrong type is dropped after the dialog is dismissed, leaving the
            // screen as it was.
            if (!(data instanceof HotelCheckInUserBean)) {
                return;
            }
            HotelCheckInUserBean bean = (HotelCheckInUserBean) data;
            showUserData(bean);
            HotelSearchParams.getInstance().setCheckInUser(bean);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("selected_house_count", 0);
        selectedUsers = intent.getParcelableArrayListExtra("selected_user_list");
        // Without the extra, the selection starts empty, so toggleSelection and confirmSelection
        // can use the list without a null check.
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        loadUsers();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar))
                .setText(getString(R.string.private_hotel_check_in_user));
        confirmButton = findViewById(R.id.right_bar);
        confirmButton.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
        confirmButton.setText(getString(R.string.private_hotel_confirm));
        addUserLayout = findViewById(R.id.layout_add_user);
        addUserText = findViewById(R.id.tvAddUser);
        recyclerView = findViewById(R.id.rv_check_in_user);
        contentCard = findViewById(R.id.ll_content);
        errorLayout = findViewById(R.id.layout_error);
        errorImage = findViewById(R.id.ivError);
        errorText = findViewById(R.id.tvError);
        setupRecyclerView();
    }

    @Override
    public void onError3(int type) {
        dismissDialog();
        // Only error code 3 from the guest load changes the screen; other codes just dismiss the
        // dialog. The list card and the add row are hidden so that only the error layout, which
        // retries on tap, stays visible.
        if (type == 3) {
            contentCard.setVisibility(View.GONE);
            addUserLayout.setVisibility(View.GONE);
            if (!LoginState.INSTANCE.isNetworkConnected2()) {
                errorImage.setImageResource(R.drawable.base_icon_status_offline);
                errorText.setText(getString(R.string.private_hotel_no_net));
            } else {
                errorImage.setImageResource(R.drawable.base_icon_status_empty);
                errorText.setText(getString(R.string.private_hotel_no_page));
            }
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑入住人信息以及新建入住人信息后返回的结果码触发重新请求用户数据
        if ((requestCode == 500
                || requestCode == 600)
                && resultCode == RESULT_OK) {
            // 500 is the edit request and 600 the add request. A cancelled return does not reload.
            loadUsers();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_bar) {
            confirmSelection();
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.layout_error) {
            loadUsers();
        } else if (id == R.id.layout_add_user) {
            openAddUser();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the guest result stored by onData so it does not outlive this page.
        HotelSearchParams.getInstance().setCheckInUser(null);
    }

    /**
     * 获取入住人数据
     */
    private void loadUsers() {
        showLoading();
        presenter10.loadCheckInUsers();
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PrivateHotelSelectUserAdapter(users, this);
        adapter.setEditListener(this::editUser);
        adapter.setSelectListener(this::toggleSelection);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 打开新增入住人界面
     */
    private void openAddUser() {
        Intent intent = new Intent(this, PrivateHotelEditUserInfoActivity.class);
        // Request code 600 tells onActivityResult that a new guest was being added.
        startActivityForResult(intent, 600);
    }

    /**
     * 编辑入住人信息
     *
     * @param position 入住人位置
     */
    private void editUser(int position) {
        Intent intent = new Intent(this, PrivateHotelEditUserInfoActivity.class);
        // The tapped guest is sent as "userInfo", and request code 500 marks the request as an
        // edit.
        intent.putExtra("userInfo", users.get(position));
        startActivityForResult(intent, 500);
    }

    /**
     * 切换用户选择状态
     *
     * @param position 入住人位置
     */
    private void toggleSelection(int position) {
        if (users.get(position).isSelected()) {
            users.get(position).setSelected(false);
            for (int i = 0; i < selectedUsers.size(); i++) {
                // Guests are matched by familyId rather than by reference, because selectedUsers
                // can hold objects read from the intent instead of the list's own rows. Only the
                // first match is removed.
                if (selectedUsers.get(i).getFamilyId().equals(users.get(position).getFamilyId())) {
                    selectedUsers.remove(i);
                    break;
                }
            }
        } else {
            // With maxSelectCount 2 and two guests already chosen, a third tap shows a toast and
            // changes nothing.
            if (selectedUsers.size() >= maxSelectCount) {
                ToastUtils2.show("不可选择更多入住人");
                return;
            }
            users.get(position).setSelected(true);
            selectedUsers.add(users.get(position));
        }
        // Only the tapped row is redrawn, because each branch changes only that row's state.
        adapter.notifyItemChanged(position);
    }

    /**
     * 刷新用户列表
     *
     * @param selectedList 已选择的用户
     * @param userList     所有用户
     */
    private void refreshUserList(ArrayList<HotelCheckInUserBean.DataBean.ListBean> selectedList,
                                 List<HotelCheckInUserBean.DataBean.ListBean> userList) {

        if (!users.isEmpty()) {
            users.clear();
        }
        // The shown list becomes whatever presenter10.mergeSelectedUsers returns for the current
        // selection and the fresh data, and it replaces the old rows.
        users.addAll(presenter10.mergeSelectedUsers(selectedList, userList));

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示后台返回的数据
     *
     * @param bean 入住人数据
     */
    private void showUserData(HotelCheckInUserBean bean) {
        errorLayout.setVisibility(View.GONE);
        // When data or its list is null, only the error layout is hidden. The card, the add row
        // and the list keep their previous state.
        if (bean.getData() != null && bean.getData().getList() != null) {
            addUserLayout.setVisibility(View.VISIBLE);
            // 入住人数量达到9人时禁用新增入口
            if (bean.getData().getList().size() >= 9) {
                // Nine or more guests disable the add row: it stops taking clicks and shows grey
                // text with the disabled icon, while the list stays visible.
                contentCard.setVisibility(View.VISIBLE);
                addUserLayout.setClickable(false);
                addUserText.setTextColor(getResources().getColor(R.color.color_c6cccc, getTheme()));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.private_hotel_icon_add_user_info_disable);
                addUserText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                // An empty list hides the card, so only the add row shows.
                if (bean.getData().getList().isEmpty()) {
                    contentCard.setVisibility(View.GONE);
                } else {
                    contentCard.setVisibility(View.VISIBLE);
                }
                // Re-enabled here because an earlier load with nine or more guests may have
                // disabled it.
                addUserLayout.setClickable(true);
                addUserText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.private_hotel_icon_add_user_info);
                addUserText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }
            refreshUserList(selectedUsers, bean.getData().getList());
        }

    }

    /**
     * 确认选择用户
     */
    private void confirmSelection() {
        // Confirming with no guest chosen shows a toast and keeps the page open.
        if (selectedUsers.isEmpty()) {
            ToastUtils2.show("请选择入住人");
            return;
        }
        Intent resultIntent = new Intent();
        // Uses the same key that initData reads, so the caller can pass this list back in next
        // time.
        resultIntent.putParcelableArrayListExtra("selected_user_list", selectedUsers);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}

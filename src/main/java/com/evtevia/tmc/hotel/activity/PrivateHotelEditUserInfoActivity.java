/*
 * Add-or-edit screen for a check-in person. An existing person arrives as the "userInfo" extra and
 * is shown with a masked phone and ID number, with name and staff choice locked. Without the
 * extra, a new empty entry is created. Saving validates the fields, copies them into the bean and
 * sends it through HotelCheckInUserPresenter; a task-1 reply returns the updated bean to the
 * caller with RESULT_OK. setStatusBarStyle also sets up viewModel, userInfo and the options that
 * initListener and fillUserInfo read, so it must run before them.
 */
package com.evtevia.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelUpdateInfoBean;
import com.evtevia.tmc.hotel.window.PrivateHotelBottomListWindow;

import app.hotel.HotelCheckInUserPresenter;

import app.hotel.UserInfoViewModel;

import app.util.DataMasker;

import app.util2.StatusBarHelper;

import callback.DataCallback;

import toast.ToastUtils2;

import java.util.Arrays;

public class PrivateHotelEditUserInfoActivity extends BaseHotelActivity implements DataCallback, PrivateHotelBottomListWindow.OnItemClickListener<String> {
    private View backView;
    private TextView saveView;
    private EditText nameEdit;
    private EditText cardNumEdit;
    private EditText phoneEdit;
    private TextView gwStaffView;
    private HotelCheckInUserPresenter userInfoPresenter;
    private HotelCheckInUserBean.DataBean.ListBean userInfo;
    private TextView titleView;
    /**
     * Latest text typed into the card and phone fields. rawCardNum starts null and rawPhone starts
     * empty until a watcher fires. A value that still contains '*' is the masked display and is
     * not saved.
     */
    private String rawCardNum, rawPhone = "";
    private Context context;
    private String[] yesNoOptions;
    private UserInfoViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_hotel_edit_user_info;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PrivateHotelEditUserInfoActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                saveUserInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Any result posted by the view model resets the obtain-flag tag on the card field to
        // false.
        viewModel.getResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                cardNumEdit.setTag(R.id.hotel_is_need_obtain_key, false);

            }
        });

        gwStaffView.setOnClickListener(v -> onGwStaffClick(v));
        // The first focus change clears the masked phone and removes this listener, so the user
        // types the full number once and later focus changes keep the text.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneEdit.setText("");
                phoneEdit.setOnFocusChangeListener(null);
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                rawPhone = editable.toString();
            }
        });

        // Same one-shot clearing for the masked ID number.
        cardNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                cardNumEdit.setText("");
                cardNumEdit.setOnFocusChangeListener(null);
            }
        });

        cardNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                rawCardNum = editable.toString();
            }
        });

        // Runs after the watchers are attached, so the masked text set there is also recorded in
        // rawPhone and rawCardNum. The '*' check in saveUserInfo then keeps the stored values
        // unless the user retypes them.
        fillUserInfo();
    }

    public void initToolbar() {
    }

    @Override
    public void initData() {
        userInfoPresenter = new HotelCheckInUserPresenter(PrivateHotelEditUserInfoActivity.this, PrivateHotelEditUserInfoActivity.this);
    }

    /**
     * Replaces the base version without calling super. Besides styling the status bar, it loads
     * the yes/no options, reads the userInfo extra and creates the view model.
     */
    @Override
    protected void setStatusBarStyle() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this,true);
        yesNoOptions = this.getResources().getStringArray(R.array.private_yes_or_no);
        context = this;
        Intent intent = getIntent();
        userInfo = intent.getParcelableExtra("userInfo");
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        saveView = (TextView) findViewById(R.id.right_bar);
        saveView.setTextColor(getResources().getColor(R.color.color_313333));
        saveView.setText("保存");
        titleView = (TextView) findViewById(R.id.title_bar);
        nameEdit = (EditText) findViewById(R.id.api_input_name_view);
        cardNumEdit = (EditText) findViewById(R.id.api_input_certificate_code_view);
        // The obtain flag starts false and is reset to false by the view-model observer.
        cardNumEdit.setTag(R.id.hotel_input_certificate_code_key, "inputCertificateCode");
        cardNumEdit.setTag(R.id.hotel_is_need_obtain_key, false);
        phoneEdit = (EditText) findViewById(R.id.api_input_phone_number_view);
        gwStaffView = (TextView) findViewById(R.id.yes_or_no);
    }

    @Override
    public void onData(Object result, int taskId) {
        dismissDialog();
        // The cast assumes every reply is a HotelUpdateInfoBean. Only taskId 1 returns the bean to
        // the caller, and it shows the server message when there is one.
        HotelUpdateInfoBean hotelUpdateInfoBean = (HotelUpdateInfoBean) result;
        if (taskId == 1) {
            returnUserInfo();
            if (!TextUtils.isEmpty(hotelUpdateInfoBean.getMsg())) {
                ToastUtils2.show(hotelUpdateInfoBean.getMsg());
            }
        }
    }

    @Override
    public void onError3(int code) {
        dismissDialog();
    }

    private void fillUserInfo(){
        // A new entry gets a fresh bean with possessively set to empty, and all fields stay
        // editable. An existing entry locks the name and the staff choice, removes the selector's
        // drawables and shows the masked phone and ID.
        if (userInfo == null){
            titleView.setText(R.string.private_hotel_add_new_info);
            userInfo = new HotelCheckInUserBean.DataBean.ListBean();
            userInfo.setPossessively("");
        }else {
            titleView.setText(R.string.private_hotel_edit);
            nameEdit.setEnabled(false);
            gwStaffView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            gwStaffView.setEnabled(false);
            nameEdit.setText(userInfo.getName());
            phoneEdit.setText(DataMasker.maskPhone(userInfo.getPhone()));
            cardNumEdit.setText(DataMasker.maskIdCard(userInfo.getCardNum()));
            // An isGwStaff of "0" shows 否; any other value shows 是.
            gwStaffView.setText(userInfo.getIsGwStaff().equals("0")?"否":"是");
        }
    }

    /**
     * Checks the displayed text, so only a length of 15 or 18 characters passes. With 17
     * characters, for example, it shows the error toast and returns false.
     */
    private boolean checkCardNum() {
        if (cardNumEdit.getText().toString().length() == 15 || cardNumEdit.getText().toString().length() == 18) {
            return true;
        } else {
            ToastUtils2.show("请输入正确位数的证件号码");
            return false;
        }
    }

    @SensorsDataInstrumented
    private void onGwStaffClick(View v) {
        PrivateHotelBottomListWindow window = new PrivateHotelBottomListWindow(context);
        window.setList(Arrays.asList(yesNoOptions));
        window.setOnItemClickListener(this);
        new XPopup.Builder(context)
                .moveUpToKeyboard(true)
                .asCustom(window)
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View itemView, int position, String item) {
        gwStaffView.setText(item);
        // 否 maps to "0"; any other choice maps to "1".
        userInfo.setIsGwStaff(item.equals("否")?"0":"1");
    }

    private void returnUserInfo() {
        Intent intent = new Intent();
        intent.putExtra("userInfo", userInfo);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Validation stops at the first empty or invalid field with a toast; values already copied
     * into userInfo before that point stay on it.
     */
    private void saveUserInfo() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils2.show("姓名不能为空");
            return;
        } else {
            userInfo.setName(nameEdit.getText().toString());
        }

        if (TextUtils.isEmpty(cardNumEdit.getText().toString())) {
            ToastUtils2.show("证件号码不能为空");
            return;
        }else {
            // Only a fully retyped number without '*' replaces the stored one; while the masked
            // display remains, the original is kept.
            if (!rawCardNum.contains("*")) {
                userInfo.setCardNum(rawCardNum);
            }
        }

        if (!checkCardNum()) return;

        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils2.show("手机号码不能为空");
            return;
        }else {
            if (!rawPhone.contains("*")) {
                userInfo.setPhone(rawPhone);
            }
        }

        // Recomputed from the label at save time: 是 gives "1" and anything else gives "0",
        // overriding what onItemClick set.
        userInfo.setIsGwStaff(gwStaffView.getText().toString().equals("是")?"1":"0");
        showLoading();
        // The loading dialog is closed by onData or onError3.
        userInfoPresenter.updateFamilyInfo(userInfo);
    }

}

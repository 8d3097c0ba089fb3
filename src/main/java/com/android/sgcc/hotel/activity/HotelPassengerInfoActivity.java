/*
 * Lets the user change a hotel guest's credential type and number and submit the change. initData
 * puts the passenger from the launching Intent into the shared HotelViewModel and takes its update
 * model from it. loadUserInfo then fills the screen, and bindListeners hooks up the type picker.
 * Name edits are written straight onto the same ViewModel by PassengerNameWatcher. The certificate
 * number is kept in a view tag until save. Save validates the input, pushes the model into the
 * ViewModel and calls the update API with this activity as the DataCallback; on success the values
 * are written back onto userInfo and returned with RESULT_OK.
 */
package com.android.sgcc.hotel.activity;

import app.widget.AlphanumericFilter;
import app.widget.LetterFilter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import callback.DataCallback;
import hotel2.HotelViewModel;
import toast.ToastUtils2;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.model.HotelUpdateInfoModel;
import com.android.sgcc.hotel.window.HotelBottomListPopupView;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * description : 编辑乘客信息界面
 **/
public class HotelPassengerInfoActivity  extends BaseHotelActivity implements DataCallback, HotelBottomListPopupView.OnItemClickListener<HotelCheckInUserBean.DataBean.ListBean.Credentials> {

    /**
     * The activity-scoped ViewModel. It holds the passenger being edited, and PassengerNameWatcher
     * gets this same instance because it asks ViewModelProvider with the same activity and class.
     */
    private HotelViewModel viewModel;
    /**
     * Taken from the ViewModel in initData. saveUserInfo fills certificateNumber from the edit's
     * tag, and onData reads certificateNumber, credentialType, surname and givenName back from it
     * after a successful update.
     */
    private HotelUpdateInfoModel dataModel;
    private TextView nameView;
    /**
     * The passenger shown on screen, set in loadUserInfo. onData overwrites its credential and
     * name fields with the saved values before returning it to the caller.
     */
    private HotelCheckInUserBean.DataBean.ListBean.UserListBean userInfo;
    private TextView typeView;
    private TextView saveButton;
    private EditText certificateCodeEdit;
    private View backButton;
    /**
     * Parsed from the chosen credential's credentialType string with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException.
     */
    private int credentialType;
    private String givenName;
    private String surname;
    /**
     * Hidden in loadUserInfo when the passenger's sonTravelerFlag is 1.
     */
    private Group group;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_activity_edit_order_passenger_info;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.right_bar);
        saveButton.setTextColor(ContextCompat.getColor(this, R.color.color_313333));
        saveButton.setText("保存");
        TextView titleBar = findViewById(R.id.title_bar);
        nameView = findViewById(R.id.api_input_name_view);
        //证件类型
        typeView = findViewById(R.id.api_select_type_view);
        //姓
        EditText surnameEdit = findViewById(R.id.api_input_sur_name_view);
        //名
        EditText givenNameEdit = findViewById(R.id.api_input_given_name_view);
        //证件号码edit
        certificateCodeEdit = findViewById(R.id.api_input_certificate_code_view);

        // The certificate edit carries three tags. The tag under hotel_is_need_obtain_key decides
        // whether checkInputValid verifies the number. The tag under hotel_editContentKey holds
        // the latest typed text for saveUserInfo.
        certificateCodeEdit.setTag(R.id.hotel_input_certificate_code_key,"inputCertificateCode");

        // Starts as false so no check runs until a type-1 credential is picked in onItemClick.
        // checkInputValid casts this tag to boolean, so it must be set before any save.
        certificateCodeEdit.setTag(R.id.hotel_is_need_obtain_key,false);
        //组
        group = findViewById(R.id.api_group);

        titleBar.setText(R.string.hotel_edit_passenger_info);
        //过滤输入条件
        InputFilter[] filters = {new LetterFilter()};
        surnameEdit.setFilters(filters);
        givenNameEdit.setFilters(filters);
        //设置输入监听
        surnameEdit.addTextChangedListener(new PassengerNameWatcher(surnameEdit));
        // Each watcher is given its own EditText so afterTextChanged can tell by view id which
        // ViewModel field to write.
        givenNameEdit.addTextChangedListener(new PassengerNameWatcher(givenNameEdit));

        //输入证书号码时
        certificateCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length()>0){
                    // Both branches store the text, so an emptied field stores "" and then fails
                    // the length check on save instead of the null check.
                    certificateCodeEdit.setTag( R.id.hotel_editContentKey,editable.toString());
                }else {
                    certificateCodeEdit.setTag( R.id.hotel_editContentKey,editable.toString());
                }
            }
        });
        //证件号码焦点改变时
        certificateCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            //清空内容,并移除焦点监听
            certificateCodeEdit.setText("");
            // Runs on the first focus change in either direction, wiping any prefilled number
            // once; after the listener is removed, later focus changes keep the text.
            certificateCodeEdit.setOnFocusChangeListener(null);
        });
        /* 过滤 */
        InputFilter[] filters2 = {new AlphanumericFilter()};
        // setFilters replaces the whole filter array, so only AlphanumericFilter applies to the
        // number.
        certificateCodeEdit.setFilters(filters2);
    }

    @Override
    public void initData() {
        //订单基类数据模型
        viewModel = new ViewModelProvider(this).get(HotelViewModel.class);
        // If the extra is missing, the cast yields null, and loadUserInfo then closes the screen.
        viewModel.setUserInfo((HotelCheckInUserBean.DataBean.ListBean.UserListBean) getIntent().getSerializableExtra("passenger_info"));
        //修改信息数据基类对象
        dataModel = viewModel.getHotelEditPassengerModel();
        //填充数据
        loadUserInfo();
        //绑定监听
        bindListeners();
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this::onCloseClick);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        saveUserInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A static nested class holding only its EditText and the ViewModel. The edit's context must
     * be an AppCompatActivity, or the cast in the constructor throws ClassCastException.
     */
    private static class PassengerNameWatcher implements TextWatcher{

        private final EditText editText;
        private final HotelViewModel viewModel;

        PassengerNameWatcher(EditText editText){
            this.editText=editText;
            viewModel = new ViewModelProvider((AppCompatActivity)editText.getContext()).get(HotelViewModel.class);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int id = editText.getId();
                 // Views with any other id are ignored, so the watcher writes only these two
                 // fields.
                 if (id == R.id.api_input_sur_name_view){
                     viewModel.surname = s.toString();
                } else if (id == R.id.api_input_given_name_view){
                     viewModel.givenName = s.toString();
            }
        }
    }

    @Override
    public void onData(Object reqPage, int reqCode) {
        // Only the update-success code is acted on here; failures arrive through onError3.
        switch (reqCode) {
            case Constant.STATE_UPDATE_PASSENGER_INFO_SUCCESS:
                ToastUtils2.show("编辑乘机人信息成功");
                // The order page takes the saved passenger back under "passenger_info".
                userInfo.credentialsCode = dataModel.certificateNumber;
                // dataModel.credentialType is a String, so it is parsed back to the int stored on
                // userInfo.
                userInfo.credentialsType = Integer.parseInt(dataModel.credentialType);
                userInfo.surname = dataModel.surname;
                userInfo.givenName = dataModel.givenName;
                setResult(RESULT_OK, new Intent().putExtra("passenger_info", userInfo));
                finish();
                break;
        }
    }

    /**
     * @param typeView 证件类型的View
     */
    @SensorsDataInstrumented
    private void showCredentialsPopup(View typeView) {
        //隐藏键盘
        InputMethodManager systemService =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without the input-method service, only the click is recorded and no popup opens.
        if (systemService == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(typeView);
            return;
        }
        systemService.hideSoftInputFromWindow(typeView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The picker opens only when the passenger has at least one credential; a null or empty
        // list shows a no-data toast instead.
        if (userInfo.credentialsList!=null && !userInfo.credentialsList.isEmpty()) {
            HotelBottomListPopupView popupView = new HotelBottomListPopupView(this);
            popupView.setList(userInfo.credentialsList);
//          设置选择证件类型item的监听
            popupView.setOnItemClickListener(this);
            // moveUpToKeyboard lets XPopup shift the sheet above a keyboard that is still showing.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(true)
                    .asCustom(popupView)
                    .show();
        }else {
            ToastUtils2.show(getString(R.string.hotel_has_no_data));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(typeView);
    }

    @Override
    public void onError3(int reqCode) {
        // Every request failure is passed to HotelNetError with this activity as context.
        HotelNetError.showError(reqCode, this, null);
    }

    public void onRequestResult(int reqCode) {

    }

    /*---------------------------------------------------私有---------------------------------------------------*/
    private boolean checkInputValid() {
        // Only the exact placeholder text 请选择 counts as no type chosen; the empty label set by
        // loadUserInfo for a passenger without credentials does not match it.
        if ("请选择".contentEquals(typeView.getText())) {
            ToastUtils2.show("请选择证件类型");
            return false;
        }
        if (dataModel.certificateNumber==null){
            ToastUtils2.show("请输入证件证件号码");
            return false;
        }
        // At least 9 characters are required: an 8-character number is rejected here, and a
        // 9-character one moves on.
        if (dataModel.certificateNumber.length() < 9){
            ToastUtils2.show("输入证件号码过短，请确认后重新输入");
            return false;
        }
        //是否需要校验证件号码
        boolean isNeedCheck = (boolean) certificateCodeEdit.getTag(R.id.hotel_is_need_obtain_key);
        // Only type 1 sets this tag to true; every other type skips verification after the length
        // check.
        if (!isNeedCheck){
            return true;
        }
        // checkCard returns the IDCARD constant for a valid number; any other return value is
        // shown to the user as the error text.
        String cardType = HotelVerifyCardUtil.checkCard(dataModel.certificateNumber);//校验证件
        if (!HotelVerifyCardUtil.IDCARD.equals(cardType)){
            ToastUtils2.show(cardType);
            return false;
        }
        return true;
    }

    private void resetCertificateTag(String tag) {
        certificateCodeEdit.setTag(R.id.hotel_is_need_obtain_key,false);
    }

    private void loadUserInfo() {
        //从model中取userInfo
        userInfo = viewModel.getUserInfo();
        //判空
        if (userInfo == null) {
            // The return only leaves loadUserInfo; initData still goes on to call bindListeners.
            finish();
            return;
        }
        //姓名
        StringBuilder nameBuilder = new StringBuilder()
                .append(TextUtils.isEmpty(userInfo.surname) ? "" : userInfo.surname);
        // Example: surname ZHANG and given name SAN show ZHANG/SAN, an empty given name shows
        // ZHANG, and an empty surname with given name SAN shows /SAN.
        if (!TextUtils.isEmpty(userInfo.givenName)) {
            nameBuilder.append("/")
                    .append(userInfo.givenName);
        }
        nameView.setText(nameBuilder.toString());
        //证件列表
        List<HotelCheckInUserBean.DataBean.ListBean.Credentials> credential = userInfo.credentialsList;
        //如果证件列表不为空
        if (credential!=null && !credential.isEmpty()) {
            // The first credential is the default, so its type is used unless the user picks
            // another one.
            typeView.setText(credential.get(0).credentialName);	//默认展示第一个证件类型
            credentialType = Integer.parseInt(credential.get(0).credentialType);
        } else {
            typeView.setText("");
        }

        // Other sonTravelerFlag values leave the group as laid out.
        if (userInfo.sonTravelerFlag == 1) {
            group.setVisibility(View.GONE);
        }
    }

    protected void bindListeners() {
        //选择证件类型
        typeView.setOnClickListener(this::showCredentialsPopup);
    }

    private void saveUserInfo() {
        // The typed number goes into the model first; then the order is validate, copy into the
        // model, check hasInputError, then send the update. The request is built from
        // viewModel.getUserInfo().
        if (certificateCodeEdit.getTag(R.id.hotel_editContentKey) != null) {
            // The tag exists only after the first edit. Before that, certificateNumber keeps its
            // earlier value, and if that is null checkInputValid asks for a number.
            dataModel.certificateNumber = (String) certificateCodeEdit.getTag(R.id.hotel_editContentKey);
        }
        if (checkInputValid()) {
            viewModel.setPassengerModel(dataModel, false);
            if (!viewModel.hasInputError(dataModel)) {
                // The reply comes back through onData or onError3 on this activity.
                dataModel.getHotelUpdatePassengerApi(dataModel.getRequestParam(viewModel.getUserInfo()), this);
            }
        }
    }

    /**
     * 选择证件类型的回调
     */
    @Override
    public void onItemClick(View itemView, int position, HotelCheckInUserBean.DataBean.ListBean.Credentials credentials) {

         // Picking any credential type re-enables the number field.
         certificateCodeEdit.setEnabled(true);
         //根据证件类型赋值
         credentialType = Integer.parseInt(credentials.credentialType);
         // 身份证 (type 1) numbers are verified on save.
         certificateCodeEdit.setTag(R.id.hotel_is_need_obtain_key, credentialType == 1);
         // The label now differs from 请选择, so checkInputValid's type check passes.
         typeView.setText(credentials.credentialName);

         viewModel.setKeySingle(credentials);
         //        将证件类型包内对应的类型键值对存入model中做传参用
         viewModel.singleSet(true);
    }

}

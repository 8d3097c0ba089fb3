/*
 * Collects one passenger's name, certificate type and number, gender, birthday, phone and email
 * for a flight booking and returns them to the caller in a result Intent. All field values live in
 * a PassengerFormViewModel scoped to this activity: text watchers write edits into it, observers
 * copy its LiveData back into the views, and submitForm reads it once CertificateModel has
 * validated it. Certificate types arrive through onData and fill both the picker list and a
 * type-to-name map. An employee picked from the contact list comes back through onResult and flows
 * into the form through employeeLiveData. One save-or-discard dialog, built in initDialogs, is
 * reused whenever a change should prompt the user.
 */
package com.android.sgcc.flightlib.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import booking.PassengerFormViewModel;
import callback.DataCallback;
import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.CertificatesBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;
import com.android.sgcc.flightlib.dialog.DatePickerDialog;
import com.android.sgcc.flightlib.window.BottomListPopupView;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.model.CityDataModel;
import app.callback.OnResultListener;
import navigation.FlightNavigator;
import app.flight3.CertificateModel;
import toast.ToastUtils2;
import app.util.DataMasker;
import app.util.DateUtils;
import app.util2.JsonUtils;
import app.util2.NumberUtils;
import app.util.LogUtils2;
import app.window.api.ItemBinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 用于航班预定办理的乘机人 输入框界面
 * */
public class PassengerInfoActivity extends FlightBaseActivity
        implements DataCallback, ItemBinder<CertificatesBean.DataBean.ListBean>, OnResultListener {

    /**
     * Certificate types shown in the bottom picker; onData replaces the whole content.
     */
    private final List<CertificatesBean.DataBean.ListBean> x = new ArrayList<>();
    /**
     * The first employee of the most recent contact-list result.
     */
    private ReserveEmployeeBean.DataBean.EmployeeListBean selectedEmployee;
    private CertificateModel presenter;
    private PassengerFormViewModel viewModel;
    private String birthday;
    private String name;
    /**
     * Starts at 0, so the onCertificateTypeChanged(0) call after the first list load changes
     * nothing.
     */
    private int certificateType;
    private int certificateIndex;
    private int gender;
    private String certificateNo;
    private TextView nameText;
    private EditText nameEdit;
    private EditText emailEdit;
    private TextView tipText;
    private RadioGroup genderGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private TextView birthdayText;
    private DatePickerDialog employeePicker;
    private Group certificateGroup;
    private EditText codeEdit;
    private TextView codeText;
    /**
     * One-shot flags: once set, the matching focus handler no longer clears its field.
     */
    private boolean nameEdited;
    private boolean codeEdited;
    /**
     * The save prompt, created once in initDialogs and shown by setGender, setBirthday and the IME
     * done action.
     */
    private IOSDialog dialog;
    private EditText phoneEdit;
    private final SparseArray<String> idTypeNames;
    private final SparseArray<String> nationalityNames;
    private final SparseArray<String> certificateTypeNames;
    private View contentView;


    public PassengerInfoActivity() {
        super();
        idTypeNames = new SparseArray<>();
        nationalityNames = new SparseArray<>();
        certificateTypeNames = new SparseArray<>();
    }

    /**
     * Hides the keyboard and opens the certificate type list; the click is recorded on every path,
     * including the early return.
     */
    @SensorsDataInstrumented
    private void showCertificateList(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When no InputMethodManager is available, no list is shown.
        if (imm == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        int size = x.size();
        // The list stays empty, and only the toast appears, until onData has filled x.
        if (size <= 0) {
            ToastUtils2.show("暂无数据");
        } else {
            BottomListPopupView dialog = new BottomListPopupView(PassengerInfoActivity.this);
            dialog.setList(x);
            // The choice comes back through bind, which updates the label and the selected type.
            dialog.setOnItemClickListener(this);
            new XPopup.Builder(PassengerInfoActivity.this)
                    .moveUpToKeyboard(Boolean.TRUE)
                    .asCustom(dialog)
                    .show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Writes the formatted date in three places: the field, the label and the ViewModel, which
     * validateInput reads.
     */
    private void onDateSelected(Date date, View view) {
        String formattedDate = DateUtils.formatDate(DateUtils.slashDateFormat, date);
        birthday = formattedDate;
        birthdayText.setText(formattedDate);
        viewModel.setDateOfBirth(formattedDate);
    }

    private void bindViewModel() {

        // A picked employee fills the form through the ViewModel put methods rather than by
        // setting the views directly.
        viewModel.employeeLiveData.observe(this, employee -> {
            // The employee number is converted to an int for putId, which submitForm later returns
            // as employeeID.
            int id = NumberUtils.convertInt(employee.getEmployeeNo());
            String name = employee.getName();

            String certificateType = employee.getCredentialsTypeText();

            String certificateNo = employee.getCredentialsNum();
            Integer gender = employee.getSex();
            String phone = employee.getMobile();

            viewModel.putName(name);
            viewModel.putCertificateType(certificateType);
            viewModel.putCertificateNo(certificateNo);
            viewModel.putPhone(phone);
            viewModel.putId(id);

            // Gender is applied only when the employee record has one; setGender may open the save
            // prompt.
            if (gender != null) {
                setGender(gender);
            }
        });

        viewModel.nameLiveData.observe(this, nameEdit::setText);
        viewModel.emailLiveData.observe(this, emailEdit::setText);
        viewModel.phoneLiveData.observe(this, phoneEdit::setText);
        // codeText is the certificate number TextView, separate from the editable codeEdit.
        viewModel.certificateNoLiveData.observe(this, codeText::setText);
        // nameText is the certificate type label (et_certificate_type), not the name field.
        viewModel.certificateTypeLiveData.observe(this, nameText::setText);
        // Every validation message is shown on nameEdit whatever field it concerns; a null value
        // clears it.
        viewModel.errorLiveData.observe(this, error -> nameEdit.setError(error));
    }

    private String normalizeText(EditText editText, String text, boolean trim) {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            String hint = editText.getHint().toString();
            editText.setText(hint.replace(text, "").trim());
            return content;
        }
        if (TextUtils.isEmpty(content)) {
            content = nameEdit.getHint().toString();
            content = content.replace("姓名", "").trim();
        } else if (trim) {
            content = content.trim();
        }
        return content;
    }

    @Override
    protected void initToolbar() {
        setTitle("乘机人信息");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        contentView = findViewById(R.id.content_layout);
        nameEdit = findViewById(R.id.et_passenger_name);
        nameEdit.setOnFocusChangeListener(this::onNameFocusChanged);
        // Each EditText gets its own watcher, which routes edits to the matching ViewModel field
        // by view id.
        nameEdit.addTextChangedListener(new PassengerFieldWatcher(nameEdit));
        tipText = findViewById(R.id.tv_custom_number);
        emailEdit = findViewById(R.id.et_public_flight_email);
        emailEdit.addTextChangedListener(new PassengerFieldWatcher(emailEdit));

        codeEdit = findViewById(R.id.et_certificate_code);
        codeEdit.addTextChangedListener(new PassengerFieldWatcher(codeEdit));
        codeEdit.setOnFocusChangeListener(this::onCodeFocusChanged);
        codeText = findViewById(R.id.et_certificate_no);
        genderGroup = findViewById(R.id.rg_gender);
        genderGroup.setOnCheckedChangeListener(this::onGenderChanged);
        maleButton = findViewById(R.id.api_single_male_view);
        femaleButton = findViewById(R.id.api_single_female_view);
        birthdayText = findViewById(R.id.et_birthday);
        nameText = findViewById(R.id.et_certificate_type);
        nameText.setOnClickListener(this::showCertificateList);
        phoneEdit = findViewById(R.id.et_public_flight_phone);
        phoneEdit.addTextChangedListener(new PassengerFieldWatcher(phoneEdit));
        certificateGroup = findViewById(R.id.gp_certificate);
        ImageView closeImage = findViewById(R.id.iv_public_flight_close);
        closeImage.setOnClickListener(this::onCloseClick);
        TextView cancelText = findViewById(R.id.tv_call_number);
        cancelText.setOnClickListener(this::onCancelClick);
        TextView submitText = findViewById(R.id.tv_public_flight_submit);
        submitText.setOnClickListener(this::onSubmitClick);

        // Must run before the next statement, because initDialogs creates employeePicker.
        initDialogs();

        // The picker's cancel button just dismisses it, and its confirm button opens the employee
        // list instead of confirming a date.
        employeePicker
                .setCancelText("不选取")
                .setSureText("从通讯录选取")
                .setOnDismissListener(new DatePickerDialog.OnDismissListener() {

                    @Override
                    public void onSure(View view) {
                        FlightNavigator.openEmployeeList(PassengerInfoActivity.this,
                                0, 1, true);
                    }

                    @Override
                    public void onThird(View view) {

                    }

                    @Override
                    public void onCancel(View view) {
                        employeePicker.dismiss();
                    }
                });
        findViewById(R.id.tv_select).setOnClickListener(this::onSelectEmployee);
        // Observers are attached last, after every view they write into has been found; viewModel
        // must already be set by initPresenter.
        bindViewModel();
    }

    @SensorsDataInstrumented
    private void onGenderChanged(RadioGroup view, int checkedId) {
        // The male button's id gives 1, and any other checked id, including none, gives 0.
        int gender = checkedId == R.id.api_single_male_view ? 1 : 0;
        this.gender = gender;
        this.updateGenderViews(gender);
        SensorsDataAutoTrackHelper.trackRadioGroup(view, checkedId);
    }

    private void onNameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // The first focus clears the prefilled text, such as the masked name from initData,
            // and removes this listener so later focus keeps what was typed.
            nameEdited = true;
            nameEdit.setText("");
            nameEdit.setOnFocusChangeListener(null);
        }
    }

    private void setBirthday(String birthday) {
        // Calls equals on the argument, so callers must pass a non-null date; an unchanged date
        // does nothing.
        if (birthday.equals(this.birthday)) {
            return;
        }
        this.birthdayText.setText(this.birthday = birthday);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void setGender(Integer gender) {
        // Unboxes gender, so null is not accepted; an unchanged value is only logged.
        if (gender.intValue() == this.gender) {
            LogUtils2.logDebug("当前数据相同");
        } else {
            // The field is assigned first and the same value is passed on, so the views and the
            // field agree.
            this.updateGenderViews(this.gender = gender);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void onCodeFocusChanged(View view, boolean hasFocus) {
        // Guarded by codeEdited, which the tip dialog's "保存并继续" button also sets, so after that
        // the entered number is never cleared.
        if (hasFocus && !codeEdited) {
            codeEdited = true;
            codeEdit.setText("");
            CharSequence nullText = null;
            codeEdit.setText(nullText);
        }
    }

    private void updateGenderViews(int gender) {
        // The ViewModel is updated before the colours so validation sees the new gender even if
        // drawing fails.
        viewModel.gender.setValue(gender);
        GradientDrawable drawable;
        int selectedBorder = ContextCompat.getColor(this, R.color.theme_color);
        int selectedColor = ContextCompat.getColor(this, R.color.white);
        int normalBorder = ContextCompat.getColor(this, R.color.default_bg);
        int normalColor = ContextCompat.getColor(this, R.color.color_989dab);
        // Two new drawables are made on every call: the selected side gets a theme-colour border
        // and fill with white text, the other a default border, a transparent fill and grey text.
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setStroke(1, normalBorder);
        drawable = new GradientDrawable();
        drawable.setStroke(1, selectedBorder);
        if (gender == 1) {
            // setBackground exists from API 16; older releases use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                this.maleButton.setBackground(drawable);
                this.femaleButton.setBackground(normalDrawable);
            } else {
                this.maleButton.setBackgroundDrawable(drawable);
                this.femaleButton.setBackgroundDrawable(normalDrawable);
            }
            this.maleButton.setTextColor(selectedColor);
            this.femaleButton.setTextColor(normalColor);
            normalDrawable.setColor(Color.TRANSPARENT);
            drawable.setColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            normalDrawable.setColor(Color.TRANSPARENT);
            drawable.setColor(ContextCompat.getColor(this, R.color.theme_color));
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                this.maleButton.setBackground(normalDrawable);
                this.femaleButton.setBackground(drawable);
            } else {
                this.femaleButton.setBackgroundDrawable(drawable);
                this.maleButton.setBackgroundDrawable(normalDrawable);
            }
            this.femaleButton.setTextColor(selectedColor);
            this.maleButton.setTextColor(normalColor);
        }
    }

    private void initDialogs() {
        IOSDialog dialog = new IOSDialog(this);
        dialog.titleView.setVisibility(View.GONE);
        dialog.setMessageResId(R.string.public_flight_str_save_info_hint);
        dialog.messageView.setTextSize(14);
        dialog.messageView.getPaint().setFakeBoldText(true);

        // "不保存" closes the screen without setting a result.
        dialog.setPositiveButtonAndDismiss(
                "不保存",(d,which)->{
                    this.finish();
                });
        dialog.setPositiveButtonTextResId(R.string.public_flight_does_not_save);
        dialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
        dialog.setPositiveButtonTextSize(14);
        dialog.getPositiveButton().getPaint().setFakeBoldText(true);
        // "保存并返回" dismisses the prompt and submits; if validation fails, the screen stays open and
        // shows the error.
        dialog.setNegativeButtonAndDismiss(
                        "保存并返回",(d,which)->{
                            dialog.dismiss();
                            submitForm();
                        }
                );
        dialog.setNegativeButtonText("保存并返回");
        dialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_333333));
        dialog.setNegativeButtonTextSize(14);
        dialog.getNegativeButton().getPaint().setFakeBoldText(false);
        this.dialog = dialog;


        DatePickerDialog picker = new DatePickerDialog(this, true);
        // The picker reports a chosen date through onDateSelected.
        picker.setDateSelectListener(this::onDateSelected);
        this.employeePicker = picker;
    }

    @Override
    public void bind(View view, int position, CertificatesBean.DataBean.ListBean data) {
        ((TextView) view).setText(data.getTypeName());
        onCertificateTypeChanged(data.getType());
    }

    @Override
    public void initPresenter() {
        presenter = new CertificateModel(this);
        // The presenter gets this activity as its view for its callbacks.
        presenter.view = this;
        // The ViewModelProvider has the same owner and class as in PassengerFieldWatcher, so both
        // get the same ViewModel instance.
        viewModel = new ViewModelProvider(this).get(PassengerFormViewModel.class);
    }

    public void onCertificateTypeChanged(int certificateType) {
        // Repeating the current type does nothing, so the tip text and the group's visibility
        // change only on a real switch.
        if (this.certificateType != certificateType) {
            this.certificateType = certificateType;
            viewModel.certificateType.setValue(certificateType);

            // A type missing from certificateTypeNames gives null from the SparseArray.
            viewModel.putCertificateType(certificateTypeNames.get(certificateType));

            // Type 1 hides the gp_certificate group; every other type shows it and refreshes the
            // tip.
            boolean isIdCard = certificateType == 1;
            certificateGroup.setVisibility(isIdCard ? View.GONE : View.VISIBLE);

            if (!isIdCard) {
                this.updateTipText();
            }
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onResult(int requestCode, String resultString) {

        // Request code 0 carries the employee list as JSON; other codes are ignored.
        if (requestCode == 0) {
            ReserveEmployeeBean employees = JsonUtils.fromJson3(resultString, ReserveEmployeeBean.class);
            if (employees != null) {
                List<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList = employees.getData().getEmployeeList();
                if (employeeList != null && !employeeList.isEmpty()) {
                    // Only the first employee is used; setting employeeLiveData triggers the
                    // observer set up in bindViewModel.
                    this.selectedEmployee = employeeList.get(0);
                    viewModel.employeeLiveData.setValue(this.selectedEmployee);
                }
            }
        }
    }

    private void updateTipText() {
        int colorRes = 0;
        DialogInterface.OnClickListener onClickListener = null;
        String title = "";
        String message = "";

        // Types 1 to 9 each choose a hint; any other type, such as the initial 0, leaves the title
        // empty and so blanks the tip.
        switch (this.certificateType) {
            case 1: {
                colorRes = R.color.red_color;
                title = "请设置证件为中国大陆居民身份证";
                message = "注意：持定制证（老年证、医疗卡、残疾证等）的乘机人无法预定机票。";
                onClickListener = (DialogInterface.OnClickListener) (dialog, which) -> {
                };
                break;
            }
            case 2: {
                title = getString(R.string.public_flight_copy_hongkong);
                break;
            }
            case 3: {
                title = "填写港澳台居住证时，国籍请选择中国";
                break;
            }
            case 4: {
                title = this.getString(R.string.public_flight_copy_macao);
                break;
            }
            case 5: {
                title = this.getString(R.string.public_flight_copy_taiwan);
                break;
            }
            case 6: {
                title = this.getString(R.string.public_flight_copy_passport);
                break;
            }
            case 7: {
                title = this.getString(R.string.public_flight_copy_hukouben);
                break;
            }
            case 8: {
                title = this.getString(R.string.public_flight_copy_bk);
                break;
            }
            case 9: {
                title = this.getString(R.string.public_flight_copy_hk);
                break;
            }
        }
        // Other types only update the tip text; type 1 also turns it red and opens a dialog.
        if (certificateType != 1) {
            tipText.setText(title);
        } else {
            tipText.setText(title);
            tipText.setTextColor(getResources().getColor(colorRes));
            IOSDialog ios = new IOSDialog(this);
            ios.setTitle(title);
            ios.setMessage(message);
            ios.setMessageGravity(Gravity.LEFT);
            // The "不再提醒" listener does nothing beyond closing the dialog.
            ios.setPositiveButton("不再提醒", onClickListener);
            ios.setNegativeButton("保存并继续", (d, which) -> {
                this.codeEdited = true;
            });
            ios.show();
        }
    }

    private void submitForm() {
        // Nothing is returned until validateInput passes.
        if (this.validateInput()) {
            Bundle bundle = new Bundle();
            Intent intent = this.getIntent();
            if (intent != null) {
                // Values are read from the ViewModel, which the watchers and observers keep in
                // step with the views.
                String phone = viewModel.phone.getValue();
                bundle.putString("phone", phone);

                String username = viewModel.name.getValue();
                bundle.putString("username", username);

                int selectedType = viewModel.certificateType.getValue();
                bundle.putInt("select_type", selectedType);

                String credential_no = viewModel.certificateNo.getValue();
                bundle.putString("credential_no", credential_no);

                int employeeId = viewModel.id.getValue();
                bundle.putInt("employeeID", employeeId);
            }
            // The caller receives the fields as a Bundle under "edit_passenger" with RESULT_OK,
            // and the screen closes.
            intent.putExtra("edit_passenger", bundle);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    private boolean validateInput() {
        // CertificateModel returns an error message, and an empty message means the input is
        // valid.
        String msg = presenter.validatePassengerInput(viewModel.name.getValue(), viewModel.certificateType.getValue(), viewModel.certificateNo.getValue(), viewModel.email.getValue(), viewModel.phone.getValue(), viewModel.gender.getValue(), viewModel.getDateOfBirth().getValue());
        if (TextUtils.isEmpty(msg)) {
            // Setting errorLiveData reaches nameEdit through its observer, so null here clears an
            // earlier error.
            viewModel.errorLiveData.setValue(null);
            return true;
        } else {
            viewModel.errorLiveData.setValue(msg);
            return false;
        }
    }

    @Override
    public void onData(Object data, int requestType) {
        // 1 is the certificate list response. The list is cleared before refilling, so a
        // repeated response does not add duplicates.
        if (requestType == 1) {
            this.x.clear();
            this.x.addAll(((CertificatesBean) data).getData().getList());
            for (CertificatesBean.DataBean.ListBean type : this.x) {
                // Fills the type-to-name map used by onCertificateTypeChanged and initData.
                certificateTypeNames.put(type.getType(), type.getTypeName());
            }
            if (this.x.size() > 0) {
                // The tvRed2 marker becomes visible once at least one type is loaded.
                contentView.findViewById(R.id.tvRed2).setVisibility(View.VISIBLE);
            }
            // Trace: with certificateType still at 0, this does nothing; if the user had picked
            // type 3, the type returns to 0, the group shows, and the tip is blanked.
            onCertificateTypeChanged(0);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("mPassengerName"))) {
                // The name is masked through hiddenRealName before it is shown, which is also why
                // the first focus on nameEdit clears it.
                String displayName = FlightNavigator.hiddenRealName(bundle.getString("mPassengerName"));
                viewModel.putName(displayName);
            }
            if (!TextUtils.isEmpty(bundle.getString("isChinese"))) {
                // The extra is parsed as an int key into certificateTypeNames, which gives null
                // until onData has loaded the types.
                int index = NumberUtils.convertInt(bundle.getString("isChinese"));
                viewModel.putCertificateType(this.certificateTypeNames.get(index));
            }
            if (!TextUtils.isEmpty(bundle.getString("mPassengerIDType"))) {
                // The number is masked as an ID card number before it reaches codeText.
                String cardNo = DataMasker.maskIdCard(bundle.getString("mPassengerIDType"));
                viewModel.putCertificateNo(cardNo);
            }
            // Bundle.getInt returns 0 when mPassengerId is absent.
            viewModel.putId(bundle.getInt("mPassengerId"));
        }
    }

    @Override
    public void initListener() {
        // Both loaders are given this activity as their callback.
        presenter.loadCertificates();
        new CityDataModel(this, this).loadCountries();
        codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard's done action opens the save prompt and consumes the event.
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.show();
                return true;
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_flight_act_passenger_info;
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        this.submitForm();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSelectEmployee(View view) {
        employeePicker.show(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int errorCode) {
        loadSuccess();
        String errorMessage = PromptUtils.getErrorMessage(errorCode);
        this.showMessage(errorMessage);
    }

    /**
     * Copies every edit of its EditText into the activity's PassengerFormViewModel.
     */
    private static class PassengerFieldWatcher implements TextWatcher {
        private final PassengerFormViewModel viewModel;
        private final EditText editText;

        PassengerFieldWatcher(EditText editText) {
            this.editText = editText;
            // The EditText's context must be the AppCompatActivity itself; a wrapped context makes
            // this cast throw.
            viewModel = new ViewModelProvider(((AppCompatActivity) editText.getContext())).get(PassengerFormViewModel.class);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Routed by view id; an EditText with any other id writes nothing.
            int id = editText.getId();
            String text = s.toString();
            if (id == R.id.et_passenger_name) {
                viewModel.name.setValue(text);
            } else if (id == R.id.et_public_flight_email) {
                viewModel.email.setValue(text);
            } else if (id == R.id.et_public_flight_phone) {
                viewModel.phone.setValue(text);
            } else if (id == R.id.et_certificate_code) {
                viewModel.certificateNo.setValue(text);
            }

        }
    }
}

/*
 * Screen for adding or editing a passenger record with name, ID card number, phone and a staff
 * yes/no choice. initData reads familyId and possessively from the intent; if either is set, the
 * presenter loads the record and onRequestResult type 201 fills the form, otherwise the form
 * starts blank. Saving calls PassengerPresenter.savePassenger, either directly or after a
 * confirmation dialog, and result type 200 posts an EventBus Message and closes the screen.
 * possessively, whetherUser and the original card and phone values link the load result to the
 * save path.
 */
package com.evtevia.tmc.flight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import bd.StaffSelectOptions;
import app.loading.LoadingDialogHelper;
import app.startup.FlightListCallback;
import app.flight.model.PassengerPresenter;
import org.greenrobot.eventbus.EventBus;
import app.util.DataMasker;
import flight.PrivateFlightLogger;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FamilyInfoBean;
import com.evtevia.tmc.flight.bean.FamilySingleBean;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.BottomSelectListView;

public class AddPassengerActivity extends BaseActivity implements FlightListCallback {
    /**
     * Starts as the intent value and is replaced by the loaded record's value; "M" skips the save
     * confirmation, and the intent value "M" also locks the name field.
     */
    private String possessively;
    private String familyId;
    /**
     * Unmasked values from the loaded record, sent on save unless the user focused the matching
     * field, because the fields only show masked copies.
     */
    private String originalCardNum;
    private String originalPhone;
    /**
     * Staff flag sent on save: "1" is shown as 否 (no), "2" as 是 (yes).
     */
    private String whetherUser;
    private View backView;
    private TextView saveView;
    private EditText nameInput;
    private EditText cardNumberInput;
    private EditText phoneInput;
    private TextView staffStatusView;
    private PassengerPresenter presenter;
    private IOSDialog loadingDialog;
    private BottomSelectListView staffSelectList;
    private String passengerName;
    private String cardNumber;
    private String phone;
    /**
     * Set on the first focus of the matching field; they decide whether save reads the field text
     * or the stored original.
     */
    private boolean cardNumberEdited = false;
    private boolean phoneEdited = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_passenger;
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.pap_back_view);
        TextView titleView = findViewById(R.id.pap_title_view);
        nameInput = findViewById(R.id.pap_input_name_view);
        cardNumberInput = findViewById(R.id.pfap_input_card_number_view);
        phoneInput = findViewById(R.id.pfap_input_phone_number_view);
        staffStatusView = findViewById(R.id.pfap_is_sgcc_staff_content_view);
        saveView = findViewById(R.id.pap_save_view);
        titleView.getPaint().setFakeBoldText(true);
        // Despite its name this is the save confirmation; its message warns that saved information
        // can be edited only once within 30 days.
        loadingDialog = new IOSDialog(this);
        loadingDialog.negativeButton.setVisibility(View.GONE);
        loadingDialog.setTitle("保存编辑");
        loadingDialog.setMessageCentered("此信息保存后30天内仅可编辑一次，请确认");
        loadingDialog.setCancelable(false);
        staffSelectList = new BottomSelectListView(this);
        staffSelectList.setItems(StaffSelectOptions.getOptions());
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        familyId = intent.getStringExtra("familyId");
        possessively = intent.getStringExtra("possessively");
        presenter = new PassengerPresenter(this);
        // Either extra means an existing record to edit, so the loading indicator stays up until
        // onRequestResult or onRequestFailed closes it; a new passenger starts with whetherUser
        // "1", shown as 否.
        if (!TextUtils.isEmpty(familyId) || !TextUtils.isEmpty(possessively)) {
            LoadingDialogHelper.show(this);
            presenter.loadFamilyInfo(familyId,possessively);
        }else {
            whetherUser = "1";
            staffStatusView.setText("否");
        }
        loadingDialog.setNegativeButtonResId(R.string.cancel, (dialog, which) -> {
            LoadingDialogHelper.dismissAfter(0L);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // Confirm saves with the name, card number and phone that onSaveClick captured just before
        // showing the dialog.
        loadingDialog.setPositiveButtonResId(R.string.confirm, (dialog, which) -> {
            LoadingDialogHelper.show(this);
            // 保存数据逻辑
            presenter.savePassenger(familyId,cardNumber,"1",passengerName,phone,possessively,whetherUser);
            loadingDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // On first focus the masked text is cleared so the user types a full number, and the
        // listener removes itself so later focus changes keep the typed text. Example: a loaded
        // card shows masked; tapping it empties the field, cardNumberEdited becomes true, and save
        // sends the typed text.
        cardNumberInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                cardNumberEdited = true;
                cardNumberInput.setText("");
                cardNumberInput.setOnFocusChangeListener(null);
            }
        });
        phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                phoneEdited = true;
                phoneInput.setText("");
                phoneInput.setOnFocusChangeListener(null);
            }
        });
        // Uses only the intent's possessively; the value loaded later in onRequestResult does not
        // re-run this lock.
        if ("M".equalsIgnoreCase(possessively)) {
            nameInput.setFocusableInTouchMode(false);
            nameInput.setKeyListener(null);
            nameInput.setEnabled(false);
        }
    }
    @Override
    public void initListeners() {
        backView.setOnClickListener(this::onBackClick);
        staffStatusView.setOnClickListener(this::onStaffStatusClick);
        saveView.setOnClickListener(this::onSaveClick);
        // Only digits and uppercase X are accepted in the card field; reporting TYPE_CLASS_TEXT
        // asks for a text keyboard so X can be typed.
        cardNumberInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X' };
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        staffSelectList.setOnItemClickListener(this::onStaffStatusSelected);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStaffStatusClick(View view) {
        // The staff choice can be changed only for a new passenger, where both extras are empty;
        // when editing, a tap just logs.
        if (TextUtils.isEmpty(familyId) && TextUtils.isEmpty(possessively)) {
            new XPopup.Builder(this).asCustom(staffSelectList).show();
        }else {
            PrivateFlightLogger.logInfoWithTag("AddPassengerActivity","该选项无法编辑");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // 保存逻辑
        passengerName = nameInput.getText().toString();
        cardNumber = getInputText(cardNumberInput, originalCardNum, cardNumberEdited);
        phone = getInputText(phoneInput, originalPhone, phoneEdited);
        // Any possessively other than "M", including null or empty, goes through the confirmation
        // dialog. Example: null shows the dialog and saves on confirm; "m" matches ignoring case
        // and saves at once.
        if (TextUtils.isEmpty(possessively) ||  !"M".equalsIgnoreCase(possessively)) {
            loadingDialog.show();
        } else {
            LoadingDialogHelper.show(this);
            presenter.savePassenger(familyId,cardNumber,"1",passengerName,phone,possessively,whetherUser);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onStaffStatusSelected(View view, int index) {
        // The label is looked up again by index; "是" maps to "2", and "否" or any other label to
        // "1".
        String selectedItem = StaffSelectOptions.getOptions().get(index);
        staffStatusView.setText(selectedItem);
        switch (selectedItem) {
            case "是":
                staffSelectList.dismiss();
                whetherUser = "2";
                break;
            case "否":
            default:
                staffSelectList.dismiss();
                whetherUser = "1";
                break;
        }
    }

    private String getInputText(EditText inputView, String originalValue, boolean isEdited) {
        // An unedited field returns the stored original, which is null for a new passenger whose
        // field was never focused; only typed text is trimmed.
        return isEdited ? inputView.getText().toString().trim() : originalValue;
    }

    @Override
    public void onRequestResult(Object data, int type) {
        switch (type) {
            case 200: // 保存乘机人结果
                LoadingDialogHelper.dismissAfter(0L);
                BaseBean baseBean = (BaseBean) data;
                // A null result neither posts nor finishes, so the screen stays open with the
                // loading indicator already closed.
                if (baseBean != null) {
                    Message message = new Message();
                    message.what = 65561;
                    EventBus.getDefault().post(message);
                    finish();
                }
                break;
            case 201: // 加载家属信息结果
                LoadingDialogHelper.dismiss();
                FamilySingleBean singleBean = (FamilySingleBean) data;
                if (singleBean == null || singleBean.getData() == null) {
                    return;
                }
                FamilyInfoBean infoBean = singleBean.getData();
                String name = infoBean.getName();
                originalCardNum = infoBean.getCardNum();
                originalPhone = infoBean.getPhone();
                // Overwriting possessively and whetherUser here changes which branch onSaveClick
                // takes and which staff label is shown below.
                possessively = infoBean.getPossessively();
                whetherUser = infoBean.getWhetherUser();
                PrivateFlightLogger.logInfoWithTag("AddPassengerActivity", "whetherUser = " + whetherUser);

                if (!TextUtils.isEmpty(name)) {
                    nameInput.setText(name);
                }
                // The fields get masked copies while the unmasked values stay in originalCardNum
                // and originalPhone for saving.
                if (!TextUtils.isEmpty(originalCardNum)) {
                    cardNumberInput.setText(DataMasker.maskIdCard(originalCardNum));
                }
                if (!TextUtils.isEmpty(originalPhone)) {
                    phoneInput.setText(DataMasker.maskPhone(originalPhone));
                }
                // Empty or unknown whetherUser values are shown as 否, the same as "1".
                if (TextUtils.isEmpty(whetherUser)) {
                    staffStatusView.setText("否");
                } else {
                    switch (whetherUser) {
                        case "1":
                            staffStatusView.setText("否");
                            break;
                        case "2":
                            staffStatusView.setText("是");
                            break;
                        default:
                            staffStatusView.setText("否");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int type) {
        // Closes the loading indicator for any failed request type and leaves the form unchanged.
        LoadingDialogHelper.dismiss();
    }
}

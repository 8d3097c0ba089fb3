/*
 * Edits a stored train passenger. initView reads the passenger id, the superior user number and
 * the preselected card type from the intent. initData asks PassengerModel for the passenger detail
 * and the nation list, and onData fills the form from results tagged by type (2 detail, 3 save
 * result, 4 nations). setEditMode decides from the card code and the server's edit flag which rows
 * are shown and editable, and the card-type menu re-runs it on each pick. The form shows masked
 * phone and card numbers; submit puts the stored real values back when the user left those fields
 * untouched, validates, and sends the update.
 */
package com.jalbevia.trip.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.view.StatusView;

import train.TrainDataManager;

import app.invoice.ItemBinder;

import org.greenrobot.eventbus.EventBus;

import callback.DataCallback;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.CardTypeListBean;
import com.jalbevia.trip.train.bean.NationBean;
import com.jalbevia.trip.train.bean.NationListBean;
import com.jalbevia.trip.train.bean.PassengerDetailBean;
import com.jalbevia.trip.train.bean.SimpleBean;
import com.jalbevia.trip.train.model.PassengerModel;
import com.jalbevia.trip.train.view.TrainConfirmPopupWindow;
import com.jalbevia.trip.train.view.TrainSelectListMenu;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ext.StringExtKt;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.loading.LoadingDialogHelper;

import app.train.TrainNavigator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import toast.ToastUtils2;

import app.util.DataMasker;
import app.util.DateUtils;

/**
 * Acts as the callback for its own PassengerModel, so every load and save result arrives in onData
 * or onError3.
 */
public class TrainEditRiderActivity extends BaseTrainActivity implements
  View.OnClickListener, DataCallback {

  private StatusView statusView;
  private View idTypeLayout;
  private TrainSelectListMenu selectMenu;
  private View birthdayLayout;
  private View validLayout;
  private View nationLayout;
  private EditText phoneEdit;
  private EditText nameEdit;
  private EditText idNumberEdit;
  private TextView birthdayText;
  private TextView validDateText;
  private ImageView birthdayArrow;
  private ImageView validArrow;
  private ImageView nationArrow;
  private TextView nationText;
  /**
   * Last birthday chosen or loaded; it seeds the birthday picker, while submit reads the displayed
   * text instead.
   */
  private String bornDate;
  /**
   * Last validity date chosen or loaded; it seeds the validity picker in the same way.
   */
  private String validDate;
  /**
   * Passenger key from the intent extra "id", sent with both the detail request and the update.
   */
  private String personnelNum;
  /**
   * Set to an empty string rather than null when the intent omits it, so request params never
   * carry null for it.
   */
  private String supUserNo;
  private ImageView cardTypeArrow;
  private TextView cardTypeText;
  private String passengerName;
  private String cardNumber;

  private TextView tipText;
  private TextView saveButton;

  /**
   * Card type whose code drives row visibility, input filters and which fields submit requires;
   * starts from the intent and is replaced by menu picks.
   */
  CardTypeListBean selectedCardType;
  private PassengerModel riderModel;
  /**
   * Detail loaded by onData type 2; it holds the unmasked phone and card number that submit falls
   * back to, and the country code that submit sends. Null until that response arrives, so code
   * that reads it must not run earlier.
   */
  private PassengerDetailBean.DataBean passengerData;
  /**
   * Masked form of the loaded phone as shown in the field; comparing against it tells whether the
   * user typed a new number.
   */
  private String originalPhone;
  private TrainConfirmPopupWindow noticeDialog;
  /**
   * Filled by the type-4 response; null until then, which onClick treats as a reason to reload.
   */
  private List<NationBean> nationList;
  /**
   * Replaced by the detail's list, which may be null; menuListener indexes into it by menu
   * position.
   */
  private List<CardTypeListBean> cardTypeList = new ArrayList<>();


  /**
   * Retry from the page-lost state; reloads only the passenger detail, not the nations, using the
   * current card code.
   */
  @SensorsDataInstrumented
  private void onRetryClick(View view) {
    LoadingDialogHelper.show(this);
    riderModel.loadPassengerDetail(personnelNum, supUserNo,
      selectedCardType.getCardCode());
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Validates in the order name, card type, card number, phone, then the date and nation rows, and
   * stops at the first failure with a toast. Only when all checks pass does it show the loading
   * dialog and call updatePerson, whose result comes back as onData type 3.
   */
  private void submit() {
    passengerName = nameEdit.getText().toString();
    if (TextUtils.isEmpty(passengerName)) {
      ToastUtils2.showResource(R.string.train_hint_input_name);
      return;
    }
    if (TextUtils.isEmpty(cardTypeText.getText().toString())) {
      ToastUtils2.showToast("请选择证件类型");
      return;
    }
    // Edit mode shows the encrypted card number: an unchanged field sends the real stored number,
    // and any other text is sent as typed. Outside edit mode the stored number is always sent.
    if (passengerData.isEdit()) {
      if (idNumberEdit.getText().toString()
        .equals(passengerData.getEncryptCardNum())) {
        cardNumber = passengerData.getCardNum();
      } else {
        cardNumber = idNumberEdit.getText().toString();
      }
    } else {
      cardNumber = passengerData.getCardNum();
    }
    if (TextUtils.isEmpty(cardNumber)) {
      ToastUtils2.showResource(R.string.train_hint_input_document_number);
      return;
    }
    String phone;
    // The field holds the masked phone from onData; if it is untouched, the unmasked stored phone
    // is validated and sent, so the masked form never reaches the request.
    if (phoneEdit.getText().toString().equals(originalPhone)) {
      phone = passengerData.getPhone();
    } else {
      phone = phoneEdit.getText().toString();
    }
    if (TextUtils.isEmpty(phone)) {
      ToastUtils2.showResource(R.string.train_hint_input_phone_number);
      return;
    }
    if (!StringExtKt.isMobileNumber(phone)) {
      ToastUtils2.showResource(R.string.train_hint_input_right_phone_number);
      return;
    }
    // These locals shadow the fields and come from the displayed text; for card code "1" the rows
    // are hidden and may be empty, and they are sent anyway.
    String bornDate = birthdayText.getText().toString();
    String validDate = validDateText.getText().toString();
    String nationCode = nationText.getText().toString();

    // Card code "1" skips the birthday, validity and nation checks, matching setEditMode hiding
    // those rows for that code.
    if (!"1".equals(selectedCardType.getCardCode())) {
      if (TextUtils.isEmpty(bornDate)) {
        ToastUtils2.showResource(R.string.train_hint_input_birthday);
        return;
      }
      if (TextUtils.isEmpty(validDate)) {
        ToastUtils2.showResource(R.string.train_hint_input_valid);
        return;
      }
      // Only checks that a nation is shown; the code actually sent is passengerData's countryCode,
      // set by onData or onActivityResult.
      if (TextUtils.isEmpty(nationCode)) {
        ToastUtils2.showResource(R.string.train_hint_input_nation);
        return;
      }

    }
    LoadingDialogHelper.show(this);
    //提交
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("personnelNum", personnelNum);
    params.put("personnelName", passengerName);
    params.put("cardCode", selectedCardType.getCardCode());
    params.put("cardNum", cardNumber);
    params.put("phone", phone);
    params.put("applicationCode",
      TrainDataManager.getInstance().getApplicationCode());
    params.put("supUserNo", supUserNo);

    params.put("bornDate", bornDate);
    params.put("validDateEnd", validDate);
    params.put("countryCode", passengerData.getCountryCode());

    riderModel.updatePerson(params);

  }


  /**
   * Opens a date-only picker for the birthday, hiding the keyboard first so it does not cover the
   * picker.
   */
  private void showBirthdayPicker() {
    AppUtils.hideSoftInput(this);
    Calendar minCalendar = Calendar
      .getInstance(TimeZone.getTimeZone("GMT+8:00"));
    // Calendar months are zero-based, so the earliest selectable date is 1 February 1900.
    minCalendar.set(1900, 1, 1);

    Calendar maxCalendar = Calendar
      .getInstance(TimeZone.getTimeZone("GMT+8:00"));
    // Subtracting one day on a lenient Calendar rolls back across month ends, so the latest
    // allowed birthday is yesterday; on 1 March it becomes the last day of February.
    maxCalendar.set(maxCalendar.get(Calendar.YEAR),
      maxCalendar.get(Calendar.MONTH),
      maxCalendar.get(Calendar.DAY_OF_MONTH) - 1);

    // Opens on the stored birthday if there is one, otherwise on the latest allowed date.
    Calendar selectedCalendar;
    if (!TextUtils.isEmpty(bornDate)) {
      selectedCalendar = Calendar
        .getInstance(TimeZone.getTimeZone("GMT+8:00"));
      Date date = DateUtils.parseDateOrNow(DateUtils.dateFormat,
        bornDate);
      selectedCalendar.setTime(date);
    } else {
      selectedCalendar = maxCalendar;
    }

    showDatePicker(minCalendar, maxCalendar, selectedCalendar,
      new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          String birthday = DateUtils.formatDate1(date);

          // Updating the field as well as the text makes the next picker open on this date.
          bornDate = birthday;
          birthdayText.setText(birthday);
        }
      });
  }

  /**
   * Shows only the year, month and day columns (the first three flags of the boolean array),
   * limits the choice to startDate through endDate, attaches the picker to the activity's content
   * view and shows it at once; the listener receives the chosen Date.
   */
  private void showDatePicker(Calendar startDate, Calendar endDate,
                              Calendar selectedDate, OnTimeSelectListener onDateResult) {

    ViewGroup root = (ViewGroup) getWindow().getDecorView()
      .findViewById(android.R.id.content);
    TimePickerBuilder builder = new TimePickerBuilder(this, onDateResult);
    builder.setType(
        new boolean[]{true, true, true, false, false, false})
      .setCancelText("取消").setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_13b5b1))
      .setCancelColor(getResources().getColor(R.color.color_333333))
      .setDate(selectedDate).setRangDate(startDate, endDate)
      .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
      .setContentTextSize(23).setLineSpacingMultiplier(1.8f).setDecorView(root).build()
      .show();
  }

  /**
   * Validity picker: the range runs from the current moment up to 1 February 2098 (months are
   * zero-based), and the picker opens on the stored validity date or on now.
   */
  private void showValidDatePicker() {
    AppUtils.hideSoftInput(this);
    Calendar selectedCalendar = Calendar
      .getInstance(TimeZone.getTimeZone("GMT+8:00"));
    if (!TextUtils.isEmpty(validDate)) {
      Date date = DateUtils.parseDateOrNow(DateUtils.dateFormat,
        validDate);
      selectedCalendar.setTime(date);
    }
    Calendar minCalendar = Calendar
      .getInstance(TimeZone.getTimeZone("GMT+8:00"));
    Calendar maxCalendar = Calendar
      .getInstance(TimeZone.getTimeZone("GMT+8:00"));
    maxCalendar.set(2098, 1, 1);

    showDatePicker(minCalendar, maxCalendar, selectedCalendar,
      new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          String valid = DateUtils.formatDate1(date);

          validDate = valid;
          validDateText.setText(valid);
        }
      });
  }

  /**
   * Applies the card type and the server edit flag to the form. The birthday, validity and nation
   * rows are hidden for card code "1" and shown otherwise. editMode alone decides whether they and
   * the card-type row respond to taps and show arrows. The name is not editable here, and the card
   * number is editable only in edit mode.
   */
  private void setEditMode(boolean editMode) {
    String cardType = selectedCardType.getCardCode();
    birthdayLayout.setVisibility("1".equals(cardType) ? View.GONE : View.VISIBLE);
    validLayout.setVisibility("1".equals(cardType) ? View.GONE : View.VISIBLE);
    nationLayout.setVisibility("1".equals(cardType) ? View.GONE : View.VISIBLE);
    birthdayLayout.setOnClickListener(editMode ? this : null);
    validLayout.setOnClickListener(editMode ? this : null);
    nationLayout.setOnClickListener(editMode ? this : null);
    cardTypeArrow.setVisibility(View.GONE);
    birthdayArrow.setVisibility(editMode ? View.VISIBLE : View.GONE);
    validArrow.setVisibility(editMode ? View.VISIBLE : View.GONE);
    nationArrow.setVisibility(editMode ? View.VISIBLE : View.GONE);
    validArrow.setVisibility(editMode ? View.VISIBLE : View.GONE);
    idTypeLayout.setOnClickListener(editMode ? this : null);
    birthdayLayout.setOnClickListener(editMode ? this : null);
    validLayout.setOnClickListener(editMode ? this : null);
    nationLayout.setOnClickListener(editMode ? this : null);

    if (editMode) {
      nameEdit.setEnabled(false);
      // Codes "B" and "1" get digit whitelists from string resources; other codes keep whatever
      // key listener the field already has.
      if ("B".equals(cardType)) {
        idNumberEdit.setKeyListener(
          DigitsKeyListener.getInstance(getResources().getString(R.string.filter_vcode)));
      } else if ("1".equals(cardType)) {
        idNumberEdit.setKeyListener(
          DigitsKeyListener.getInstance(getResources().getString(R.string.filter_card)));
      }
      String text = idNumberEdit.getText().toString();
      if (!TextUtils.isEmpty(text) && text.length() > 0) {
        idNumberEdit.setSelection(text.length());
      }
      // Both branches show the encrypted number, which submit and the focus listener compare
      // against to detect an untouched field.
      idNumberEdit.setText(passengerData.getEncryptCardNum());
      idNumberEdit.setEnabled(true);
    } else {
      nameEdit.setEnabled(false);
      idNumberEdit.setEnabled(false);
      idNumberEdit.setText(passengerData.getEncryptCardNum());
    }

    // Phone input is capped at 11 characters on a phone keypad for every card type.
    phoneEdit    .setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    // Card numbers for "1" are capped at 18 characters and "B" is effectively unlimited; other
    // codes keep their previous filters.
    switch (cardType) {
      case "1":
        idNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        break;
      case "B":
        idNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});

        break;
    }
  }

  /**
   * Reads only passengerData, so the country must already be set there by onData or
   * onActivityResult.
   */
  private void showNationText() {
    // With no English name only the country name is shown.
    if (!TextUtils.isEmpty(passengerData.getEnglish()))

      nationText.setText(
        passengerData.getCountryName() + " " + passengerData.getEnglish());
    else
      nationText.setText(passengerData.getCountryName());

  }

  /**
   * Wires the back and save clicks, the card-type menu binder, and watchers on the card number and
   * phone fields. selectMenu is created in initData, so the binder is attached only if that object
   * already exists.
   */
  @Override
  public void bindListeners() {
    findViewById(R.id.rlBack).setOnClickListener(this);
    saveButton.setOnClickListener(this);
    if (selectMenu != null) {
      selectMenu.setItemBinder(menuListener);
    }
    idNumberEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on programmatic setText as well as on typing, so it can override the visibility set
        // by setEditMode. Input that fails containsLetters leaves the rows untouched.
        if (StringExtKt.containsLetters(s.toString())) {
          // Non-empty text with letters shows the card-type row and hides the birthday, nation and
          // validity rows that are still blank; rows already filled stay visible.
          if (s.length() > 0) {
            idTypeLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(birthdayText.getText().toString())) {
              birthdayLayout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nationText.getText().toString())) {
              nationLayout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(validDateText.getText().toString())) {
              validLayout.setVisibility(View.GONE);
            }
          } else {
            idTypeLayout.setVisibility(View.GONE);
            birthdayLayout.setVisibility(View.VISIBLE);
            validLayout.setVisibility(View.VISIBLE);
            nationLayout.setVisibility(View.VISIBLE);
          }
        }

      }
    });

    // On focus the masked phone is cleared so a new number can be typed. On losing focus with
    // nothing typed, the masked value comes back, and submit then sends the stored phone.
    phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b && phoneEdit.getText().toString()
          .equals(originalPhone)) {
          phoneEdit.setText("");
        } else if (!b && TextUtils.isEmpty(
          phoneEdit.getText().toString())) {

          phoneEdit.setText(originalPhone);
        }
      }
    });
    // In edit mode, focusing the card number clears the encrypted placeholder so a fresh number
    // can be typed; nothing restores it on blur.
    idNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          if (passengerData.isEdit()) {
            if (idNumberEdit.getText().toString().equals(
              passengerData.getEncryptCardNum())) {
              idNumberEdit.setText("");
            }
          }
        }
      }
    });
  }

  @Override
  protected void setupStatusBar() {
    super.setupStatusBar();
    StatusBarHelper.setup(this);
    StatusBarHelper.setDarkText(this, true);
  }


  /**
   * Dispatches model results by type; the loading dialog is dismissed for every type.
   */
  @Override
  public void onData(Object data, int type) {
    LoadingDialogHelper.dismiss();
    // Stores the nations for the nation chooser; a missing body leaves the previous list in place.
    if (type == 4) {
      NationListBean nationListBean = (NationListBean) data;
      if (nationListBean != null && nationListBean.getData() != null) {
        nationList = nationListBean.getData().getList();

      }
    } else if (type == 2) {

      statusView.showContent();
      PassengerDetailBean passengerDetailBean = (PassengerDetailBean) data;
      if (passengerDetailBean != null
        && passengerDetailBean.getData() != null) {
        // The date and nation texts are filled before setEditMode runs. setEditMode sets the card
        // number text, which fires the watcher, and the watcher hides rows whose text is still
        // blank.
        passengerData = passengerDetailBean.getData();
        // The server's validity message is shown only when it is present.
        if (TextUtils.isEmpty(passengerDetailBean.getData().getVaildMsg()))
          tipText.setVisibility(View.GONE);
        else {
          tipText.setText(passengerDetailBean.getData().getVaildMsg());
          tipText.setVisibility(View.VISIBLE);
        }
        nameEdit.setText(passengerDetailBean.getData().getPersonnelName());
        String phone = DataMasker
          .maskPhone(passengerDetailBean.getData().getPhone());
        // The masked value is kept so that submit and the phone focus listener can tell an
        // untouched field from a new entry.
        originalPhone = phone;
        phoneEdit.setText(phone);

        bornDate = passengerData.getBornDate();
        validDate = passengerData.getValidDateEnd();
        // An empty date leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(passengerData.getBornDate()))
          birthdayText.setText(passengerData.getBornDate());
        if (!TextUtils.isEmpty(passengerData.getValidDateEnd()))
          validDateText.setText(passengerData.getValidDateEnd());
        if (!TextUtils.isEmpty(passengerData.getCountryName())) {
          showNationText();
        }

        setEditMode(passengerDetailBean.getData().isIsEdit());

        // The menu offers the server's card types; a null list leaves the menu unchanged but also
        // leaves cardTypeList null.
        cardTypeList = passengerData.getCardTypeList();
        if (cardTypeList != null) {
          selectMenu.setCardTypes(cardTypeList);
        }
        refreshCardName();
      }
    } else if (type == 3) {
      SimpleBean message = (SimpleBean) data;
      if (message != null && message.getData() != null) {
        // bizCode 1 means success: an optional toast, an EventBus Message with what=1, then
        // finish. bizCode 2 shows the message in a one-button notice, and any other code only
        // shows a toast with the message.
        if (message.getData().getBizCode() == 1) {
          if (!TextUtils.isEmpty(message.getData().getMessage())) {
            ToastUtils2.showToast(message.getData().getMessage());
          }
          Message getMessage = new Message();
          getMessage.what = 1;
          EventBus.getDefault().post(getMessage);
          finish();
        } else if (message.getData().getBizCode() == 2) {
          noticeDialog = new TrainConfirmPopupWindow(this,
            getString(R.string.train_notice),
            message.getData().getMessage(), null,
            new View.OnClickListener() {

              @Override
              @SensorsDataInstrumented
              public void onClick(View view) {
                noticeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
              }
            }, null, getString(R.string.train_i_know), -1,
            getResources().getColor(R.color.color_0ab3b3));

          // The notice fills the window at offset 0,0; saveButton only anchors it to this
          // activity's window.
          noticeDialog.showAtLocation(saveButton, Gravity.FILL,
            0, 0);
        } else {
          ToastUtils2.showToast(message.getData().getMessage());
        }
      }
    }

  }

  /**
   * Creates the model with this activity as both context and callback, then requests the passenger
   * detail and the nations; both results arrive in onData. selectedCardType must already be set by
   * initView, or the first request throws.
   */
  @Override
  public void initData() {
    riderModel = new PassengerModel(this, this);
    LoadingDialogHelper.show(this);
    riderModel.loadPassengerDetail(personnelNum, supUserNo,
      selectedCardType.getCardCode());
    riderModel.loadNations();
    // The menu exists only from this point on, which is why bindListeners checks it for null.
    selectMenu = new TrainSelectListMenu(this);
  }

  /**
   * Binds the views and reads the intent. Both cardName and cardType are required; if either is
   * missing, a toast is shown and finish() is requested.
   */
  @Override
  public void initView(Bundle savedInstanceState) {
    TextView titleTextView = findViewById(R.id.tvTitle);
    titleTextView.setText(getString(R.string.train_edit_rider));
    saveButton = findViewById(R.id.tvRightBar);
    saveButton.setText(getString(R.string.train_save));
    statusView = findViewById(R.id.statusView);
    tipText=findViewById(R.id.tv_status);
    nameEdit = findViewById(R.id.train_et_name);
    cardTypeText = findViewById(R.id.train_tv_type);
    cardTypeArrow = findViewById(R.id.train_iv_type);
    idTypeLayout = findViewById(R.id.train_llIdType);
    idNumberEdit = findViewById(R.id.train_et_id_number);
    phoneEdit = findViewById(R.id.train_et_phone);

    birthdayText = findViewById(R.id.train_tv_birthday);
    birthdayArrow = findViewById(R.id.train_iv_birthday);
    birthdayLayout = findViewById(R.id.train_birthday_layout);

    validDateText = findViewById(R.id.train_tv_valid);
    validArrow = findViewById(R.id.train_iv_valid);
    validLayout = findViewById(R.id.train_valid_layout);

    nationText = findViewById(R.id.train_tv_nation);
    nationArrow = findViewById(R.id.train_iv_nation);
    nationLayout = findViewById(R.id.train_nation_layout);
    Intent intent = getIntent();
    personnelNum = intent.getStringExtra("id");
    supUserNo = intent.getStringExtra("supUserNo");
    if (TextUtils.isEmpty(supUserNo)) {
      supUserNo = "";
    }
    String cardName = intent.getStringExtra("cardName");
    String cardType = intent.getStringExtra("cardType");
    if (TextUtils.isEmpty(cardName) || TextUtils.isEmpty(cardType)) {
      ToastUtils2.showToast("请提供证件编码");
      finish();
    }
    // The intent's card type becomes the initial selection, before the server's card type list
    // arrives.
    selectedCardType = new CardTypeListBean();
    selectedCardType.setCardName(cardName);
    selectedCardType.setCardCode(cardType);
    refreshCardName();
    // Shows the empty state until the detail response calls showContent.
    statusView.showEmpty();

  }

  /**
   * Only a failed detail load (type 2) gets the page-lost view with retry; other failures just
   * dismiss the loading dialog.
   */
  @Override
  public void onError3(int type) {
    LoadingDialogHelper.dismiss();
    if (type == 2)
      statusView.showPageLose(v -> TrainEditRiderActivity.this.onRetryClick(v));
  }

  /**
   * Ignores requestCode and resultCode. Any returned intent holding a NationBean under "data"
   * replaces the passenger's country name, code and English name, and submit later sends that code
   * as countryCode.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode,
                                  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null)
      return;
    NationBean nationBean = data.getParcelableExtra("data");
    if (nationBean == null)
      return;
    passengerData.setCountryName(nationBean.getCountryName());
    passengerData.setCountryCode(nationBean.getCountryCode());
    passengerData.setEnglish(nationBean.getEnglish());
    showNationText();

  }

  /**
   * Routes taps by view id; every tap is tracked afterwards, including the card-type row, which
   * has no action.
   */
  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.rlBack) {
      finish();
    } else if (viewId == R.id.tvRightBar) {
      AppUtils.hideSoftInput(this);
      submit();
    } else if (viewId == R.id.train_llIdType) {
      // the card type row takes no action here
    } else if (viewId == R.id.train_valid_layout) {
      showValidDatePicker();
    } else if (viewId == R.id.train_birthday_layout) {
      showBirthdayPicker();
    } else if (viewId == R.id.train_nation_layout) {
      // Without a loaded nation list, the tap only triggers a reload; the chooser opens on a later
      // tap, once onData type 4 has stored the list.
      if (nationList == null || nationList.size() == 0) {
        LoadingDialogHelper.show(this);
        riderModel.loadNations();
      } else {
        // Marks the passenger's current country as selected in the chooser, opened with request
        // code 1; the choice returns through onActivityResult.
        NationBean selected = new NationBean();
        selected.setCountryName(passengerData.getCountryName());
        selected.setCountryCode(passengerData.getCountryCode());
        selected.setSelect(true);
        TrainNavigator.openChooseNation(this, nationList, selected, 1);
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    AppUtils.hideSoftInput(this);
  }

  /**
   * Handles a card-type menu pick: it switches selectedCardType, relabels it and reapplies
   * setEditMode for the new code. It then clears and enables the card number, so a number entered
   * for the old type is not kept.
   */
  private final ItemBinder menuListener = new ItemBinder() {
    @Override
    public void bindView(View v, int position) {
      // position indexes cardTypeList, the same list that onData handed to the menu.
      CardTypeListBean select = cardTypeList.get(position);
      selectMenu.dismiss();
      selectedCardType = select;
      refreshCardName();
      setEditMode(passengerData.isIsEdit());
      idNumberEdit.setText("");
      idNumberEdit.setEnabled(true);
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_rider;
  }

  /**
   * Shows the selected card type's name; called after the intent sets it, after the detail loads
   * and after each menu pick.
   */
  public void refreshCardName() {
    cardTypeText.setText(selectedCardType.getCardName());
  }
}

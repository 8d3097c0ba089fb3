/*
 * Collects a bank card for a user and submits it. The card number is typed or filled from a
 * picture, the city is picked through a province list and then a city list, and then come a bank
 * and a branch of that bank in that city. Each lookup goes through BankDataPresenter or
 * BankCardModel with a request code. Every reply arrives in onData, which switches on that code to
 * fill a field or open a selection popup. The choices are chained: picking a city clears the bank
 * and branch, and picking a bank clears the branch, so the branch always belongs to the current
 * bank and city. The intent extra "type" decides what happens after a successful save, and leaving
 * with edits asks for confirmation first.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.approval.BankCardModel;
import app.approval.BankDataPresenter;
import app.ext.JsonObjectExtensionsKt;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.navigation.PhotoSourceMenu;
import app.navigation.TextContentComparer;
import app.user.UserManager;
import app.util2.ClickGuard;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.CitySelectBean;
import com.evtevia.ui.window.CitySelectorView;
import com.daltaza.fkb.saas.android.bean.AddBankCardBean;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.BankcardRecognizeBean;
import com.daltaza.fkb.saas.android.bean.BankcardRecognizeData;
import com.daltaza.fkb.saas.android.bean.SelectBankListBean;
import com.daltaza.fkb.saas.android.bean.SelectSingleBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.window.AddBankGuideView;

import kotlin.Unit;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import toast.FileUtil;
import toast.ToastUtils2;

/**
 * 描述：添加银行卡页面
 */
public class AddBankCardActivity
        extends BaseActivity
        implements View.OnClickListener, DataCallback {

    private TextView mright_bar;
    private TextView select_city;
    private TextView select_bank;
    private TextView select_child_bank;

    private ClearEditText bank_num;// 银行卡号
    private ImageView open_close;// 关闭开启
    /**
     * Whether the card is to be the default; the open_close icon toggles it, and it is sent as 1
     * or 0 on save.
     */
    boolean isOpen = false;
    /**
     * Read from the "type" extra and defaults to 1; a value of 3 hides the default switch and
     * returns the saved card to the caller instead of sending a signal.
     */
    private int pageType;

    /**
     * Owner id sent with the card: the "bankUserId" extra, or the current user's id when that
     * extra is null or empty.
     */
    private String bankUserId;
    /**
     * Bank and branch chosen in the popups; the bank can also be set by recognition. Both are null
     * until chosen, and submitCard needs both.
     */
    private ApplyCommonBean.DataBean.ListBean mSelectedBank, mSelectedChildBank;
    private CitySelectorView mCityWindow;
    /**
     * Codes of the chosen province and city, both empty until a city is tapped; the city code is
     * the areaCode sent when listing branches.
     */
    private String mSelectedProvinceCode = "";
    private String mSelectedCityCode = "";
    private BankCardModel bankCardPresenter;

    private BankDataPresenter bankDataPresenter;

    private PhotoSourceMenu cameraHelper;
    /**
     * Views whose text decides whether leaving the page counts as abandoning edits.
     */
    private View[] contentWatchViewArr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        mright_bar.setOnClickListener(this);
        select_city.setOnClickListener(this);
        select_bank.setOnClickListener(this);
        select_child_bank.setOnClickListener(this);
        open_close.setOnClickListener(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        StatusBarHelper.apply(this);
    }

    private IOSDialog exitDialog;
    private String recoUserName;

    @Override
    public void initData() {
        // Shows the guide popup unless a preference is true. The preference key is a name-based
        // UUID built from the user's mobile plus "addbank", and with a default of false the popup
        // shows whenever that key was never stored.
        if (!new SPUtils(this).getBoolean(UUID.nameUUIDFromBytes(
                (UserManager.getInstance(AddBankCardActivity.this).getMobile2() + "addbank").getBytes()).toString(), false)){
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asCustom(new AddBankGuideView(this)).show();
        }

        bankCardPresenter = new BankCardModel(this, this);

        bankDataPresenter = new BankDataPresenter(this, this);

        exitDialog = new IOSDialog(this);
        exitDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        exitDialog.setTitle("提示");
        exitDialog.setNegativeButtonResId(R.string.cancel, null);

        // Confirming runs onConfirmExit, which closes the page without saving; the negative button
        // only dismisses the dialog.
        exitDialog.setPositiveButtonResId(R.string.positive, this::onConfirmExit);

        pageType = getIntent().getIntExtra("type", 1);

        bankUserId = getIntent().getStringExtra("bankUserId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if(TextUtils.isEmpty(bankUserId)){
            bankUserId = String.valueOf(UserManager.getInstance(this).getUserId2());
        }
        if(pageType == 3){
            findViewById(R.id.isOpenDefault).setVisibility(View.GONE);
        }

        // Card number, city, bank and branch views, gathered so the back handlers can compare
        // their content.
        contentWatchViewArr = new View[]{
                bank_num,
                select_city,
                select_bank,
                select_child_bank};

        // Called once with a null builder right after the array is built; onBackPressed and the
        // back button later call it with a StringBuilder and close at once only when it returns
        // true.
        TextContentComparer.contentMatches(null, contentWatchViewArr);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mright_bar = findViewById(R.id.right_bar);
        mright_bar.setVisibility(View.GONE);
        findViewById(R.id.btSave).setOnClickListener(this);
        findViewById(R.id.ivCamera).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_add_bank_card_info);

        select_city = findViewById(R.id.select_city);
        select_bank = findViewById(R.id.select_bank);
        select_child_bank = findViewById(R.id.select_child_bank);
        bank_num = findViewById(R.id.bank_num);
        open_close = findViewById(R.id.open_close);

        // Name shown on the page and submitted as the card holder: the "BankUserName" extra, or
        // the current user's name when that extra is empty.
        recoUserName =
                getIntent().getStringExtra("BankUserName");
        if (TextUtils.isEmpty(recoUserName)) {
            recoUserName = UserManager.getInstance(AddBankCardActivity.this).getUserName2();
        }
        ((TextView) findViewById(R.id.name_user)).setText(recoUserName);

        cameraHelper = new PhotoSourceMenu(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no data; nothing is done then.
        if (data == null) {
            return;
        }
        // Only results carrying REQUEST_IMAGE_MULTIPLE (188) are read as picked pictures.
        if (requestCode == REQUEST_IMAGE_MULTIPLE) {
            onPictureResult(PictureSelector.obtainMultipleResult(data));
        }
    }

    private void onPictureResult(List<LocalMedia> result) {
        // A null or empty list ends here, so the later size check always passes.
        if (result == null || result.size() <= 0) {
            return;
        }
        for (LocalMedia image : result) {
            // Every returned path is checked, but only the first picture is sent for recognition.
            FileUtil.checkFile(image.getPath());
        }
        if (result.size() > 0) {
            // The loading dialog shown here is closed by onData or onError3 when the reply
            // arrives.
            LoadingDialogHelper.show(this);
            bankCardPresenter.recognizeBankCard(result.get(0).getPath());
        }
    }

    @Override
    public void onData(Object response, int requestCode) {
        // Every reply, whatever its code, closes the loading dialog first, because each request in
        // this class shows that dialog before it is sent.
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            // Code 9 replies carry recognition data. A non-empty card number replaces the field
            // text, with the cursor placed after its last digit, and a returned bank becomes the
            // selected bank. The branch is left as it was.
            case 9:
                BankcardRecognizeData bankInfo = ((BankcardRecognizeBean) response).getData();
                if (bankInfo == null) {
                    return;
                }
                String cardNumber = bankInfo.getCardNo();
                if (!TextUtils.isEmpty(cardNumber)) {
                    bank_num.setText(cardNumber);
                    bank_num.setSelection(cardNumber.length());
                }
                ApplyCommonBean.DataBean.ListBean bankInfo2 = bankInfo.getBankInfo();
                if (null != bankInfo2) {
                    mSelectedBank = bankInfo2;
                    select_bank.setText(mSelectedBank.getName());
                }
                break;
            // Type 3 returns the new card id, the owner id and the card number through setResult;
            // type 2 and every other type send the same signal. In every case a toast shows and
            // the page closes.
            case 10:
                if (pageType == 2) {
                    EventSender.sendSignal1048594();
                }else if(pageType == 3){
                    Intent intent = new Intent();
                    AddBankCardBean.DataBean beanData =
                            ((AddBankCardBean) response).getData();
                    intent.putExtra("bankCardID",beanData.getBizBankCardId());
                    intent.putExtra("bankUserId", bankUserId);
                    intent.putExtra("backCardNO", beanData.getCardNo());
                    intent.putExtra("BankUserName", mSelectedBank.getName());
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    EventSender.sendSignal1048594();
                }
                ToastUtils2.show("添加成功");
                finish();
                break;
            // Province list for the city picker; a null list opens nothing.
            case 100000:
                List<SelectSingleBean.DataBean> provinces =
                        ((SelectSingleBean) response).getData();
                if (null != provinces) {
                    showCitySelector(provinces);
                }
                break;
            // City list for the province just tapped; it is loaded into the popup already on
            // screen, which first re-marks the stored city code.
            case 100001:
                List<SelectSingleBean.DataBean> cities =
                        ((SelectSingleBean) response).getData();
                if (cities == null) {
                    return;
                }
                if (null != mCityWindow) {
                    mCityWindow.setSelectCityCode(mSelectedCityCode);
                    mCityWindow.setCityList(cities);
                }

                break;
            // Banks and branches share showBankSelector; the last argument, 1 or 2, decides which
            // field a tapped item fills.
            case 100002:
                List<ApplyCommonBean.DataBean.ListBean> banks =
                        ((SelectBankListBean) response).getData();
                if (null != banks) {
                    showBankSelector(banks, "选择开户银行", 1);
                }
                break;
            case 100003:
                List<ApplyCommonBean.DataBean.ListBean> childBanks =
                        ((SelectBankListBean) response).getData();
                if (null != childBanks) {
                    showBankSelector(childBanks, "选择开户支行", 2);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes at once when the comparer reports a match for the watched fields; otherwise asks
        // before discarding.
        if (TextContentComparer.contentMatches(new StringBuilder(50), contentWatchViewArr)) {
            finish();
        } else {
            exitDialog.show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A fast repeat click skips every action, but the tracking call at the end still runs.
        if (!ClickGuard.isFastClickDefault()) {
            int id = v.getId();
            if (id == R.id.ivCamera) { // 照相
                cameraHelper.openCamera();
            } else if (id == R.id.open_close) {
                // Flips isOpen and swaps the icon to match; submitCard reads the flag.
                if (!isOpen) {
                    isOpen = true;
                    open_close.setImageResource(R.drawable.sgcc_icon_addbank_iocn_on);
                } else {// 设为false
                    isOpen = false;
                    open_close.setImageResource(R.drawable.sgcc_icon_addbank_iocn_off);
                }
            } else if (id == R.id.btSave) { // 储存
                submitCard();
            } else if (id == R.id.back) { // 返回
                if (TextContentComparer.contentMatches(
                        new StringBuilder(50), contentWatchViewArr)) {
                    finish();
                } else {
                    exitDialog.show();
                }
            } else if (id == R.id.select_bank) {
                // The bank list takes no filter, so an empty JSON body is sent.
                LoadingDialogHelper.show(this);
                bankDataPresenter.requestBankList("user/bankcard/banks", "{}", 100002);
            } else if (id == R.id.select_child_bank) {
                // Branches depend on both city and bank, so each must be chosen first; these early
                // returns record the click themselves because they skip the tracking call at the
                // end.
                if (TextUtils.isEmpty(mSelectedCityCode)) {
                    ToastUtils2.show("请选择城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mSelectedBank == null) {
                    ToastUtils2.show("请选择开户银行");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The branch lookup is filtered by the chosen city code and the bank id.
                JSONObject jsonObject = new JSONObject();
                JsonObjectExtensionsKt.putObject(jsonObject, "areaCode",
                        mSelectedCityCode);
                JsonObjectExtensionsKt.putInt(jsonObject, "bankId", mSelectedBank.getId());
                LoadingDialogHelper.show(AddBankCardActivity.this);
                bankDataPresenter.requestBankList("user/bankcard/subBanks", jsonObject.toString(), 100003);
            } else if (id == R.id.select_city) {
                // Opening the city picker starts with the province list; the popup itself is built
                // when the code 100000 reply arrives.
                LoadingDialogHelper.show(this);
                bankDataPresenter.requestAreaList("user/bankcard/bankProvinces", "{}", 100000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Request code a picture result must carry to be handled in onActivityResult.
     */
    private int REQUEST_IMAGE_MULTIPLE = 188;

    @Override
    public void onError3(int requestCode) {
        // A failure only closes the loading dialog; the form keeps its state so the user can
        // retry.
        LoadingDialogHelper.dismissAfter(0);
    }

    private void showCitySelector(List<SelectSingleBean.DataBean> provinces) {
        // A new popup is built each time and preselects the stored province and city codes, so a
        // previous choice stays marked.
        mCityWindow = new CitySelectorView(this);
        mCityWindow.setTitle("选择城市");
        mCityWindow.setSelectProvinceCode(mSelectedProvinceCode);
        mCityWindow.setSearchEmptyLayout(R.layout.layout_search_empty);
        mCityWindow.setSelectCityCode(mSelectedCityCode);
        mCityWindow.setProvinceList(provinces);
        // A province tap fetches that province's cities; a city tap records the choice and resets
        // bank and branch.
        mCityWindow.setOnProvinceItemClickListener(this::onProvinceSelected);
        mCityWindow.setOnCityItemClickListener(this::onCitySelected);

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false).asCustom(mCityWindow)
                .show();
    }

    private void showBankSelector(List<ApplyCommonBean.DataBean.ListBean> banks, String title, int type) {
        SelectFormDataWindow dataWindow = new SelectFormDataWindow(this);
        dataWindow.setDataType(100006);
        dataWindow.setHideSearchLayout(false);
        dataWindow.setHint(type == 1 ? "搜索开户银行" : "搜索开户支行");
        dataWindow.setTitle(title);
        dataWindow.setOnItemClickListener((view, position, dataBean) ->
                onBankItemSelected(type, view, position, dataBean));

        // The current choice for the matching level, or empty strings when none, is handed to the
        // list so it can mark that choice.
        if (type == 1) {
            dataWindow.updateBankList(banks, mSelectedBank != null ? mSelectedBank.getName() : "",
                    mSelectedBank != null ? mSelectedBank.getCode() : "");
        } else if (type == 2) {
            dataWindow.updateBankList(banks, mSelectedChildBank != null ?
                            mSelectedChildBank.getName() : "",
                    mSelectedChildBank != null ? mSelectedChildBank.getCode() : "");
        }

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.autoOpenSoftInput(false).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(dataWindow)
                .show();
    }

    /**
     * 选择开户银行或开户支行
     */
    private void
    onBankItemSelected(int type, View view, int position, ApplyCommonBean.DataBean.ListBean dataBean) {
        // A null item leaves every selection unchanged.
        if(dataBean == null){
            return;
        }
        // A new bank clears the branch, because branches are listed per bank. For example, picking
        // bank B after branch Y of bank A leaves the branch empty until one of B's branches is
        // chosen.
        if (type == 1) {
            this.mSelectedChildBank = null;
            select_child_bank.setText(null);
            this.mSelectedBank = dataBean;
            select_bank.setText(mSelectedBank.getName());
        } else if (type == 2) {
            this.mSelectedChildBank = dataBean;
            select_child_bank.setText(mSelectedChildBank.getName());
        }
    }

    /**
     * 点击省份 回调
     */
    private Unit onProvinceSelected(CitySelectBean provinceBean) {
        // Cities are requested with the province code and the reply fills the open popup; the
        // stored province and city codes change only when a city is tapped.
        JSONObject jsonObject = new JSONObject();
        JsonObjectExtensionsKt.putObject(jsonObject, "provinceCode",
                provinceBean.getProvinceCode());
        LoadingDialogHelper.show(AddBankCardActivity.this);
        bankDataPresenter.requestAreaList("user/bankcard/bankAreas",
                jsonObject.toString(), 100001);
        return null;
    }

    /**
     * 点击城市 回调
     */
    private Unit onCitySelected(CitySelectBean bean) {
        // Bank and branch are cleared because the branch list depends on the city, so a new city
        // means choosing both again.
        mSelectedBank = null;
        select_bank.setText(null);
        mSelectedChildBank = null;
        select_child_bank.setText(null);
        mSelectedProvinceCode = bean.getProvinceCode();
        mSelectedCityCode = bean.getCityCode();
        select_city.setText(bean.getCityName());
        return null;
    }

    /**
     * 提交开户信息
     *
     */
    private void submitCard() {
        // Checks run in form order and stop at the first gap: city, bank, branch, then card
        // number.
        if (TextUtils.isEmpty(mSelectedCityCode)) {
            ToastUtils2.show("请选择开户城市");
            return;
        } else if (mSelectedBank == null) {
            ToastUtils2.show("请选择开户银行");
            return;
        } else if (mSelectedChildBank == null) {
            ToastUtils2.show("请选择开户支行");
            return;
        }
        Editable cardNumber = bank_num.getText();
        if (cardNumber == null) {
            ToastUtils2.show("请正确输入卡号");
            return;
        }
        // Only the length is checked: 15 characters are refused, while 16 or more pass whatever
        // they contain.
        if (cardNumber.length() < 16) {
            ToastUtils2.show("请正确输入卡号");
            return;
        }
        LoadingDialogHelper.show(this);
        // Sends the branch id rather than the bank id, along with the holder name, 1 or 0 for the
        // default flag, the owner id and the "trip_order_num" extra, which is null when the caller
        // gave none.
        bankCardPresenter.saveBankCardTemp(mSelectedChildBank.getId(), cardNumber, recoUserName,
                isOpen ? 1 : 0, bankUserId,
                getIntent().getStringExtra("trip_order_num"));
    }

    @SensorsDataInstrumented
    private void onConfirmExit(DialogInterface dialog, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}

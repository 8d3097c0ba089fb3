/*
 * Shows one bank card's details and lets the user toggle its default flag and reveal its full
 * number. loadData reads the card id and type from the intent and requests the detail; the type 1
 * reply fills the views and isDefault. Revealing the number is a chain: the first eye tap requests
 * an SMS code, the type 7 reply opens a code popup, and the entered code is checked against
 * cardId. The type 8 reply then supplies fullNum, and later taps only swap between fullNum and
 * hiddenNum. A type 2 reply applies a default change locally and signals it through EventSender.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;
import app.loading.LoadingDialogHelper;
import app.approval.BankCardModel;
import app.navigation.EventSender;
import toast.ToastUtils2;
import app.util2.ClickGuard;
import app.util2.StatusBarHelper;

import cn.renrevan.commons.utils.TextUtils;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.BankDetailBean;
import com.daltaza.fkb.saas.android.view.VerificationCodePop;

public class BankCardDetailActivity extends BaseActivity implements DataCallback {

    private TextView userNameView;
    private TextView bankNameView;
    private TextView bankNumView;
    private BankCardModel presenter;
    /**
     * Read from the type 1 reply and then flipped locally on each type 2 reply. It decides both
     * the icon and the value sent by the next tap.
     */
    private boolean isDefault = false;
    private BankDetailBean.DataBean bankDetail;
    private IOSDialog defaultDialog;
    private int cardId;
    private VerificationCodePop verifyPop;
    /**
     * Comes from the intent's type extra, or 0 when absent. A type 6 reply resets it to 0, after
     * which a default card can be un-defaulted.
     */
    private int cardType;
    private ImageView defaultIconView, eyeView;
    /**
     * hiddenNum is the number exactly as the detail reply returned it. fullNum stays empty until a
     * type 8 reply, and whether it is empty decides if an eye tap requests a code or just toggles.
     */
    private String hiddenNum, fullNum;
    //是否显示了卡号
    private boolean numVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        // Missing extras give 0 for both the id and the type. The presenter must already exist
        // from initData.
        cardId = getIntent().getIntExtra("id", 0);
        cardType = getIntent().getIntExtra("type", 0);
        presenter.getBankCard(cardId);
    }

    @Override
    public void initData() {
        presenter = new BankCardModel(this, this);
        defaultDialog = new IOSDialog(this);
        defaultDialog.setTitle(R.string.label_cancel_title);
        defaultDialog.setMessageCentered("该卡已经设置为默认，如果取消，请先关闭商旅银行卡");
        defaultDialog.setNegativeButtonResId(R.string.positive, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userNameView = findViewById(R.id.uer_name);
        bankNameView = findViewById(R.id.bank_name);
        bankNumView = findViewById(R.id.bank_num);
        defaultIconView = findViewById(R.id.is_default);
        eyeView = findViewById(R.id.ivEye);
        ((TextView) findViewById(R.id.title_bar)).setText("编辑我的银行卡");
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        eyeView.setOnClickListener(v -> onEyeClick(v));
        defaultIconView.setOnClickListener(v -> onDefaultClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEyeClick(View v) {
        if (TextUtils.isEmpty(fullNum)) {
            // Fast repeat taps are dropped, so a burst of taps sends one SMS request.
            if(ClickGuard.isFastClickDefault()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LoadingDialogHelper.show(this);
            presenter.sendBankCardSmsCode();
        } else {
            //显示隐藏逻辑
            numVisible = !numVisible;
            if (numVisible) {//显示
                eyeView.setImageResource(R.drawable.icon_eye_open);
                bankNumView.setText(fullNum);
            } else {//隐藏
                eyeView.setImageResource(R.drawable.icon_pwd_hide);
                bankNumView.setText(hiddenNum);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDefaultClick(View v) {
        // A default card of type 1 cannot be un-defaulted here, and the dialog explains why.
        // Otherwise the opposite flag is sent: 1 sets default, 0 clears it. bankDetail must have
        // loaded (type 1) first, else nothing is sent.
        if (isDefault && cardType == 1) {
            defaultDialog.show();
        } else if (bankDetail != null) {
            LoadingDialogHelper.show(this);
            presenter.setDefaultBankCard(bankDetail.getId(), !isDefault ? 1 : 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
    }


    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 7://弹出验证码输入框
                // A popup left over from an earlier code request is dismissed first, so only one
                // is open.
                if (verifyPop != null) {
                    verifyPop.dismiss();
                }
                verifyPop = new VerificationCodePop(this, presenter);
                verifyPop.setListener((pwd) -> onCodeVerified(pwd));
                // Touching outside does not close the popup, so it stays open until the code flow
                // itself ends it.
                new XPopup.Builder(this).autoDismiss(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(verifyPop).show();
                break;
            case 1:
                bankDetail = ((BankDetailBean) object).getData();
                if(bankDetail == null){
                    break;
                }
                userNameView.setText(bankDetail.getName());
                bankNameView.setText(bankDetail.getSubBankName());

                hiddenNum = bankDetail.getBankCardNo();
                bankNumView.setText(bankDetail.getBankCardNo());
                isDefault = bankDetail.getIsDefault() == 1;
                defaultIconView.setImageResource(isDefault ? R.drawable.sgcc_icon_addbank_iocn_on : R.drawable.sgcc_icon_addbank_iocn_off);
                break;
            case 2://置默认
                BaseBean baseBankBean = (BaseBean) object;
                EventSender.sendSignal1048594();
                ToastUtils2.show(baseBankBean.getMsg());
                // The flag is flipped locally rather than re-fetched. This matches the request,
                // which was sent with the opposite of the old value.
                isDefault = !isDefault;
                defaultIconView.setImageResource(isDefault ? R.drawable.sgcc_icon_addbank_iocn_on : R.drawable.sgcc_icon_addbank_iocn_off);
                break;
            case 6:
                cardType = 0;
                isDefault = false;
                defaultIconView.setImageResource(R.drawable.sgcc_icon_addbank_iocn_off);
                break;
            case 8://显示完整卡号
                BankDetailBean fullBankBean = (BankDetailBean) object;
                if(fullBankBean == null){
                    return;
                }
                if(fullBankBean.getData() == null){
                    return;
                }
                if(TextUtils.isEmpty(fullBankBean.getData().getBankCardNo()))
                    return;
                fullNum = fullBankBean.getData().getBankCardNo();
                eyeView.setImageResource(R.drawable.icon_eye_open);
                bankNumView.setText(fullNum);
                // numVisible is still false here, because the toggle branch never runs while
                // fullNum is empty. This flip makes it true, matching the open-eye icon.
                numVisible = !numVisible;
                break;
        }

    }

    /**
     * 提交验证码
     *
     * @param valueCode 验证码
     */
    private void onCodeVerified(String valueCode) {
        // Sends the code together with this card's id, taken from the intent.
        presenter.checkBankCardSmsCode(valueCode, String.valueOf(cardId));
    }
}

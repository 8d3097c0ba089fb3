/*
 * Shows one payee's name, amount and bank card, and lets the user change the amount and pick a
 * card. Tapping the amount or name opens the amount dialog, whose result goes to showAmount.
 * Tapping the card field calls showBankChooser; until a bank-list request has once succeeded for
 * this payee it sends one and returns, and onData later marks the payee as loaded, stores the
 * first result in FeeInfo and on the payee, and calls showBankChooser again. bindPayee must run
 * before any tap, since the handlers read the payee it stores.
 */
package app.viewholder2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.PayeeBankListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.approval.PayeeBankListModel;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.DecimalUtils;
import callback.DataCallback;
import kotlin.Unit;
import toast.ToastUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付联系人项
 */
public class PayeeBankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DataCallback {

    private final FeeInfo reimShareManager = FeeInfo.getInstance();
    private final PayeeBankListModel payeeRequester;
    private final UserManager userConfig;
    /**
     * Stored by bindPayee and changed in place by the amount dialog and the bank chooser.
     */
    private PayeeBean payee;
    private final BottomSingleChoiceView bankChoiceView;
    private final AmountCNYDialog amountDialog;

    private final TextView userNameView;
    private final TextView amountView;
    private final TextView bankModeView;

    public PayeeBankViewHolder(View itemView) {
        super(itemView);
        // This holder is the request's DataCallback, so results arrive in onData or onError3.
        payeeRequester = new PayeeBankListModel(this);

        userConfig = UserManager.getInstance(itemView.getContext());
        itemView.setOnClickListener(this);

        userNameView = itemView.findViewById(R.id.user_name);
        userNameView.setOnClickListener(this);

        amountView = itemView.findViewById(R.id.payee_amount);
        amountView.setOnClickListener(this);

        bankModeView = itemView.findViewById(R.id.bank_mode);
        bankModeView.setOnClickListener(this);


        bankChoiceView = new BottomSingleChoiceView(itemView.getContext());
        bankChoiceView.setItemType(30002);
        bankChoiceView.setTitle("选择银行卡");

        amountDialog = new AmountCNYDialog(itemView.getContext());
        // The dialog's amount goes to showAmount, which updates both the label and the payee.
        amountDialog.setListener(this::showAmount);

    }

    private void showBankChooser() {
        //未请求成功过一次
        if (!payee.isNetSuccess()) {
            // The request body is an array with one object holding the userId as a string and the
            // userType; the chooser is then opened from onData, not from here.
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("userId", payee.getUserId() + "");
                obj.put("userType", payee.getUserType());
                array.put(obj);
                LoadingDialogHelper.show(itemView.getContext());
                payeeRequester.queryPayeeBankList(array, 1);
                return;
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        bankChoiceView.setOnItemClickListener(this::onBankSelected);
        bankChoiceView.setOnAddBankListener(this::openAddBank);
        List<ReimBankListBean> bankList = payee.getBankList();
        if (bankList != null && !bankList.isEmpty()) {
            for (int i = 0; i < bankList.size(); i++) {
                // A card is marked selected when the current card label contains its card number;
                // with no selected bank the flags are left as they were.
                if (payee.getSelectBank() != null) {
                    if (bankList.get(i) != null) {
                        String cardNo = bankList.get(i).getCardNo();

                        String bankContent = bankModeView.getText().toString().trim();
                        bankList.get(i).setSelected(bankContent.contains(cardNo));
                    }
                }
            }
            bankChoiceView.setList(bankList);
            new XPopup
                    .Builder(itemView.getContext())
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(bankChoiceView)
                    .show();
        } else {

            // With no cards, payment types "2" and "5" show a message to maintain the payee's
            // details; otherwise only the current user's own row opens the empty chooser, where
            // the add-card button may show, and other payees get a message.
            if ("2".equals(userConfig.getPaymentType2())) {
                ToastUtils2.show("请维护" + payee.getUserName() + "供应商信息");
                return;
            } else if ("5".equals(userConfig.getPaymentType2())) {
                ToastUtils2.show("请维护" + payee.getUserName() + "中台银行卡信息");
                return;
            } else {
                String id = String.valueOf(userConfig.getUserId2());
                if (bankList != null) {
                    for (int i = 0; i < bankList.size(); i++) {
                        if (payee.getSelectBank() != null) {
                            if (bankList.get(i) != null) {
                                String cardNo = bankList.get(i).getCardNo();
                                String bankContent = bankModeView.getText().toString().trim();
                                bankList.get(i).setSelected(bankContent.contains(cardNo));
                            }
                        }
                    }
                }
                if (payee.getUserId().equals(id)) {
                    new XPopup
                            .Builder(itemView.getContext())
                            .enableDrag(false)
                            .moveUpToKeyboard(true)
                            .asCustom(bankChoiceView)
                            .show();
                } else {
                    ToastUtils2.show("请" + payee.getUserName() + "维护银行卡");
                }
            }
        }
    }

    private void onBankSelected(View clickedTag, int m, int n) {
        if (payee != null) {
            List<ReimBankListBean> bankList = payee.getBankList();
            if (bankList != null && bankList.size() > 0) {
                // m is the tapped index in the payee's bank list; the pick is stored on the payee
                // and its bank-and-card text shown.
                ReimBankListBean bean = bankList.get(m);
                payee.setSelectBank(bean);
                bankModeView.setText(payee.getSelectBank().getBankAndCard());
            }
        }
    }

    private Unit openAddBank() {
        // Opens the add-card screen with argument 2, then returns null as the Unit value the
        // Kotlin listener expects.
        ActivityJump.openAddBankCard(itemView.getContext(), 2);
        return null;
    }

    private void showAmount(double amount) {
        amountView.setText(DecimalUtils.formatMoney(Double.toString(amount)));
        payee.setAmount(amount);
    }

    @Override
    public void onData(Object cls, int index) {
        // Closes the loading dialog that showBankChooser opened before the request.
        LoadingDialogHelper.dismissAfter(0L);
        PayeeBankListBean model = (PayeeBankListBean) cls;

        PayeeBankListBean.DataBean gw = model.getData();
        //请求成功，防止多次请求
        payee.setNetSuccess(true);
        // netSuccess is set just above even when the list comes back empty, so later taps skip the
        // request and take the empty-list path; only the first entry is used, and the chooser
        // reopens only for a non-empty list.
        if (gw != null && gw.getList() != null && gw.getList().size() > 0) {
            PayeeBankListBean.DataBean.ListBean listBean = model.getData().getList().get(0);
            reimShareManager.updatePayeeBank(listBean);
            payee.setBankList(listBean.getBankList());
            showBankChooser();
        }
    }


    @Override
    public void onError3(int i) {
        // Only the loading dialog is closed; netSuccess stays false, so the next tap on the card
        // field requests again.
        LoadingDialogHelper.dismissAfter(0L);

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bank_mode) {
            showBankChooser();
        } else if (id == R.id.payee_amount || id == R.id.user_name) {
            amountDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void bindPayee(PayeeBean payee) {
        // A null payee leaves the earlier binding in place.
        if (payee == null) {
            return;
        }
        this.payee = payee;
        String userName = payee.getUserName();
        // Names over 10 characters keep the first 6 and last 4 around "...", e.g. "ABCDEFGHIJKL"
        // becomes "ABCDEF...IJKL".
        if (!TextUtils.isEmpty(userName) && userName.length() > 10) {
            userName = userName.substring(0, 6) + "..." + userName.substring(userName.length() - 4);
        }
        userNameView.setText(userName);

        amountView.setText(DecimalUtils.formatMoney(Double.toString(payee.getAmount())));
        int id = UserManager.getInstance(itemView.getContext()).getUserId2();
        // The add-card button shows only when the payment type is allowed and the payee is the
        // current user.
        boolean show = UserManager.getInstance(itemView.getContext()).isPaymentTypeAllowed() && String.valueOf(id).equals(payee.getUserId());
        bankChoiceView.setShowAddBankButton(show);

        // For payment type four the card field is hidden; otherwise it shows the selected card or,
        // with none, empty text under the payment-method hint.
        if (UserManager.getInstance(itemView.getContext()).isPaymentTypeFour()) {
            bankModeView.setVisibility(View.GONE);
        } else {
            if (payee.getSelectBank() != null) {
                bankModeView.setText(payee.getSelectBank().getBankAndCard());
            } else {
                bankModeView.setText(null);
                bankModeView.setHint(itemView.getContext().getResources().getString(R.string.please_select_payment_method));
            }
        }
    }


}

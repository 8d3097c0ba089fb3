/*
 * Login screen for account, password and company that drives IscLoginModel and receives its
 * results through DataCallback.onData and onError3, keyed by message id. initData starts loading
 * the company list (id 1), and the user picks a company from SelectCompanyWindow. The login button
 * is enabled only when company, account and password are all filled. A tap runs a captcha popup,
 * then a RiskTokenTask, then loginWithIsc. The login result (id 16) carries a code that leads to
 * user config loading, a company chooser, a confirm dialog, a captcha retry or a toast. Id 256
 * opens the next screen. The credential, company and token fields are shared state that every
 * retry call reuses. bindListeners relies on the views and companyWindow set in initView.
 */
package app.login3;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.approval.IscLoginModel;
import app.captcha.RiskTokenTask;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.loading.LoadingDialogHelper;
import app.login.LoginViewModel;
import navigation.ActivityJump;
import app.user.UserManager;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.SelectCompanyData;
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog;
import com.daltaza.fkb.saas.android.view.BottomSingleChoiceDialog;
import com.daltaza.fkb.saas.android.window.CaptchaPopupView;
import com.daltaza.fkb.saas.android.window.SelectCompanyWindow;

import config.ApiPaths;

import toast.ToastUtils2;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment implements DataCallback {

    private EditText accountInput;
    private EditText passwordInput;
    private ImageView passwordToggle;
    private ImageView clearPasswordButton;
    private ImageView clearAccountButton;
    private TextView loginButton;
    private TextView switchButton;
    /**
     * Copies of the input text, refreshed by updateLoginButton; every login call sends these
     * copies, not the EditText contents.
     */
    private String account = "";
    private String password = "";
    private boolean passwordVisible = false;
    private LoginViewModel loginViewModel;
    /**
     * Filled from the view model's login mode list and handed to SelectLoginDialog when the switch
     * button is tapped.
     */
    private ArrayList<String> companyNames = new ArrayList<>();
    private TextView companySelectView;
    private SelectCompanyWindow companyWindow;
    /**
     * An empty value means no company is chosen, which keeps the login button disabled.
     */
    private String companyCode = "";
    private String companyShortName = "";
    private IscLoginModel presenter;
    /**
     * True while a company list request is outstanding, so that taps on the selector do not start
     * a second one; it is cleared by onData id 1 or onError3 id 1.
     */
    private boolean companyLoading = false;
    private TextView questionHint;


    /**
     * Risk token and captcha token from the latest attempt; both are resent in every loginWithIsc
     * call, including the captcha retry and the confirm path.
     */
    private String secondCode = "";
    private String captchaCode = "";

    /**
     * Last step of the button flow, called with the risk token; it pairs it with the captcha token
     * stored just before by verifySecondCaptcha.
     */
    private void loginWithSecondCode(String code) {
        secondCode = code;
        presenter.loginWithIsc(account, password, companyCode, companyShortName, "2", "",
                secondCode, captchaCode, "Y", "1");
    }


    @SensorsDataInstrumented
    private void onCompanySelectClick(View v) {
        //点击公司选择的时候，如果公司数据为空，会到网络去加载数据。。
        List<ISCCompanyBean.DataBean.ISCDataBean> companyList = companyWindow.getCompanyList();
        // With no list yet, the user sees a toast and a fetch starts; when it arrives, onData only
        // stores the list, so the user must tap again to open the window.
        if (companyList == null || companyList.isEmpty()) {
            ToastUtils2.show("无公司列表数据");
            if (!companyLoading) {
                companyLoading = true;
                presenter.loadIscCompanyList();
            }
        } else {
            companyWindow.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void onCompanySelected(View view, int position) {
        // The position indexes the window adapter's company list, the same list set in onData id
        // 1.
        ISCCompanyBean.DataBean.ISCDataBean bean = companyWindow.getAdapter().getCompanies().get(position);
        companyCode = bean.getCode();
        companyShortName = bean.getShortName();
        // Called so that choosing a company can enable the button once account and password are
        // filled.
        updateLoginButton();
        companySelectView.setText(companyShortName);
        companyWindow.dismiss();
    }

    /**
     * Captcha retry after result code -3: only the captcha token changes, and the earlier risk
     * token is sent again.
     */
    private void loginWithCaptcha(String token) {
        captchaCode = token;
        presenter.loginWithIsc(account, password, companyCode, companyShortName, "2", "",
                secondCode, captchaCode, "Y", "1");
    }


    private void loginWithSelectedCompany(int position, SelectCompanyData data) {
        LoadingDialogHelper.showWithMessage(requireContext(), "正在登录...");
        // Confirms the login for the chosen entry with its user and org ids, plus the company
        // picked earlier in the selector.
        presenter.confirmIscLogin(account, password, companyCode, data.getIscUserId(), data.getOrgId(), data.getSvUserId());
    }


    private void showCompanyList(LoginInfoBean.DataBean data) {
        // The loading dialog is closed at once so that the chooser is not covered.
        LoadingDialogHelper.dismissAfter(0L);
        BottomSingleChoiceDialog dialog = BottomSingleChoiceDialog.newInstance();
        List<SelectCompanyData> selectCompanyDataList = data.getData();
        if (dialog != null) {
            dialog.setItems(selectCompanyDataList);
            dialog.setListener((position1, selectedCompany) -> loginWithSelectedCompany(position1, selectedCompany));
            dialog.show2(getHostActivity());
        }
    }

    /**
     * 更新登录按钮状态。
     */
    private void updateLoginButton() {
        // These fields are refreshed on every text change and company pick, so the login calls see
        // the latest input.
        account = accountInput.getText().toString();
        password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            clearAccountButton.setVisibility(View.GONE);
        } else {
            clearAccountButton.setVisibility(View.VISIBLE);
        }
        // All three values are required; the enabled state and the background resource change
        // together.
        if (TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(account)
                || TextUtils.isEmpty(password)) {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.sgcc_shape_radius7_94ede4);
        } else {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.sgcc_shape_radius7_00d6c0);
        }
    }


    private void showLoginErrorDialog(LoginInfoBean.DataBean data) {
        IOSDialog dialog = new IOSDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessageCentered(data.getMsg());
        dialog.setPositiveButtonTextColor(ContextCompat.getColor(getContext(), R.color.color_16c9c5));
        // The positive button resends the login through onConfirmLogin; the negative button has no
        // listener and only closes the dialog.
        dialog.setPositiveButtonAndDismiss("继续登录", (dialog1, which) -> onConfirmLogin(dialog1, which));
        dialog.setNegativeButtonWithLayout("取消", null);
        dialog.show();
    }


    @SensorsDataInstrumented
    private void onConfirmLogin(DialogInterface dialog, int which) {
        LoadingDialogHelper.showWithMessage(requireContext(), "正在登录...");
        // Same request as the other login calls, except for the last argument.
        presenter.loginWithIsc(account, password, companyCode, companyShortName, "2", "",
                secondCode, captchaCode, "Y", "3");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void initData() {
        // The presenter is created here with this fragment as its callback. companyLoading is set
        // before the request so that an early tap on the selector does not request the list again.
        presenter = new IscLoginModel(requireActivity(), this);
        companyLoading = true;
        presenter.loadIscCompanyList();
    }


    private TextWatcher createInputWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both inputs share this logic, so editing either one re-evaluates the button.
                updateLoginButton();
            }
        };
    }


    @SensorsDataInstrumented
    private void onClearAccountClick(View v) {
        accountInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onClearPasswordClick(View v) {
        passwordInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 切换密码可见状态的方法
     */
    @SensorsDataInstrumented
    private void onTogglePasswordClick(View v) {
        // With an empty password the toggle does nothing except record the click; password is the
        // copy updated by updateLoginButton.
        if (TextUtils.isEmpty(password)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            passwordToggle.setImageResource(R.drawable.icon_pwd_show);
            // Switches the input type between visible text and masked password text; the icon
            // follows the new state.
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            passwordToggle.setImageResource(R.drawable.icon_pwd_hide);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**点击跳转到问题反馈界面。*/
    @SensorsDataInstrumented
    private void onQuestionClick(View view) {
        ActivityJump.openWhiteTitle(requireActivity(), "登录有问题", ServerConfig.h5BaseUrl + ApiPaths.questionListLoginPath);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 保存验证码结果，并在异步任务回调后登录。
     */
    private void verifySecondCaptcha(String captchaCode) {
        // The captcha token is stored before the risk task starts, so loginWithSecondCode can send
        // both.
        this.captchaCode = captchaCode;
        RiskTokenTask riskTask2 = RiskTokenTask.create();
        riskTask2.setCallback(token -> loginWithSecondCode(token));
        riskTask2.execute();
    }


    @SensorsDataInstrumented
    private void onCaptchaLoginClick(View v) {//点击登录。。
        // The loading dialog appears before the captcha; onError3, or the result handling in
        // onData, closes it.
        LoadingDialogHelper.showWithMessage(requireContext(), "正在登录...");
        CaptchaPopupView popupView = new CaptchaPopupView(getContext());
        popupView.setCaptchaListener(token -> verifySecondCaptcha(token));
        popupView.showCaptcha();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onAccountSwitchClick(View view) {
        // This removes the entry from the shared list itself, so it stays missing on later opens
        // until updateSavedAccounts fills the list again.
        if (companyNames.contains("企业账号登录")) {
            companyNames.remove("企业账号登录");
        }
        SelectLoginDialog dialog = new SelectLoginDialog(getContext(), companyNames, loginViewModel);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateSavedAccounts(ArrayList account) {
        // A null or empty list leaves the previous names in place rather than clearing them.
        if (account != null && account.size() != 0) {
            companyNames.clear();
            companyNames.addAll(account);
        }
    }

    @Override
    public void onData(Object data, int msgId) {
        switch (msgId) {
            // Company list result. An empty list leaves the window's earlier list unchanged, and
            // the user can request the list again.
            case 1:
                companyLoading = false;
                ISCCompanyBean companyList = (ISCCompanyBean) data;
                List<ISCCompanyBean.DataBean.ISCDataBean> dataBeans = companyList.getData().getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    companyWindow.setCompanyList(dataBeans);
                }
                break;
            // Login result. Data that is not a LoginInfoBean is ignored, and the loading dialog
            // stays open.
            case 16:
                if (data instanceof LoginInfoBean) {
                    LoginInfoBean loginInfoBean = (LoginInfoBean) data;
                    LoginInfoBean.DataBean dataBean = loginInfoBean.getData();
                    if (dataBean != null) {
                        String code = dataBean.getCode();
                        // code must be non-null. Codes other than those below show their message
                        // and close the loading dialog.
                        if (code.equals("0")) {
                            presenter.loadUserConfig(getContext(), loginInfoBean);
                        } else if (code.equals("90008")) {
                            // Several companies match, so the user must choose one, and
                            // loginWithSelectedCompany confirms it.
                            showCompanyList(dataBean);
                        } else if (code.equals("90009")) {
                            // The loading dialog closes before the confirm dialog opens;
                            // onConfirmLogin shows it again if the user continues.
                            LoadingDialogHelper.dismissAfter(0L);
                            showLoginErrorDialog(dataBean);
                        } else if (code.equals("-3")) {
                            // A new captcha is needed; the loading dialog stays open while
                            // loginWithCaptcha retries.
                            CaptchaPopupView popupView = new CaptchaPopupView(getContext());
                            popupView.setCaptchaListener(token -> loginWithCaptcha(token));
                            popupView.showCaptcha();
                        } else {
                            ToastUtils2.showToast(dataBean.getMsg());
                            // onError3 with 16 only closes the loading dialog; companyLoading is
                            // left untouched.
                            onError3(16);
                        }
                    } else {
                        onError3(16);
                    }
                }
                break;
            // Saves the protocol flag, then opens the agreement page when getAgreeProtocol() is 0
            // and the index screen otherwise. It then finishes the activity so that Back does not
            // return to login.
            case 256:
                Activity activity = requireActivity();
                LoadingDialogHelper.dismissAfter(0L);
                new SPUtils(activity).put("app_user_protocol", true);
                UserManager systemConfig = UserManager.getInstance(activity);
                if (systemConfig.getAgreeProtocol() == 0) {
                    ActivityJump.openProtocol(activity, "用户协议", true, ServerConfig.h5BaseUrl + "questionList/userAgree");
                } else {
                    ActivityJump.openIndex(activity, true);
                }
                activity.finish();
                break;
        }
    }


    @Override
    public void onError3(int msgId) {
        // Every error closes the loading dialog, and only id 1 clears companyLoading so that the
        // list can be requested again.
        LoadingDialogHelper.dismissAfter(0L);
        if (msgId == 1) {
            companyLoading = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_s_c_slidingblock_login;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        companySelectView = view.findViewById(R.id.tv_isc_select_company_view);
        accountInput = view.findViewById(R.id.et_isc_login_input_account);
        clearAccountButton = view.findViewById(R.id.iv_isc_clear_input_account);
        passwordInput = view.findViewById(R.id.et_isc_login_input_password);
        passwordToggle = view.findViewById(R.id.iv_password_control);
        clearPasswordButton = view.findViewById(R.id.iv_isc_clear_input_password);
        loginButton = view.findViewById(R.id.tv_isc_login_confirm);
        // Disabled until updateLoginButton finds company, account and password all filled.
        loginButton.setEnabled(false);
        switchButton = view.findViewById(R.id.tv_isc_login_switch);
        // The view model is scoped to the activity, so other fragments of the same activity get
        // the same instance and login mode list.
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        questionHint = view.findViewById(R.id.account_login_question_hint_view);
        companyWindow = new SelectCompanyWindow(requireActivity());
    }

    @Override
    public void bindListeners() {
        companySelectView.setOnClickListener(v -> onCompanySelectClick(v));
        accountInput.addTextChangedListener(createInputWatcher());
        clearAccountButton.setOnClickListener(v -> onClearAccountClick(v));
        passwordInput.addTextChangedListener(createInputWatcher());
        passwordToggle.setOnClickListener(v -> onTogglePasswordClick(v));
        clearPasswordButton.setOnClickListener(v -> onClearPasswordClick(v));
        loginButton.setOnClickListener(v -> onCaptchaLoginClick(v));
        switchButton.setOnClickListener(v -> onAccountSwitchClick(v));
        // Observed with this fragment's view as owner, so the observer is removed when the view
        // is destroyed.
        loginViewModel.getLoginModeNameList().observe(getViewLifecycleOwner(), account -> updateSavedAccounts(account));
        // A company pick updates the shared company fields and the button state; see
        // onCompanySelected.
        companyWindow.setOnItemClickListener((v, position) -> onCompanySelected(v, position));
        questionHint.setOnClickListener(view -> onQuestionClick(view));
    }
}

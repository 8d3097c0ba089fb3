/*
 * Drives an enterprise-account login screen. On start it asks the presenter for the company list.
 * The user then picks a company, types an account and password, and enters a five-character image
 * captcha before the login button is enabled. Every text change and company pick runs
 * refreshLoginState, which caches the values that later requests use and fires the first captcha
 * request once. Presenter results return through onSuccess and onFailure keyed by request code: 1
 * fills the company window, 8 shows the captcha, 16 handles the login reply, and 256 finishes the
 * activity.
 */
package login;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import ui.fragment.BaseFragment;
import app.callback.ResultListener;
import navigation.ActivityJump;
import app.config.ServerConfig;
import config.ApiPaths;
import app.dialog.LoadingDialogHelper;
import app.approval.IscLoginModel;
import callback.DataCallback;
import toast.ToastUtils2;
import app.user.UserManager;
import app.login.LoginViewModel;

import com.jalbevia.trip.R;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;
import com.daltaza.fkb.saas.android.bean.IscValidcodeimgBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.SelectCompanyData;
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog;
import com.daltaza.fkb.saas.android.view.BottomSingleChoiceDialog;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.window.SelectCompanyWindow;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment implements ResultListener {
    /**
     * Cached from the input by refreshLoginState; login, captcha and company-login requests read
     * this copy rather than the EditText.
     */
    private String account = "";
    private String password = "";
    private EditText accountInput;
    private EditText passwordInput;
    /**
     * Tracks whether the password is shown as plain text; only onPasswordToggleClick flips it.
     */
    private boolean passwordVisible = false;
    private ImageView clearAccountButton;
    private ImageView passwordToggle;
    private ImageView clearPasswordButton;
    private TextView confirmButton, switchButton;
    private LoginViewModel viewModel;
    private TextView questionHintView;
    private TextView companyView;
    /**
     * 登录方式名称列表
     */
    private ArrayList<String> loginNames = new ArrayList<>();
    private SelectCompanyWindow companyWindow;
    /**
     * Empty until a company is picked in the company window; while it is empty, refreshLoginState
     * keeps the login button disabled and skips the automatic captcha request.
     */
    private String companyCode = "";
    private String companyShortName = "";
    private IscLoginModel presenter;
    /**
     * True while a company-list request is in flight, so tapping the selector with an empty list
     * does not start a second fetch; cleared on success or failure of request code 1.
     */
    private boolean companyLoading = false;
    /**
     * Lets refreshLoginState fire the automatic captcha request only once, the first time company,
     * account and password are all non-empty.
     */
    private boolean firstLoad = true;
    private TextView getCodeView;
    private ImageView imageCodeView;
    private ClearEditText codeInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_s_c_login;
    }

    @Override
    public void initData() {
        // The presenter reports results back to this fragment through the ResultListener
        // callbacks.
        presenter = new IscLoginModel(requireActivity(), DataCallback.to(this));
        //要调用获取公司列表的返回
        companyLoading = true;
        presenter.loadIscCompanyList();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        companyView = view.findViewById(R.id.tv_isc_select_company_view);
        accountInput = view.findViewById(R.id.et_isc_login_input_account);
        clearAccountButton = view.findViewById(R.id.iv_isc_clear_input_account);
        passwordInput = view.findViewById(R.id.et_isc_login_input_password);
        passwordToggle = view.findViewById(R.id.iv_password_control);
        clearPasswordButton = view.findViewById(R.id.iv_isc_clear_input_password);
        confirmButton = view.findViewById(R.id.tv_isc_login_confirm);
        // Starts disabled; only refreshLoginState enables it.
        confirmButton.setEnabled(false);
        switchButton = view.findViewById(R.id.tv_isc_login_switch);
        // Scoped to the activity, and the same instance is handed to SelectLoginDialog, so both
        // see one login-mode list.
        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        questionHintView = view.findViewById(R.id.account_login_question_hint_view);
        companyWindow = new SelectCompanyWindow(requireActivity());
        getCodeView = view.findViewById(R.id.fa_get_code_view);
        imageCodeView = view.findViewById(R.id.fa_image_code_view);
        codeInput = view.findViewById(R.id.fa_input_code_view);
        // Both the text link and the captcha image request a fresh captcha; performClick on
        // getCodeView elsewhere reuses this same path.
        getCodeView.setOnClickListener(v -> requestCaptcha());
        imageCodeView.setOnClickListener(v -> requestCaptcha());
    }

    @Override
    public void bindListeners() {
        companyView.setOnClickListener(v -> onCompanySelectClick(v));
        // Each field gets its own watcher, and every edit re-runs refreshLoginState, including
        // programmatic setText calls such as clearing a field.
        accountInput.addTextChangedListener(createTextWatcher());
        clearAccountButton.setOnClickListener(v -> onClearAccountClick(v));
        passwordInput.addTextChangedListener(createTextWatcher());
        codeInput.addTextChangedListener(createTextWatcher());
        passwordToggle.setOnClickListener(v -> onPasswordToggleClick(v));
        clearPasswordButton.setOnClickListener(v -> onClearPasswordClick(v));
        confirmButton.setOnClickListener(v -> onLoginClick(v));
        switchButton.setOnClickListener(v -> onSwitchLoginClick(v));
        // Observed with the fragment view as lifecycle owner, so the observer is removed when the
        // view is destroyed.
        viewModel.getLoginModeNameList().observe(getViewLifecycleOwner(), list -> updateLoginNames(list));
        companyWindow.setOnItemClickListener((v, position) -> onCompanyItemClick(v, position));
        questionHintView.setOnClickListener(v -> openQuestionPage(v));
    }

    private void openQuestionPage(View v) {
        ActivityJump.openWebPage(requireActivity(), "登录有问题", ServerConfig.baseUrl + ApiPaths.questionListLoginPath);
    }

    /**
     * With no companies loaded, shows a toast and refetches only when no request is already
     * pending; otherwise it opens the picker window.
     */
    private void onCompanySelectClick(View v) {
        List<ISCCompanyBean.DataBean.ISCDataBean> companyList = companyWindow.getCompanyList();
        if (companyList == null || companyList.size() == 0) {
            ToastUtils2.showToast("无公司列表数据");
            if (!companyLoading) {
                //重新获取数据
                companyLoading = true;
                presenter.loadIscCompanyList();
            }
        }
        else {
            companyWindow.show();
        }
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginState();
            }
        };
    }

    private void onClearPasswordClick(View v) {
        passwordInput.setText("");
    }

    private void onClearAccountClick(View v) {
        accountInput.setText("");
    }

    /**
     * Recomputes the screen from the current inputs. It refreshes the cached account and password
     * and shows the account clear button when there is text. It enables the login button only when
     * company, account and password are set and the captcha input is exactly five characters; for
     * example, "ab12" keeps the button disabled and "ab12c" enables it.
     */
    private void refreshLoginState() {
        String inputCode = codeInput.getText().toString();
        account = accountInput.getText().toString();
        password = passwordInput.getText().toString();
        // 根据账号输入状态,显示清除按钮
        if (TextUtils.isEmpty(account)) {
            clearAccountButton.setVisibility(View.GONE);
        } else {
            clearAccountButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(account)
            && !TextUtils.isEmpty(password)) {
            //公司编码，用户名，密码有数据的时候，强制请求一次验证码
            if (firstLoad) {
                firstLoad = false;
                // Goes through the click listener, so this is the same requestCaptcha call as a
                // user tap, using the account and company just cached.
                getCodeView.performClick();
            }
        }

        // 根据公司编码,账号,密码和验证码状态,设置登录按钮是否可用
        if (!TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(password) && inputCode.length() == 5) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.sgcc_shape_radius7_00d6c0);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.sgcc_shape_radius7_94ede4);
        }
    }

    /**
     * Does nothing while the cached password is empty; otherwise it flips visibility and swaps the
     * icon and the input type together.
     */
    private void onPasswordToggleClick(View v) {
        if (TextUtils.isEmpty(password)) {
            return;
        }

        passwordVisible = !passwordVisible;

        // 根据密码输入框可见性,切换显示图标和输入框类型
        if (passwordVisible) {
            passwordToggle.setImageResource(R.drawable.icon_pwd_show);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordToggle.setImageResource(R.drawable.icon_pwd_hide);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Sends the cached account and password with the current captcha text and "1" as the last
     * argument, where the continue-login path sends "3".
     */
    private void onLoginClick(View v) {
        LoadingDialogHelper.showLoadingWithText(requireContext(), "正在登录...");
        String inputCode = codeInput.getText().toString();
        presenter.loginWithIsc(account, password, companyCode, companyShortName,
                "1", inputCode, "", "", "N", "1");
    }

    private void onSwitchLoginClick(View v) {
        //点击登录方式切换按钮
        if (loginNames.contains("企业账号登录")) {
            loginNames.remove("企业账号登录");
        }
        SelectLoginDialog dialog = new SelectLoginDialog(getContext(), loginNames, viewModel);
        dialog.show();
    }

    /**
     * Ignores null or empty updates, so the previous list is kept. Otherwise it replaces the
     * contents in place, keeping the same list object that onSwitchLoginClick passes to the
     * dialog.
     */
    private void updateLoginNames(ArrayList namesList) {
        if (namesList == null || namesList.size() == 0) {
            return;
        }
        loginNames.clear();
        loginNames.addAll((ArrayList<String>) namesList);
    }

    private void onCompanyItemClick(View v, int position) {
        // Reads the bean from the adapter's data at the clicked position.
        ISCCompanyBean.DataBean.ISCDataBean iscDataBean = companyWindow.getAdapter().getCompanies().get(position);
        companyCode = iscDataBean.getCode();
        companyShortName = iscDataBean.getShortName();
        // Runs after companyCode is set, so the button state and the first-captcha check see the
        // new company.
        refreshLoginState();
        companyView.setText(companyShortName);
        companyWindow.dismiss();
    }

    /**
     * Uses the values cached by the last refreshLoginState, so the account may be empty if a
     * captcha is requested before anything is typed.
     */
    private void requestCaptcha() {
        presenter.loadIscValidateCode(account, companyCode);
    }

    @Override
    public void onSuccess2(Object result, int requestCode) {
        switch (requestCode) {
            case 8:
                //图片验证码
                if (result instanceof IscValidcodeimgBean) {
                    IscValidcodeimgBean codeImg = (IscValidcodeimgBean) result;
                    // Clearing the field fires the watchers, which disables the login button until
                    // a new five-character code is typed.
                    codeInput.setText("");
                    String imageData = codeImg.getData();
                    // Strips the data-URI prefix when present, so only the Base64 payload is
                    // decoded into the bitmap.
                    imageData = imageData.replace("data:image/png;base64,", "");
                    byte[] decode = Base64.decode(imageData, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    imageCodeView.setImageBitmap(bitmap);
                }
                break;
            case 256://同意用户协议
                // Marks the user protocol as accepted in preferences. It then opens the agreement
                // web page when the stored agree status is 0, or the main page otherwise, and
                // closes the hosting activity in both cases.
                Activity mContext = requireActivity();
                //关闭加载框
                LoadingDialogHelper.dismissWithDelay(0);
                new SPUtils(mContext).putBoolean("app_user_protocol", true);
                int agreeStatus = UserManager.getInstance(mContext).getAgreeProtocol();
                if (agreeStatus == 0) {
                    ActivityJump.openProtocol(mContext, "用户协议", true, ServerConfig.baseUrl + "questionList/userAgree");
                } else {
                    ActivityJump.openIndex(mContext, true);
                }
                mContext.finish();
                break;
            case 16: {
                if (result instanceof LoginInfoBean) {
                    LoginInfoBean loginBean = (LoginInfoBean) result;

                    LoginInfoBean.DataBean data = loginBean.getData();
                    if (data != null) {
                        String code = data.getCode();
                        // Reply code "0" hands the whole bean to the presenter, while "90008" and
                        // "90009" open dialogs; any other code shows its message and refreshes
                        // the captcha.
                        if (code.equals("0")) {
                            //正常登录
                            presenter.loadUserConfig(getContext(), loginBean);
                        } else if (code.equals("90008")) {
                            showCompanyDialog(data);
                        } else if (code.equals("90009")) {
                            // Loading is dismissed before the confirmation appears; its positive
                            // button resends the login through onContinueLoginClick.
                            LoadingDialogHelper.dismissWithDelay(0L);
                            IOSDialog iosDialog = new IOSDialog(getContext());
                            //标题
                            iosDialog.setTitle("提示");
                            //正文
                            iosDialog.setMessageCentered(data.getMsg());
                            //正文文本样式
                            iosDialog.setMessageTextColor(ContextCompat.getColor(getContext(), R.color.color_16c9c5));
                            //确定
                            iosDialog.setPositiveButtonAndDismiss("继续登录", (dialog, which) -> onContinueLoginClick(dialog, which));
                            //取消
                            iosDialog.setNegativeButton("取消", null);
                            iosDialog.show();
                        } else {
                            ToastUtils2.showToast(data.getMsg());
                            onFailure2(16);
                        }
                    } else {
                        onFailure2(16);
                    }
                }
            }
            break;
            case 1: {
                // Cleared first so a later tap on the selector can refetch; an empty list leaves
                // the window's current list as it was.
                companyLoading = false;
                ISCCompanyBean companyBean = (ISCCompanyBean) result;
                ISCCompanyBean.DataBean data = companyBean.getData();
                List<ISCCompanyBean.DataBean.ISCDataBean> companyList = data.getData();
                if (companyList != null && companyList.size() > 0) {
                    companyWindow.setCompanyList(companyList);
                }
            }
            break;
        }
    }

    /**
     * 选择公司
     */
    private void onCompanyDataSelected(int pos, SelectCompanyData data) {
        // Sends a second login for the chosen entry, combining its ids with the cached account,
        // password and company code; pos is not used.
        presenter.confirmIscLogin(account, password, companyCode, data.getIscUserId(), data.getOrgId(), data.getSvUserId());
    }

    /**
     * Dismisses loading and shows a bottom single-choice dialog of the entries returned with the
     * "90008" reply; choosing one goes to onCompanyDataSelected.
     */
    private void showCompanyDialog(LoginInfoBean.DataBean data) {
        LoadingDialogHelper.dismissWithDelay(0L);
        BottomSingleChoiceDialog dialog = BottomSingleChoiceDialog.newInstance();
        List<SelectCompanyData> companyData = data.getData();
        if (dialog != null) {
            dialog.setItems(companyData);
            dialog.setListener((pos, comData) -> onCompanyDataSelected(pos, comData));
            dialog.show2(getHostActivity());
        }
    }

    /**
     * Same request as onLoginClick but with "3" as the last argument, reading the captcha text at
     * the moment of the tap.
     */
    private void onContinueLoginClick(DialogInterface dialog, int which) {
        LoadingDialogHelper.showLoadingWithText(requireContext(), "正在登录...");
        String inputCode = codeInput.getText().toString();
        presenter.loginWithIsc(account, password, companyCode, companyShortName,
                "1", inputCode, "", "", "N", "3");
    }

    @Override
    public void onFailure2(int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0);
        if (requestCode == 1) {
            companyLoading = false;
        }
        if (requestCode == 16) {
            getCodeView.performClick();
        }
    }

}

/*
 * Runs an enterprise-account login screen. The user picks a company from a list that initData
 * requests, then types an account and password, and the first time all three are present an image
 * captcha is fetched and shown. Every request goes through IscLoginModel, which reports back to
 * onData or onError3 with a request type, so each step continues in those two methods. A login
 * reply either loads the user config, opens a company chooser, asks for confirmation before
 * repeating the login, or shows the server message and fetches a new captcha. The user config
 * reply opens the protocol page or the index page and then finishes the activity.
 */
package app.login3;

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

import callback.DataCallback;

import config.ApiPaths;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;
import com.daltaza.fkb.saas.android.bean.IscValidcodeimgBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.SelectCompanyData;
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog;
import com.daltaza.fkb.saas.android.view.BottomSingleChoiceDialog;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.window.SelectCompanyWindow;

import ui.fragment.BaseFragment;

import app.loading.LoadingDialogHelper;

import app.approval.IscLoginModel;

import navigation.ActivityJump;

import app.config.ServerConfig;

import toast.ToastUtils2;

import app.user.UserManager;

import app.login.LoginViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataCallback so the model built in initData can hand results and failures back here,
 * keyed by the int request type.
 */
public class IscLoginFragment extends BaseFragment implements DataCallback {

    private TextView tvIscSelectCompanyView;
    private EditText etIscLoginInputAccountView;
    private ImageView ivIscClearInputAccount;
    private EditText etIscLoginInputPasswordView;
    private ImageView ivIscPasswordControl;
    private ImageView ivIscClearInputPassword;
    private TextView tvLoginConfirm;
    private TextView tvIscLoginSwitch;
    /**
     * Created in initData, not initView; the click and text handlers that send requests read this
     * field, so they rely on initData having run.
     */
    private IscLoginModel iscLoginModel;

    /**
     * Copies of the account and password text, refreshed on every edit by updateLoginButtonState;
     * the captcha, login and password-toggle code reads these copies rather than the EditTexts.
     */
    private String userPhone = "";
    private String userPassword = "";
    private boolean isShowPassword = false;
    private SelectCompanyWindow selectCompanyWindow;
    /**
     * Filled from the LiveData observer; onLoginTypeClick removes the enterprise entry from this
     * same list before showing the dialog.
     */
    private ArrayList<String> loginModeNameList = new ArrayList<>();

    /**
     * Stays empty until a company is picked in onCompanyItemClick; both the automatic captcha
     * request and the login button require it to be non-empty.
     */
    private String companyCode = "";//企业代码
    private String companyShortName = "";//企业名称

    private TextView tv_account_login_question_hint;//登录问题提醒
    private ClearEditText etInputCode;

    private LoginViewModel loginViewModel;


    /**
     * True while a company list request is pending. It is set before each loadIscCompanyList call
     * and cleared by the result (case 1) or the failure (onError3 with 1), so repeated selector
     * taps don't start a second request.
     */
    private boolean needRefreshCompanyList = false;
    private TextView tv_getCode_view;
    private ImageView iv_imageCode_view;


    // 标记是否还需在信息填写完整时自动请求验证码
    private boolean flag_go_login = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_s_c_login;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvIscSelectCompanyView = view.findViewById(R.id.tv_isc_select_company_view);
        etIscLoginInputAccountView = view.findViewById(R.id.et_isc_login_input_account);
        ivIscClearInputAccount = view.findViewById(R.id.iv_isc_clear_input_account);
        etIscLoginInputPasswordView = view.findViewById(R.id.et_isc_login_input_password);
        ivIscPasswordControl = view.findViewById(R.id.iv_password_control);
        ivIscClearInputPassword = view.findViewById(R.id.iv_isc_clear_input_password);
        tvLoginConfirm = view.findViewById(R.id.tv_isc_login_confirm);
        // Starts disabled; only updateLoginButtonState turns it back on.
        tvLoginConfirm.setEnabled(false);

        tvIscLoginSwitch = view.findViewById(R.id.tv_isc_login_switch);
        // 获取ViewModel实例
        this.loginViewModel =new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // 获取登录问题提醒
        tv_account_login_question_hint = view.findViewById(R.id.account_login_question_hint_view);
        // 获取选择企业窗口
        this.selectCompanyWindow = new SelectCompanyWindow(requireActivity());

        // 获取验证码按钮
        tv_getCode_view = view.findViewById(R.id.fa_get_code_view);
        // 获取imageCode
        iv_imageCode_view = view.findViewById(R.id.fa_image_code_view);
        // 获取code输入view
        etInputCode = view.findViewById(R.id.fa_input_code_view);

        // 设置点击验证码事件 - 请求验证码
        tv_getCode_view.setOnClickListener(this::onGetCodeClick);
        // 设置点击验证码事件 - 请求验证码
        iv_imageCode_view.setOnClickListener(this::onImageCodeClick);

    }

    @Override
    public void initData() {
        // Passing this as the callback is what routes every result of the model into onData and
        // onError3.
        iscLoginModel = new IscLoginModel(requireActivity(), this);

        // 初始化选择企业数据 以便登录时使用
        needRefreshCompanyList = true;
        this.iscLoginModel.loadIscCompanyList();
    }

    @Override
    public void onData(Object object, int requestType) {

        // The comment on each case names the request; any other request type is ignored.
        switch (requestType) {
            // 验证码图片
            case 8:
                if (object instanceof IscValidcodeimgBean) {
                    // 设置验证码
                    etInputCode.setText("");

                    String base64Image = ((IscValidcodeimgBean) object).getData();

                    // 去除 "data:image/png;base64," 前缀（如果有）
                    base64Image = base64Image.replace("data:image/png;base64,", "");

                    // 解码 Base64 字符串为字节数组
                    byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);

                    // 将字节数组转换为 Bitmap
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    // 将图像设置为 ImageView
                    iv_imageCode_view.setImageBitmap(decodedByte);
                }
                break;

            // 企业列表
            case 1:
                // Cleared before the list is checked, so even an empty reply lets the next
                // selector tap request again.
                needRefreshCompanyList = false; // 重置需要刷新列表的标识
                List<ISCCompanyBean.DataBean.ISCDataBean> companyList =
                        ((ISCCompanyBean) object).getData().getData();
                // A null or empty list leaves whatever the window already held.
                if (companyList != null && companyList.size() > 0) {
                    // 更新公司列表数据
                    this.selectCompanyWindow.setCompanyList(companyList);
                }
                break;

            // 登录
            case 16:
                if (object instanceof LoginInfoBean) {
                    LoginInfoBean loginObject = ((LoginInfoBean) object);
                    // 账号密码登录 二次请求，选择公司
                    LoginInfoBean.DataBean data = loginObject.getData();
                    if (data != null) {

                        // Branches on the code string inside the reply data; the two commented
                        // codes below each need another step from the user before the login can
                        // finish.
                        String code = data.getCode();
                        if (code.equals("0")) {
                            // Code "0" goes straight to loading the user config for this reply.
                            iscLoginModel.loadUserConfig(getContext(), loginObject);

                        } else if (code.equals("90008")) {
                            // 控制台设置多个公私  需要弹出列表供选择，继续验证
                            showCompanyChooser(data);
                        } else if (code.equals("90009")) {
                            // 提示后由用户确认是否继续登录
                            LoadingDialogHelper.dismissAfter(0);
                            IOSDialog iosDialog = new IOSDialog(getContext());
                            iosDialog.setTitle("提示");
                            iosDialog.setMessageCentered(data.getMsg());
                            iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(getContext(), R.color.color_16c9c5));
                            iosDialog.setPositiveButtonAndDismiss("继续登录", this::onContinueLoginClick);
                            iosDialog.setNegativeButtonWithLayout("取消", null);
                            iosDialog.show();
                        } else {
                            // Any other code shows the server message, then takes the same failure
                            // path as a network error, which closes the loading dialog and fetches
                            // a fresh captcha.
                            ToastUtils2.showToast(data.getMsg());
                            onError3(16);
                        }
                    } else {
                        // A reply without data takes the failure path with no message.
                        onError3(16);
                    }
                }
                break;

            // 用户配置
            case 256:
                // The loading dialog is closed and the protocol preference written, and the next
                // screen is opened before this activity finishes, so going back does not return to
                // the login screen.
                Activity loginActivity = requireActivity();
                LoadingDialogHelper.dismissAfter(0);
                new SPUtils(loginActivity).putBoolean("app_user_protocol", true);
                // A stored value of exactly 0 opens the user agreement page; any other value goes
                // to the index page.
                if (UserManager.getInstance(loginActivity).getAgreeProtocol() == 0) {
                    ActivityJump.openProtocol(loginActivity, "用户协议", true, ServerConfig.h5BaseUrl + "questionList/userAgree");
                } else {
                    ActivityJump.openIndex(loginActivity, true);
                }
                loginActivity.finish();
                break;
        }
    }

    @Override
    public void onError3(int requestType) {
        // Every failure closes the loading dialog first, whatever the request type.
        LoadingDialogHelper.dismissAfter(0);

        switch (requestType) {
            case 1:
                this.needRefreshCompanyList = false;
                break;
            // 登录失败后重新获取验证码
            case 16:
                // Simulates a tap on the get-code button, which runs onGetCodeClick and
                // requestAuthInfo, so a new captcha image replaces the one used in the failed
                // attempt.
                tv_getCode_view.performClick();
                break;
        }
    }

    @Override
    public void bindListeners() {
        tvIscSelectCompanyView.setOnClickListener(this::onCompanySelectorClick);
        // Each field gets its own watcher instance, but all of them end in updateLoginButtonState,
        // so any edit to account, password or captcha rechecks every input.
        etIscLoginInputAccountView.addTextChangedListener(createTextWatcher());
        ivIscClearInputAccount.setOnClickListener(this::onClearAccountClick);
        etIscLoginInputPasswordView.addTextChangedListener(createTextWatcher());
        etInputCode.addTextChangedListener(createTextWatcher());
        ivIscPasswordControl.setOnClickListener(this::onPasswordToggleClick);
        ivIscClearInputPassword.setOnClickListener(this::onClearPasswordClick);
        tvLoginConfirm.setOnClickListener(this::onLoginClick);
        tvIscLoginSwitch.setOnClickListener(this::onLoginTypeClick);

        // 获取登录方式的列表
        this.loginViewModel.getLoginModeNameList().observe(getViewLifecycleOwner(), loginModeNameArrayList -> {
            // The fragment view is the lifecycle owner here, so this observer is removed when the
            // view is destroyed.
            onLoginTypesChanged(loginModeNameArrayList);
        });


        // The window reports only a position; onCompanyItemClick looks it up in the adapter's
        // list.
        selectCompanyWindow.setOnItemClickListener((view, position) -> onCompanyItemClick(view, position));

        this.tv_account_login_question_hint.setOnClickListener(this::onQuestionClick);

    }

    /**
     * Only afterTextChanged does work; it fires after every change, including the setText("")
     * calls in this class.
     */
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
                updateLoginButtonState();
            }
        };
    }

    /**
     * Reads all three fields on every call, so the result never depends on which field changed.
     * Example: with a company chosen and account "user1" and password "abc" filled, the first call
     * fetches a captcha; the button stays disabled while the captcha is "a1b2" and becomes enabled
     * at "a1b2c".
     */
    private void updateLoginButtonState() {
        String inputCode = etInputCode.getText().toString();

        userPhone = etIscLoginInputAccountView.getText().toString();
        userPassword = etIscLoginInputPasswordView.getText().toString();

        if (TextUtils.isEmpty(userPhone)) {
            // The clear icon for the account is shown only while the account has text.
            ivIscClearInputAccount.setVisibility(View.GONE);
        } else {
            ivIscClearInputAccount.setVisibility(View.VISIBLE);
        }


        // 获取验证码逻辑
        if (!TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPassword)) {
            // Checking and clearing the flag together makes this fire once, even though every
            // later keystroke passes the same condition.
            if (flag_go_login) {
                flag_go_login = false;
                tv_getCode_view.performClick();
            }
        }

        // Exactly 5 captcha characters are needed; a 4- or 6-character captcha keeps the button
        // disabled. The two backgrounds mark the enabled and disabled states.
        if (!TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPassword) &&

                inputCode.length() == 5) {
            tvLoginConfirm.setEnabled(true);
            tvLoginConfirm.setBackgroundResource(R.drawable.sgcc_shape_radius7_00d6c0);
        } else {
            tvLoginConfirm.setEnabled(false);
            tvLoginConfirm.setBackgroundResource(R.drawable.sgcc_shape_radius7_94ede4);
        }
    }

    /**
     * 打开登录问题页面
     */
    @SensorsDataInstrumented
    private void onQuestionClick(View view) {

        ActivityJump.openWhiteTitle(requireActivity(), "登录有问题", ServerConfig.h5BaseUrl + ApiPaths.questionListLoginPath);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onClearAccountClick(View view) {
        // Setting empty text fires the watcher, which hides the clear icon and disables the login
        // button.
        etIscLoginInputAccountView.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCompanySelectorClick(View view) {
        List<ISCCompanyBean.DataBean.ISCDataBean> companyList = selectCompanyWindow.getCompanyList();
        // With no companies loaded, a toast is shown and, unless a request is already pending, the
        // list is requested again; the user has to tap again after it arrives.
        if (companyList == null || companyList.size() == 0) {
            ToastUtils2.show("无公司列表数据");
            if (!needRefreshCompanyList) {
                needRefreshCompanyList = true;
                iscLoginModel.loadIscCompanyList();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.selectCompanyWindow.showCompanyPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearPasswordClick(View view) {
        // The cleared text goes through the watcher, which disables the login button.
        etIscLoginInputPasswordView.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPasswordToggleClick(View view) {
        // Reads the cached password, so the toggle does nothing until some password has been
        // typed.
        if (TextUtils.isEmpty(userPassword)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            ivIscPasswordControl.setImageResource(R.drawable.icon_pwd_show);
            // The visible-password variation shows plain text and the password variation masks it;
            // both keep TYPE_CLASS_TEXT.
            etIscLoginInputPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivIscPasswordControl.setImageResource(R.drawable.icon_pwd_hide);
            etIscLoginInputPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLoginClick(View view) {
        String str;
        // The loading dialog is closed later by onError3, by the 90008 and 90009 branches, or by
        // the user config result.
        LoadingDialogHelper.showWithMessage(requireContext(), "正在登录...");

        str = etInputCode.getText().toString();
        // Sends the cached account and password, the picked company, the typed captcha and fixed
        // flag strings; the final "1" is the only argument that differs from the repeat call in
        // onContinueLoginClick, which sends "3".
        iscLoginModel.loginWithIsc(userPhone,
                userPassword,
                companyCode,
                companyShortName,
                "1",
                str,
                "",
                "",
                "N",
                "1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLoginTypeClick(View view) {
        // The enterprise entry is removed from the field itself, so the dialog lists only the
        // other modes; the removal lasts until the LiveData next delivers a list.
        if (loginModeNameList.contains("企业账号登录")) {
            loginModeNameList.remove("企业账号登录");
        }
        new SelectLoginDialog(getContext(), loginModeNameList, loginViewModel).showLoginPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLoginTypesChanged(ArrayList<String> loginModeNameList) {
        // A null or empty list is ignored and the previous modes stay.
        if (loginModeNameList == null || loginModeNameList.size() == 0) {
            return;
        }
        // Copying into the field's own list keeps the removal in onLoginTypeClick from touching
        // the list held by the LiveData.
        this.loginModeNameList.clear();
        this.loginModeNameList.addAll(loginModeNameList);
    }

    private void onCompanyItemClick(View view, int position) {
        List<ISCCompanyBean.DataBean.ISCDataBean> companyAdapterList = selectCompanyWindow.getAdapter().getCompanies();
        ISCCompanyBean.DataBean.ISCDataBean iscDataBean = companyAdapterList.get(position);
        this.companyCode = iscDataBean.getCode();
        this.companyShortName = iscDataBean.getShortName();
        // Called after the company is set because the pick can complete the inputs, which may
        // trigger the one-time captcha request and enable the button.
        updateLoginButtonState();
        this.tvIscSelectCompanyView.setText(this.companyShortName);
        selectCompanyWindow.dismiss();
    }


    // 获取验证码
    @SensorsDataInstrumented
    private void onGetCodeClick(View view) {
        requestAuthInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 重新获取验证码
    @SensorsDataInstrumented
    private void onImageCodeClick(View view) {
        requestAuthInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestAuthInfo() {
        // 获取验证码
        iscLoginModel.loadIscValidateCode(userPhone, companyCode);
    }


    @SensorsDataInstrumented
    private void onContinueLoginClick(DialogInterface dialog, int which) {
        String str;

        // Same request as onLoginClick except the last argument, "3"; it is reached only from the
        // dialog shown for code "90009".
        LoadingDialogHelper.showWithMessage(requireContext(), "正在登录...");

        str = etInputCode.getText().toString();
        iscLoginModel.loginWithIsc(userPhone,
                userPassword,
                companyCode,
                companyShortName,
                "1",
                str,
                "",
                "",
                "N",
                "3");

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void showCompanyChooser(LoginInfoBean.DataBean dataBean) {
        LoadingDialogHelper.dismissAfter(0);
        // If newInstance returns null, nothing is shown and the attempt stops with the loading
        // dialog already closed.
        BottomSingleChoiceDialog bottomSingleChoiceDialog = BottomSingleChoiceDialog.newInstance();
        if (bottomSingleChoiceDialog == null) {
            return;
        }

        // The choices come from the list inside the login reply data.
        List<SelectCompanyData> companies = dataBean.getData();

        bottomSingleChoiceDialog.setItems(companies);
        bottomSingleChoiceDialog.setListener((position, company) -> onCompanyPicked(position, company));

        bottomSingleChoiceDialog.show2(getHostActivity());
    }

    private void onCompanyPicked(int position, SelectCompanyData company) {

        // 账号密码登录 二次请求，选择公司
        iscLoginModel.confirmIscLogin(userPhone, userPassword,
                companyCode,
                company.getIscUserId(),
                company.getOrgId(),
                company.getSvUserId());
    }
}

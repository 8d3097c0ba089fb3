/*
 * Runs the login screen: it chooses and shows one login fragment at a time, keeps a list of the
 * other login modes for a mode menu, and finishes the login after the server replies. Mode changes
 * reach `switchLoginMode` through `viewModel.loginModeEvent`; each switch swaps the fragment with
 * `showFragment`, then rebuilds `loginModes`/`loginModeNames` from per-phone preference flags and
 * removes the current mode. One-key login goes permission, then `prefetch`, then the stored
 * `token`, then a `BackgroundTask` result as `secret`, then `loginPresenter.loginByOneKey`.
 * Authorization-code login goes `MessageBus`, then `fetchAccessToken`, then `checkWechatBinding`.
 * Presenter replies come back through `onSuccess2` by task id, and user-config results through
 * `viewModel.userInfoResult`.
 */
package com.evtevia.trip.business.login.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import apiconfig.OneKeyConfig
import app.config.ServerConfig
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.util2.ObserverRegistry
import app.util2.StatusBarHelper
import app.captcha.RiskTokenTask
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import app.navigation.EnvironmentSwitcher
import app.common.ApiClient
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.json.hasFingerprint
import app.roundcorner.DensityUtils
import ig.HttpConfig
import ui.fragment.BaseFragment
import app.login3.IscLoginFragment
import login.LoginFragment
import login.LoginPageState
import app.loading.LoadingDialogHelper
import app.account.AccountBindFragment
import app.account.AccountLoginFragment
import app.account.AccountLoginFragment2
import app.account.FingerPrintFragment
import app.account.GraphicLoginFragment
import app.account.SmsLoginBindFragment
import app.account.SmsLoginFragment
import app.account.SmsLoginFragment2
import app.login.auth.LoginAuthHelper
import app.login.auth.LoginModeType
import app.login.LoginViewModel
import adapter.FallbackAdapter
import onekeylogin.LoginClickListener
import com.evtevia.trip.business.login.ui.activity.OneKeyLoginCallback
import onekeylogin.OneKeyLoginHelper
import onekeytheme.AuthThemeConfig
import org.json.JSONObject
import app.util.PermissionHelper
import app.callback.ResultListener
import app.callback.SuccessResult
import toast.ToastUtils2
import tracking.EventTracker
import app.user.UserManager
import app.util.JsonUtils
import app.util.Logger
import app.util.ScreenUtils
import app.account2.WechatBindPresenter

/**
 * The overrides near the end answer the three listener interfaces: debug label updates, presenter
 * replies sorted by task id, and token or login-info saves.
 */
class NewLoginActivity : BaseActivity(), EnvironmentSwitcher.EnvironmentListener, ResultListener, WechatBindPresenter.LoginStateListener {

    /**
     * 返回键
     */
    private var lastBackPressTime = 0L

    /**
     * fragment管理
     */
    private var currentFragment: BaseFragment? = null

    //用户手机号
    private var phone = ""

    //当前登录方式
    private var currentLoginMode: LoginModeType? = null

    // 指纹开关
    private var fingerprintEnabled = false

    //图形开关
    private var graphicEnabled = false

    //登录状态，为 1 时由启动参数带入微信授权信息
    var loginStatus: Int = 0
        /**
         * Written only in `initData` from the launching intent, so it is fixed before
         * `selectDefaultLoginMode` reads it.
         */
        private set

    /**
     * Comes either from the intent when `loginStatus` is 1 or from `accessTokenCallback`. Its
     * `access_token` and `openid` are sent to `fetchWechatUserInfo` when task 80 reports code
     * "-1".
     */
    var accessTokenBean: AccessTokenBean? = null

    /**
     * Comes from the intent or from `wxUserInfoCallback`, which sets it just before switching to
     * the BIND_PASS mode.
     */
    var wxUserInfo: WxUserInfo? = null
    /**
     * Filled by `oneKeyLoginCallback` only when a "103000" result carries a "token" key. Otherwise
     * it keeps its last value, empty at the start, and is passed as is to `loginByOneKey`.
     */
    private var token = ""
    /**
     * Holds the string form of the background task result. It is reused when task 50 succeeds and
     * `fetchUserConfig` is called.
     */
    private var secret = ""
    private var loginExtra = ""

    /**
     * findViewById
     */
    private val topLayout: View by lazy { findViewById<View>(R.id.nl_top_layout) }
    /**
     * Debug-only labels, hidden in `initView` outside debug mode. Their text comes from `initView`
     * and later from `setBaseUrlName`/`setEncryptionName`.
     */
    private val switchBaseUrlView: TextView by lazy { findViewById<TextView>(R.id.nl_switch_base_url_view) }
    private val switchEncryptionModeView: TextView by lazy {
        findViewById<TextView>(R.id.nl_switch_encryption_mode_view)
    }

    /**
     * one key login UI相关
     */
    private val customAuthView: View by lazy {
        // The RelativeLayout is a throwaway parent. It only lets `inflate` build layout params
        // that fit a RelativeLayout for the inflated root.
        val relativeLayout = RelativeLayout(this)
        relativeLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // With attachToRoot false, `inflate` returns the inflated layout itself, not the
        // RelativeLayout. Because the property is lazy, that single view is built once and shared
        // by `authThemeConfig` and `authLoginSwitchModeView`.
        layoutInflater.inflate(R.layout.layout_custom_auth, relativeLayout, false)
    }


    private val authLoginSwitchModeView: TextView by lazy {
        // Reading this property forces `customAuthView` to inflate. `observeData` attaches the
        // click that opens the login mode menu.
        customAuthView.findViewById<TextView>(R.id.mp_nl_switch_login_mode_view)
    }

    /**
     * fragment相关
     */
    private val phoneLoginFragment: AccountLoginFragment by lazy { AccountLoginFragment() }
    /**
     * Each fragment is created once and reused, so `showFragment` can reattach the same instance.
     * The account and SMS modes each have two variants, and `SgccApplication.isServiceMode` picks
     * between them.
     */
    private val newPhoneLoginService: AccountLoginFragment2 by lazy { AccountLoginFragment2() }
    private val newLoginVerCodeFragment: SmsLoginFragment2 by lazy { SmsLoginFragment2() }
    private val loginVerCodeFragment: SmsLoginFragment by lazy { SmsLoginFragment() }


    private val fingerFragment: FingerPrintFragment by lazy { FingerPrintFragment() }
    private val graphicFragment: GraphicLoginFragment by lazy { GraphicLoginFragment() }
    private val bindPassFragment: AccountBindFragment by lazy { AccountBindFragment() }
    private val bindSmsFragment: SmsLoginBindFragment by lazy { SmsLoginBindFragment() }
    private val iscFragment: LoginFragment by lazy { LoginFragment() }
    private val iscServiceFragment: IscLoginFragment by lazy { IscLoginFragment() }

    /**
     * 登录方式
     */
    private val loginModeNames = ArrayList<String>()
    /**
     * Kept parallel to `loginModeNames`: the names list is always rebuilt from this list after it
     * changes. The result is the menu list passed to `viewModel.setLoginModeNameList`.
     */
    private val loginModes = ArrayList<LoginModeType>()
    /**
     * Short aliases for the mode constants, used for list add/remove and for comparisons with
     * `currentLoginMode`.
     */
    private val iscMode = LoginModeType.ISC
    private val fingerMode = LoginModeType.FINGER
    private val graphicMode = LoginModeType.GRAPHIC
    private val accountMode = LoginModeType.ACCOUNT

    private val oneKeyLoginMode = LoginModeType.ONE_KEY_LOGIN
    private val verCodeMode = LoginModeType.SMS
    private val bindPassMode = LoginModeType.BIND_PASS
    private val bindSmsMode = LoginModeType.BIND_SMS

    //切换到绑定方式之前的登录方式
    var lastLoginModeName: String = accountMode.label
        /**
         * Readable from outside but written only in `switchLoginMode`. It keeps the account label
         * until a non-bind mode has been set through that method.
         */
        private set

    /**
     * 处理数据
     */
    private val spUtils: SPUtils by lazy {
        SPUtils(this)
    }
    private val userManager: UserManager by lazy { UserManager.getInstance(this) }
    /**
     * `JsonAdapterFactory` is registered so the adapter below can handle the app's bean types.
     */
    private val moshi: Moshi by lazy { Moshi.Builder().add(FallbackAdapter()).build() }
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        // A parameterized type keeps the `UserInfoBean` argument at runtime, so the adapter
        // serializes `KBaseBean.data` with its real type and not as an untyped object.
        val type =
            Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        moshi.adapter<KBaseBean<UserInfoBean>>(type)
    }
    /**
     * `viewModels()` scopes the ViewModel to this activity, so the login fragments it hosts can
     * share its events.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * 一键登录
     */
    private val authThemeConfig: AuthThemeConfig by lazy {
        // Lazy, so the config is built on first use in `initData` through
        // `oneKeyLoginHelper.init`. By then every field initializer, including `authTaskListener`,
        // has already run.
        AuthThemeConfig.Builder()
            .setFullScreen(false)
            .setStatusBarColor(Color.TRANSPARENT, false)
            .setAuthContentView(customAuthView)
            .setTermsActionBar(R.layout.layout_action_bar_custom_terms_of_service, "mp_custom_tos_back_view")
            .setNavTextSize(20)
            .setNavColor(-16742960)
            .setNavTextColor(-16776961)
            .setNumberSize(30, true)
            .setNumberColor(-13421773)
            .setNumberOffsetY(DensityUtils.px2dp((ScreenUtils.getScreenHeight(this) * 0.25).toInt()))
            .setNumberFieldWidth(250)
            .setNumberFieldHeight(250)
            .setNumberFieldBackgroundColor(-1)
            .setLoginButtonBackground("sgcc_shape_radius7_00d6c0")
            .setLoginButtonText("本机号码一键登录", -1, 20, false)
            .setLoginButtonOffsetY(320)
            .setLoginButtonOffsetBottomY(320)
            .setLoginButtonMargin(55, 55)
            .setLoginButtonSize(DensityUtils.px2dp(ScreenUtils.getScreenWidth(this) - 110), 50)
            .setCheckTipText("请阅读并同意《中国移动认证服务条款》")
            .setCheckBoxImages("icon_circle_single_choice_checked", "icon_circle_single_choice_unchecked", 12, 12)
            .setPrivacyChecked(false)
            .setPrivacyAlignment(
                "登录即同意\$\$运营商条款\$\$并使用本机号码登录",
                null, null, null, null, null, null, null, null
            )
            .setPrivacyText(12, -10066330, -15283771, false, false)
            .setClauseColor(-10066330, -15283771)
            .setPrivacyMargin(DensityUtils.px2dp((ScreenUtils.getScreenHeight(this) * 0.1).toInt()), 10)
            .setPrivacyOffsetY(0)
            .setPrivacyOffsetBottomY(105)
            .setCheckBoxLocation(0)
            .setPrivacyBookSymbol(true)
            .setAuthPageWindowMode(0)
            .setAuthPageWindowOffset(0, 0)
            .setThemeId(-1)
            .setLoginClickListener(object : LoginClickListener {
                // Runs after the login button on the auth page is clicked. A loading dialog is
                // shown only when a context is given, and the actual login continues in
                // `authTaskListener`.
                override fun onLoginClickComplete(context: Context?, jsonObject: JSONObject?) {
                    val contextName = if (context == null) "context is null" else context.javaClass.canonicalName
                    val json = jsonObject?.toString() ?: "jsonObject is null"
                    Logger.info(TAG, "onLoginClickComplete(),context = $contextName,jsonObject = $json")
                    if (context != null) {
                        LoadingDialogHelper.show(context)
                    }
                    val task = RiskTokenTask.create()
                    task.setCallback(authTaskListener)
                    // The dialog is dismissed when the task finishes, whatever the listener did.
                    task.setOnFinish { LoadingDialogHelper.dismiss() }
                    task.execute()
                }

                // Only logs; all the work happens in `onLoginClickComplete`.
                override fun onLoginClickStart(context: Context?, jsonObject: JSONObject?) {
                    val contextName = if (context == null) "context is null" else context.javaClass.canonicalName
                    val json = jsonObject?.toString() ?: "jsonObject is null"
                    Logger.info(TAG, "onLoginClickStart(),context = $contextName,jsonObject = $json")
                }
            })
            .setBackPressedListener {
                // Clearing the selected mode makes a later "200020" result in
                // `oneKeyLoginCallback` fall back to the mode of the current fragment.
                LoginAuthHelper.currentLoginModeName = ""
                Logger.info(TAG, "onBackPressed()")
            }
            .build()
    }

    private val oneKeyLoginHelper: OneKeyLoginHelper by lazy {
        OneKeyLoginHelper.getInstance(this)
    }

    /**
     * Receives prefetch results. A null JSON object is ignored; otherwise the result decides
     * whether to keep the token or to move back to another login mode through
     * `viewModel.setLoginMode`.
     */
    private val oneKeyLoginCallback = OneKeyLoginCallback { _, p1 ->
        p1 ?: return@OneKeyLoginCallback
        // `JSONObject.getString` throws if "resultCode" (or "resultDesc" below) is missing, so the
        // callback relies on the helper always sending them.
        val resultCode = p1.getString("resultCode")
        when (resultCode) {
            "103000" -> {
                // 获取登录Token成功
                Logger.info(TAG, "操作成功！")
                // The `has` check keeps `getString` from throwing when the success result has no
                // token.
                if (p1.has("token")) {

                    val token = p1.getString("token")
                    this.token = token

                }
            }
            "200020" -> {
                Logger.info(TAG, "resultDesc = " + p1.getString("resultDesc"))
                // A non-empty value means a mode was picked from `LoginAuthHelper`'s menu. That
                // mode is then applied instead of restoring the previous one.
                val loginTypeMode = LoginAuthHelper.currentLoginModeName////判断切换登录方式
                if (TextUtils.isEmpty(loginTypeMode)) {//判断是否切换登录
                    // Maps the fragment on screen back to its mode label. A null fragment falls
                    // back to ACCOUNT, and fragments not listed here leave the mode unchanged.
                    when (currentFragment) {
                        null -> {
                            viewModel.setLoginMode(LoginModeType.ACCOUNT.label)
                        }

                        newPhoneLoginService -> {
                            viewModel.setLoginMode(LoginModeType.ACCOUNT.label)
                        }

                        phoneLoginFragment -> {
                            viewModel.setLoginMode(LoginModeType.ACCOUNT.label)
                        }
                        newLoginVerCodeFragment ->{
                            viewModel.setLoginMode(LoginModeType.SMS.label)
                        }
                        loginVerCodeFragment -> {
                            viewModel.setLoginMode(LoginModeType.SMS.label)
                        }
                        fingerFragment -> {
                            viewModel.setLoginMode(LoginModeType.FINGER.label)
                        }
                        graphicFragment -> {
                            viewModel.setLoginMode(LoginModeType.GRAPHIC.label)
                        }
                    }
                } else {
                    // `toString()` turns the returned value into the label string that
                    // `setLoginMode` expects.
                    viewModel.setLoginMode(loginTypeMode.toString())
                }
            }
            else -> {
                Logger.info(TAG, "resultDesc = " + p1.getString("resultDesc"))
                // Every other result code sends the user back to account login with a toast.
                viewModel.setLoginMode(LoginModeType.ACCOUNT.label)
                ToastUtils2.show("一键登录失败，请使用其他登录方式")
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. A grant repeats the same quit-then-prefetch sequence as
     * `switchLoginMode`.
     */
    private val permissionContractLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            when (result) {
                true -> {
                    // `quit()` ends any earlier one-key session before a new `prefetch`, with the
                    // same app credentials and callback each time.
                    oneKeyLoginHelper.quit()
                    oneKeyLoginHelper.prefetch(
                        OneKeyConfig.appId,
                        OneKeyConfig.appKey,
                        oneKeyLoginCallback,
                        1000
                    )
                }
                else -> {
                    ToastUtils2.show("一键登录失败，请使用其他登录方式")
                }
            }
        }

    /**
     * Runs before the layout is set. It makes the status bar transparent with dark icons, which
     * matches the transparent status bar asked for in `authThemeConfig`.
     */
    override fun initStatusBar() {
        Logger.info(TAG, "preOnCreate()")
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_new_login

    /**
     * The order matters here. `phone` must be set before `loadLoginFlags`, the flags before
     * `buildLoginModeList`, and `selectDefaultLoginMode` must set `currentFragment` before
     * `updateLoginModeList2()` removes that fragment's mode.
     */
    override fun initData() {
        // The intent extras are read only when `loginStatus` is 1; any other value keeps both
        // beans null.
        loginStatus = intent.getIntExtra("loginStatus", 0)
        if (loginStatus == 1) {
            wxUserInfo =
                intent.getSerializableExtra("wxUserInfo") as WxUserInfo?
            accessTokenBean = intent.getSerializableExtra("accessTokenBean") as AccessTokenBean?
        }

        // `msg.obj` carries the authorization code posted under the "登录" key. The handler is
        // removed in `onDestroy`, so it cannot outlive this activity.
        ObserverRegistry.getInstance().register("登录") { _, msg ->
            //微信授权code回调
            LoadingDialogHelper.show(this)
            // `fetchAccessToken` reports back through `accessTokenCallback`, which then starts the
            // binding check.
            loginPresenter.fetchAccessToken(msg.obj.toString(), accessTokenCallback)
        }
        // The stored phone number keys the per-user preference flags read by `loadLoginFlags`.
        phone = userManager.usernamePref

        // Uses the lazy `authThemeConfig`, so this call is what first builds the auth page view
        // and its listeners.
        oneKeyLoginHelper.init(authThemeConfig)
        loginPresenter.setUserId(userManager.userId2)
        loginPresenter.setListener(this)
        // `currentLoginMode` stays null after this sequence, because `selectDefaultLoginMode`
        // calls `showFragment` directly and does not go through `switchLoginMode`.
        loadLoginFlags()
        buildLoginModeList()
        selectDefaultLoginMode()
        updateLoginModeList2()
        viewModel.setLoginModeNameList(loginModeNames)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The environment and encryption labels appear only in debug mode.
        if (SgccApplication.isDebugBuild) {
            switchBaseUrlView.visibility = View.VISIBLE
            switchEncryptionModeView.visibility = View.VISIBLE
            switchBaseUrlView.text = ServerConfig.getEnvironment().name
            val encryption =
                if (HttpConfig.isEncrypted()) "加密" else "非加密"
            switchEncryptionModeView.text = encryption
        } else {
            switchBaseUrlView.visibility = View.GONE
            switchEncryptionModeView.visibility = View.GONE
        }
    }

    /**
     * The first press, and any press more than 3000 ms after the last stored one, only shows a
     * toast and stores the time. A press at 12000 after one stored at 10000 (2000 ms apart)
     * finishes the activity.
     */
    override fun onBackPressed() {
        // 3 秒内再次按下才退出
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            ToastUtils2.show("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * The flags are stored per phone number. For phone "123" the key is
     * "FINGER_PRINT_REGISTER123". With an empty phone, both modes are turned off.
     */
    private fun loadLoginFlags(){
        if(TextUtils.isEmpty(phone)){
            fingerprintEnabled = false
            graphicEnabled = false
        }else{
            // The fingerprint mode also needs `ContextExtensions.hasFingerprint` to be true, so a
            // stored flag alone is not enough.
            fingerprintEnabled = spUtils.getBoolean("FINGER_PRINT_REGISTER" + phone,false) && hasFingerprint()
            graphicEnabled = spUtils.getBoolean("OPEN_GRAPHIC" + phone,false)
        }
    }

    /**
     * Rebuilds the full mode list from scratch, then orders it by `priority`. For example, with
     * fingerprint on and no ISC binding it holds finger, SMS, account, ISC, bind-pass and bind-SMS
     * in priority order.
     */
    private fun buildLoginModeList() {
        val hasIscBinding = userManager.hasIscBinding2
        loginModes.clear()
        // An ISC binding hides the fingerprint and graphic modes even when their flags are on.
        if (fingerprintEnabled && !hasIscBinding) loginModes.add(fingerMode)
        if (graphicEnabled && !hasIscBinding) loginModes.add(graphicMode)
        loginModes.add(verCodeMode)
        loginModes.add(accountMode)
        loginModes.add(iscMode)
        loginModes.add(bindPassMode)
        loginModes.add(bindSmsMode)
        // `sortedWith` returns a new list, so the sorted result is copied back into `loginModes`
        // in place.
        loginModes.sortedWith(compareBy { it.priority }).let {
            loginModes.clear()
            loginModes.addAll(it)
        }
        loginModeNames.clear()
        loginModes.forEach {
            loginModeNames.add(it.label)
        }
    }

    /**
     * Maps a mode label to its fragment or action, then refreshes the mode list. An unknown label
     * matches no branch, but the list is still rebuilt without changing `currentLoginMode`.
     */
    private fun switchLoginMode(name: String, init: Boolean = true) {
        // The bind modes never overwrite `lastLoginModeName`. Going from ACCOUNT to BIND_PASS and
        // then to BIND_SMS leaves it at the ACCOUNT label.
        if(currentLoginMode != null && currentLoginMode != bindSmsMode && currentLoginMode != bindPassMode)
            lastLoginModeName = currentLoginMode?.label.toString()
        when(name) {

            LoginModeType.BIND_PASS.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = bindPassMode
                showFragment(bindPassFragment)
            }
            LoginModeType.BIND_SMS.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = bindSmsMode
                showFragment(bindSmsFragment)
            }
            LoginModeType.ACCOUNT.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = accountMode
                showAccountFragment()
            }
            LoginModeType.SMS.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = verCodeMode
                showSmsFragment()
            }
            LoginModeType.FINGER.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = fingerMode
                showFragment(fingerFragment)
            }
            LoginModeType.GRAPHIC.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = graphicMode
                showFragment(graphicFragment)
            }
            LoginModeType.ONE_KEY_LOGIN.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = oneKeyLoginMode
                // One-key mode does not change the fragment. It only starts a prefetch once
                // READ_PHONE_STATE is granted, and the result arrives in `oneKeyLoginCallback`.
                if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE))) {
                    oneKeyLoginHelper.quit()
                    oneKeyLoginHelper.prefetch(
                        OneKeyConfig.appId,
                        OneKeyConfig.appKey,
                        oneKeyLoginCallback,
                        1000
                    )
                } else {
                    permissionContractLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                }
            }
            LoginModeType.ISC.label -> {
                topLayout.visibility = View.VISIBLE
                currentLoginMode = iscMode
                // ISC mode, like account and SMS, picks its fragment variant from `isServiceMode`.
                if(SgccApplication.isServiceMode) showFragment(iscServiceFragment) else showFragment(iscFragment)
            }
        }
        // The list is rebuilt after every switch, and then the new current mode is removed from
        // it. The menu therefore always lists only the other modes.
        loadLoginFlags()
        buildLoginModeList()
        updateLoginModeList2(currentLoginMode)
        viewModel.setLoginModeNameList(loginModeNames)
        // `init` defaults to true, so `setLoginModeName(phone)` runs on every switch made through
        // `observeData`.
        if (init) {
            viewModel.setLoginModeName(phone)
        }
    }

    /**
     * The priority order is: intent-driven bind, then ISC binding, then saved fingerprint or
     * graphic (only when `hasToken()` is true), and otherwise account login.
     */
    private fun selectDefaultLoginMode() {
        if (loginStatus == 1) {
            showFragment(bindPassFragment)
            return
        }
        if (userManager.hasIscBinding2) {
            showAccountFragment()
            return
        }
        if (userManager.hasToken()) {
            if (fingerprintEnabled) {
                showFragment(fingerFragment)
                return
            }
            if (graphicEnabled) {
                showFragment(graphicFragment)
                return
            }
        }
        showAccountFragment()
    }

    /**
     * Only one fragment stays attached to `nl_fragment_container` at a time. Detach keeps the old
     * instance in the manager, so it can be attached again later instead of added a second time.
     */
    private fun showFragment(fragment: BaseFragment) {
        val beginTransition = supportFragmentManager.beginTransaction()
        // The `isAdded` check keeps `detach` from running on a fragment that has not been
        // committed yet.
        if (currentFragment != null && currentFragment!!.isAdded) {
            beginTransition.detach(currentFragment!!)
        }
        if (fragment.isAdded) {
            beginTransition.attach(fragment)
        } else {
            beginTransition.add(R.id.nl_fragment_container, fragment)
        }
        currentFragment = fragment
        // `commit()` is asynchronous, but `currentFragment` is updated first, so code that runs
        // right after this already sees the new fragment.
        beginTransition.commit()
    }

    private fun showAccountFragment() {
        if(SgccApplication.isServiceMode) showFragment(newPhoneLoginService) else showFragment(phoneLoginFragment)

    }

    private fun showSmsFragment() {
        if(SgccApplication.isServiceMode) showFragment(newLoginVerCodeFragment) else showFragment(loginVerCodeFragment)
    }

    //微信授权请求
    private val accessTokenCallback =
        object : ApiClient.ResponseCallback<AccessTokenBean?>() {
            // Stores the token bean and asks the presenter to check the binding for `openid`. The
            // answer arrives in `onSuccess2` as task 80. Exceptions here are only logged.
            override fun onSuccess(response: AccessTokenBean?) {
                try {
                    Logger.log("微信授权返回的===openid:${response?.openid}")
                    this@NewLoginActivity.accessTokenBean = response
                    loginPresenter.checkWechatBinding(response?.openid)
                } catch (e: Exception) {
                    Logger.log(e.message.toString())
                }
            }

            override fun onError(e: Exception?) {
                Logger.log("onFailure===$e")
                LoadingDialogHelper.dismissAfter(0L)
                ToastUtils2.show("微信授权失败")
            }
        }

    //获取用户信息
    private val wxUserInfoCallback =
        object : ApiClient.ResponseCallback<WxUserInfo?>() {
            // A null result is ignored. Otherwise the user info is kept for the bind fragment and
            // the screen moves to BIND_PASS.
            override fun onSuccess(t: WxUserInfo?) {
                t?.let {
                    Logger.log("获取用户信息返回===${t.toString()}")
                    wxUserInfo = t
                    viewModel.setLoginMode(LoginModeType.BIND_PASS.label)
                }
            }

            override fun onError(e: Exception?) {
                Logger.log("onFailure===$e")
            }
        }

    /**
     * Lazy, so the presenter is created on first use in `initData`, after construction has
     * finished.
     */
    private val loginPresenter: WechatBindPresenter by lazy { WechatBindPresenter(this) }

    /**
     * 一键登录点击后的任务回调
     */
    private val authTaskListener = RiskTokenTask.TokenCallback {
        // Runs with the background task's result. It sends that result, `loginExtra` and the
        // prefetched `token` to `loginByOneKey`, and the reply arrives in `onSuccess2` as task 50.
        secret = it.toString()
        loginPresenter.loginByMobile(secret, loginExtra, token)
    }

    /**
     * With no mode given, it removes the mode matching the type of `currentFragment` and re-sorts.
     * With a mode given, it removes just that mode and keeps the priority order from
     * `buildLoginModeList`.
     */
    private fun updateLoginModeList2(it: LoginModeType? = null) {
        if (it == null) {
            Logger.info(TAG, "updateLoginModeList() loginMode is null")
            when (currentFragment) {
                is AccountBindFragment -> loginModes.remove(bindPassMode)
                is SmsLoginBindFragment -> loginModes.remove(bindSmsMode)
                is AccountLoginFragment2 -> loginModes.remove(accountMode)
                is AccountLoginFragment -> loginModes.remove(accountMode)
                is SmsLoginFragment -> loginModes.remove(verCodeMode)
                is SmsLoginFragment2 -> loginModes.remove(verCodeMode)
                is FingerPrintFragment -> loginModes.remove(fingerMode)
                is GraphicLoginFragment -> loginModes.remove(graphicMode)
                is LoginFragment -> loginModes.remove(iscMode)
                else -> Logger.warn(TAG, "updateLoginModeList() 未知fragment")
            }
            // Sorting by `priority` keeps the same order as `buildLoginModeList`.
            loginModes.sortWith(compareBy { it.priority })
        } else {
            Logger.info(TAG, "updateLoginModeList() loginMode = ${it.name}")
            loginModes.remove(it)
        }
        loginModeNames.clear()
        loginModes.forEach {
            loginModeNames.add(it.label)
        }
    }

    /**
     * Binds ViewModel events and click handlers. `EnvironmentSwitcher` gets this activity as
     * both context and listener, so its updates come back through
     * `setBaseUrlName`/`setEncryptionName`.
     */
    override fun initListener() {
        val environmentSwitchUtils = EnvironmentSwitcher(this, this)
        // The user data and the login data are both cleared on the same event.
        viewModel.clearUserEvent.observe(this) {
            UserManager.getInstance(this).clearUserSetting()
            UserManager.getInstance(this).clearLoginInfo()
        }
        // Null values are skipped; each label goes to `switchLoginMode` with its default `init =
        // true`.
        viewModel.loginModeEvent.observe(this) {
            it ?: return@observe
            switchLoginMode(it)
        }
        // The fragments and the mode menu ask for a mode by its label through loginModeName.
        viewModel.loginModeName.observe(this) { name ->
            if (LoginModeType.values().any { it.label == name }) switchLoginMode(name)
        }
        // A new non-empty phone reloads that number's fingerprint and graphic flags and rebuilds
        // the menu. An empty value keeps the old phone.
        viewModel.phoneEvent.observe(this) { it ->
            if (!TextUtils.isEmpty(it)) {
                phone = it
                loadLoginFlags()
                buildLoginModeList()
                updateLoginModeList2()
                viewModel.setLoginModeNameList(loginModeNames)
            }
        }
        switchBaseUrlView.setOnClickListener {
            switchBaseUrl(environmentSwitchUtils, it)
        }
        switchEncryptionModeView.setOnClickListener {
            switchEncryptionMode(environmentSwitchUtils, it)
        }
        authLoginSwitchModeView.setOnClickListener {
            switchLoginModeForVerCode(it)
        }
        // Ends the login flow: the loading dialog is closed at once and, on success, the activity
        // finishes after navigating away.
        viewModel.userInfoResult.observe(this) {
            LoadingDialogHelper.dismissAfter(0L)
            when (it) {
                is SuccessResult -> {
                    it.result?.let { bean ->
                        val json = userInfoJsonAdapter.toJson(bean)
                        Logger.debug("AccountFragment", "用户配置信息 = $json")
                        // The Moshi-typed result is written to JSON and read back with Gson as a
                        // `UserSettingBean`, so the `userManager` calls get the bean type they
                        // accept.
                        val userSettingBean = JsonUtils.fromJsonType(
                            json,
                            object : TypeToken<UserSettingBean>() {}.type
                        ) as UserSettingBean?
                        UserInfoTracker.logLoginUserInfo(userSettingBean)
                        userManager.saveUserSetting(userSettingBean)
                        val username = userSettingBean?.data?.user?.mobile ?: ""
                        userManager.saveUsernamePref(username)
                    }
                    // Only an explicit 0 opens the user agreement page; null or any other value
                    // goes to the home screen.
                    val needAgreeUserAgreement = it.result?.data?.user?.agreeProtocol
                    if (needAgreeUserAgreement != null && needAgreeUserAgreement == 0)
                        ActivityJump.openProtocol(this, "用户协议", true, ServerConfig.h5BaseUrl + "questionList/userAgree")
                    else
                        ActivityJump.openIndex(this, true)
                    spUtils.put("app_user_protocol", true)
                    EventTracker.track(
                        userManager.userId2.toString()
                    )
                    finish()
                }
                else -> {
                    // A failure shows the server message only when there is one; the error is
                    // always logged.
                    val msg = it?.result?.msg
                    msg?.let {
                        ToastUtils2.show(msg)
                    }
                    Logger.error(it?.throwable?.message)
                }
            }
        }
    }

    private fun switchEncryptionMode(
        environmentSwitchUtils: EnvironmentSwitcher,
        view: View
    ) {
        environmentSwitchUtils.showEncryptDialog(view.context)
    }

    private fun switchLoginModeForVerCode(it: View) {
        // Casts the grandparent of the clicked view to `View` to get a context for the menu. This
        // needs the view to sit at least two levels deep.
        LoginAuthHelper.showLoginModeMenu((it.parent.parent as View).context)
    }

    private fun switchBaseUrl(environmentSwitchUtils: EnvironmentSwitcher, view: View) {
        environmentSwitchUtils.showEnvironmentMenu(view.context)
    }

    override fun onEnvironmentNameChanged(urlName: String) {
        switchBaseUrlView.text = urlName
    }

    override fun onEncryptionChanged(encryptionName: String) {
        switchEncryptionModeView.text = encryptionName
    }

    /**
     * Presenter replies, told apart by task id. Each handled id either moves the flow to the next
     * request or closes the loading dialog.
     */
    override fun onSuccess2(responseObject: Any?, taskId: Int) {
        //请求成功，taskId区分接口
        when (taskId) {
            50 -> {
                val responseBean = responseObject as LoginInfoBean?
                if (responseBean?.data?.code == "0") {
                    // Code "0" moves on to fetching the user config with the same `secret` and
                    // `loginExtra`. Any other code, "-3" included, ends with the same toast.
                    loginPresenter.fetchUserConfig(responseBean, secret, loginExtra, false)
                } else if(responseBean?.data?.code == "-3"){
                    LoadingDialogHelper.dismissAfter(0L)
                    ToastUtils2.show("一键登录失败，请使用其他登录方式。")
                }else{
                    LoadingDialogHelper.dismissAfter(0L)
                    ToastUtils2.show("一键登录失败，请使用其他登录方式。")
                }
            }

            // Saves the protocol flag and then navigates, choosing the page from
            // `agreeProtocolStatus`, much like the `userInfoResult` observer does.
            60 -> {
                LoadingDialogHelper.dismissAfter(0L)
                spUtils.put("app_user_protocol", true)
                if (userManager.agreeProtocol == 0) {
                    ActivityJump.openProtocol(
                        this,
                        "用户协议",
                        true,
                        ServerConfig.h5BaseUrl + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(this, true)
                }
                finish()
            }
            80 -> {
                val responseBean = responseObject as CheckWechatBindingBean?
                val code = responseBean?.data?.code
                if (code != null) {
                    // Code "-1" leads to fetching the user profile and then to the BIND_PASS
                    // screen through `wxUserInfoCallback`. A null code does nothing.
                    if (code == "-1") {
                        LoadingDialogHelper.dismissAfter(0L)
                        loginPresenter.fetchWechatUserInfo(
                            accessTokenBean?.access_token ?: "",
                            accessTokenBean?.openid ?: ""
                        ,wxUserInfoCallback)
                    } else {
                        val data = responseBean?.data
                        // For any other code the binding reply is copied into a `LoginInfoBean`,
                        // with empty strings or 0 standing in for missing fields, so it can be
                        // saved like a normal login.
                        val loginInfoBean = LoginInfoBean()
                        val dataBean = LoginInfoBean.DataBean()
                        dataBean.msg = data?.msg ?: ""
                        dataBean.code = data?.code ?: ""
                        dataBean.token = data?.token ?: ""
                        dataBean.userId = data?.userId ?: 0
                        loginInfoBean.data = dataBean
                        userManager.saveLoginInfo(loginInfoBean)
                        userManager.saveToken(data?.token)

                        // The result of this request comes back through `viewModel.userInfoResult`
                        // in `observeData`.
                        viewModel.fetchUserInfoResult(
                            responseBean?.data?.userId.toString(),
                            "",
                            "",
                            false
                        )
                    }
                }
            }
            else -> {
                Logger.warn(TAG, "未处理TaskId = $taskId")
            }
        }
    }

    override fun onLoginToken(token: String?) {
        // A null token is ignored, so the saved token is kept.
        token ?: return
        userManager.saveToken(token)
    }

    /**
     * Any failed request closes the loading dialog; nothing else changes.
     */
    override fun onFailure2(taskId: Int) {
        LoadingDialogHelper.dismiss()
        //请求失败，taskId区分接口
        Logger.warn(TAG, "请求失败,taskId = $taskId")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the handler registered in `initData`, so later broadcasts under "登录" do not
        // reach a destroyed activity.
        ObserverRegistry.getInstance().unregister("登录")
        // The login screen is closed: the next jump to it may start it again.
        LoginPageState.isLoginPageStarted = false
    }

    //保存登录信息和用户配置
    override fun onUserConfigLoaded(
        bean: LoginInfoBean?,
        bean2: UserSettingBean?
    ) {
        // Each bean is saved only when it is non-null. For login info, the token is saved before
        // the whole bean.
        bean?.let {
            userManager.saveToken(bean.data.token)
            userManager.saveLoginInfo(bean)
        }
        bean2?.let {
            userManager.saveUserSetting(bean2)
        }
    }

    companion object {
        private const val TAG = "NewLoginActivity"
    }
}

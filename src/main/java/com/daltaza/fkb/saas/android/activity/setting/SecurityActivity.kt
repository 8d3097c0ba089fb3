/*
 * Renders a security settings screen with status rows for fingerprint login, gesture login, WeChat
 * binding and Isc binding, and starts the screens or flows that change them. initView assigns the
 * lateinit views before initWechatLogin uses them. onResume redraws every row from stored flags
 * and asks for the WeChat bind status, which arrives asynchronously in onData and sets wechatId.
 * WeChat binding is a chain: startWechatAuth sends an authorization request, the observer
 * registered under "其他登录方式" receives the reply and requests an access token, then user info is
 * fetched, then the login-with-WeChat screen opens.
 */
package com.daltaza.fkb.saas.android.activity.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import callback.DataCallback
import com.jalbevia.trip.R
import com.evtevia.ui.dialog.IOSDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.WechatAndAppleBindStatusBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import app.util2.ObserverRegistry
import app.util2.StatusBarHelper
import app.config.AppConfig
import app.ext.hasFingerprintFeature
import app.loading.LoadingDialogHelper
import app.util.LogUtils2
import loginapi.UserAccountApi
import navigation.ActivityJump
import app.navigation.JsonHttpClient
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.user.UserManager

/**
 * 安全中心
 */
class SecurityActivity : BaseActivity(), View.OnClickListener, DataCallback {

    /**
     * Lazy lookups resolve on first access, so they only find their views once the layout from
     * getLayoutId is inflated.
     */
    private val fingerprintLineLayout by lazy { findViewById<ViewGroup>(R.id.mp_security_fingerprint_line_layout) }
    private val graphicLineLayout by lazy { findViewById<ViewGroup>(R.id.mp_security_graphic_line_layout) }
    private val fingerStatusView by lazy { findViewById<TextView>(R.id.mp_security_fingerprint_status_view) }
    private val graphicStatusView by lazy { findViewById<TextView>(R.id.mp_security_graphic_status_view) }
    private val spUtils by lazy { SPUtils(this) }
    /**
     * Appended to the SharedPreferences keys read in onResume, so each flag is stored per mobile
     * number, e.g. "OPEN_GRAPHIC" + tel.
     */
    private val tel: String by lazy { UserManager.getInstance(this).getMobile2() }
    private val userManager by lazy { UserManager.getInstance(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_security
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setStatusBar(this)
    }

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        fingerprintLineLayout.setOnClickListener(this)
        graphicLineLayout.setOnClickListener(this)
    }

    /**
     * These are assigned in initView; reading one earlier throws
     * UninitializedPropertyAccessException, which is why initWechatLogin runs only after the
     * assignments.
     */
    private lateinit var wechatLayout: LinearLayout
    private lateinit var gestureIcon: ImageView
    private lateinit var wechatIcon: ImageView
    private lateinit var fingerprintIcon: ImageView
    private lateinit var gestureText: TextView
    private lateinit var wechatLabel: TextView
    private lateinit var fingerprintLabel: TextView
    /**
     * Null or empty means not bound. onData fills it, and it decides both the label drawn by
     * updateWechatState and whether a tap starts authorization or shows the unbind dialog.
     */
    private var wechatId: String? = null
    private lateinit var wechatStatusText: TextView
    private val bindManager: UserAccountApi by lazy { UserAccountApi(this) }


    private fun initWechatLogin() {
        //未绑定时发起微信授权，已绑定时弹出解绑确认
        wechatStatusText.setOnClickListener {
            if (wechatId.isNullOrEmpty()) {
                startWechatAuth()
            } else {
                createUnbindDialog().show()
            }
        }

        //绑定微信
        UserAccountApi(this)
        // The key matches the state set in startWechatAuth and is unregistered in onDestroy. The
        // message's obj is passed as a string to requestAccessToken. The loading dialog shown here
        // stays up until one of the two callbacks dismisses it.
        ObserverRegistry.getInstance().register("其他登录方式") { _, message ->
            LoadingDialogHelper.show(this)
            bindManager.requestAccessToken(message.obj.toString(), accessTokenCallback)
        }

        // Hiding the row when WeChat isn't installed keeps binding from starting there;
        // startWechatAuth checks again and shows a toast for that case.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
        if (iwxapi.isWXAppInstalled) {
            wechatLayout.visibility = View.VISIBLE
        } else {
            wechatLayout.visibility = View.GONE
        }

    }

    /**
     * Confirming shows loading and calls unbindWechat. A result in onData branch 120 dismisses the
     * loading, re-queries the bind status and shows the returned message; onError3 only dismisses
     * the loading.
     */
    private fun createUnbindDialog(): IOSDialog {
        return IOSDialog(this).apply {
            setNegativeButtonWithLayout(resources.getString(R.string.cancel), null)
            setMessageCentered("确定要解除账号与微信的关联吗？")
            setTitle("解除绑定")
            setPositiveButtonAndDismiss("解除绑定") { _, _ ->
                LoadingDialogHelper.show(this@SecurityActivity)
                bindManager.unbindWechat(wechatId?:"")
            }
            setNegativeButtonTextColor(getColor(R.color.color_999999))
        }
    }

    /**
     * 启动微信授权
     */
    private fun startWechatAuth() {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
        if (iwxapi.isWXAppInstalled) {
            // The state carries the same key as the observer registration, so the reply reaches
            // that observer. The snsapi_userinfo scope allows the later user info request in
            // wxUserInfoCallback.
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "其他登录方式"
            }
            iwxapi.sendReq(req)
        } else {
            ToastUtils2.show("未安装微信!")
        }
    }

    /**
     * Holds the token from the first step so wxUserInfoCallback can pass it, with the user info,
     * to openLoginWithWx.
     */
    var accessToken: AccessTokenBean? = null
    var wxUserInfo: WxUserInfo? = null
    /**
     * Step one of the chain: it stores the token, then requests user info with access_token and
     * openid, using empty strings when either is missing. An exception while starting that request
     * is only logged.
     */
    private val accessTokenCallback = object : JsonHttpClient.ResponseCallback<AccessTokenBean>() {
        override fun onSuccess(info: AccessTokenBean) {
            try {
                accessToken = info
                bindManager.requestWxUserInfo(
                    accessToken?.access_token ?: "",
                    accessToken?.openid ?: "",
                    wxUserInfoCallback
                )
            } catch (e: Exception) {
                LogUtils2.logStackTrace(e)
            }

        }

        // Ends the chain. The loading dialog is dismissed with no delay (0L), and a toast reports
        // the failure.
        override fun onError(e: Exception) {
            LogUtils2.logStackTrace(e)
            LoadingDialogHelper.dismissAfter(0L)
            ToastUtils2.show("微信授权失败")
        }
    }

    private val wxUserInfoCallback = object : JsonHttpClient.ResponseCallback<WxUserInfo>() {
        // The dismiss runs before the null check. A null body therefore ends the chain with no
        // navigation. A non-null body opens the login-with-WeChat screen with false, the user info
        // and the stored token.
        override fun onSuccess(info: WxUserInfo?) {
            LoadingDialogHelper.dismissAfter(0L)
            info?.let {
                wxUserInfo = info
                ActivityJump.openLoginWithWx(
                    this@SecurityActivity,
                    false,
                    wxUserInfo,
                    accessToken
                )
            }
        }

        override fun onError(e: Exception) {
            LogUtils2.logStackTrace(e)
            LoadingDialogHelper.dismissAfter(0L)
            ToastUtils2.show("获取微信用户信息失败")
        }
    }

    /**
     * Bound rows use color_313333 and the ic_wexin icon; unbound rows use color_c6cccc and
     * ic_wexin1. The fingerprint, gesture and Isc rows follow the same pattern.
     */
    private fun updateWechatState() {
        wechatStatusText.text = if (!wechatId.isNullOrEmpty()) "已绑定" else "未绑定"
        wechatStatusText.setTextColor(if (!wechatId.isNullOrEmpty()) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        wechatLabel.setTextColor(if (!wechatId.isNullOrEmpty()) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        wechatIcon.setImageResource(if (!wechatId.isNullOrEmpty()) R.drawable.ic_wexin else R.drawable.ic_wexin1)
    }

    /**
     * Only sets visibility. onResume repeats the same check, so the row is also refreshed when the
     * screen returns.
     */
    override fun initData() {
        //如果没有指纹功能，不显示指纹设置
        if (hasFingerprintFeature()) {
            fingerprintLineLayout.visibility = View.VISIBLE
        } else {
            fingerprintLineLayout.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.title_bar).setText(R.string.label_security_manager)


        wechatLayout = findViewById(R.id.llWeiXinLayout)
        gestureIcon = findViewById(R.id.ivShouShi)
        wechatIcon = findViewById(R.id.ivWeiXin)
        fingerprintIcon = findViewById(R.id.ivZhiWen)
        gestureText = findViewById(R.id.tvShouShi)
        wechatLabel = findViewById(R.id.tvWeiXin)
        fingerprintLabel = findViewById(R.id.tvZhiWen)
        wechatStatusText = findViewById(R.id.tvWeiXinText)
        // 初始化微信相关的 View 并设置点击事件
        initWechatLogin()


        // The binding flag is read at tap time. When unbound, the tap opens the account-access
        // screen with "1"; when bound, it opens the lookup screen.
        mLlIsc = findViewById(R.id.llIsc)
        mLlIsc.setOnClickListener {
            val hasIscBinding2 = userManager.getHasIscBinding2()
            if (!hasIscBinding2) {
                ActivityJump.openAccessFirmAccountNotDestroy(this, "1")
            } else {
                ActivityJump.openLookForAccessAccount(this)
            }
        }
        mTvIscSate = findViewById(R.id.tvIscSate)
        mIvIsc = findViewById(R.id.ivIsc)
        mTvIsc = findViewById(R.id.tvIsc)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mp_security_fingerprint_line_layout -> {
                val mEvent = TrackEvent()
                mEvent.eventId = "s_my_login_finger"
                mEvent.eventName = "指纹登录"
                EventTracker.track(mEvent)
                ActivityJump.openFingerPrintSet(this)
            }

            R.id.mp_security_graphic_line_layout -> {
                val mEvent = TrackEvent()
                mEvent.eventId = "s_my_login_graphic"
                mEvent.eventName = "手势登录"
                EventTracker.track(mEvent)
                ActivityJump.openGraphicSetting(this)
            }

            R.id.back -> {
                finish()
            }
        }
    }


    /**
     * Runs each time the screen comes to the front, so changes made in the settings screens opened
     * from here show on return. The bind-status check is asynchronous, so the WeChat row updates
     * later in onData.
     */
    override fun onResume() {
        super.onResume()
        bindManager.checkWechatAndAppleBindStatus()
        //如果没有指纹功能，不显示指纹设置
        if (hasFingerprintFeature()) {
            fingerprintLineLayout.visibility = View.VISIBLE
        } else {
            fingerprintLineLayout.visibility = View.GONE
        }
        // 检查指纹设置，并根据结果设置相应的文本和图标状态
        var isFingerPrintOpened: Boolean = spUtils.getBoolean("FINGER_PRINT_REGISTER" + tel, false)
        fingerStatusView.setText(if (isFingerPrintOpened) R.string.label_open else R.string.label_un_open)
        fingerStatusView.setTextColor(if (isFingerPrintOpened) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        fingerprintLabel.setTextColor(if (isFingerPrintOpened) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        fingerprintIcon.setImageResource(if (isFingerPrintOpened) R.drawable.ic_zhiwen else R.drawable.ic_zhiwen1)


        // 检查手势密码设置，并根据结果设置相应的文本、颜色和图标
        var isGraphicOpened: Boolean = spUtils.getBoolean("OPEN_GRAPHIC" + tel, false)
        graphicStatusView.setText(if (!isGraphicOpened) R.string.label_un_open else R.string.label_open)
        graphicStatusView.setTextColor(if (isGraphicOpened) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        gestureText.setTextColor(if (isGraphicOpened) getColor(R.color.color_313333) else getColor(R.color.color_c6cccc))
        gestureIcon.setImageResource(if (isGraphicOpened) R.drawable.ic_shoushi else R.drawable.ic_shoushi1)


        val isWechatBound: Boolean = spUtils.getBoolean("WEI_XIN" + tel, false)
        updateIscState()
    }

    private lateinit var mLlIsc: LinearLayout
    private lateinit var mTvIscSate: TextView
    private lateinit var mIvIsc: ImageView
    private lateinit var mTvIsc: TextView

    /**
     * Reads the flag from userManager on every call, so each onResume reflects the current
     * binding.
     */
    private fun updateIscState() {
        val hasIscBinding2 = userManager.getHasIscBinding2()
        if (!hasIscBinding2) {
            mTvIscSate.text = "未绑定"
            mTvIscSate.setTextColor(getColor(R.color.color_c6cccc))
            mTvIsc.setTextColor(getColor(R.color.color_c6cccc))
            mIvIsc.setImageResource(R.drawable.ic_isc1)
        } else {
            mTvIscSate.setText("已绑定")
            mTvIscSate.setTextColor(getColor(R.color.color_313333))
            mTvIsc.setTextColor(getColor(R.color.color_313333))
            mIvIsc.setImageResource(R.drawable.ic_isc)
        }
    }

    /**
     * Only what values 110 and 120 are handled; other values are ignored, and a result of the
     * wrong type is dropped without a message. Branch 110 copies wechatId and redraws the WeChat
     * row.
     */
    override fun onData(any: Any?, what: Int) {
        when (what) {
            110 -> {
                if (any is WechatAndAppleBindStatusBean) {
                    wechatId = any.data.wechatId
                    updateWechatState()
                }
            }

            // Re-querying the status refreshes the WeChat row when that result arrives, and
            // any.msg from the server is shown as a toast.
            120 -> {
                if (any is BaseBean) {
                    LoadingDialogHelper.dismissAfter(0L)
                    bindManager.checkWechatAndAppleBindStatus()
                    ToastUtils2.show(any.msg)
                }
            }
        }
    }

    /**
     * Any failure, whatever the what value, dismisses the loading dialog at once and shows no
     * message.
     */
    override fun onError3(what: Int) {
        LoadingDialogHelper.dismissAfter(0L)
    }

    /**
     * Unregistering the key stops the observer, whose lambda captures this activity, from starting
     * requests after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObserverRegistry.getInstance().unregister("其他登录方式")
    }
}

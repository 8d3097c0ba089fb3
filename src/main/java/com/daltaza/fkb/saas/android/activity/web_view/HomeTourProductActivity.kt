/*
 * Shows a booking web page and exposes this activity to its JavaScript as "android", bridging
 * location, file upload, phone calls and a payment SDK. Scripts call getLocationInfo or
 * callSopPay, and results go back by loading javascript: URLs that call the page's locationStatus
 * and paymentStatus. A file input opens the attachment picker; the picker's result arrives in
 * onActivityResult and answers the stored filePathCallback, and a cancel answers null. URL loading
 * intercepts tel:, Alipay and WeChat links and passes everything else to the WebView.
 */
package com.daltaza.fkb.saas.android.activity.web_view

import android.app.AlertDialog
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.pay.SopPayUtils
import androidx.lifecycle.lifecycleScope
import com.jalbevia.trip.R
import com.luck.picture.lib.PictureSelector
import com.evtevia.trip.utils.SgccLocationUtil
import com.evtevia.ui.dialog.IOSDialog
import com.evdara.sop.sopPay
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.loading.CallDialog
import permission.PermissionCallback
import permission.PermissionRequester
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2
import app.util.Logger
import app.util.PermissionDialog
import app.callback3.NameListCallback
import app.common.AttachmentPicker

class HomeTourProductActivity : WhiteTitleActivity(), sopPay.IPaymentCallBack {

    /**
     * Lazy, so findViewById runs on first use, after the layout exists.
     */
    private val titleViewLazy = lazy { findViewById<TextView>(R.id.title_bar) }
    /**
     * The picker shown for page file inputs; its cancel path is wired in initData.
     */
    private val payHelperLazy = lazy { AttachmentPicker(this@HomeTourProductActivity) }
    /**
     * Registered as a lifecycle observer in initData before any fix is requested.
     */
    private val locationUtilLazy = lazy { SgccLocationUtil(this, true) }

    private val payHelper
        get() = payHelperLazy.value

    private val locationUtil
        get() = locationUtilLazy.value

    private val titleView
        get() = titleViewLazy.value

    /*
       *   地图定位返回经纬度JS交互
       *
       * */
    @JavascriptInterface
    fun getLocationInfo() {
        // If the location permissions are already granted, the fix is sent straight away;
        // otherwise a dialog explains the need before the system prompt.
        if (PermissionRequester.isGranted(this@HomeTourProductActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            requestLocation()
        } else {
            // JavaScript interface methods are called on a WebView background thread, so the
            // dialog must be built on the UI thread.
            runOnUiThread { IOSDialog(this@HomeTourProductActivity).apply {
                setTitle("提示")
                setMessageCentered("我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意")
                setPositiveButtonAndDismiss("确定") { _, _ ->
                    handleLocationPermissionConfirm()
                }
                // Cancelling sends nothing back to the page; only a toast is shown.
                setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                    ToastUtils2.show("定位权限获取失败")
                }
                show()
            } }
        }
    }

    override fun initData() {
        super.initData()
        lifecycle.addObserver(locationUtil)

        payHelper.setDismissOnTouchOutside()
        // Every file chooser request must be answered, so a cancelled picker reports null, and
        // clearing the field prevents a second answer.
        payHelper.setCancelCallback {
            filePathCallback?.also {
                it.onReceiveValue(null)
                filePathCallback = null
            }
        }
        val settings = webView.settings
        // Without this the page's geolocation requests never reach
        // onGeolocationPermissionsShowPrompt.
        settings.setGeolocationEnabled(true)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                AlertDialog.Builder(this@HomeTourProductActivity)
                    .setMessage("$origin 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
                    .setOnCancelListener { callback?.invoke(origin, false, false) }
                    .show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A title that is a URL leaves the bar unchanged; a null title takes the else
                // branch and clears the text.
                if (null != title && (title.startsWith("http") || title.startsWith("https"))) {// 标题为网址时不显示

                } else {
                    titleView.text = title
                }
            }

            // The callback is kept until the picker result or cancel answers it; returning true
            // tells the WebView this activity will answer.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: FileChooserParams?): Boolean {
                this@HomeTourProductActivity.filePathCallback = filePathCallback
                payHelper.show(5)
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL falls back to normal loading.
                val url = request?.url?.toString() ?: return false
                Logger.logInfo("HomeTourProductActivity", "webView->webViewClient->shouldOverrideUrlLoading(),url = $url")

                when{

                    url.startsWith("tel:")->{
                        // The call dialog opens only after CALL_PHONE is granted; returning true
                        // keeps the WebView from loading the tel: URL.
                        val callback = CallPhonePermissionCallback(url,view,this@HomeTourProductActivity)
                        PermissionDialog.requestPermissionsWithRetryDialog(this@HomeTourProductActivity,
                                false,
                                callback, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意",
                                Manifest.permission.CALL_PHONE)
                        return true
                    }
                    // A failed launch, for example with no Alipay app present, shows a toast; both
                    // branches return true so the WebView never loads the scheme itself.
                    url.startsWith("alipays:") || url.startsWith("alipay") ->try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        ToastUtils2.show("未检测到支付宝客户端，请安装后重试")
                        return true
                    }
                    url.startsWith("weixin://") -> {
                        val api = WXAPIFactory.createWXAPI(this@HomeTourProductActivity, "YOUR_WECHAT_APP_ID")
                        // The WeChat SDK check decides between launching the link and telling the
                        // user to install WeChat.
                        if (api.isWXAppInstalled) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            IOSDialog(this@HomeTourProductActivity).apply {
                                setTitle("")
                                setMessageCentered("您还未安装微信，请先下载安装后重新支付。")
                                setPositiveButtonAndDismiss("我知道了") { dialog, _ -> dialog.dismiss() }
                                show()
                            }
                        }
                        return true
                    }
                }
                // Ordinary http(s) pages load inside the WebView.
                return false
            }
        }
        // Pages see getLocationInfo and callSopPay as window.android methods.
        webView.addJavascriptInterface(this@HomeTourProductActivity, "android")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleView.text = ""
        findViewById<View>(R.id.back).setOnClickListener {
            // On the gift card page, back closes the screen instead of walking back through
            // history; elsewhere it steps back while history exists.
            if (webView.url.let { it != null && it.contains("m.ctrip.com/webapp/cw/giftcard/xct/index.html") }) {
                finish()
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No data, for instance after the user backs out, still answers the pending chooser with
        // null.
        if (data == null) {
            filePathCallback?.also {
                it.onReceiveValue(null)
                filePathCallback = null
            }
            return
        }
        when (requestCode) {
            188 -> filePathCallback?.also {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    it.onReceiveValue(Array(selectList.size) { index -> Uri.fromFile(File(selectList[index].path)) })
                    filePathCallback = null
                } else {
                    it.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the WebView focus once the activity's window is attached.
        webView.requestFocus()
    }

    /**
     * Return codes 1 and 2 get their own message, but every cancel reports 2 to the page.
     */
    override fun onCancel(returnCode: Int) {
        when (returnCode) {
            1 -> ToastUtils2.show("收银台已关闭")
            2 -> ToastUtils2.show("支付已取消")
        }
        notifyPayResult(2)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        try {
            // A failing dismiss is only logged, so the page still receives result 1.
            sopPay.dismiss()
        } catch (e: Exception) {
            Logger.printStackTrace(e)
        }
        when (errorCode) {
            2, 3 -> ToastUtils2.show("支付失败！")
            40004 -> ToastUtils2.show(errorMsg)
        }
        notifyPayResult(1)
    }

    override fun onSuccess(successCode: Int) {
        // Only successCode 2 is treated as success; any other code reports nothing to the page.
        when (successCode) {
            2 -> {
                try {
                    sopPay.dismiss()
                } catch (e: Exception) {
                    Logger.printStackTrace(e)
                }
                notifyPayResult(0)
            }
        }
    }

    override fun onDealing() {

    }

    private fun handleLocationPermissionConfirm() {
        // The system result is handled by LocationPermissionCallback, which calls back into
        // requestLocation.
        PermissionRequester.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(

                LocationPermissionCallback(this))
    }

    fun requestLocation() {
        // The location callback may arrive off the main thread, so loading JavaScript is moved to
        // Main; a fix at 31.2, 121.4 loads javascript:locationStatus('31.2','121.4').
        locationUtil.startLocation2 { location ->
            lifecycleScope.launch(Dispatchers.Main) {
                val method = "javascript:locationStatus('${location.latitude}','${location.longitude}')"
                webView.loadUrl(method)
            }
        }
    }
    // 交互返回，“0”交易成功/ "1"交易失败/ "2"交易取消
    private fun notifyPayResult(result: Int) {
        // Payment callbacks can come from the SDK on any thread; result 1 loads
        // javascript:paymentStatus(1).
        lifecycleScope.launch(Dispatchers.Main) {
            val method = "javascript:paymentStatus($result)"
            webView.loadUrl(method)
        }
    }

    @JavascriptInterface
    fun callSopPay(partnerId: String, userId: String, orderId: String, timeStamp: String, nonce: String) {
        val helper = SopPayUtils
        // Only the nonce reaches SopPayUtils, together with this activity, which implements the
        // payment callback interface.
        helper.payWithNonce(this@HomeTourProductActivity, nonce)
    }

    /**
     * Carries the system permission result back to the activity that asked.
     */
    class LocationPermissionCallback(private val activity: HomeTourProductActivity) : PermissionCallback {

        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            // A fix is requested only when every requested permission was granted.
            if (allGranted) {
                activity.requestLocation()
            } else {
                for (p in permissions) {

                }
            }

        }

        /**
         * Denial, permanent or not, ends with a toast and no location sent to the page.
         */
        override fun onDenied(permissions: MutableList<String>, deniedPermanently: Boolean) {
            ToastUtils2.show("定位权限获取失败")
        }
    }

    /**
     * Created per tel: link so the dialog dials that link's number.
     */
    class CallPhonePermissionCallback( private val url: String, private val webView: WebView?, private val activity: HomeTourProductActivity):NameListCallback{

        override fun onSuccess() {
            CallDialog(activity, url.replace("tel://", "").replace("tel:", "")).show()
        }

        /**
         * Reached when the call permission is not available; the user gets a toast and no dialog.
         */
        override fun onListReady(permissions: MutableList<String>) {
            ToastUtils2.show("无拨打电话的权限")
        }


    }

    companion object
}

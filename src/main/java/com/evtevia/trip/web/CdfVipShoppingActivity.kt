/*
 * Hosts a shop web page in a WebView and connects it to native features. File inputs on the page
 * open a photo source menu, and the media picked there comes back through onActivityResult into
 * the pending fileCallback. Location requests go through a native dialog, and WeChat payment links
 * are sent to the WeChat app or answered with a notice. The intent type picks the source:
 * "CDF_HAINAN" loads the URL passed in the intent, and any other value loads the fixed member shop
 * page after clearing web data left by a different user. The system back action and the on-screen
 * back area both go through closePage, which walks WebView history before leaving.
 */
package com.evtevia.trip.web

import android.app.AlertDialog
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.navigation.PhotoSourceMenu
import app.user.UserManager
import app.util.LogUtils2
import app.util2.StatusBarHelper
import com.jalbevia.trip.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.evtevia.ui.dialog.IOSDialog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

class CdfVipShoppingActivity : AppCompatActivity() {

    /**
     * Pending WebView file-chooser callback, set in onShowFileChooser and cleared once it has been
     * answered; answering it with null tells the page the choice was cancelled, so the input can
     * be used again.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    private val dialogHelper: PhotoSourceMenu by lazy { PhotoSourceMenu(this) }
    private val titleBar: TextView by lazy { findViewById(R.id.title_bar) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress_bar) }
    private val relBack: RelativeLayout by lazy { findViewById(R.id.back) }
    private val webView: WebView by lazy { findViewById(R.id.web_cdf_vip_shopping_web_view) }
    private val spUtils: SPUtils by lazy { SPUtils(this) }
    /**
     * SDK handle used here only to check whether the WeChat app is installed before payment links
     * are handed off.
     */
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }
    /**
     * Overwritten in onCreate from the intent type; only the value "CDF_HAINAN" changes behaviour
     * in this class.
     */
    private var source:String = "CDF"
    

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No result data, for example when the picker is backed out of, is treated as a cancel,
        // and the pending callback gets null.
        if (data == null) {
            if (fileCallback != null) {
                fileCallback!!.onReceiveValue(null)
                fileCallback = null
            }
            return
        }
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> if (fileCallback != null) {
                val medias = PictureSelector.obtainMultipleResult(data)
                if (medias != null && medias.size > 0) {
                        val files = arrayOfNulls<Uri>(medias.size)
                        val uris: MutableList<Uri> = ArrayList()
                        for (media in medias) {
                            val uri = Uri.fromFile(File(media.path))
                            if (uri != null) {
                                uris.add(uri)
                            }
                        }
                        fileCallback!!.onReceiveValue(uris.toTypedArray())
                        fileCallback = null
                } else {
                    fileCallback!!.onReceiveValue(null)
                    fileCallback = null
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyTo(this)
        setContentView(R.layout.activity_cdf_vip_shopping)

        // A null intent type becomes the string "null" here, which takes the default member-shop
        // path below.
        source = intent.type.toString()

        // The menu can only be closed through its own actions, and when it reports dismissal, any
        // pending chooser is answered with null through cancelFileChooser.
        dialogHelper.disableOutsideCancel()
        dialogHelper.setDismissCallback {
            cancelFileChooser()
        }



        relBack.setOnClickListener {
            closePage()
        }
        val webSettings = webView.settings
        webSettings.setSupportZoom(false)
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = false
        webSettings.builtInZoomControls = false
        webSettings.allowContentAccess = true
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Web database storage is kept in the app's private "database" directory.
        webSettings.setDatabasePath(getDir("database", MODE_PRIVATE).path)
        webSettings.setSaveFormData(true)
        webSettings.savePassword = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // The suffix appended to the default user agent lets loaded pages tell that they run
        // inside this app.
        webSettings.userAgentString += "_GWSLY_Android"
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // The third invoke argument, false, keeps the answer from being remembered, so the
                // same origin is asked again next time; cancelling the dialog counts as a refusal.
                AlertDialog.Builder(this@CdfVipShoppingActivity)
                    .setMessage("$origin 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden; the first progress event of a later navigation shows
                // it again.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                    progressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Titles starting with "http", such as a bare URL, are ignored so the fixed title
                // set in onCreate stays; a null title clears the text.
                if (title == null || !title.startsWith("http")) {
                    titleBar.text = title
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true takes ownership of filePathCallback, which must later be answered
                // by onActivityResult or cancelFileChooser; the menu is shown with a limit of 1.
                fileCallback = filePathCallback
                dialogHelper.showWithLimit(1)
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Only non-null requests reach the WeChat payment handling, and a true result
                // stops the WebView from loading the URL itself.
                return if (request == null) {
                    false
                } else handleWeChatPayUrl(view, request.url.toString())
            }
        }

        var url = app.config.AppConfig.cdfUrl() + "shop/500024716/home?sid=603193079"
        // For "CDF_HAINAN" the URL comes from the "url" extra, which becomes "null" if that extra
        // is absent; other sources use the fixed shop home under the configured base URL.
        if("CDF_HAINAN" == source){
            url = intent.getStringExtra("url").toString()
        }else{
            url = app.config.AppConfig.cdfUrl() + "shop/500024716/home?sid=603193079"
        }
        LogUtils2.logInfoWithTag("CdfVipShoppingActivity", "webView->$url")
        if("CDF_HAINAN" == source){
            titleBar.text = "cdf中免海南"
        }else {
            titleBar.text = "cdf会员购"
            // Runs before loadUrl, so clearing a different user's cookies and storage is started
            // before the shop page is requested.
            clearStaleSession()
        }
        webView.loadUrl(url)
    }

    /**
     * A second call does nothing, because the callback is cleared after the first answer.
     */
    private fun cancelFileChooser() {
        if (fileCallback != null) {
            fileCallback!!.onReceiveValue(null)
            fileCallback = null
        }
    }

    private fun closePage() {
        // On the shop home page the activity is finished even if WebView history remains; the
        // history check below still runs.
        if (webView.url?.contains("shop/500024716/home") == true) {
            finish()
        }
        // On any other page, back steps one page through WebView history, and the activity only
        // leaves once history is empty.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
            webView.destroy()
        }
    }



    /**
     * Wipes cache, cookies and web storage, and records the current phone, when the stored phone
     * is empty (first run) or differs from the logged-in user's phone. For example, stored "A"
     * with current "B" wipes, while stored "A" with current "A" does nothing.
     */
    private fun clearStaleSession() {
        val currentPhone = UserManager.getInstance(this).getMobile2()
        val previousPhone = spUtils.getString("lastUserPhone", "")
        if (previousPhone.isNullOrEmpty()) {
            spUtils.putString("lastUserPhone", currentPhone)
            webView.clearCache(true)
            CookieManager.getInstance().removeAllCookies { }
            WebStorage.getInstance().deleteAllData()
        } else if (currentPhone != previousPhone) {
            spUtils.putString("lastUserPhone", currentPhone)
            webView.clearCache(true)
            CookieManager.getInstance().removeAllCookies { }
            WebStorage.getInstance().deleteAllData()
        }
    }

    /**
     * Sends the system back action through the same history-aware closePage as the on-screen back
     * area.
     */
    override fun onBackPressed() {
        closePage()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super so its resources are released while the activity
        // is torn down.
        webView.destroy()
        super.onDestroy()
    }

    private fun handleWeChatPayUrl(view: WebView?, url: String): Boolean {
        var needOverride = false
        var message = "您还未安装微信，请先下载安装后重新支付。"
        if("CDF_HAINAN" == source){
            message = "您还未安装微信，请先下载安装"
        }

        val dialog = IOSDialog(this)
        dialog.setTitle("")
        dialog.setMessageCentered(message)
        dialog.setPositiveButtonAndDismiss("我知道了") { di, which -> onWeChatDialogConfirm(di, which) }
        if (url.startsWith("weixin://")) {
            needOverride = true
            if (wxApi.isWXAppInstalled) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                dialog.show()
            }
        } else if (url.startsWith("https://wx.tenpay.com")) {

            if(wxApi.isWXAppInstalled){
                if (view != null) {
                    // With WeChat installed, the tenpay page is loaded again with a Referer
                    // header, and the method then returns false.
                    val extraHeaders = mapOf<String, String>("Referer" to "https://m.cdfmembers.com")
                    view.loadUrl(url, extraHeaders)
                }
            }else{
                needOverride = true
                dialog.show()
            }
        }
        return needOverride
    }

    /**
     * Confirm handler for the missing-WeChat notice; it only closes the dialog.
     */
    private fun onWeChatDialogConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object
}

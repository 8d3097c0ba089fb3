/*
 * Loads a hotel facility details page into a BridgeWebView from the "URL" intent extra, and shows
 * a toast and finishes when that extra is missing or empty. The WebViewClient callbacks toggle a
 * loading overlay and an error view, and tapping the error view reloads the same URL when a
 * network connection exists. The page can call two JS handlers. "customerCall" stores the phone
 * number and shows a CallHotelPopup whose dial button opens the dialer. "tokenInvalid" hands off
 * to HotelRoomUtils. The popup is dismissed and cleared on close, on dial and on destroy, so the
 * next request builds it again.
 */
package com.evtevia.tmc.hotel.activity

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.login.LoginState
import app.util2.StatusBarHelper
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.evtevia.tmc.hotel.R
import app.popup.CallHotelPopup
import hotel.room.HotelRoomUtils
import toast.ToastUtils2

class HotelFacilityDetailsWebActivity : BaseWebViewActivity() ,View.OnClickListener{
    /**
     * Set to this in setupContent, and passed to the popup and to the token-invalid callback.
     */
    private var activityContext: Context? = null
    private val loadingLayout by lazy { findViewById<LinearLayout>(R.id.layout_loading) }
    private val errorView by lazy { findViewById<View>(R.id.ll_error_view) }
    private lateinit var facilityWebView : BridgeWebView
    private var url: String? = null

    /**
     * Holds the last non-empty number sent by the page. It is used both when the popup is built
     * and when the dialer is opened.
     */
    private var phone = ""
    private var contentView: View? = null

    /** 客服联系弹窗*/
    private var customerPopup: CallHotelPopup? = null

    override fun setupContent() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, true)
        activityContext = this

        // The attached content root is used as the anchor passed to showAtLocation.
        setContentView(R.layout.hotel_private_activity_facility_details_web)
        contentView = findViewById(android.R.id.content)
        errorView.setOnClickListener(this)
        facilityWebView = findViewById(R.id.b_web_view)
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_bar).setText(R.string.private_hotel_details_facility_details)
        setupWebView(facilityWebView)
        //加载web页面
        url = intent.getStringExtra("URL")
        // Returning here skips handler registration and loading, so url is non-null afterwards;
        // the error-view retry relies on that when it uses url!!.
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.private_hotel_preview_null), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        //拨打电话的handler的注册
        registerJsHandlers()
        facilityWebView.setWebChromeClient(FacilityChromeClient())
        facilityWebView.setWebViewClient(FacilityWebViewClient(facilityWebView))
        // When offline, the error view is shown at once, but loading is still attempted;
        // onPageFinished hides the error view only if a connection exists by then.
        if (!LoginState.instance.isNetworkConnected2()) {
            errorView.visibility = View.VISIBLE
        }
        // Stops the WebView from offering to save passwords entered into forms.
        facilityWebView.getSettings().setSavePassword(false)
        url?.let {
            facilityWebView.loadUrl(it)
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.back -> finish()
            R.id.ll_error_view -> {
                // A retry while offline only shows a toast. Otherwise the loading overlay is shown
                // and the original URL is reloaded, and the error view stays visible until a
                // finished page hides it.
                if (!LoginState.instance.isNetworkConnected2()) {
                    ToastUtils2.show(getString(R.string.private_hotel_no_net))
                    return
                }
                loadingLayout.visibility = View.VISIBLE
                facilityWebView.loadUrl(url!!)
            }
        }
    }

    /**
     * 拨打电话的handler的注册
     */
    private fun registerJsHandlers() {
        // Empty data is ignored, so no popup appears without a number.
        facilityWebView.registerHandler("customerCall") { data, function ->
            if (!TextUtils.isEmpty(data)) {
                phone = data
                showCustomerPopup()
            }
        }
        //token失效
        facilityWebView.registerHandler("tokenInvalid") { data, function ->
            HotelRoomUtils.triggerCallBack(activityContext)
        }
    }

    /**
     * 客服联系弹窗点击关闭
     */
    private val closePopupListener = View.OnClickListener { view ->
        customerPopup?.let {
            // The popup is dismissed only if it is visible, and the reference is then cleared so
            // the next customerCall builds a popup with the current phone.
            if (it.isShowing) {
                it.dismiss()
            }
            customerPopup = null
        }
    }

    /**
     * 客服联系弹窗点击拨打电话
     */
    private val dialListener = View.OnClickListener { view ->
        dialPhone()
        // The dialer is opened first, and then the popup is dismissed and cleared in the same way
        // as the close action.
        customerPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            customerPopup = null
        }
    }

    /**
     * 显示客服联系弹窗
     */
    private fun showCustomerPopup() {
        // An existing popup is reused, keeping the phone text it was built with. A new popup is
        // built only after close, dial or destroy has cleared the field.
        if (customerPopup == null) {
            customerPopup = CallHotelPopup(activityContext, closePopupListener, dialListener,
                phone, getString(R.string.private_hotel_call_hotel_customer))
        }
        customerPopup?.showAtLocation(contentView, Gravity.FILL, 0, 0)
    }

    /**
     * 拨打电话
     */
    private fun dialPhone() {
        // ACTION_DIAL only fills in the number in the dialer, and the user still has to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's loading and error
     * views.
     */
    inner class FacilityWebViewClient(webView: BridgeWebView?) : BridgeWebViewClient(webView) {
        override fun onPageFinished(view: WebView, url: String) {
            // The error view is hidden only when a connection exists, so a page that finishes
            // while offline keeps the error view on top.
            if (LoginState.instance.isNetworkConnected2()) {
                errorView.visibility = View.GONE
            }
            loadingLayout.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadingLayout.visibility = View.VISIBLE
        }

        /**
         * This older error callback makes no main-frame check, so any error it reports replaces
         * the page with the error view.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            loadingLayout.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }

        /**
         * HTTP error statuses on the main frame also replace the page with the error view.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Failures of images, scripts or other sub-resources are ignored, so the page stays
            // visible.
            if (!request.isForMainFrame) return
            loadingLayout.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (!request.isForMainFrame) return
            loadingLayout.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Only forwards received titles to the default handling; the activity's title bar keeps its
     * fixed string.
     */
    class FacilityChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    override fun onDestroy() {
        // The popup is dismissed before super.onDestroy so that it does not stay showing after the
        // activity is gone.
        customerPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            customerPopup = null
        }
        super.onDestroy()
    }

}

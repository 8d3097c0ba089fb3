/*
 * Shows a facility page, loaded from the "URL" intent extra, in a JS-bridge WebView with a title
 * bar, a loading overlay and an error view. loadFacilityPage looks up the views, installs
 * JsBridgeClient and loads the page. The client then switches the loading and error views as page
 * events arrive. Tapping retry reloads the page only while a network connection is reported, and
 * onDestroy dismisses and clears any popup.
 */
package com.android.sgcc.hotel.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.android.sgcc.hotel.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.login.state.LoginStateStore
import org.json.JSONException
import org.json.JSONObject
import android.widget.PopupWindow
import toast.ToastUtils2
import app.util.Logger

class HotelFacilityDetailsWebActivity : BaseWebViewActivity() {

    /**
     * Assigned only in loadFacilityPage. Reading it earlier, for example from onRetryClick, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var facilityWebView: BridgeWebView

    /**
     * Set in loadFacilityPage; until then the safe calls on it do nothing.
     */
    private var loadingView: View? = null
    private var popupWindow: PopupWindow? = null

    private var currentUrl: String = ""

    private var pageLoadFailed = false

    private val llErrorView: LinearLayout by lazy {
        findViewById(R.id.ll_error_view)
    }

    /**
     * This is the second child (index 1) of the error layout, so reordering that layout changes
     * which view gets the retry listener. Fewer than two children make this non-null value fail on
     * first read.
     */
    private val errorRetryView: View by lazy {
        llErrorView.getChildAt(1)
    }

    // Logs the lazy holder itself, so the url is not resolved while the activity is being constructed
    private val facilityUrl: String by lazy {
        // A missing extra gives an empty string, which is then loaded as is.
        intent.getStringExtra("URL") ?: ""
    }.also { Logger.logInfo("HotelFacilityDetailsWebActivity", "url = $it") }

    private val onBackListener = View.OnClickListener { view: View ->
        onPopupCloseClick(this, view)
    }

    private val onRetryListener = View.OnClickListener { view: View ->
        onPopupConfirmClick(this, view)
    }

    /**
     * The views must be found and the bridge client installed before loadUrl, so that the first
     * page's start, error and finish events reach JsBridgeClient.
     */
    override fun loadContent() {
        ivLeft.setImageResource(R.drawable.ic_icon_back_black)
        tvTitle.text = "详情"
        setTitleBarBackgroundColor(R.drawable.bg_mine_collect_list_title_bar)
        ivLeft.setOnClickListener { view -> onBackClick(this, view) }

        facilityWebView = findViewById(R.id.facility_web_view)
        loadingView = findViewById(R.id.ll_loading_view)
        errorRetryView.setOnClickListener { view -> onRetryClick(this, view) }
        initBridge()

        currentUrl = facilityUrl
        facilityWebView.loadUrl(currentUrl)
        // Reports the loaded url to analytics.
        SensorsDataAutoTrackHelper.loadUrl2(facilityWebView, currentUrl)
    }

    protected override fun onDestroy() {
        // The popup is dismissed so it does not outlive the activity's window, and the reference
        // is dropped.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
    }

    private fun initBridge() {
        facilityWebView.webViewClient = JsBridgeClient(facilityWebView)
    }

    private fun showErrorView(mainFrame: Boolean = true) {
        // Only a failed page itself keeps the error view past page finish, not a failed image or
        // script of the page.
        if (mainFrame) pageLoadFailed = true
        loadingView?.visibility = View.GONE
        llErrorView.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        loadingView?.visibility = View.GONE
        llErrorView.visibility = View.GONE
    }

    /**
     * Each override calls super first so the bridge keeps its own handling, then updates the
     * overlays: page start shows loading, any error shows the error view, and page finish hides
     * both, keeping the error view if an error was shown for this load.
     */
    inner class JsBridgeClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
        override fun onPageStarted(var1: WebView?, var2: String?, var3: Bitmap?) {
            super.onPageStarted(var1, var2, var3)
            pageLoadFailed = false
            loadingView?.visibility = View.VISIBLE
        }

        override fun onReceivedError(var1: WebView?, var2: Int, var3: String?, var4: String?) {
            super.onReceivedError(var1, var2, var3, var4)
            showErrorView()
        }

        /**
         * Both onReceivedError signatures are handled, so errors reported through either callback
         * show the error view; HTTP error responses do the same.
         */
        override fun onReceivedError(var1: WebView?, var2: WebResourceRequest?, var3: WebResourceError?) {
            super.onReceivedError(var1, var2, var3)
            showErrorView(var2?.isForMainFrame != false)
        }

        override fun onReceivedHttpError(var1: WebView?, var2: WebResourceRequest?, var3: WebResourceResponse?) {
            super.onReceivedHttpError(var1, var2, var3)
            showErrorView(var2?.isForMainFrame != false)
        }

        override fun onPageFinished(var1: WebView?, var2: String?) {
            super.onPageFinished(var1, var2)
            if (pageLoadFailed) {
                loadingView?.visibility = View.GONE
            } else {
                hideErrorView()
            }
        }
    }

    companion object {

        private fun handleJsCallA(activity: HotelFacilityDetailsWebActivity, data: String, callback: CallBackFunction) {
            try {
                // Invalid JSON throws JSONException, which is caught and printed, so the method
                // simply returns.
                val jsonObject = JSONObject(data)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    java.lang.String.valueOf(jsonObject[key])
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun handleJsCallB(activity: HotelFacilityDetailsWebActivity, s: String, callback: CallBackFunction) {
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onBackClick(activity: HotelFacilityDetailsWebActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onRetryClick(activity: HotelFacilityDetailsWebActivity, view: View) {
            // When offline, a no-network toast is shown and the click is still recorded before
            // returning without a reload.
            if (!LoginStateStore.isNetworkConnected) {
                ToastUtils2.show(activity.getString(R.string.hotel_no_net))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            activity.llErrorView.visibility = View.GONE
            val webView = activity.facilityWebView
            val url = activity.facilityUrl
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onPopupCloseClick(activity: HotelFacilityDetailsWebActivity, view: View) {
            // Dismisses the popup only if it is showing, then clears the reference either way so
            // later checks see null.
            if (activity.popupWindow != null) {
                if (activity.popupWindow!!.isShowing) {
                    activity.popupWindow!!.dismiss()
                }
                activity.popupWindow = null
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onPopupConfirmClick(activity: HotelFacilityDetailsWebActivity, view: View) {
            // Hides the error and loading views, then dismisses and drops any popup.
            activity.hideErrorView()
            if (activity.popupWindow != null) {
                activity.popupWindow!!.dismiss()
            }
            activity.popupWindow = null
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}

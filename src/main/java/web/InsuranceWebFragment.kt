/*
 * Shows an insurance page in a WebView once its URL has been fetched. initData opens a progress
 * dialog and asks HomeModel for the URL. HomeModel's callback sends the answer to onSuccess2 or
 * onFailure2, and both close the dialog. On id 20, onSuccess2 loads the returned URL and then
 * applies the WebView settings. While the page runs, WeChat deep links go to an external app
 * through an ACTION_VIEW intent.
 */
package web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.fragment.BaseFragment
import app.callback.ResultListener
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.InsuranceBean
import dialog.dismissProgressDialog
import dialog.showProgressDialog
import app.approval.HomeModel
import callback.DataCallback
import app.util.Logger
import app.util.ScreenUtils

class InsuranceWebFragment : BaseFragment(), ResultListener {

    private lateinit var webView: WebView
    /**
     * Built on first use in initData. Its callback passes errors and data, with their request id,
     * to onFailure2 and onSuccess2.
     */
    private val presenter by lazy {
        HomeModel(context, object : DataCallback {
            override fun onError3(id: Int) = onFailure2(id)

            override fun onData(data: Any?, id: Int) = onSuccess2(data, id)
        })
    }

    /**
     * webView is lateinit, so this and goBack throw if called before initView.
     */
    fun canGoBack() = webView.canGoBack()

    fun goBack() {
        webView.goBack()
    }

    override fun getLayoutId() = R.layout.fragment_insurance_web

    override fun onHide() {
    }

    override fun bindListeners() {
    }


    @SuppressLint("JavascriptInterface")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.fragment_order_web_view)
        webView.addJavascriptInterface(this, "android")

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // WeChat deep links are handed to an external app
                if (url!!.startsWith("weixin://dl/")) {
                    // True only if an app took the link. False lets the WebView try to load it.
                    return isOpen2CallOut(url)
                }
                // Returning false lets the WebView load every other URL itself.
                return false
            }
        }
    }

    /**
     * The dialog stays up until onSuccess2 (id 20) or onFailure2 runs.
     */
    override fun initData() {
        requireContext().showProgressDialog()
        presenter.loadInsuranceUrl("3")
    }

    /**
     * Runs from onSuccess2 after loadUrl, so these settings are applied after the load has been
     * requested.
     */
    private fun configureWebView() {
        val settings: WebSettings = webView.settings
        settings.run {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = false
            allowFileAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            blockNetworkImage = false
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Only id 20 is handled. A null bean data or URL gives "", so loadUrl("") is called.
     */
    override fun onSuccess2(result: Any?, type: Int) {
        when (type) {
            20 -> {
                dismissProgressDialog()
                val url = (result as InsuranceBean).data?.data ?: ""
                Logger.debugWithTag("InsuranceWebFragment", "url = $url")
                webView.loadUrl(url)
                configureWebView()
                Logger.debugWithTag("InsuranceWebFragment", "screenHeight = ${ScreenUtils.getRealScreenHeight(requireContext())}")
                Logger.debugWithTag("InsuranceWebFragment", "root view height = ${rootView.height}")
            }
        }
    }

    /**
     * ActivityNotFoundException is logged and gives false. Any other exception from startActivity
     * is not caught here.
     */
    private fun isOpen2CallOut(url: String): Boolean {
        try {
            val uri = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            startActivity(uri)
        } catch (e: ActivityNotFoundException) {
            Logger.exception(e)
            return false
        }
        return true
    }

    /**
     * Closes the dialog for any failed request id.
     */
    override fun onFailure2(type: Int) {
        dismissProgressDialog()
    }

    companion object
}

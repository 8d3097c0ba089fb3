/*
 * Loads a tour web page and runs in-page payments for it. initData opens a progress dialog and
 * requests the page id through TicketRequest2. onSuccess2 builds the page URL from the returned
 * userIdentification and loads it. The page calls callSopPay over the "android" JavaScript bridge
 * to open the payment cashier. Each cashier callback sends a status code back to the page through
 * payResult, which runs javascript:paymentStatus(code) on the main thread.
 */
package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.ServerConfig
import ui.fragment.BaseFragment
import app.callback.ResultListener
import com.jalbevia.trip.R
import com.evdara.sop.sopPay
import com.daltaza.fkb.saas.android.bean.TourProduceBean
import dialog.dismissProgressDialog
import dialog.showProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pay.SopPayUtils
import ticket.TicketRequest2
import toast.ToastUtils2
import app.util.Logger
import app.util.ScreenUtils

class OrderWebFragment : BaseFragment(), ResultListener {

    private lateinit var webView: WebView
    /**
     * Gets this fragment as its listener, so outcomes come back through onSuccess2 and onFailure2,
     * keyed by the id passed to requestTourUrl.
     */
    private val presenter by lazy {
        TicketRequest2(this)
    }

    fun canGoBack() = webView.canGoBack()

    fun goBack() {
        webView.goBack()
    }

    override fun getLayoutId() = R.layout.fragment_order_web

    override fun onHide() {
    }

    override fun bindListeners() {
    }

    /**
     * JavaScript bridge calls arrive on a background thread, not the UI thread. Only nonce reaches
     * SopPayUtils; the other arguments are only logged. If the activity is not an
     * AppCompatActivity, nothing starts and the page gets no paymentStatus.
     */
    @JavascriptInterface
    fun callSopPay(partnerId: String, userId: String, orderId: String, timeStamp: String, nonce: String) {
        Logger.debug("商户号=$partnerId, userId=$userId, orderId=$orderId, timeStamp=$timeStamp, nonce=$nonce")
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            SopPayUtils.payWithCallback(activity, nonce, object : sopPay.IPaymentCallBack {
                // Every cancel code, known or not, reports 2 to the page after its log or toast.
                override fun onCancel(code: Int) {
                    when (code) {
                        1 -> {
                            Logger.debug("收银台已关闭")
                        }

                        2 -> {
                            ToastUtils2.showToast("支付已取消")
                        }

                        else -> {
                            Logger.error("取消回调 未知code = $code")
                        }
                    }
                    payResult(code = 2)
                }

                // Nothing is sent to the page while payment is in progress.
                override fun onDealing() {
                }

                // The dismiss is wrapped so an exception there is only logged. The toast and
                // failure status 1 still follow.
                override fun onError(code: Int, message: String?) {
                    try {
                        sopPay.dismiss()
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                    when (code) {
                        2, 3 -> {
                            ToastUtils2.showToast("支付失败！")
                        }

                        // The toast shows the callback's message as given, which may be null.
                        40004 -> {
                            ToastUtils2.showToast(message)
                        }

                        else -> {
                            Logger.error("错误回调，未知code = $code")
                        }
                    }
                    payResult(code = 1)
                }

                // Only code 2 ends the payment: it closes the cashier and reports 0. Code 1 and
                // unknown codes send nothing to the page.
                override fun onSuccess(code: Int) {
                    when (code) {
                        1 -> {
                            Logger.debug("收银台开启成功！")
                        }

                        2 -> {
                            try {
                                sopPay.dismiss()
                            } catch (e: Exception) {
                                Logger.error(e.message)
                            }
                            payResult(code = 0)
                        }

                        else -> {
                            Logger.debug("成功回调，未知code = $code")
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.fragment_order_web_view)
        // Registers this fragment as "android", which makes callSopPay reachable from the loaded
        // page.
        webView.addJavascriptInterface(this, "android")
    }

    /**
     * 1048582 must match the branch in onSuccess2. Any other id would leave the dialog showing.
     */
    override fun initData() {
        requireContext().showProgressDialog()
        presenter.requestTourUrl(1048582)
    }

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
     * Missing data gives an empty userIdentification, which is still passed to buildCustomPageUrl.
     * configureWebView runs after loadUrl.
     */
    override fun onSuccess2(result: Any?, type: Int) {
        when (type) {
            1048582 -> {
                dismissProgressDialog()
                val userIdentification = (result as TourProduceBean).data?.userIdentification ?: ""
                val url = ServerConfig.buildCustomPageUrl(userIdentification)
                Logger.debugWithTag("OrderWebFragment", "url = $url")
                webView.loadUrl(url)
                configureWebView()
                Logger.debugWithTag("OrderWebFragment", "screenHeight = ${ScreenUtils.getRealScreenHeight(requireContext())}")
                Logger.debugWithTag("OrderWebFragment", "root view height = ${rootView.height}")
            }
        }
    }

    /**
     * Closes the dialog for any failed request id.
     */
    override fun onFailure2(type: Int) {
        dismissProgressDialog()
    }

    /**
    0:成功  1:失败  2:取消
     */
    private fun payResult(code: Int) {
        // Payment callbacks may arrive off the UI thread, and the WebView must be touched on the
        // main thread. For example, success runs javascript:paymentStatus(0). The launch is
        // cancelled if the fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            webView.loadUrl("javascript:paymentStatus($code)")
        }
    }

    companion object
}

/*
 * Hosts a web page in the inherited webView and sends payment links out to other apps. The
 * WebViewClient hands WeChat pay and Alipay scheme URLs to an installed app through
 * handleExternalUrl. Before the Alipay check it lets PayUrlHandler claim a URL, and it leaves the
 * rest to the WebView. The WebChromeClient copies page titles into the title bar and asks the user
 * before a page gets geolocation.
 */
package com.daltaza.fkb.saas.android.activity.web_view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.jalbevia.trip.R
import pay.PayUrlHandler
import app.util.Logger

class HandDapWebViewActivity : WhiteTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.error("url==$url")
                if (url != null) {
                    when {
                        url.startsWith("weixin://wap/pay") -> {
                            return handleExternalUrl( url)
                        }
                        PayUrlHandler().handleUrl(this@HandDapWebViewActivity,url, webView) -> {
                            return true
                        }
                        url.startsWith("alipays:") || url.startsWith("alipay") -> {
                            return handleExternalUrl(url)
                        }
                    }
                }
                return (url!!.startsWith("weixin://dl/") && handleExternalUrl( url))
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title.isNullOrEmpty() || !title.startsWith("http")) {
                    findViewById<TextView>(R.id.title_bar).text = title ?: ""
                }
            }
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                AlertDialog.Builder(this@HandDapWebViewActivity)
                    .setMessage("$origin 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
            }
        }

        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }
    }

    /**
     * Returns true only when some activity accepts the ACTION_VIEW intent;
     * ActivityNotFoundException is logged and gives false.
     */
    private fun handleExternalUrl(url: String):Boolean {
        return try {
            val intent = Intent()
            intent.action=(Intent.ACTION_VIEW)
            intent.data=(Uri.parse(url) )
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.printStackTrace(e)
            false
        }
    }

}

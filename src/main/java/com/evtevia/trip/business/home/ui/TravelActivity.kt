/*
 * Builds a travel page from three sources. initData turns the user's flight, hotel and
 * tourism-product permissions into quick-entry tiles for a three-column grid. It also asks
 * titleBar for banners, which come back through onData, and asks presenter for a token. The token
 * callback builds a page URL and loads it into the bridge web view, while presenter's finish
 * callback swaps the web view for the empty-state layout. initView sizes the banner from the
 * screen width and overlaps the grid onto its lower edge, and the loaded page can call
 * goToGoodsDetail through the "android" interface to open a product detail screen.
 */
package com.evtevia.trip.business.home.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerImageAdapter
import app.approval.HomeModel
import app.approval.SsoResultHandler
import app.config.ServerConfig
import app.ext.getScreenWidth
import app.ext.dpToPx
import app.ext.gone
import app.ext.visible
import app.home.QuickAdapter
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.user.UserManager
import app.util.LogUtils2
import app.util2.StatusBarHelper
import app.util2.ViewUtils
import callback.DataCallback
import com.jalbevia.trip.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.impl.BannerItemClickListener2
import com.daltaza.fkb.saas.android.activity.web_view.HomeTourProductActivity
import com.daltaza.fkb.saas.android.bean.BannerDataBean
import com.daltaza.fkb.saas.android.bean.QuickBean
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class TravelActivity : BaseActivity(), DataCallback {

    companion object

    /**
     * Also routes quick-entry taps and delivers the token and finish callbacks used in initData.
     */
    private val presenter: SsoResultHandler by lazy { SsoResultHandler(this) }

    /*
    *
    *标题栏
    *
    * */
    private val backView: ImageView by lazy {
        // Views are looked up on first access, so none of these fields may be read before the
        // activity's layout is in place.
        findViewById<ImageView>(R.id.travel_back_view)
    }

    /*
    *
    *banner
    *
    * */
    private val banner: Banner<BannerDataBean.DataBean.ListByCityCodeBean, BannerImageAdapter> by lazy {
        findViewById<Banner<BannerDataBean.DataBean.ListByCityCodeBean, BannerImageAdapter>>(R.id.travel_banner_view)
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.travel_recycler_view)
    }

    /*
    *
    *web
    *
    * */
    private val webView: BridgeWebView by lazy {
        findViewById<BridgeWebView>(R.id.travel_web_view)
    }

    /*
    *
    *无内容(列表页,web,都没有内容)
    *
    * */
    private val noContentLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.travel_no_content_layout)
    }

    /*
    *
    * 我的订单
    *
    * */
    private val myOrderView: ImageView by lazy {
        findViewById<ImageView>(R.id.mp_travel_my_order_view)
    }

    private val quickAdapter: QuickAdapter by lazy {
        QuickAdapter()
    }

    /**
     * Created with this activity as its DataCallback, so its banner results arrive in onData.
     */
    private val titleBar: HomeModel by lazy {
        HomeModel(this, this)
    }

    /**
     * Indices here must match the adapter's items, because the click handler reads
     * quickList[position].type.
     */
    private val quickList = ArrayList<QuickBean>()
    /**
     * The same list instance is handed to the banner adapter in initData and refilled in onData.
     */
    private val bannerList = ArrayList<BannerDataBean.DataBean.ListByCityCodeBean>()

    override fun initListener() {

        backView.setOnClickListener { this.onBackClick(it) }

        // Resets the presenter's source before routing, then routes with the tapped tile's type
        // (202, 203 or 4013).
        quickAdapter.setOnItemClickListener { _, position ->
            this.presenter.resetForSource(10004)
            this.presenter.routeBusiness(quickList[position].type, 0)
        }

        myOrderView.setOnClickListener { this.onMyOrderClick(it) }
    }

    /**
     * 返回键点击事件
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        this.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 我的订单点击事件
     */
    @SensorsDataInstrumented
    private fun onMyOrderClick(view: View) {
        ActivityJump.openOrderList(this,206)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun initData() {
        val manager = UserManager.getInstance(this@TravelActivity)

        //机票酒店旅游产品
        if (manager.hasPrivateFlight()) {
            // Tiles are added in a fixed order: flight, then hotel, then tourism product. If only
            // hotel and tourism are allowed, the hotel tile sits at position 0.
            quickList.add(QuickBean(R.drawable.image_main_travel_private_flight, "机票").apply {
                type = 202
            })
        }
        if (manager.hasPrivateHotel()) {
            quickList.add(QuickBean(R.drawable.image_main_travel_private_hotel, "酒店").apply {
                type = 203
            })
        }
        if (manager.hasTourismProduct()) {
            quickList.add(QuickBean(R.drawable.image_main_travel_travel_product, "旅游产品").apply {
                type = 4013
            })
        }

        quickAdapter.setItems(quickList)

        val adapter = BannerImageAdapter(bannerList)
        adapter.setOnBannerListener(BannerItemClickListener2(this@TravelActivity))

        this.banner.setAdapter(adapter)
        this.banner.addBannerLifecycleObserver(this)

        // Sets the auto-scroll interval of the banner carousel.
        this.banner.setLoopTime(2500)

        // The result returns asynchronously through onData with type 9.
        this.titleBar.loadBanners(4)

        // Runs with the token from presenter. The URL built from it is loaded and reported to the
        // analytics helper, and only then are the JavaScript interface added and the web settings
        // applied.
        this.presenter.setTokenCallback {
            val tourismUrl = ServerConfig.buildCustomPageUrl(it)

            LogUtils2.logDebugWithTag("TravelActivity", "tourismUrl = $tourismUrl")

            this.webView.loadUrl(tourismUrl)

            val loadedView = this.webView
            val loadedUrl = tourismUrl
            SensorsDataAutoTrackHelper.loadUrl2(loadedView, loadedUrl)

            webView.addJavascriptInterface(this@TravelActivity, "android")
            this.initWebView()
        }

        // When presenter signals it is finished, the web area is hidden and the empty-state layout
        // is shown in its place.
        this.presenter.setFinishCallback {
            this.webView.gone()
            this.noContentLayout.visible()
        }

        /*获取token*/
        this.presenter.getTicketApi().getTravelUrl(0x100006)


        // INVISIBLE keeps the grid's space in the layout when the user has none of the three
        // permissions, whereas the order button below is removed entirely with GONE.
        this.recyclerView.visibility = if (!manager.hasPrivateFlight() && !manager.hasPrivateHotel() && !manager.hasTourismProduct()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        //表示拥有其中一个即可
        this.myOrderView.visibility = if (manager.hasPrivateFlight() || manager.hasPrivateHotel() || manager.hasTourismProduct()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Three tiles per row.
        this.recyclerView.layoutManager = GridLayoutManager(this, 3)
        this.recyclerView.adapter = quickAdapter
        this.recyclerView.isVerticalScrollBarEnabled = false
        this.recyclerView.scrollBarFadeDuration = 0


        //获取屏幕的宽度
        val width = this.getScreenWidth()
        LogUtils2.logInfoWithTag("TravelActivity", "屏幕宽度 = $width")

        // Integer division happens first. A 1080px screen gives 1080/7 = 154, times 3 = a 462px
        // banner height, roughly three sevenths of the width.
        val bannerTlp = width / 7 * 3
        LogUtils2.logInfoWithTag("TravelActivity", "banner高度 = $bannerTlp")
        this.banner.run {
            val toParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerTlp
            )
            toParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            this.layoutParams = toParams
        }

        this.recyclerView.setPadding(5.dpToPx(), 10.dpToPx(), 5.dpToPx(), 0)
        //距离上面的高度
        val topMargin = (bannerTlp * 0.91).toInt()
        LogUtils2.logInfoWithTag("TravelActivity", "topMargin = $topMargin")
        this.recyclerView.run {
            val toParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            toParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.topMargin = topMargin
            this.layoutParams = toParams
        }


    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun initWebView() {
        // Applied each time the token callback runs, after the page load has already been started.
        webView.settings.let {
            it.javaScriptCanOpenWindowsAutomatically = true
            //设置支持js
            it.javaScriptEnabled = true
            //开启数据库存储
            it.databaseEnabled = true
            //设置是否开启定位功能
            it.setGeolocationEnabled(true)
            it.domStorageEnabled = true
            //支持viewport
            it.useWideViewPort = true
            //缩放至屏幕大小
            it.loadWithOverviewMode = true
            //允许访问文件
            it.allowFileAccess = true
            it.loadWithOverviewMode = true
            //设置缓存模式 优先使用缓存
            it.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //支持自动加载图片
            it.loadsImagesAutomatically = true
            //允许从网络中加载图片
            it.blockNetworkImage = false
            //混合内容使用兼容模式，允许加载http的图片等被动内容
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_travel

    override fun setupStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }

    override fun onData(obj: Any?, type: Int) {
        // Only type 9 is handled, and an empty list leaves the previously shown banners in place.
        if (type == 9) {
            val listByCityCode = (obj as BannerDataBean).data.listByCityCode
            if (listByCityCode.isNotEmpty()) {
                // Clearing and refilling keeps the list instance the banner adapter was built
                // with, rather than replacing it.
                bannerList.clear()
                bannerList.addAll(listByCityCode)
                this.banner.setDatas(bannerList)
                // A new indicator is attached on every non-empty update.
                this.banner.setIndicator(RectangleIndicator(this))
            }
        }
    }

    /**
     * 网页调用，打开旅游产品详情
     */
    @JavascriptInterface
    fun goToGoodsDetail(url: String) {
        // JavaScript interface calls arrive on a WebView thread rather than the main thread. Here
        // the method only logs and starts the detail activity with the url passed as the "url"
        // extra.
        LogUtils2.logInfoWithTag("TravelActivity", "JavascriptInterface -> url = $url")

        val intent = Intent(this, HomeTourProductActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view after the base class has finished its own teardown.
        ViewUtils.releaseView(webView)
    }

    override fun onError3(type: Int) {
        // Every error type is handled the same way: by dismissing the loading dialog.
        LoadingDialogHelper.dismissAfter()
    }
}

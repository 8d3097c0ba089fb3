/*
 * Presents a swipeable product introduction in full screen. Once the user skips or taps start, it
 * records a first-launch marker and routes on to either login or the main index. The ViewPager
 * reports page changes back to this activity, which switches between the left dot, the center dot
 * and the start button layout. Views are looked up lazily on first use, and the non-null
 * assertions make a missing id throw at that moment.
 */
package com.daltaza.fkb.saas.android.activity.start

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import navigation.ActivityJump
import app.user.UserManager
import app.util2.AppUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.SplashAdapter

class ProductIntroductionActivity : BaseActivity(), View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Resolved on first access rather than at construction, because findViewById only finds views
     * once the content view exists.
     */
    private val pointLeft: ImageView by lazy {
        findViewById<ImageView>(R.id.point_1)!!
    }
    private val pointCenter: ImageView by lazy {
        findViewById<ImageView>(R.id.point_2)!!
    }
    private val passView: View by lazy {
        findViewById<View>(R.id.product_introduction_pass_view)!!
    }
    private val startAppLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.start_app_layout)!!
    }
    private val startApp: View by lazy {
        findViewById<View>(R.id.start_app)!!
    }
    private val spUtils: SPUtils by lazy { SPUtils(this) }
    override fun getLayoutId(): Int {
        return R.layout.activity_product_introduction
    }

    override fun initOnClick() {
        passView.setOnClickListener(this)
        startApp.setOnClickListener(this)
    }

    override fun initData() {}
    /**
     * Registers this activity as the page listener so that onPageSelected drives the indicators.
     * It then lets content draw behind the system bars and hides them, and a swipe reveals them
     * only temporarily.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val mProductViewPager = findViewById<ViewPager>(R.id.pi_view_pager)
        mProductViewPager.adapter = SplashAdapter(this)
        mProductViewPager.addOnPageChangeListener(this)
        val layout = findViewById<RelativeLayout>(R.id.first_come)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, layout).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // Skip and start share one exit path. It stores the value from AppUtils.getUniqueId
            // under first_come_version, sends a user whose info is incomplete to login and anyone
            // else to the index, then finishes so that back does not return here.
            R.id.start_app, R.id.product_introduction_pass_view -> {
                spUtils.put("first_come_version", AppUtils.getUniqueId(this))
                if(UserManager.getInstance(this).isInfoIncomplete){
                    ActivityJump.jumpLoginAndDeleteSetting(this,true)
                }else{
                    ActivityJump.openIndex(this, true)
                }
                finish()
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Page 1 shows the center dot. Page 2 hides both dots and shows the start layout. Any other
     * position, such as page 0, shows the left dot, and the start layout stays hidden on every
     * page except page 2.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            1 -> {
                pointLeft.visibility = View.GONE
                pointCenter.visibility = View.VISIBLE
                startAppLayout.visibility = View.GONE
            }
            2 -> {
                pointLeft.visibility = View.GONE
                pointCenter.visibility = View.GONE
                startAppLayout.visibility = View.VISIBLE
                startApp.setOnClickListener(this)
            }
            else -> {
                pointLeft.visibility = View.VISIBLE
                pointCenter.visibility = View.GONE
                startAppLayout.visibility = View.GONE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}

/*
 * Builds the user's personal page from UserManager data. It also toggles which entries appear
 * based on the user's permissions and account flags, and opens other screens or H5 pages when
 * entries are tapped. initView must bind every lateinit view before initData, onData, the EventBus
 * handler or the tab callbacks touch them. MineIntegralModel fetches points, badge, carbon and
 * subsidy status and returns it to onData with request code 1, which stores the popup and
 * show-type values that later clicks put into URLs and launcher input. The points screen opens
 * through a result launcher registered in onCreate, and its result updates the unread count
 * directly.
 */
package app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.Group
import app.approval.MineIntegralModel
import app.callback3.TabCallback
import app.config.ServerConfig
import app.home.manager.FragmentCompletionStatusObserver
import navigation.ActivityJump
import app.navigation.EventSender
import app.user.QuickEntryManager
import app.user.UserManager
import app.util2.StyledTextUtils
import callback.DataCallback
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.activity.mine.MyIntegralActivity
import com.daltaza.fkb.saas.android.bean.MineIntegralBean
import config.ApiPaths
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.EventTracker
import tracking.TrackEvent
import toast.ToastUtils2
import ui.fragment.BaseFragment

/**
 * Acts as the TabCallback that shows or hides tab-specific hints, and as the DataCallback that
 * receives MineIntegralModel results in onData and errors in onError3.
 */
class MineFragment : BaseFragment(), TabCallback, DataCallback {
    /**
     * Kept as a Lazy so UserManager is looked up once, on first use through getUserManager();
     * requireContext() throws if that first use happens while the fragment is detached.
     */
    private val userManagerLazy = lazy { UserManager.getInstance(requireContext()) }
    /**
     * The presenter gets this fragment as its callback, so every loadIntegral() call ends in
     * onData or onError3; requireActivity() ties its creation to an attached fragment.
     */
    private val integralPresenter: MineIntegralModel by lazy { MineIntegralModel(requireActivity(), this) }
    /**
     * All lateinit views below are assigned only in initView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfoLayout: View
    private lateinit var shortUserNameView: TextView
    private lateinit var userNameView: TextView
    private lateinit var departmentAndPositionView: TextView
    private lateinit var myOrderView: View
    private lateinit var myPolicyView: View
    private lateinit var myIntegralLayout: View
    private lateinit var myIntegralView: TextView
    private lateinit var myIntegerNewFlagView: View
    private lateinit var myBadgeLayout: View
    private lateinit var myBadgeNumber: TextView
    private lateinit var myBadgeNewFlag: View
    private lateinit var myCarbonLayout: View
    private lateinit var myCarbonNewFlag: View
    private lateinit var certificateInfoLayout: View
    private lateinit var certificateInfoTipsView: TextView
    private lateinit var certificateInfoPointView: ImageView
    private lateinit var myBankCardView: View
    private lateinit var companyManagerView: TextView
    private lateinit var myClosureTextView:TextView
    private lateinit var formManagerView: TextView
    private lateinit var entrustView: View
    private lateinit var feedbackView: View
    private lateinit var settingView: View
    private lateinit var travelSubsidyRuleView: View
    private lateinit var aboutUsView: View
    private lateinit var infoGroup: Group
    private lateinit var subsidyLayout:View
    private lateinit var myTravelStoryView:TextView
    /**
     * Copied from pointsResult.showCommonOrPrivate in onData and passed as the launcher input when
     * the points entry is tapped; it stays 0 until the first result arrives.
     */
    private var pointsShowType: Int = 0
    /**
     * Both popup values come from onData; a value of 1 shows the matching new-flag, and the stored
     * number is sent as the isPopUp query parameter when that page is opened.
     */
    private var badgePopUp: Int = 0
    private var carbonPopUp: Int = 0

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Paired with postSticky(this) in onDestroy, so the same fragment object is passed on
        // creation and on destruction.
        EventSender.removeSticky(this)
        lifecycle.addObserver(
            FragmentCompletionStatusObserver.obtain(
                this, this
            )
        )
        // registerForActivityResult must run before the fragment reaches STARTED, which is why the
        // launcher is created here and not in a click handler.
        integralLaunch = registerForActivityResult(IntegralResultContract()) { result ->
            // 积分未读数量
            myIntegralView.text =
                if (result <= 0) {
                    ""
                } else {
                    // A positive count is shown as its number, e.g. 3 becomes "3"; zero, negatives
                    // and a missing result (parsed as 0) leave the text empty.
                    result.toString()
                }
            // The new-flag is hidden whenever the points screen returns, whatever the count.
            myIntegerNewFlagView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads points each time the page becomes visible again, but only for users with assist
        // function, the same condition initData uses before its first load.
        if (UserManager.getInstance(context).hasAssistFunction() && !hidden) {
            integralPresenter.loadIntegral()
        }
    }

    /**
     * Delivered on the main thread so initData can change views; only message code 1048601
     * triggers a refresh, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHandlerEvent(message: Message) {
        when (message.what) {
            1048601 -> {
                // 用户信息更新
                initData();
            }
            else -> {}
        }
    }

    /**
     * Maps an Int input to the "type" extra of MyIntegralActivity and reads an Int back from the
     * "data" extra.
     */
    private class IntegralResultContract : ActivityResultContract<Int, Int>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(context, MyIntegralActivity::class.java)
            intent.putExtra("type", input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            // resultCode is not checked, so any returned intent is parsed; a null intent yields 0,
            // which the launcher callback shows as empty text.
            intent ?: return 0
            return intent.getIntExtra("data", 0)
        }
    }

    /**
     * Assigned in onCreate and used only by the points click handler.
     */
    private lateinit var integralLaunch: ActivityResultLauncher<Int>

    override fun getLayoutId(): Int = R.layout.fragment_my

    /**
     * Only looks up and stores views; visibility and text are set later by initData, onData and
     * the tab callbacks.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        //标题加粗
        view.findViewById<TextView>(R.id.mf_title_view).paint.isFakeBoldText = true
        userInfoLayout = view.findViewById(R.id.mf_user_info_layout)
        userNameView = view.findViewById(R.id.mf_user_name_view)
        departmentAndPositionView = view.findViewById(R.id.mf_department_and_position_view)
        myTravelStoryView = view.findViewById(R.id.mf_my_travel_story_view)
        infoGroup = view.findViewById(R.id.mf_info_group)
        shortUserNameView = view.findViewById(R.id.mf_short_user_name_view)
        shortUserNameView.paint.isFakeBoldText = true
        myOrderView = view.findViewById(R.id.mf_my_order_view)
        //积分
        myIntegralLayout = view.findViewById(R.id.mf_my_integral_layout)
        myIntegralView = view.findViewById(R.id.my_integral_number_view)
        myIntegerNewFlagView = view.findViewById(R.id.mf_my_integral_new_flag_view)
        //徽章
        myBadgeLayout = view.findViewById(R.id.mf_my_badge_layout)
        myBadgeNewFlag = view.findViewById(R.id.mf_my_badge_new_flag_view)
        myBadgeNumber = view.findViewById(R.id.my_badge_number_view)
        //碳排
        myCarbonLayout = view.findViewById(R.id.mf_my_carbon_layout)
        myCarbonNewFlag = view.findViewById(R.id.mf_my_carbon_new_flag_view)

        companyManagerView = view.findViewById(R.id.mf_company_manager_view)
        myPolicyView = view.findViewById(R.id.mf_my_policy_view)
        formManagerView = view.findViewById(R.id.mf_form_manage_view)
        certificateInfoLayout = view.findViewById(R.id.mf_certificate_info_layout)
        certificateInfoTipsView = view.findViewById(R.id.mf_certificate_info_hint_view)
        certificateInfoPointView = view.findViewById(R.id.mf_certificate_info_point_view)
        myBankCardView = view.findViewById(R.id.mf_my_bank_card_view)
        travelSubsidyRuleView = view.findViewById(R.id.mf_travel_subsidy_rule_layout)
        entrustView = view.findViewById(R.id.mf_entrust_view)
        feedbackView = view.findViewById(R.id.mf_feedback_view)
        aboutUsView = view.findViewById(R.id.mf_about_us_view)
        settingView = view.findViewById(R.id.mf_setting_view)
        myClosureTextView = view.findViewById(R.id.mf_my_closure)
        subsidyLayout =view.findViewById(R.id.subsidy_new_icon)
    }

    /**
     * Every handler ends with SensorsDataAutoTrackHelper.trackViewOnClick(view); several also send
     * a TrackEvent through EventTracker before navigating.
     */
    override fun bindListeners() {
        // 头像
        userInfoLayout.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_Personalinfo"
            event.eventName = "个人信息"
            EventTracker.track(event)
            ActivityJump.openMyInfo(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        myTravelStoryView.setOnClickListener {view: View ->
            // 打开年度详单
            val url = getUserManager().getAnnualReportUrl2().plus("?token=").plus(getUserManager().getToken2())
            ActivityJump.openFullScreenWeb(getHostActivity(),url,"年度账单",false,5)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 我的订单
        myOrderView.setOnClickListener { view: View ->
            if ("E" == getUserManager().getLoanUserStatus2()){
                ToastUtils2.showToast("您的借调关系已结束，无法进行差旅订单相关操作")
            }else if ( QuickEntryManager(context, true).hasVisibleItem()){
                ActivityJump.openOrderList(requireContext(), 0)
            } else {
                ToastUtils2.showToast("公司尚未开通预订业务，请联系公司管理员")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 我的保险
        myPolicyView.setOnClickListener { view: View ->
            ActivityJump.openInsurancePolicyList(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 积分
        myIntegralLayout.setOnClickListener { view: View ->
            integralLaunch.launch(pointsShowType)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 徽章
        myBadgeLayout.setOnClickListener { view: View ->
            myBadgeNewFlag.visibility = View.GONE
            // badgePopUp is read at click time, so it reflects the most recent onData result (0
            // before any arrives).
            val url = ServerConfig.H5_BASE_URL + "myBadge?token=" + UserManager.getInstance(requireActivity()).getToken2() + "&isPopUp=" + badgePopUp
            ActivityJump.openFullScreenWeb(requireContext(), url, "", true, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 碳排
        myCarbonLayout.setOnClickListener { view: View ->
            myCarbonNewFlag.visibility = View.GONE
            // Same pattern as the badge entry, using carbonPopUp and the carbonFootprint page.
            val url = ServerConfig.H5_BASE_URL + "carbonFootprint?token=" + UserManager.getInstance(requireActivity()).getToken2() + "&isPopUp=" + carbonPopUp
            ActivityJump.openFullScreenWeb(requireContext(), url, "", true, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 公司管理
        companyManagerView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_Company"
            event.eventName = "公司管理"
            EventTracker.track(event)

            ActivityJump.openCompanyManager(getHostActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 报表管理
        formManagerView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.moduleName = "my"
            event.pageName = "Reportmanage"
            event.eventId =  "t_my_reportmanage"
            event.eventCode = "my_reportmanage"
            event.eventName = "我的页面_报表管理按钮点击事件"
            EventTracker.track(event)

            ActivityJump.openPersonalReport(getHostActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 证件信息
        certificateInfoLayout.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_id"
            event.eventName = "我的证件信息"
            EventTracker.track(event)
            ActivityJump.openCertificate(getHostActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 我的银行卡
        myBankCardView.setOnClickListener { view: View ->
            ActivityJump.openBankCard(getHostActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 我的-差补标准-差补标准
        travelSubsidyRuleView.setOnClickListener { view:View ->
            subsidyLayout.visibility = View.GONE
            val event = TrackEvent()
            event.moduleName = "my"
            event.pageName = "TravelAllowance"
            event.eventId =  "t_my_travelallowance"
            event.eventCode = "my_travelallowance"
            event.eventName = "我的-差补标准-差补标准点击事件"
            EventTracker.track(event)
            // The token is appended with no separator, so the path returned by ApiPaths must end
            // just where the token belongs.
            val url = ServerConfig.H5_BASE_URL + ApiPaths.getDifferenceRulePath() + getUserManager()
                .getToken2()
            val title = resources.getString(R.string.label_subsidy_rules)
            ActivityJump.openWhiteTitleVisible(getHostActivity(), title, url, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 委托授权代办
        entrustView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_Agent"
            event.eventName = "委托授权代办"
            EventTracker.track(event)
            ActivityJump.openAttorney(getHostActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 意见反馈
        feedbackView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_feedback"
            event.eventName = "建议反馈"
            EventTracker.track(event)
            ActivityJump.openFeedback(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 关于我们
        aboutUsView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_aboutus"
            event.eventName = "关于我们"
            EventTracker.track(event)
            ActivityJump.openContact(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 设置
        settingView.setOnClickListener { view: View ->
            val event = TrackEvent()
            event.eventId =  "s_my_set"
            event.eventName = "设置"
            EventTracker.track(event)
            ActivityJump.openSetting(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 休假
        myClosureTextView.setOnClickListener { view: View ->
            ActivityJump.openClosureList(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Fills the header from UserManager and sets entry visibility; it runs again whenever the
     * user-info message arrives, so each assignment overwrites earlier state.
     */
    override fun initData() {
        val userName = getUserManager().userName2
        userNameView.text = userName
        // The short name shows the last two characters of the full name, computed by
        // StyledTextUtils.lastTwoChars.
        shortUserNameView.text = StyledTextUtils.lastTwoChars(userName)
        val department = getUserManager().department2
        val position = getUserManager().positionName2
        // Joins department and position with a bar, e.g. department "Sales" and position "Manager"
        // give "Sales | Manager".
        departmentAndPositionView.text = "%s | %s".format(department, position)

        // Assist users get the management entries, and points are loaded here; the points layout
        // is not made visible in this branch, because onData sets it from isShowMyPoint.
        if (getUserManager().hasAssistFunction()) {
            // 公司管理显示规则
            companyManagerView.visibility = if (getUserManager().isAdmin) View.VISIBLE else View.GONE
            //公司休假是否显示
            myClosureTextView.visibility = if (getUserManager().hasAccountClosure()) View.VISIBLE else View.GONE
            formManagerView.visibility = View.VISIBLE
            entrustView.visibility = View.VISIBLE
            travelSubsidyRuleView.visibility = View.VISIBLE
            //获取积分
            integralPresenter.loadIntegral()
            // 是否显示年度详单
            val isShowAnnualStory: String = getUserManager().getMyStoryType2()
            // Only the exact value "1", after trimming, shows the annual story entry; any other
            // value hides it.
            myTravelStoryView.visibility =  if ("1" == isShowAnnualStory.trim()) View.VISIBLE else View.GONE
        } else {
            companyManagerView.visibility = View.GONE
            formManagerView.visibility = View.GONE
            entrustView.visibility = View.GONE
            travelSubsidyRuleView.visibility = View.GONE
            myTravelStoryView.visibility = View.GONE
            myIntegralLayout.visibility = View.GONE
        }

        // 我的银行卡是否显示
        myBankCardView.setVisibility(if (getUserManager().isPaymentTypeAllowed()) View.VISIBLE else View.GONE)

        //保险是否显示
        myPolicyView.visibility = if (getUserManager().hasAccidentInsure()) View.VISIBLE else View.GONE

        //徽章
        myBadgeLayout.visibility = if (getUserManager().hasBadgeUsed()) View.VISIBLE else View.GONE
        //碳排
        myCarbonLayout.visibility = if (getUserManager().hasCarbonFootprint()) View.VISIBLE else View.GONE
    }

    /**
     * Errors are ignored, so the views keep whatever state initData or an earlier onData left.
     */
    override fun onError3(i: Int) {}
    private fun getUserManager(): UserManager {
        return userManagerLazy.value
    }

    /**
     * Only request code 1 is handled, and it is cast to MineIntegralBean, which throws if another
     * type arrives; each sub-result is applied only when non-null, so a missing section leaves its
     * views unchanged.
     */
    override fun onData(dataResult: Any?, requestCode: Int) {
        when (requestCode) {
            1 -> {
                val mineIntegralBean = dataResult as MineIntegralBean
                val data = mineIntegralBean.data
                if (data.pointsResult != null) {
                    // Stored so the next tap on the points entry passes it as the launcher input.
                    pointsShowType = data.pointsResult.showCommonOrPrivate
                    myIntegralLayout.visibility = if (data.pointsResult.isShowMyPoint) View.VISIBLE else View.GONE
                    // 新功能角标显示
                    myIntegerNewFlagView.visibility = if (data.pointsResult.readStatus == 0) View.VISIBLE else View.GONE
                    // 积分未读数量
                    myIntegralView.text = ""
                }
                if (data.nftResult != null) {
                    badgePopUp = data.nftResult.isPopUp
                    // 新功能角标显示
                    myBadgeNewFlag.visibility = if (badgePopUp == 1) View.VISIBLE else View.GONE
                    // A count of "0" is shown as empty text; any other string is shown as is, e.g.
                    // "5".
                    myBadgeNumber.text =  if ("0" == data.nftResult.nftNum) {""} else data.nftResult.nftNum
                }
                if (data.carbonResult != null) {
                    carbonPopUp = data.carbonResult.isPopUp
                    // 新功能角标显示
                    myCarbonNewFlag.visibility = if (carbonPopUp == 1) View.VISIBLE else View.GONE
                }
                if (data.subsidyResult !=null){
                    // 等于1时才显示
                    subsidyLayout.visibility = if (data.subsidyResult.isPopUp == 1) View.VISIBLE else View.GONE
                }
            }
            else -> {}
        }
    }

    // 1: 显示信息组  2: 显示证件信息提示
    override fun onPageSelected(tabIndex: Int) {
        // Index 1 shows the info group and index 2 shows the certificate hint dot and text; other
        // indexes change nothing, and onPageUnselected hides the same views.
        when (tabIndex) {
            1 -> {
                infoGroup.visibility = View.VISIBLE
            }
            2 -> {
                certificateInfoPointView.visibility = View.VISIBLE
                certificateInfoTipsView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    // 1: 隐藏信息组  2: 隐藏证件信息提示
    override fun onPageUnselected(tabIndex: Int) {
        // Mirrors onPageSelected for the same indexes, so a selection followed by an unselection
        // with the same index returns those views to GONE.
        when (tabIndex) {
            1 -> {
                infoGroup.visibility = View.GONE
            }
            2 -> {
                certificateInfoPointView.visibility = View.GONE
                certificateInfoTipsView.visibility = View.GONE
            }
            else -> {}
        }
    }

}

/*
 * Shows the user's personal page and routes each of its entries to another screen, web page or
 * tracking call. initView binds every view once, and the lateinit fields must be set before
 * initData, bindClickListeners or any listener callback touches them. initData fills the name and
 * department and toggles entries from UserManager flags. When the assist function is on, it also
 * calls presenter.requestMineInfo, whose reply arrives in onSuccess2 and sets the new-item flags
 * and the pop-up values later put into web URLs. The points page runs through a result launcher
 * registered in onCreate. EventBus registration lets a specific message rerun initData.
 */
package mine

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
import app.config.ServerConfig
import ui.fragment.BaseFragment
import app.callback.ResultListener
import com.jalbevia.trip.R
import com.evtevia.trip.business.main.manager.FragmentHintManager
import com.daltaza.fkb.saas.android.activity.mine.MyIntegralActivity
import com.daltaza.fkb.saas.android.bean.MineIntegralBean
import app.common.EventBusHelper
import navigation.ActivityJump
import app.config2.BookingPermissionChecker
import app.config2.UserManager
import help.HelpPagePath
import listener.UserDataListener
import naming.NameUtils
import app.order.TravelPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.EventTracker
import tracking.TrackEvent

/**
 * UserDataListener supplies the certificate hint callbacks and ResultListener supplies onSuccess2
 * and onFailure2, so this fragment is both the hint target and the presenter's result sink.
 */
class MyFragment : BaseFragment(), UserDataListener, ResultListener{
    /**
     * Lazy because requireContext throws before the fragment is attached; the first access happens
     * in initData or a click handler, after attachment.
     */
    private val userManager by lazy { UserManager.getInstance(requireContext()) }
    /**
     * Passing this as the listener routes every presenter response back into onSuccess2 with its
     * requestAction.
     */
    private val presenter by lazy { TravelPresenter(requireActivity(), this) }

    // 我的页面控件
    private lateinit var userInfoLayout: View
    private lateinit var userNameView: TextView
    private lateinit var shortUserNameView: TextView
    private lateinit var myTravelStoryView: TextView
    private lateinit var departmentAndPositionView: TextView
    private lateinit var infoGroup: Group
    private lateinit var myOrderView: View
    private lateinit var myPolicyView: View
    private lateinit var myIntegralLayout: View
    private lateinit var myBadgeLayout: View
    private lateinit var myBadgeNewFlag: View
    private lateinit var myBadgeNumber: TextView
    private lateinit var myIntegralView: TextView
    private lateinit var myClosureTextView: TextView
    private lateinit var myIntegerNewFlagView: View
    private lateinit var companyManagerView: TextView
    private lateinit var formManagerView: TextView
    private lateinit var certificateInfoLayout: View
    private lateinit var certificateInfoPointView: ImageView
    private lateinit var certificateInfoTipsView: TextView
    private lateinit var myBankCardView: View
    private lateinit var travelSubsidyRuleView: View
    private lateinit var subsidyLayout: View
    private lateinit var entrustView: View
    private lateinit var feedbackView: View
    private lateinit var aboutUsView: View
    private lateinit var settingView: View
    private lateinit var myCarbonLayout: View
    private lateinit var myCarbonNewFlag: View
    /**
     * Holds carbonResult.isPopUp from the last response; 1 shows the carbon new flag and the value
     * is sent as isPopUp in the carbon URL, and it stays 0 until a response arrives.
     */
    private var carbonPopUp = 0
    /**
     * Same role as carbonPopUp, but filled from nftResult.isPopUp and sent in the badge URL.
     */
    private var badgePopUp = 0
    /**
     * Copied from pointsResult in onSuccess2 and passed as the launcher input, which ends up as
     * the "type" extra of the points page; it is 0 before the first response.
     */
    private var showCommonOrPrivate = 0
    // 积分页面启动器
    private lateinit var integralLaunch: ActivityResultLauncher<Int>


    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mf_title_view).paint.isFakeBoldText = true
        userInfoLayout = view.findViewById(R.id.mf_user_info_layout)
        userNameView = view.findViewById(R.id.mf_user_name_view)
        departmentAndPositionView = view.findViewById(R.id.mf_department_and_position_view)
        myTravelStoryView = view.findViewById(R.id.mf_my_travel_story_view)
        infoGroup = view.findViewById(R.id.mf_info_group)
        shortUserNameView = view.findViewById(R.id.mf_short_user_name_view)
        shortUserNameView.paint.isFakeBoldText = true
        myOrderView = view.findViewById(R.id.mf_my_order_view)
        myIntegralLayout = view.findViewById(R.id.mf_my_integral_layout)
        myIntegralView = view.findViewById(R.id.my_integral_number_view)
        myIntegerNewFlagView = view.findViewById(R.id.mf_my_integral_new_flag_view)
        myBadgeLayout = view.findViewById(R.id.mf_my_badge_layout)
        myBadgeNewFlag = view.findViewById(R.id.mf_my_badge_new_flag_view)
        myBadgeNumber = view.findViewById(R.id.my_badge_number_view)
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
        subsidyLayout = view.findViewById(R.id.subsidy_new_icon)
    }

    /**
     * 数据填充
     */
    override fun initData() {
        // The short name shown in the avatar is derived from the same userName2 value shown in
        // full.
        val userName = userManager.userName2
        userNameView.text = userName
        val shortUserName = NameUtils.shortName(userName)
        shortUserNameView.text = shortUserName
        val department = userManager.department2
        val positionName = userManager.positionName2
        // Both parts are joined with " | ", for example "Finance | Engineer"; no check for blank
        // parts is made here.
        departmentAndPositionView.text = String.format("%s | %s", department, positionName)

        // Only the assist-function branch requests remote page data; the other branch hides all
        // assist-only entries, including the points entry.
        if (userManager.hasAssistFunction()){
            companyManagerView.visibility = if (userManager.isAdmin) View.VISIBLE else View.GONE
            myClosureTextView.visibility = if (userManager.hasAccountClosure()) View.VISIBLE else View.GONE
            formManagerView.visibility = View.VISIBLE
            entrustView.visibility = View.VISIBLE
            travelSubsidyRuleView.visibility = View.VISIBLE
            // The request is asynchronous, so the points, badge, carbon and subsidy indicators
            // change later in onSuccess2, not here.
            presenter.requestMineInfo()
            // 年度账单
            val myStoryType = userManager.myStoryType
            // The story entry shows only when the trimmed type is exactly "1", so " 1 " shows it
            // and "01" does not; myStoryType must be non-null for trim to run.
            myTravelStoryView.visibility = if( "1" == myStoryType.trim()) View.VISIBLE else View.GONE
        }else{
            companyManagerView.visibility = View.GONE
            formManagerView.visibility = View.GONE
            entrustView.visibility = View.GONE
            travelSubsidyRuleView.visibility = View.GONE
            myTravelStoryView.visibility = View.GONE
            myIntegralLayout.visibility = View.GONE
        }
        // 是否显示银行卡选项
        myBankCardView.visibility = if (userManager.isSpecialPaymentType) View.VISIBLE else View.GONE
        //是否显示保险选项
        myPolicyView.visibility = if (userManager.hasAccidentInsure()) View.VISIBLE else View.GONE
        //是否显示勋章库
        myBadgeLayout.visibility = if (userManager.hasBadgeUsed()) View.VISIBLE else View.GONE
        //是否显示碳足迹
        myCarbonLayout.visibility =
            if (userManager.hasCarbonFootprint()) View.VISIBLE else View.GONE
    }

    override fun bindClickListeners() {
        // 个人信息
        userInfoLayout.setOnClickListener(::onUserInfoClick)
        // 我的出差故事
        myTravelStoryView.setOnClickListener(::onTravelStoryClick)
        // 我的订单
        myOrderView.setOnClickListener(::onOrderClick)
        // 我的保险
        myPolicyView.setOnClickListener(::onPolicyClick)
        // 我的积分
        myIntegralLayout.setOnClickListener(::onIntegralClick)
        // 勋章库
        myBadgeLayout.setOnClickListener(::onBadgeClick)
        // 碳足迹
        myCarbonLayout.setOnClickListener(::onCarbonClick)
        // 公司管理
        companyManagerView.setOnClickListener(::onCompanyManagerClick)
        // 报表管理
        formManagerView.setOnClickListener(::onFormManageClick)
        // 证件信息
        certificateInfoLayout.setOnClickListener(::onCertificateInfoClick)
        // 我的银行卡
        myBankCardView.setOnClickListener(::onBankCardClick)
        // 出差补标准
        travelSubsidyRuleView.setOnClickListener(::onSubsidyClick)
        // 委托代办
        entrustView.setOnClickListener(::onEntrustClick)
        // 建议反馈
        feedbackView.setOnClickListener(::onFeedbackClick)
        // 关于我们
        aboutUsView.setOnClickListener(::onAboutUsClick)
        // 设置
        settingView.setOnClickListener(::onSettingClick)
        // 我的结算
        myClosureTextView.setOnClickListener(::onClosureClick)

    }

    /* ------------------------------------------------------------------ */
    /* 生命周期方法                                                          */
    /* ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so EventBus events are delivered for the
        // whole fragment lifetime, not just while it is visible.
        EventBusHelper.register(this)

        // The manager is added as a lifecycle observer, so it follows this fragment's lifecycle
        // without further calls.
        val manager = FragmentHintManager.create(this, this)
        lifecycle.addObserver(manager)

        // 初始化启动器
        integralLaunch = registerForActivityResult(IntegralResultContract()) {
            onIntegralResult(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }


    /* ------------------------------------------------------------------ */
    /* 业务方法                                                           */
    /* ------------------------------------------------------------------ */

    // 出差故事点击
    private fun onTravelStoryClick(v: View) {
        // The token is appended as a query parameter to the annual report URL.
        val url = "${userManager.annualReportUrl2}?token=${userManager.token2}"
        ActivityJump.openFullScreenWeb(hostActivity(), url, "年度账单", false, 5)
    }

    // 我的订单
    private fun onOrderClick(view:View) {
        // When the loan status is "E", the orders page always opens on tab 1, whatever the booking
        // permission.
        if ("E" == userManager.getLoanUserStatus2()) {
           ActivityJump.openOrderList(requireContext(),1)
        } else {
            // 有预订权限时打开第一个标签页
            val currentTab = if (BookingPermissionChecker(context, true).hasBookPermission()) 0 else 1
            ActivityJump.openOrderList(requireContext(), currentTab)
        }
    }
    // 我的保险
    private fun onPolicyClick(view:View){
        ActivityJump.openInsurancePolicyList(requireContext())
    }

    // 我的积分
    private fun onIntegralClick(view:View){
        // The input becomes the "type" extra through IntegralResultContract, and the result comes
        // back in onIntegralResult.
        integralLaunch.launch(showCommonOrPrivate)
    }

    // 勋章库
    private fun onBadgeClick(view:View){
        // The flag is hidden locally at once; a later onSuccess2 shows it again if
        // nftResult.isPopUp is still 1.
        myBadgeNewFlag.visibility = View.GONE
        // badgePopUp is the last value received, so a response with isPopUp 1 gives "&isPopUp=1"
        // and no response yet gives "&isPopUp=0".
        val url = "${ServerConfig.WEB_BASE_URL}myBadge?" +
          "token=${UserManager.getInstance(requireActivity()).token2}&isPopUp=${badgePopUp}"
        ActivityJump.openFullScreenWeb(requireContext(), url,"",true,1)
    }

    // 碳足迹
    private fun onCarbonClick(view:View){
        myCarbonNewFlag.visibility = View.GONE
        val url = "${ServerConfig.WEB_BASE_URL}carbonFootprint?" +
                "token=${UserManager.getInstance(requireActivity()).token2}&isPopUp=${carbonPopUp}"
        ActivityJump.openFullScreenWeb(requireContext(), url,"",true,2)
    }


    // 积分页面信息
    private fun onIntegralResult(integer: Int){
        // The value comes from parseResult, which returns 0 when there is no result intent, so 25
        // shows "25" while 0 or -3 clear the text.
        myIntegralView.text = if (integer <= 0) "" else integer.toString()
        // The new flag is cleared after any return from the points page, whatever count comes
        // back.
        myIntegerNewFlagView.visibility = View.GONE
    }

    // 公司管理
    private fun onCompanyManagerClick(view:View){
        // Every tracked handler sends its event before navigating, so the event is recorded even
        // if the next screen fails to open.
        val event = TrackEvent()
        event.setEventCode("s_my_Company")
        event.setEventDesc("公司管理")
        EventTracker.track(event)
        ActivityJump.openCompanyManager(hostActivity())
    }

    // 报表管理
    private fun onFormManageClick(view:View){
        val event = TrackEvent()
        event.setPageName("my")
        event.setModuleName("Reportmanage")
        event.setEventCode("t_my_reportmanage")
        event.setElementCode("my_reportmanage")
        event.setEventDesc("我的页面_报表管理按钮点击事件")
        EventTracker.track(event)
        ActivityJump.openPersonalReport(hostActivity())
    }

    // 证件信息
    private fun onCertificateInfoClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_id")
        event.setEventDesc("我的证件信息")
        EventTracker.track(event)
        ActivityJump.openCertificate(hostActivity())
    }
    // 我的银行卡
    private fun onBankCardClick(view:View){
        ActivityJump.openBankCard(hostActivity())
    }
    // 出差标准-差补标准
    private fun onSubsidyClick(view:View){
        // Clears the subsidy new icon on tap; the next onSuccess2 can show it again from
        // subsidyResult.isPopUp.
        subsidyLayout.visibility = View.GONE
        val event = TrackEvent()
        event.setPageName("my")
        event.setModuleName("TravelAllowance")
        event.setEventCode("t_my_travelallowance")
        event.setElementCode("my_travelallowance")
        event.setEventDesc("我的-差补标准-差补标准点击事件")
        EventTracker.track(event)
        // No separator is inserted here, so the token is appended directly after whatever
        // subsidyRulePath returns.
        val url = ServerConfig.WEB_BASE_URL + HelpPagePath.subsidyRulePath() + userManager.token2
        ActivityJump.openWhiteTitleVisible(hostActivity(), resources.getString(R.string.label_subsidy_rules), url, true)
    }
    // 委托授权代办
    private fun onEntrustClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_Agent")
        event.setEventDesc("委托授权代办")
        EventTracker.track(event)
        ActivityJump.openAttorney(hostActivity())
    }
    // 建议反馈
    private fun onFeedbackClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_feedback")
        event.setEventDesc("建议反馈")
        EventTracker.track(event)
        ActivityJump.openFeedback(requireContext())
    }
    // 个人信息
    private fun onUserInfoClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_Personalinfo")
        event.setEventDesc("个人信息")
        EventTracker.track(event)
        ActivityJump.openMyInfo(requireContext())

    }
    // 关于我们
    private fun onAboutUsClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_aboutus")
        event.setEventDesc("关于我们")
        EventTracker.track(event)
        ActivityJump.openSoftWare(requireContext())
    }
    // 设置
    private fun onSettingClick(view:View){
        val event = TrackEvent()
        event.setEventCode("s_my_set")
        event.setEventDesc("设置")
        EventTracker.track(event)
        ActivityJump.openSetting(requireContext())
    }
    // 我的结算
    private fun onClosureClick(view:View){
        ActivityJump.openClosureList(requireContext())
    }
    /* ------------------------------------------------------------------ */
    /* 接收器                                                              */
    /* ------------------------------------------------------------------ */

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide transactions, not on the first display, so it
        // refreshes only when the page becomes visible again; initData covers the first load.
        if (UserManager.getInstance(context).hasAssistFunction()&&!hidden){
            presenter.requestMineInfo()
        }
    }

    /**
     * A value of 1 shows the whole info group, 2 shows the dot and tips next to the certificate
     * entry, and any other value changes nothing.
     */
    override fun showHint(autoOrManual: Int) {
        when (autoOrManual) {
            1 -> infoGroup.visibility = View.VISIBLE
            2 -> {
                certificateInfoPointView.visibility = View.VISIBLE
                certificateInfoTipsView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * This mirrors showHint with the same codes, so a show and a hide with equal codes
     * undo each other.
     */
    override fun hideHint(autoOrManual: Int) {
        when (autoOrManual) {
            1 -> infoGroup.visibility = View.GONE
            2 -> {
                certificateInfoPointView.visibility = View.GONE
                certificateInfoTipsView.visibility = View.GONE
            }
        }
    }

    /**
     * Only requestAction 1 is handled; response must then be a non-null MineIntegralBean, or the
     * cast throws.
     */
    override fun onSuccess2(response: Any?, requestAction: Int) {
        when (requestAction) {
            1 -> {
                val bean = response as MineIntegralBean
                val data = bean.getData()
                // Each sub-result is checked on its own; a null section leaves its views and
                // pop-up fields as they were.
                if (data.pointsResult != null) {
                    showCommonOrPrivate = data.pointsResult.showCommonOrPrivate
                    myIntegralLayout.visibility =
                        if (data.pointsResult.isShowMyPoint) View.VISIBLE else View.GONE
                    myIntegerNewFlagView.visibility =
                        if (data.pointsResult.readStatus == 0) View.VISIBLE else View.GONE
                    // The points text is cleared here; a number appears only after the points page
                    // returns one through onIntegralResult.
                    myIntegralView.text = ""
                }

                // nftResult.isPopUp is stored so that the flag shown now and the isPopUp sent in
                // the badge URL agree.
                if (data.nftResult != null) {
                    badgePopUp = data.nftResult.isPopUp
                    myBadgeNewFlag.visibility = if (badgePopUp == 1) View.VISIBLE else View.GONE
                    // An nftNum of "0" shows empty text, while "3" shows "3".
                    myBadgeNumber.text =
                        if ("0" != data.nftResult.nftNum) data.nftResult.nftNum else ""
                }

                if (data.carbonResult != null) {
                    carbonPopUp = data.carbonResult.isPopUp
                    myCarbonNewFlag.visibility = if (carbonPopUp == 1) View.VISIBLE else View.GONE
                }

                // Only the icon's visibility changes here; no pop-up value is stored for the
                // subsidy entry.
                if (data.subsidyResult != null) {
                    subsidyLayout.visibility =
                        if (data.subsidyResult.isPopUp == 1) View.VISIBLE else View.GONE
                }
            }
        }
    }
    override fun onFailure2(errorCode: Int) {
    }

    /**
     * MAIN delivery lets initData touch views on the UI thread even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHandlerEvent(message: Message) {
        // Only messages with what 1048601 trigger a refresh; all others are ignored.
        when (message.what) {
            1048601 -> {
                // 重新刷新我的页面
                initData()
            }
        }
    }

    /**
     * Sends the Int input as the "type" extra and reads the Int result from the "data" extra.
     */
    private class IntegralResultContract : ActivityResultContract<Int, Int>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, MyIntegralActivity::class.java).apply {
                putExtra("type", input)
            }
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            // resultCode is ignored, and a null intent or a missing extra both give 0, which
            // onIntegralResult shows as empty text.
            return intent?.getIntExtra("data", 0) ?: 0
        }
    }

    companion object {
    }
}

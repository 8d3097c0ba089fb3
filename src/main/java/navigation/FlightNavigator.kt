/*
 * Builds and starts the intents for the public-flight list, date picker and web pages. It also
 * closes the booking flow and fetches a passenger list over the network for the calling activity.
 * Most launches go through start, which adapts the flags to the kind of Context. openDatePicker
 * alone uses startActivityForResult, so the picked date comes back to the caller. openOrderList
 * only delegates.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback.OnResultListener
import app.ext.printStackIfDebug
import app.flight.api.ActivityStack
import app.flight.api.FlightBookingManager
import app.flight.api.PublicFlightApiManager
import app.util2.JsonUtils
import com.android.sgcc.flightlib.activity.PublicFlightDateSelectActivity
import com.android.sgcc.flightlib.activity.PublicFlightListActivity
import com.android.sgcc.flightlib.activity.PublicFlightWebPageActivity
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.android.sgcc.flightlib.bean.toReserveEmployeeBean
import kotlinx.coroutines.launch

/**
 * Opens the public-flight screens. The screens read the search itself (cities, dates, trip
 * mode) from FlightBookingManager, so only what the caller adds is put on the intent.
 */
object FlightNavigator {

    /** 打开航班查询结果列表 */
    @JvmStatic
    fun openQueryPage(activity: Activity) {
        start(activity, Intent(activity, PublicFlightListActivity::class.java))
    }

    /** 往返/超范围确认后打开航班查询结果列表 */
    @JvmStatic
    fun startFlightQuery(activity: Activity) {
        // Performs exactly the launch of openQueryPage, with no extras.
        openQueryPage(activity)
    }

    /** 单程选好日期后打开航班列表 */
    @JvmStatic
    fun openFlightList(activity: Activity) {
        openQueryPage(activity)
    }

    /** 往返选好日期后打开航班列表；isChange 标明是否改签 */
    @JvmStatic
    fun openReturnFlightList(context: Context, isChange: Boolean, refundAndChangeDescFlag: String?, refundAndChangeDescRequiredFlag: String?) {
        // The extras are put as given, so a null description flag is stored as a null String
        // extra.
        start(context, Intent(context, PublicFlightListActivity::class.java).apply {
            putExtra("isChange", isChange)
            putExtra("refundAndChangeDescFlag", refundAndChangeDescFlag)
            putExtra("refundAndChangeDescRequiredFlag", refundAndChangeDescRequiredFlag)
        })
    }

    /** 回到首页：关闭本页及所有机票页面，并通知宿主结束预订 */
    @JvmStatic
    fun navigateToHome(activity: Activity) {
        // Finishes this activity first, then every activity ActivityStack tracks, and only then
        // tells the booking state to close; a null state skips that last call.
        activity.finish()
        ActivityStack.getInstance().finishAll()
        FlightBookingManager.getInstance().state?.onClose()
    }

    /** 改签：按所选日期打开可改签航班列表 */
    @JvmStatic
    fun openChangeFlightList(context: Context, refundAndChangeDescFlag: String?, refundAndChangeDescRequiredFlag: String?) {
        start(context, Intent(context, PublicFlightListActivity::class.java).apply {
            // isChange is always true here, while in openReturnFlightList the caller chooses it.
            putExtra("isChange", true)
            putExtra("refundAndChangeDescFlag", refundAndChangeDescFlag)
            putExtra("refundAndChangeDescRequiredFlag", refundAndChangeDescRequiredFlag)
        })
    }

    /** 打开日历选择页 */
    @JvmStatic
    fun openCalendar(context: Context, title: String?, isRoundTrip: Boolean) {
        start(context, Intent(context, PublicFlightDateSelectActivity::class.java).apply {
            putExtra("title", title)
            putExtra("isRoundTrip", isRoundTrip)
        })
    }

    /** 打开日历选择页，选择结果按 requestCode 回到调用页 */
    @JvmStatic
    fun openDatePicker(activity: Activity, title: String?, requestCode: Int, isRoundTrip: Boolean, selectEnabled: Boolean) {
        // This path skips start, so it adds NO_ANIMATION itself and never adds NEW_TASK. It needs
        // a real Activity because the result comes back through startActivityForResult.
        val intent = Intent(activity, PublicFlightDateSelectActivity::class.java).apply {
            putExtra("title", title)
            putExtra("isRoundTrip", isRoundTrip)
            putExtra("selectEnabled", selectEnabled)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /** 以网页打开 url（退改签规则等） */
    @JvmStatic
    fun open(context: Context, title: String?, url: String?) {
        start(context, Intent(context, PublicFlightWebPageActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
        })
    }

    /**
     * 打开舱位的退改签规则页：pageType 决定页底按钮（1 预订、2 改签），files 为要阅读的协议文件，
     * serviceProvider、price、showBookBtn 随页带上。
     */
    @JvmStatic
    fun openCabinRule(context: Context, title: String?, url: String?, pageType: Int, serviceProvider: String?, price: Double,
                      showBookBtn: Boolean, files: ArrayList<KPbFlightFileItemBean>) {
        // files is put as a Parcelable list under agreement_list, so KPbFlightFileItemBean must be
        // Parcelable for this call to compile.
        start(context, Intent(context, PublicFlightWebPageActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            putExtra("pageType", pageType)
            putExtra("serviceProvider", serviceProvider)
            putExtra("price", price)
            putExtra("showBookBtn", showBookBtn)
            putParcelableArrayListExtra("agreement_list", files)
        })
    }

    /** 打开订单列表，type 同 ActivityJump.openOrderList */
    @JvmStatic
    fun openOrderList(context: Context, type: Int) {
        ActivityJump.openOrderList(context, type)
    }

    /**
     * 从通讯录选取乘机人：取本次出行可选的员工（reserve/employeeList），以 ReserveEmployeeBean 的 JSON
     * 交给 activity 的 OnResultListener，code 为 requestCode；single 时只交回前 count 个。取不到时不回调
     */
    @JvmStatic
    fun openEmployeeList(activity: AppCompatActivity, requestCode: Int, count: Int, single: Boolean) {
        val manager = FlightBookingManager.getInstance()
        // The query runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before it finishes.
        activity.lifecycleScope.launch {
            val bean = runCatching {
                // With no chosen cabin group, controlId and groupId are sent as 0. Any thrown
                // error is passed to printStackIfDebug and becomes null.
                PublicFlightApiManager.instance.queryPassengerInfo(
                    manager.tripCode, manager.cabinGroup?.controlId ?: 0, manager.cabinGroup?.groupId ?: 0
                )
            }.onFailure(Throwable::printStackIfDebug).getOrNull()
            // A null response, null data or null mapped bean ends the coroutine with no callback.
            val employees = bean?.data?.toReserveEmployeeBean(bean.statusCode, bean.msg) ?: return@launch
            if (single) {
                // take keeps the first count entries, or all of them if there are fewer; for
                // example, count 1 on three employees leaves one. A null list stays null, and a
                // negative count makes take throw.
                employees.data.employeeList = employees.data.employeeList?.take(count)?.toMutableList()
            }
            (activity as? OnResultListener)?.onResult(requestCode, JsonUtils.toJson3(employees))
        }
    }

    /** 姓名脱敏：只留第一个字，其余为 * */
    @JvmStatic
    fun hiddenRealName(name: String?): String {
        // Null or empty gives an empty string. Otherwise the first char is kept and each remaining
        // char becomes *, so "Alice" gives "A****" and a one-character name comes back unchanged.
        if (name.isNullOrEmpty()) return ""
        return name.first() + "*".repeat(name.length - 1)
    }

    private fun start(context: Context, intent: Intent) {
        // A non-Activity context has no task to join, so NEW_TASK is added; without it Android
        // refuses the start.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Every launch through here opens without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }
}

/*
 * Builds the ordered tab list for the approval list screen. The choice is made once, at
 * construction, from a user setting: the tab titled 待报销 is included only when the reimbursed list
 * is open for the user. Callers receive the same list instance each time they ask.
 */
package com.evtevia.trip.business.approval.provider

import android.content.Context
import app.config2.UserManager

class ApprovalListTabProvider(context: Context) {

    private val appConfig = UserManager.getInstance(context)


    /**
     * A tab that has a title and no icons. Both icon getters return 0. The tabId is kept in the
     * item but is never read by the code here.
     */
    class TabItem(private val title: String, private val tabId: Int) : tab.TabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    private val pendingTab = TabItem("待审批", 7)

    private val approvedTab = TabItem("已审批", 8)

    private val toReimburseTab = TabItem("待报销", 10)

    private val rejectedTab = TabItem("被驳回", 9)

    private val ccTab = TabItem("知会我的", 11)


    private val tabs: ArrayList<tab.TabEntity>

    init {

        // The tab order is fixed. When the setting is on there are five tabs, and 待报销 sits third.
        // When it is off there are four tabs, and the other tabs keep their relative order.
        tabs = if (appConfig.hasOpenReimbursedList()) {
            arrayListOf<tab.TabEntity>(pendingTab, approvedTab, toReimburseTab, rejectedTab, ccTab)
        } else {
            arrayListOf<tab.TabEntity>(pendingTab, approvedTab, rejectedTab, ccTab)
        }
    }

    fun getTabs(): ArrayList<tab.TabEntity> {
        return tabs
    }


}

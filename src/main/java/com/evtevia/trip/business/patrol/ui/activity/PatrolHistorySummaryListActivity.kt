/*
 * Shows four tabs of patrol history, each backed by its own list fragment, and swaps the fragment
 * in a single container when a tab is selected. The tab tag, the position in tabNames and the
 * position in fragments all share the same index from 0 to 3, and the selection listener relies on
 * that. The back view closes the screen.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.TabUtils
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.util.Logger
import com.jalbevia.trip.R
import com.google.android.material.tabs.TabLayout
import app.patrol.PatrolHistoryListFragment
import app.util2.StatusBarHelper

class PatrolHistorySummaryListActivity : BaseActivity() {

    private val backView by lazy { findViewById<View>(R.id.patrol_hsl_back_view) }

    private val tabLayout by lazy { findViewById<TabLayout>(R.id.patrol_hsl_tab_layout) }

    /**
     * String resource ids for the tab titles, in tab order, so an index here matches the tab tag
     * and the fragment index.
     */
    private val tabNames = arrayListOf<Int>()

    override fun getLayoutId() = R.layout.activity_patrol_history_summary_list

    override fun initStatusBar() {
        StatusBarHelper.applyTo(this)
    }

    override fun initListener() {
        backView.setOnClickListener {
            finish()
        }
        tabLayout.addOnTabSelectedListener(tabListener)
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        tabNames.add(R.string.apply_status_applying)
        tabNames.add(R.string.apply_status_adopt)
        tabNames.add(R.string.rejected)
        tabNames.add(R.string.str_report_complete)

        // The indices 0 to 3 passed here line up with tabNames and fragments, and only the first
        // tab is added as selected.
        TabUtils.addTab(tabLayout, tabNames[0], "", 0, true)
        TabUtils.addTab(tabLayout, tabNames[1], "", 1, false)
        TabUtils.addTab(tabLayout, tabNames[2], "", 2, false)
        TabUtils.addTab(tabLayout, tabNames[3], "", 3, false)
        // Puts the first list into the container directly, so the screen shows content before the
        // user selects any tab.
        supportFragmentManager.beginTransaction()
            .replace(R.id.patrol_hsl_fragment_container_view, fragments[0])
            .commit()
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // Refreshes the tab titles from tabNames, given the newly selected index.
                TabUtils.updateTabTexts(tabLayout, tabNames, tag as Int)
                // The tab tag holds the index of the fragment to show
                when (tag as Int) {
                    // A tag outside 0 to 3 matches no branch, so the container keeps its current
                    // fragment.
                    0 -> {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.patrol_hsl_fragment_container_view, fragments[0])
                            .commit()
                    }

                    1 -> {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.patrol_hsl_fragment_container_view, fragments[1])
                            .commit()
                    }

                    2 -> {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.patrol_hsl_fragment_container_view, fragments[2])
                            .commit()
                    }

                    3 -> {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.patrol_hsl_fragment_container_view, fragments[3])
                            .commit()
                    }
                }
            }
        }

        // Leaving a tab only logs and does not remove its fragment, because the next selection
        // replaces it.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            Logger.logDebug(TAG, "onTabUnselected()")
        }

        // Selecting the current tab again only logs, so the shown list is not rebuilt.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            Logger.logDebug(TAG, "onTabReselected()")
        }

    }

    /**
     * Created once when the activity object is constructed and reused on every tab switch. Index i
     * is passed to newInstance and is shown for the tab whose tag is i.
     */
    private val fragments = arrayOf<Fragment>(
        PatrolHistoryListFragment.newInstance(0),
        PatrolHistoryListFragment.newInstance(1),
        PatrolHistoryListFragment.newInstance(2),
        PatrolHistoryListFragment.newInstance(3),
    )

    companion object {
        private const val TAG = "PatrolHistorySummaryListActivity"
    }
}

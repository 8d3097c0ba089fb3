/*
 * Shows a bottom sheet listing the waitlist trains held by the activity-scoped
 * TrainListViewModel, with a two-color hint, a remaining-slot counter and a next button. onCreate
 * reads the list once, builds the hint, chooses between the empty view and the list, and wires the
 * adapter and the buttons. When a row's delete view is clicked, the companion handler passes the
 * removed Bundle to updateAction, drops the row, and recomputes the counter and button state from
 * the ViewModel. updateAction and nextAction are read only when clicks happen, so they can be set
 * any time before then.
 */
package com.jalbevia.trip.train.window

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getScreenHeight
import app.ext.gone
import app.ext.visible
import app.util.Logger
import train.list.TrainListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.train.R
import com.lxj.xpopup.core.BottomPopupView
import config.H5UrlConfig
import app.train.TrainNavigator
import ext.ViewUtils.visible
import ext.ViewUtils.gone

class TrainCandidateListWindow(context: Context) : BottomPopupView(context) {

    // 删除回调
    var updateAction: ((Bundle) -> Unit)? = null
    /**
     * Runs only from the next button, after the sheet has been dismissed.
     */
    var nextAction: (() -> Unit)? = null

    var excessiveNum = ""

    /**
     * Each view is looked up on first access, which in this class happens in onCreate or in a
     * later click.
     */
    private val retraceView by lazy {
        findViewById<TextView>(R.id.window_pb_train_candidate_train_list_retract_view)
    }

    private val hintView by lazy {
        findViewById<TextView>(R.id.window_pb_train_candidate_train_list_hint_view)
    }

    private val emptyView by lazy {
        findViewById<View>(R.id.window_pb_train_candidate_train_list_empty_view)
    }

    private val candidateListView by lazy {
        findViewById<RecyclerView>(R.id.window_pb_train_candidate_train_list_recycler_view)
    }

    private val addView by lazy {
        findViewById<ImageView>(R.id.window_pb_train_candidate_train_list_add_view)
    }

    private val residueCountView by lazy {
        findViewById<TextView>(R.id.window_pb_train_candidate_train_list_residue_count_view)
    }

    private val nextActionView by lazy {
        findViewById<TextView>(R.id.window_pb_train_candidate_train_list_next_action_view)
    }

    /**
     * Scoped to the hosting activity, so the list is shared with that activity's other users of
     * TrainListViewModel. It is null when the context is not an AppCompatActivity, and onCreate
     * treats that as an empty state.
     */
    private val trainListViewModel by lazy {
        (context as? AppCompatActivity)?.let { activity -> ViewModelProvider(activity)[TrainListViewModel::class.java] }
    }

    /**
     * Only changes appearance, so callers set isEnabled separately.
     */
    private fun applyDisabledNextAction() {
        nextActionView.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
        nextActionView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_f6f7f9)
    }

    private fun applyEnabledNextAction() {
        nextActionView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        nextActionView.setBackgroundResource(R.drawable.ui_image_button_gradual_change_background_long)
    }

    companion object {
        /**
         * Acts only on the delete view of a row. The removed Bundle goes to updateAction before
         * the adapter drops the row. The counter and button state are then read from the
         * ViewModel's candidateTrains() rather than from the adapter, so they reflect whatever
         * that list holds after updateAction returns. With 4 trains left, the counter reads 10 - 4
         * = 6.
         */
        private fun onItemChildClick(
            candidateTrainList: List<Bundle>,
            window: TrainCandidateListWindow,
            trainAdapter: TrainCandidateListAdapter,
            baseAdapter: BaseQuickAdapter<*, *>,
            view: View?,
            position: Int
        ) {
            if (view?.id == R.id.item_pb_train_candidate_delete_view) {
                val candidateTrain = candidateTrainList[position]
                window.updateAction?.invoke(candidateTrain)
                trainAdapter.remove(position)
                window.residueCountView.text = "还可添加${10 - (window.trainListViewModel?.trainBundles?.size ?: 0)}个候补需求"
                if (candidateTrainList.isEmpty()) window.trainListViewModel?.reset()
                if (window.trainListViewModel?.trainBundles?.isEmpty() == true) {
                    window.nextActionView.isEnabled = false
                    window.applyDisabledNextAction()
                } else {
                    window.nextActionView.isEnabled = true
                    window.applyEnabledNextAction()
                }
                Logger.logDebug("TrainCandidateListWindow", "候补需求数量:${window.trainListViewModel?.trainBundles?.size ?: 0}")
            }
        }

    }

    override fun onCreate() {
        val candidateTrainList = trainListViewModel?.trainBundles ?: mutableListOf()

        val spanString = SpannableStringBuilder()
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        // Arguments are evaluated left to right, so start is the length before append and end is
        // the length after it, which colors exactly the appended text. The second span then starts
        // where the first one ended.
        spanString.setSpan(colorSpan1, spanString.length, spanString.append(context.resources.getString(R.string.train_str_candidate_hint1)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f86e21))
        spanString.setSpan(colorSpan2, spanString.length, spanString.append(context.resources.getString(R.string.train_str_candidate_hint2)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Stores an immutable copy of the built text.
        hintView.text = SpannedString(spanString)

        residueCountView.setOnClickListener {
            // The rule page URL is H5UrlConfig.baseUrl followed by candidateRule.
            TrainNavigator.openWebView(context, "候补购票规则", H5UrlConfig.baseUrl+"candidateRule")
        }

        // Without a ViewModel there is no list to show, so the sheet shows the empty view, zero
        // free slots and a disabled next button.
        if (trainListViewModel == null) {
            visible(emptyView)
            gone(candidateListView)
            residueCountView.text = "还可添加0个候补需求"
            nextActionView.isEnabled = false
            applyDisabledNextAction()
        } else {
            emptyView.isVisible = candidateTrainList.isEmpty()
            candidateListView.isVisible = candidateTrainList.isNotEmpty()
            // The limit is 10 candidates, so with 3 loaded the counter reads 7.
            residueCountView.text = "还可添加${10 - candidateTrainList.size}个候补需求"
            nextActionView.isEnabled = candidateTrainList.isNotEmpty()
            if (candidateTrainList.isNotEmpty()) applyEnabledNextAction() else applyDisabledNextAction()
        }
        candidateListView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same list instance that the delete handler receives.
        val trainAdapter = TrainCandidateListAdapter(candidateTrainList)
        trainAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onItemChildClick(candidateTrainList, this, trainAdapter, baseAdapter, view, position)
        }
        candidateListView.adapter = trainAdapter
        retraceView.setOnClickListener { 
            dismiss()
        }

        addView.setOnClickListener { dismiss() }
        nextActionView.setOnClickListener {
            dismiss()
            nextAction?.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_train_candidate_list_2
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80 percent of the screen height, so a 2000 pixel screen allows 1600.
        return (context.getScreenHeight() * 0.8).toInt()
    }
}

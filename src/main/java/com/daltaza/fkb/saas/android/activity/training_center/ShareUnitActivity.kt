/*
 * Lets the user choose participating companies for a trip order. initData creates the model with
 * this activity as its DataCallback and loads the candidates. onData fills the adapter when OpCode
 * is 8; any other OpCode shows the response message and closes the screen. The search button
 * passes the loaded list and the current selection to the search screen. A Message with what
 * 1048601 delivers a JSON list that replaces the adapter items and updates the count. Confirm
 * sends the selected items for the intent's "trip_order_num". finish posts this activity as a
 * sticky event, and initData removes it again.
 */
package com.daltaza.fkb.saas.android.activity.training_center

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.TrainingInvitationModel
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.quanotec.net.basemoudel.view.StatusView
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import callback.DataCallback
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.training_center.ShareUnitAdapter
import com.daltaza.fkb.saas.android.bean.TrainingTripBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils2

class ShareUnitActivity : BaseActivity(), View.OnClickListener, DataCallback {

    override fun getLayoutId(): Int = R.layout.activity_share_oa

    private lateinit var rlOa: RecyclerView
    private lateinit var btConfirm: Button
    private lateinit var flSearch: FrameLayout
    private lateinit var statusView: StatusView
    private lateinit var tvPersonCount: TextView

    private lateinit var adapter: ShareUnitAdapter
    private lateinit var model: TrainingInvitationModel

    /**
     * Keeps the last successful load response.
     */
    private var tripBean: TrainingTripBean? = null
    /**
     * Despite its name, this accumulates every unit from the load response. It is passed to the
     * search screen as the list to search.
     */
    private var selectedList: java.util.ArrayList<TrainingTripBean.DataBean> = arrayListOf()

    override fun initListener() {
        flSearch.setOnClickListener(this)
        btConfirm.setOnClickListener(this)
        findViewById<View>(R.id.back).setOnClickListener(this)
    }

    override fun registerBus() {
        super.registerBus()
        StatusBarHelper.setup(this)
    }

    /**
     * The loading dialog is dismissed for every OpCode before the result is handled.
     */
    override fun onData(data: Any?, OpCode: Int) {
        LoadingDialogHelper.dismissAfter(0)
        if (OpCode == 8) {
            tripBean = data as TrainingTripBean
            if (tripBean?.data != null) {
                if (tripBean!!.data.size != 0) {
                    // addAll appends, so a second OpCode 8 response would add duplicate entries.
                    // Null or empty data leaves the list unchanged.
                    selectedList.addAll(tripBean!!.data)
                    adapter.addData(selectedList)
                }
            }
        } else {
            // Any non-8 OpCode is assumed to carry a BaseBean. Its msg is shown as a toast and the
            // screen closes.
            ToastUtils2.show((data as BaseBean).msg)
            finish()
        }
    }

    /**
     * The sticky post happens after super.finish. initData clears the sticky entry, so a new
     * instance does not start with it.
     */
    override fun finish() {
        super.finish()
        EventSender.postSticky(this)
    }

    override fun initData() {
        EventSender.removeSticky(this)
        rlOa.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ShareUnitAdapter()
        // The listeners are bound before initData, so the selection callback is set with the adapter.
        adapter.setCallback { list ->
            onSelectionChanged(this@ShareUnitActivity, list)
        }
        rlOa.adapter = adapter
        statusView.showContent()
        // This activity is both the context and the callback, so results arrive in onData and
        // errors in onError3.
        model = TrainingInvitationModel(this, this)
        LoadingDialogHelper.show(this)
        model.loadForwardOrgans()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_bar).text = "选择参培单位"
        findViewById<TextView>(R.id.head).text = "搜索公司名称"
        findViewById<View>(R.id.relaBtn).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_person).visibility = View.GONE
        tvPersonCount = findViewById(R.id.tvPersonCount)
        // The count starts at "0个". btConfirm's enabled state is only changed by
        // updatePersonCount.
        tvPersonCount.text = "0个"
        rlOa = findViewById(R.id.rlOa)
        btConfirm = findViewById(R.id.btConfirm)
        flSearch = findViewById(R.id.flSearch)
        statusView = findViewById(R.id.statusView)
        btConfirm.text = "确认"
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.flSearch -> {
                // Passes the full loaded list and the adapter's current selection.
                ActivityJump.openSearchUnit(this, selectedList, adapter.getSelectedItems())
            }
            R.id.btConfirm -> {
                LoadingDialogHelper.show(this)
                // If the extra is missing, this is null and null is passed through to the model.
                val tripCode = intent.getStringExtra("trip_order_num")
                model.updateParticipatingUnits(tripCode, adapter.getSelectedItems())
            }
        }
    }

    /**
     * Errors only dismiss the loading dialog; the screen stays open.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissAfter(0)
    }


    /**
     * Runs on the main thread, so views can be updated directly. Only what 1048601 is handled;
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(msg: Message) {
        when (msg.what) {
            //选择的参培单位
            1048601 -> {
                val type = ShareUnitTypeToken().type
                var list: ArrayList<TrainingTripBean.DataBean>? =
                        JsonUtils.fromJsonType(msg.obj.toString(), type)
                // A null parse becomes an empty list, so the count shows "0个" and confirm is
                // disabled.
                if (list == null) {
                    list = ArrayList()
                }
                adapter.setItems(list!!)
                updatePersonCount(list.size)
            }
        }
    }

    /**
     * Keeps the count label and the confirm button in step: 3 items gives "3个" with the button
     * enabled, and 0 items gives "0个" with it disabled.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePersonCount(newCount: Int) {
        tvPersonCount.text = newCount.toString() + "个"
        btConfirm.isEnabled = newCount > 0
    }

    /**
     * Called from the adapter's selection callback, so the count follows each selection change.
     */
    private fun onSelectionChanged(activity: ShareUnitActivity, selectedItems: ArrayList<TrainingTripBean.DataBean>) {
        activity.updatePersonCount(selectedItems.size)
    }

}

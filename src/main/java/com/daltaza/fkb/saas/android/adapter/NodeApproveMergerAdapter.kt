/*
 * Shows one card per approval node result, each with a nested single-choice list of candidate
 * approvers, and records which approver the user picked for each node. Picks live in actorMap
 * keyed by nodeOrder; initActorMap should run with all nodes first so each starts with an empty
 * ActorListBean, and allTaskOwnersSet then checks that every entry has a taskOwnerName. The inner
 * SelectApproveMergeItemAdapter reports checks and unchecks through its click listener, which
 * writes the chosen bean, or a fresh empty one, into the map.
 */
package com.daltaza.fkb.saas.android.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.ApproveResultBean

class NodeApproveMergerAdapter(): BaseQuickAdapter<ApproveResultBean.DataBean.ResultBean, BaseViewHolder>(R.layout.pop_approve_merger){

    /**
     * Maps nodeOrder to the chosen approver; an empty ActorListBean marks a node with no choice
     * yet.
     */
    private val actorMap = HashMap<Int, ActorListBean>()

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ApproveResultBean.DataBean.ResultBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val tvName = helper.getView<TextView>(R.id.tvPerson)
        val tvSpread = helper.getView<TextView>(R.id.tvSpread)
        // Each bind builds a new inner adapter, so the checked mark comes only from that adapter's
        // selectedActor, while the pick itself is held in actorMap.
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val adapter = SelectApproveMergeItemAdapter()
        actorMap[item.nodeOrder]?.takeIf { it.taskOwnerName != null }?.let { adapter.setSelectedActor(it) }
        recyclerView.adapter = adapter
        tvName.text = "${item.flowUserName}的审批人"
        // Lists longer than three start collapsed: five approvers show the first three plus the
        // toggle, and three or fewer show all with no toggle.
        if (item.actorList.size > 3) {
            tvSpread.visibility = View.VISIBLE
            tvSpread.text = "展开"
            tvSpread.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_down_grey, 0)
            adapter.setNewData(item.actorList.subList(0, 3))
        } else {
            tvSpread.visibility = View.GONE
            adapter.setNewData(item.actorList)
        }
        // Toggle state lives in this bind's closure; each click flips between the first three
        // approvers and the full list.
        var spread = false
        tvSpread.setOnClickListener {
            if (spread) {
                tvSpread.text = "展开"
                tvSpread.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_down_grey, 0)
                adapter.setNewData(item.actorList.subList(0, 3))
            } else {
                tvSpread.text = "收起"
                tvSpread.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_up_grey, 0)
                adapter.setNewData(item.actorList)
            }
            spread = !spread
        }
        // A null first argument means the approver was unchecked, so the node goes back to an
        // empty bean that allTaskOwnersSet counts as unset.
        adapter.setClickListener { any, any2 ->
            if(any == null){
                actorMap[item.nodeOrder] = ActorListBean()
            }else {
                any as ActorListBean
                actorMap[item.nodeOrder] = any
                // Pushing the pick back makes the inner adapter redraw so only this approver shows
                // checked.
                adapter.setSelectedActor(any)
            }
        }
    }

    fun initActorMap(list:ArrayList<ApproveResultBean.DataBean.ResultBean>){
        list.forEach {
            actorMap[it.nodeOrder] = ActorListBean()
        }
    }

    /**
     * 判断是否所有节点的审批人已经选择
     */
    fun allTaskOwnersSet():Boolean {
        // Returns false at the first entry whose taskOwnerName is null; an empty map returns true.
        actorMap.entries.forEach {
            if (it.value.taskOwnerName == null) {
                return false
            }
        }
        return true
    }

    fun getActorMap() = actorMap
}

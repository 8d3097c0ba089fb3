/*
 * Lets the user pick one approver per flow node before submitting, drawing a card per flow object
 * with its candidates in a nested single-choice list. Choices are stored in actorMap keyed by
 * nodeOrder; initActorMap should be given every flow object first so each node starts as an empty
 * ActorListBean, letting allTaskOwnersSet detect nodes still unpicked. Checks in the nested
 * SelectApproveMergeItemAdapter flow back through its click listener into the map and, for a real
 * pick, back into that adapter's selection.
 */
package com.daltaza.fkb.saas.android.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.SubmitBean

class SelectApproveMergeAdapter : BaseQuickAdapter<SubmitBean.DataBean.FlowObjectBean, BaseViewHolder>(R.layout.pop_approve_merger) {

    /**
     * One entry per nodeOrder; an empty ActorListBean means no approver chosen for that node.
     */
    private val actorMap = HashMap<Int, ActorListBean>()

    override fun convert(helper: BaseViewHolder, item: SubmitBean.DataBean.FlowObjectBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val tvName = helper.getView<TextView>(R.id.tvPerson)
        val tvSpread = helper.getView<TextView>(R.id.tvSpread)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val adapter = SelectApproveMergeItemAdapter()
        recyclerView.adapter = adapter
        tvName.text = "${item.flowUserName}的审批人"
        // More than three candidates start collapsed to the first three with the toggle shown;
        // three or fewer show all and hide the toggle.
        if (item.actorList.size > 3) {
            tvSpread.visibility = View.VISIBLE
            tvSpread.text = "展开"
            tvSpread.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_down_grey, 0)
            adapter.setNewData(item.actorList.subList(0, 3))
        } else {
            tvSpread.visibility = View.GONE
            adapter.setNewData(item.actorList)
        }
        actorMap[item.nodeOrder]?.takeIf { it.taskOwnerName != null }?.let { adapter.setSelectedActor(it) }
        // Captured by the click listener, so each card flips independently between the first three
        // candidates and the whole list.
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
        // Null means the check was cleared, so the node is reset to an empty bean; otherwise the
        // bean is stored and handed back so only it shows checked.
        adapter.setClickListener { any, any2 ->
            if(any == null){
                actorMap[item.nodeOrder] = ActorListBean()
            }else {
                any as ActorListBean
                actorMap[item.nodeOrder] = any
                adapter.setSelectedActor(any)
            }
        }
    }

    /**
     * Entries for nodeOrder values not in the list are kept; duplicate nodeOrder values share one
     * entry.
     */
    fun initActorMap(list:ArrayList<SubmitBean.DataBean.FlowObjectBean>){
        list.forEach {
            actorMap[it.nodeOrder] = ActorListBean()
        }
    }

    /**
     * 判断是否所有节点的审批人已经选择
     */
    fun allTaskOwnersSet():Boolean{
        // Stops at the first entry with a null taskOwnerName and returns false; an empty map
        // yields true.
        actorMap.entries.forEach {
            if(it.value.taskOwnerName == null){
                return false
            }
        }
        return true
    }

    fun getActorMap() = actorMap
}

/*
 * Binds editable apportion rows of MainEntity into one layout with three swipe containers, and
 * picks the visible container by shareType "0", "1" or "2". Each container has its own delete
 * button and amount field. A delete removes the row from items, refreshes the whole list and
 * reports the removed entity and its bound position to deleteListener. An amount tap hands the
 * TextView, entity and position to amountClickListener. Callers register both listeners through
 * the setters, and updateComponentOptions only ever replaces componentOptions with a non-null
 * value.
 */
package apportion

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.ComponentOptions
import com.jalbevia.trip.reimbursement.bean.MainEntity

//分摊处理的子适配器
class ApportionHandleContentAdapter(inflater: LayoutInflater) : BaseListAdapter<MainEntity>(inflater) {
    /**
     * Declared lateinit, so reading it before updateComponentOptions or a direct assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentOptions: ComponentOptions
    /**
     * While this is null, delete still removes the row, but nothing is notified.
     */
    private var deleteListener: OnDeleteListener? = null
    private var amountClickListener: OnAmountClickListener? = null

    fun setDeleteListener(listener: OnDeleteListener?) {
        deleteListener = listener
    }
    /**
     * A null argument leaves the current options as they are, so this method cannot clear them.
     */
    fun updateComponentOptions(options: ComponentOptions?){
        options?.let {
            componentOptions=it
        }

    }

    // 将点击事件传递给外部的监听器
    fun setAmountClickListener(listener: OnAmountClickListener?) {
        amountClickListener = listener
    }
    /**
     * All rows share this layout, and the bind helpers switch among its three containers.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_handle_apportion_content_record_view1
    }

    override fun bindItem(holder: ItemViewHolder?, item: MainEntity, position: Int) {

        // An unmatched or null shareType leaves a recycled row showing its previous container and
        // listeners.
        when(item.shareType){
            "0"->{
                bindShareType0(holder,item,position)
            }
            "1"->{
                bindShareType1(holder,item,position)
            }
            "2"-> {
                bindShareType2(holder,item,position)
            }
        }
    }
    private fun bindShareType0(holder: ItemViewHolder?, entity: MainEntity, position: Int) {
        val smlSwipeMenuLayout1 = holder?.getView<View>(R.id.smlSwipeMenuLayout1)
        val smlSwipeMenuLayout2 = holder?.getView<View>(R.id.smlSwipeMenuLayout2)
        val swipeLayout3 = holder?.getView<View>(R.id.smlSwipeMenuLayout3)

        smlSwipeMenuLayout1?.visibility = View.GONE
        smlSwipeMenuLayout2?.visibility = View.GONE
        swipeLayout3?.visibility = View.VISIBLE

        (holder?.getView<View>(R.id.btDelete1) as Button?)?.setOnClickListener {
            // The position is the one captured at bind time. The notifyDataSetChanged that follows
            // rebinds the visible rows, so their listeners pick up the shifted indices. For
            // example, after row 1 of 3 is deleted, the former row 2 sits at index 1, and its
            // rebound button captures 1.
            items.removeAt(position)
            notifyDataSetChanged()
            // The listener receives the removed entity and its old index after items has already
            // shrunk.
            deleteListener?.onItemDeleted(entity,position)
        }
        holder?.setText2(R.id.tvPubCode2,entity?.code)
        holder?.setText2(R.id.tv_department,entity?.name)
        holder?.setText2(R.id.edit01,entity?.amount.toString())
        holder?.getView<View>(R.id.edit01)?.setOnClickListener {
            amountClickListener?.onAmountClick(it as TextView, entity,position)
        }
    }

    private fun bindShareType1(holder: ItemViewHolder?, entity: MainEntity, position: Int) {
        val smlSwipeMenuLayout1 = holder?.getView<View>(R.id.smlSwipeMenuLayout1)
        val smlSwipeMenuLayout2 = holder?.getView<View>(R.id.smlSwipeMenuLayout2)
        val swipeLayout3 = holder?.getView<View>(R.id.smlSwipeMenuLayout3)

        smlSwipeMenuLayout1?.visibility = View.GONE
        smlSwipeMenuLayout2?.visibility = View.VISIBLE
        swipeLayout3?.visibility = View.GONE

        holder?.setText2(R.id.tv_department2,entity?.code)
        holder?.setText2(R.id.tvDetails,entity?.name)

        (holder?.getView<View>(R.id.btDelete2) as Button?)?.setOnClickListener {
            // Same removal as type "0": the row is taken out by its bind-time index and then the
            // list is refreshed.
            items.removeAt(position)
            notifyDataSetChanged()
            deleteListener?.onItemDeleted(entity,position)
        }

        holder?.setText2(R.id.edit02,entity?.amount.toString())
        holder?.getView<View>(R.id.edit02)?.setOnClickListener {
            amountClickListener?.onAmountClick(it as TextView, entity,position)
        }
    }

    private fun bindShareType2(holder: ItemViewHolder?, entity: MainEntity, position: Int) {
        val smlSwipeMenuLayout1 = holder?.getView<View>(R.id.smlSwipeMenuLayout1)
        val smlSwipeMenuLayout2 = holder?.getView<View>(R.id.smlSwipeMenuLayout2)
        val swipeLayout3 = holder?.getView<View>(R.id.smlSwipeMenuLayout3)

        smlSwipeMenuLayout1?.visibility = View.VISIBLE
        smlSwipeMenuLayout2?.visibility = View.GONE
        swipeLayout3?.visibility = View.GONE

        // Type "2" rows also display the temporary department code and name taken from the entity.
        holder?.setText2(R.id.tv_Code3,entity?.tempDepartCode)
        holder?.setText2(R.id.tvDetails3,entity?.tempDepartInfoName)
        holder?.setText2(R.id.tv_department3,entity?.name)
        (holder?.getView<View>(R.id.btDelete3) as Button?)?.setOnClickListener {
            // Here the listener runs before the refresh, so during the callback items has shrunk
            // while the rows on screen still show the old data.
            items.removeAt(position)
            deleteListener?.onItemDeleted(entity,position)
            notifyDataSetChanged()
        }

        holder?.setText2(R.id.tvPubCode1,entity?.code)
        holder?.setText2(R.id.edit03,entity?.amount.toString())
        // Replaced on every bind, so the position passed is the latest one bound to this holder.
        holder?.getView<View>(R.id.edit03)?.setOnClickListener {
            amountClickListener?.onAmountClick(it as TextView, entity,position)
        }
    }


    }

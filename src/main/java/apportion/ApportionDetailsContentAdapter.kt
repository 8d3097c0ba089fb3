/*
 * Binds apportion rows of MainEntity into a single item layout that holds three swipe containers,
 * and shows one of them according to the entity's shareType. bindItem sends "0", "1" and "2" to
 * their own helpers. Each helper hides the other two containers, shows its own, and fills that
 * container's code, name and amount fields. Tapping the amount field passes the TextView, the
 * entity and the bound position to amountClickListener when one is set. No delete buttons are
 * wired in this adapter.
 */
package apportion

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.ComponentOptions
import com.jalbevia.trip.reimbursement.bean.MainEntity

//分摊详情的子适配器，不可删除也不可编辑
class ApportionDetailsContentAdapter(inflater: LayoutInflater) : BaseListAdapter<MainEntity>(inflater) {
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentOptions: ComponentOptions
    /**
     * Stays null until assigned, and the safe calls below then ignore amount taps without error.
     */
    private var amountClickListener: OnAmountClickListener? = null

    /**
     * Every view type inflates this one layout, so every row carries all three containers and
     * binding only toggles their visibility.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_apportion_details_content_record_handle_view1
    }

    override fun bindItem(holder: ItemViewHolder?, item: MainEntity, position: Int) {

        // A shareType other than "0", "1" or "2", null included, matches no branch, so a recycled
        // row keeps the visibility and text from its previous binding.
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

        // All three visibilities are set explicitly because a recycled holder may still show the
        // container of an earlier shareType.
        smlSwipeMenuLayout1?.visibility = View.GONE
        smlSwipeMenuLayout2?.visibility = View.GONE
        swipeLayout3?.visibility = View.VISIBLE


        holder?.setText2(R.id.tvPubCode2,entity.code)
        holder?.setText2(R.id.tv_department,entity?.name)
        // Calling toString on a nullable amount produces the text "null" rather than throwing when
        // amount is null.
        holder?.setText2(R.id.edit01,entity?.amount.toString())
        // Each bind replaces the previous click listener, so the captured entity and position
        // always belong to the latest binding of this holder.
        holder?.getView<View>(R.id.edit01)?.setOnClickListener {
            amountClickListener?.onAmountClick(it as TextView, entity,position)
        }
    }
    private fun bindShareType1(holder: ItemViewHolder?, entity: MainEntity, position: Int) {
        val smlSwipeMenuLayout1 = holder?.getView<View>(R.id.smlSwipeMenuLayout1)
        val smlSwipeMenuLayout2 = holder?.getView<View>(R.id.smlSwipeMenuLayout2)
        val swipeLayout3 = holder?.getView<View>(R.id.smlSwipeMenuLayout3)

        smlSwipeMenuLayout1?.visibility = View.GONE
        // Type "1" uses the second container, with the code in tv_department2 and the name in
        // tvDetails.
        smlSwipeMenuLayout2?.visibility = View.VISIBLE
        swipeLayout3?.visibility = View.GONE

        holder?.setText2(R.id.tv_department2,entity?.code)
        holder?.setText2(R.id.tvDetails,entity?.name)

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

        // Type "2" also shows tempDepartCode and tempDepartInfoName next to the name and the
        // public code.
        holder?.setText2(R.id.tv_Code3,entity?.tempDepartCode)
        holder?.setText2(R.id.tvDetails3,entity?.tempDepartInfoName)
        holder?.setText2(R.id.tv_department3,entity?.name)

        holder?.setText2(R.id.tvPubCode1,entity.code)
        holder?.setText2(R.id.edit03,entity?.amount.toString())
        holder?.getView<View>(R.id.edit03)?.setOnClickListener {
            amountClickListener?.onAmountClick(it as TextView, entity,position)
        }
    }
}

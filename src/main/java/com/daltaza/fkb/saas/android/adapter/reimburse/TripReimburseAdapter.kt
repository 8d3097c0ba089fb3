/*
 * Binds one card per reimbursed person, each holding a nested swipe list of that person's trips
 * built by TripReimbursementAdapter. A tap on a trip goes to the registered SubItemClickCallback
 * and then opens the trip-details screen with the persons who still have trips. In swipe mode,
 * each deletable trip gets a right swipe menu. Clicking it starts a delete through
 * ReimTravelModel, with this adapter as its DataCallback, and onData then removes that trip from
 * the FeeInfo singleton. setSwipeEnabled has to be called before rows bind, because convert reads
 * the mode while binding.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.approval.ReimTravelModel
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import app.ext.getStringOrEmpty
import app.ext.parseJsonObjectOrEmpty
import app.callback3.SubItemClickCallback
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.util2.JsonUtils
import app.trip.adapter.TripReimbursementAdapter
import reimbursement.FeeInfo
import app.util.ScreenUtils
import java.util.Objects

class TripReimburseAdapter :
    BaseQuickAdapter<TripReimbursementBean.DataBean.ReimTravel4AppListBean, BaseViewHolder>(R.layout.trip_rebursement_person_layout, null),
    DataCallback {

    /**
     * Set by the expand/collapse toggle: true after the last toggled list was shown, false after
     * it was hidden.
     */
    private var showDeleteIcon = true
    /**
     * Label of the most recently bound row; each bind overwrites it.
     */
    private var closeOpenTV: TextView? = null
    private var reimbursementPerson: TripReimbursementBean.DataBean.ReimTravel4AppListBean? = null
    /**
     * Together with formId, set when a swipe-delete starts and read by onData to find the person
     * and trip to drop from FeeInfo.
     */
    private var deletePerson: TripReimbursementBean.DataBean.ReimTravel4AppListBean? = null
    private var formId: String? = null
    private var subItemClickCallback: SubItemClickCallback? = null

    /**
     * Swipe/delete mode from setSwipeEnabled. It decides whether the delete menu and the nested
     * list's add item appear, and whether 1 or 2 is passed to trip details.
     */
    private var deleteTrip = false

    override fun convert(
        helper: BaseViewHolder,
        item: TripReimbursementBean.DataBean.ReimTravel4AppListBean
    ) {
        // Holds the most recently bound item.
        reimbursementPerson = item
        // A new model is built on every bind; its delete result comes back to this adapter's
        // onData or onError3.
        val mReimbursementModel = ReimTravelModel(helper.itemView.context, this)
        //个人行程页面
        val tripRV = helper.itemView.findViewById<SwipeRecyclerView>(R.id.item_dt_trip_reimburse_person_recycler_view)
        // Vertical scrolling is turned off so the nested list lays out all trips and only the
        // outer list scrolls.
        tripRV.setLayoutManager(object :
            LinearLayoutManager(helper.itemView.context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        val dividerItemDecoration = DividerItemDecoration(
            helper.itemView.context,
            RecyclerView.VERTICAL,
            R.drawable.sgcc_shape_radius10_00000000
        )
        tripRV.removeItemDecoration(dividerItemDecoration)
        // A new decoration object is made on each bind, so this count check is what keeps a
        // rebound recycled row from stacking dividers.
        if (tripRV.itemDecorationCount == 0) {
            tripRV.addItemDecoration(dividerItemDecoration)
        }
        val mTripReimbursementAdapter = TripReimbursementAdapter()
        mTripReimbursementAdapter.setActionListener { actLabel, position, data ->
            this.subItemClickCallback?.onSubItemClick(
                actLabel,
                position,
                data
            )
            // Position 0 with null data goes only to the callback and opens no details screen.
            if (position == 0 && data == null) {
                return@setActionListener
            }

            // Works on a copy so the adapter's own mData is not changed, then drops persons whose
            // trip list is null or empty. Example: three persons where the second has no trips
            // give a two-entry list.
            val list = if (mData.isEmpty()) {
                ArrayList<TripReimbursementBean.DataBean.ReimTravel4AppListBean>()
            } else {
                ArrayList(mData)
            }

            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.reimTravelDtoList == null || next.reimTravelDtoList.size == 0) {
                    iterator.remove()
                }
            }

            // Mode is 1 in swipe/delete mode and 2 otherwise; the filtered persons are passed as a
            // JSON string.
            ActivityJump.openTripDetails(
                actLabel.context as BaseActivity,
                position,
                data,
                if (deleteTrip) 1 else 2,
                JsonUtils.toJson3(list)
            )
        }
        mTripReimbursementAdapter.setShowAddItem(deleteTrip)
        // The adapter is cleared first because this swipe list accepts a menu creator and menu
        // click listener only while no adapter is set; it is attached again after them.
        tripRV.adapter = null
        if (deleteTrip) {
            tripRV.setSwipeMenuCreator { leftMenu, swipeRightMenu, viewType ->
                //设置有的item才展示删除按钮
                if (viewType < item.reimTravelDtoList.size) {
                    if (item.reimTravelDtoList[viewType].canDelete != 2) {
                        val headerWidth =
                            ScreenUtils.dpToPx(
                                Objects.requireNonNull(helper.itemView.context),
                                10f
                            )
                        val contentWidth =
                            ScreenUtils.dpToPx(
                                helper.itemView.context,
                                70f
                            )
                        // Two menu items are added: a 10dp spacer, then the 70dp delete
                        // icon.
                        run {
                            val swipeRightMenuItem =
                                SwipeMenuItem(helper.itemView.context).apply {
                                    this.setHeight(Color.WHITE)
                                    this.setWidth(headerWidth)
                                }
                            swipeRightMenu.addMenuItem(swipeRightMenuItem)
                        }
                        run {
                            val swipeRightMenuItem =
                                SwipeMenuItem(helper.itemView.context).apply {
                                    this.setImage(R.drawable.common_icon_list_card_delete)// 图片。
                                    this.setHeight(Color.WHITE)
                                    this.setWidth(contentWidth)
                                }
                            swipeRightMenu.addMenuItem(swipeRightMenuItem)
                        }
                    }
                }
            }

            tripRV.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()

                //删除
                LoadingDialogHelper.showInternal(mContext)
                // Kept in a field so onData can remove the same trip from FeeInfo after
                // the server confirms.
                formId = item.reimTravelDtoList[adapterPosition].reimTravelId
                deletePerson = item
                // hasSchedule comes from the applyId JSON in FeeInfo: a null applyId or an empty
                // hasSchedule gives 0, and "hasSchedule":"1" gives 1.
                val data = FeeInfo.getInstance().applyId
                val hasSchedule = if (data == null) {
                    0
                } else {
                    val jObject = data.parseJsonObjectOrEmpty()
                    if (TextUtils.isEmpty(jObject.getStringOrEmpty("hasSchedule"))) {
                        0
                    } else {
                        Integer.parseInt(jObject.getStringOrEmpty("hasSchedule"))
                    }
                }
                mReimbursementModel.deleteTravelForm(
                    formId,
                    FeeInfo.getInstance().applicantId,
                    FeeInfo.getInstance().reimOrgId,
                    hasSchedule
                )
            }
        }
        tripRV.adapter = mTripReimbursementAdapter
        val closeView = helper.itemView.findViewById<TextView>(R.id.closeOpenTV)
        // Only the last bound row's label stays in the field, while each click listener flips its
        // own row's list and label.
        closeOpenTV = closeView
        closeView?.setOnClickListener {
            showDeleteIcon(tripRV, it)
        }
        mTripReimbursementAdapter.bindReimbursement(item)
        val title = helper.itemView.context.getString(R.string.trip_reimbursement_title)
        val titleView = helper.itemView.findViewById<TextView>(R.id.titleTV)
        titleView.text = item.userName
        // The title resource is a format string filled with the one-based position and the user
        // name, then parsed as HTML; this replaces the plain name set just above. Example: the
        // first row passes "1".
        val strFin = String.format(
            title,
            (helper.bindingAdapterPosition + 1).toString(),
            item.userName
        )
        titleView.text = Html.fromHtml(strFin)
    }

    /**
     * Flips the clicked row's trip list and that row's own toggle label.
     */
    @SensorsDataInstrumented
    private fun showDeleteIcon(tripRV: SwipeRecyclerView, it: View) {
        if (tripRV.visibility == View.VISIBLE) {
            tripRV.visibility = View.GONE
            showDeleteIcon = false
            (it as TextView).text = "展开"

        } else {
            tripRV.visibility = View.VISIBLE
            showDeleteIcon = true
            (it as TextView).text = "收起"
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * The delete succeeded: the loading dialog closes and the trip is dropped from
     * FeeInfo. This throws if no delete was ever started.
     */
    override fun onData(data: Any?, what: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        FeeInfo.getInstance().removeTripTravel(deletePerson!!.userId, formId)
    }

    /**
     * Takes effect only for rows bound after the call, since convert reads deleteTrip while
     * binding.
     */
    fun setSwipeEnabled(shouldSwipe: Boolean) {
        deleteTrip = shouldSwipe
    }

    fun setTripClickListener(tripClickListener: SubItemClickCallback) {
        this.subItemClickCallback = tripClickListener
    }


    /**
     * A failed request only closes the loading dialog; formId and deletePerson keep the values
     * from the attempted delete.
     */
    override fun onError3(what: Int) {
        LoadingDialogHelper.dismissAfter(0L)
    }

}

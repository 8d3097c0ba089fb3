/*
 * Row holder for the authorization list. It shows each assignee's name and department, draws a
 * separator only on the first row and forwards row clicks with their position to a listener
 * attached later.
 */
package ui.approval

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.AuthorizationBean
import listener.OnItemClickListener

class AuthorizationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    //员工姓名
    private val mUserNameView: TextView = itemView.findViewById(R.id.user_name)

    //员工部门
    private val mDepartmentView: TextView = itemView.findViewById(R.id.department)

    //底部分割线
    private val mLineView: View = itemView.findViewById(R.id.line)

    //条目点击事件
    private var mItemClickListener: OnItemClickListener? = null

    init {
        //条目点击
        itemView.setOnClickListener { v ->
            val adapterPosition = bindingAdapterPosition
            // A position of -1 (RecyclerView.NO_POSITION) means the row is no longer bound, so
            // that click is ignored.
            if (-1 != adapterPosition) {
                if (null != mItemClickListener) {
                    mItemClickListener!!.onItemClick(v, adapterPosition)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun bind(data: AuthorizationBean.DataBean.ListBean) {
        mUserNameView.text = data.assigneeName
        mDepartmentView.text = data.assigneeDept
        val position = bindingAdapterPosition
        // The position is read at bind time, so the separator follows the row's position when it
        // was last bound.
        mLineView.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    /**
     * Clicks that arrive before this is called, or after it is set to null, reach no listener.
     */
    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        mItemClickListener = itemClickListener
    }
}

/*
 * Shows a bottom popup that lists an organisation's departments and filters them as the user
 * types. setSelectList stores the caller's preselected departments and asks DepartmentModel to
 * load the organisation's departments. DepartmentModel answers through onData, which keeps the
 * full list and shows it. Each keystroke rebuilds the shown rows from that full list. Clicking a
 * row hands the adapter's departments to the OnSelectListener and closes the popup. Call setOrgId
 * before setSelectList, because the load uses the orgId held at that moment.
 */
package com.daltaza.fkb.saas.android.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.DepartmentTextAdapter
import com.daltaza.fkb.saas.android.bean.DepartmentBean

import callback.DataCallback

import app.user.UserManager

import app.approval.DepartmentModel

class ChooseDepartmentDialogKt(context: Context) : BottomPopupView(context), View.OnClickListener,
    DataCallback {
    private var departmentAdapter: DepartmentTextAdapter? = null
    private var recyclerView: RecyclerView? = null


    /**
     * Full result of the last successful load; filtering only reads it, so clearing the search
     * brings every department back.
     */
    private val allDepartments = java.util.ArrayList<DepartmentBean.DataBean>()

    /**
     * Caller's preselected departments, given to the adapter in onData before the rows are shown.
     */
    private val selectedDepartments = java.util.ArrayList<DepartmentBean.DataBean>()

    private var presenter: DepartmentModel? = null

    /**
     * Starts as the signed-in user's orgId2 and is read only when setSelectList starts a load.
     */
    private var orgId = 0

    init {
        presenter = DepartmentModel(context, this)
        orgId = UserManager.getInstance(context).orgId2
    }


    /**
     * Does nothing until onCreate has created the adapter. An empty keyword restores the full
     * list. Otherwise a row is kept when its deptName contains the keyword, case-sensitively, so
     * "Sales" matches "Sales East" but not "sales team".
     */
    private fun filterDepartments(keyword: String) {
        val result = java.util.ArrayList<DepartmentBean.DataBean>()
        val adapterData: List<DepartmentBean.DataBean> = departmentAdapter?.data ?: return
        if (TextUtils.isEmpty(keyword)) {
            updateList("", allDepartments)
        } else {
            for (department in allDepartments) {
                val deptName: String = department.deptName
                if (deptName.contains(keyword)) {
                    result.add(department)
                }
            }
            updateList(keyword, result)
        }
    }

    /**
     * The keyword goes to the adapter together with the rows, and the same path serves both the
     * full and the filtered list.
     */
    private fun updateList(keyword: String, result: List<DepartmentBean.DataBean>) {
        departmentAdapter?.setKeyword(keyword)
        departmentAdapter?.setNewData(result)
    }

    private var searchInput: ClearEditText? = null

    override fun onCreate() {
        super.onCreate()
        searchInput = findViewById(R.id.depart_name)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        departmentAdapter = DepartmentTextAdapter(null)
        // Reports the adapter's departments rather than the tapped row, then closes the popup
        // before the click is tracked.
        departmentAdapter?.setClickListener {
            onSelectListener?.onSelect(departmentAdapter?.departments)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        recyclerView?.adapter = departmentAdapter

        findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
        findViewById<View>(R.id.view_empty).setOnClickListener(this)
        // Filtering runs from onTextChanged, so every edit, including clearing the field,
        // re-filters at once.
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterDepartments(s.toString())

            }

            override fun afterTextChanged(editable: Editable) {
            }

        })

    }


    override fun onError3(code: Int) {

    }

    /**
     * A null bean, null data or an empty list leaves the current rows and selection untouched.
     */
    override fun onData(data: Any?, position: Int) {
        val bean = data as DepartmentBean?
        if (bean != null && bean.data != null && bean.data.size > 0) {
            // Replaces the earlier departments, so each load through setSelectList shows one copy.
            allDepartments.clear()
            allDepartments.addAll(bean.data)
            departmentAdapter?.departments = selectedDepartments
            updateList("", allDepartments)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_choose_department
    }

    private var onSelectListener: OnSelectListener? = null

    /**
     * The close button and the empty backdrop both dismiss the popup. Other ids do nothing, but
     * every click is still tracked.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClose, R.id.view_empty -> {
                dismiss()
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener?) {
        this.onSelectListener = onSelectListener
    }

    /**
     * A null list keeps the previous selection, while a non-null list replaces it. Every call
     * starts a new load for the current orgId.
     */
    fun setSelectList(selectList: ArrayList<DepartmentBean.DataBean>?) {
        if (selectList != null) {
            selectedDepartments.clear()
            selectedDepartments.addAll(selectList)
        }
        presenter?.loadDepartments(orgId)
    }

    fun setOrgId(orgId: Int) {
        this.orgId = orgId
    }

    interface OnSelectListener {
        fun onSelect(selectedList: List<DepartmentBean.DataBean>?)
    }
}

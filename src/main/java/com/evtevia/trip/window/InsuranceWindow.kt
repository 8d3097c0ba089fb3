/*
 * Shows a bottom popup listing insurance entries, which the user can narrow by name or code. The
 * text field's changes are debounced into a flow while the popup is shown, and the search button
 * does the same filtering on demand. updateList fills the shared items list and marks the entry
 * whose code matches as checked. filterInsurances reads that list under a lock, and the adapter
 * displays its result. The flow's job starts in onShow and is cancelled in onDismiss, so live
 * filtering only runs while the popup is visible.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.window.api.ItemBinder
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.evtevia.trip.business.reimbursement.adapter.SelectInsuranceAdapter
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.ext.afterTextChangedFlow
import app.ext.getScreenHeight
import app.ext.gone
import app.ext.visible

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class InsuranceWindow(context: Context) : BottomPopupView(context) {

    private val cancelView: TextView by lazy {
        this.findViewById(R.id.tv_cancel)
    }
    private val searchView: TextView by lazy {
        this.findViewById(R.id.tv_search)
    }
    private val inputView: EditText by lazy {
        this.findViewById(R.id.et_input)
    }
    private val ivClearInputView: ImageView by lazy {
        this.findViewById(R.id.iv_clear_input)
    }
    private val recyclerView: RecyclerView by lazy {
        this.findViewById(R.id.rv_insurance_list)
    }

    private val adapter: SelectInsuranceAdapter by lazy {
        SelectInsuranceAdapter()
    }

    /**
     * This is the master list, written by updateList and read by filterInsurances. Both lock on it
     * because filtering runs on Dispatchers.Default.
     */
    private val items = mutableListOf<ApplyCommonBean.DataBean.ListBean>()

    private var searchJob: Job? = null

    /**
     * It receives the view, position and entry of the tapped row. While a search is active, that
     * entry comes from the filtered list.
     */
    var onItemClickListener: ItemBinder<ApplyCommonBean.DataBean.ListBean>? = null

    override fun getImplLayoutId() = R.layout.pop_select_insurance

    override fun getMaxHeight(): Int {
        // A 2000 px screen gives a maximum height of 1600 px.
        return (context.getScreenHeight() * 0.8).toInt()
    }

    override fun onCreate() {
        // 配置 RecycleView
        recyclerView.adapter = adapter
        cancelView.setOnClickListener {
            dismiss()
        }

        // The adapter shows this layout when the filtered list is empty.
        val layoutView = FrameLayout.inflate(context, R.layout.layout_no_trustee_list, null)
        adapter.emptyView = layoutView
        adapter.setOnItemClickListener { _, view, position ->
            dismiss()
            KeyboardUtils.hideSoftInput(this)
            // The entry is read from adapter.data, not items, because position refers to the rows
            // currently displayed.
            onItemClickListener?.bind(view, position, adapter.data[position])
        }
        searchView.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            val searchText = inputView.text
            adapter.setNewData(filterInsurances(searchText.trim().toString()))
        }
        // With the button hidden, filtering normally comes from the text flow started in onShow.
        searchView.gone()
        ivClearInputView.setOnClickListener {
            inputView.setText("")
            // Clearing restores the full list at once, without waiting for the 300 ms debounce.
            adapter.setNewData(items)
        }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds at least one character.
                if (s == null || s.isEmpty()) {
                    ivClearInputView.gone()
                } else {
                    ivClearInputView.visible()
                }
            }
        })
    }

    override fun onShow() {
        super.onShow()
        // If the context is not an AppCompatActivity, searchJob stays null and no live filtering
        // runs.
        searchJob = (context as? AppCompatActivity)?.lifecycleScope?.launch {
            // Empty text also refilters, which restores the full list once the field is emptied.
            // flatMapLatest drops a pending filter once
            // newer text arrives after the 300 ms pause.
            inputView.afterTextChangedFlow().map {
                it.toString()
            }.debounce(300).flatMapLatest {
                flow {
                    // Trimming here makes " abc " match like "abc". An all-blank query returns the
                    // full list.
                    emit(filterInsurances(it.trim().toString()))
                }
            }.flowOn(
                Dispatchers.Default
            ).onEach {
                // flowOn only moves the upstream to Dispatchers.Default, so setNewData runs in the
                // collecting lifecycleScope.
                adapter.setNewData(it)
            }.launchIn(this)
        }
    }

    override fun onDismiss() {
        // The job is cancelled before super so the flow stops touching the adapter after
        // dismissal. The next onShow launches a fresh job.
        searchJob?.cancel()
        super.onDismiss()
    }

    fun updateList(newList: List<ApplyCommonBean.DataBean.ListBean>, code: String) {
        synchronized(items) {
            items.clear()
            items.addAll(newList)
            items.forEach {
                // Every entry whose code equals code is checked, so duplicates are all checked and
                // a code with no match checks none.
                it.isChecked = it.code == code
            }
        }
        adapter.setNewData(items)
    }

    private fun filterInsurances(searchKey: String): List<ApplyCommonBean.DataBean.ListBean> {
        if (searchKey.isEmpty()) {
            // An empty key returns the master list itself, without taking the lock.
            return items
        }
        val filterList = mutableListOf<ApplyCommonBean.DataBean.ListBean>()
        synchronized(items) {
            items.forEach {
                // The match is a case-sensitive substring test, so "AB" does not match "ab".
                if (it.name.contains(searchKey) || it.code.contains(searchKey)) {
                    filterList.add(it)
                }
            }
        }
        return filterList
    }

    override fun dismiss() {
        // The keyboard is hidden on every dismissal path, including Cancel and a row tap.
        KeyboardUtils.hideSoftInput(inputView)
        super.dismiss()
    }


}

/*
 * Renders departments as single-select rows and tracks the chosen one in departments, matched by
 * id. When a search keyword is set, rows show a search marker, the first occurrence of the keyword
 * is coloured, and no ticks are drawn. Otherwise the selected row shows a ticked checkbox and an
 * enabled name. Tapping an unticked row replaces the selection with that department and notifies
 * clickListener, while tapping a ticked row only removes it.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentTextAdapter extends BaseQuickAdapter<DepartmentBean.DataBean, BaseViewHolder> {

    /**
     * After any selecting tap this holds exactly one entry, because it is cleared first;
     * setDepartments can seed more.
     */
    private final List<DepartmentBean.DataBean> departments = new ArrayList<>();
    private View.OnClickListener clickListener;
    /**
     * Null or empty means normal mode. convert reads it per row, so rows bound before a change
     * keep the old style until rebound.
     */
    private String keyword;

    public DepartmentTextAdapter(List<DepartmentBean.DataBean> data) {
        super(R.layout.simple_single_select_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentBean.DataBean item) {
        TextView name = helper.getView(R.id.name);
        CheckBox check = helper.getView(R.id.check);
        View view = helper.getView(R.id.item);
        // Reset for recycled rows before the selected state is applied again below.
        check.setChecked(false);
        name.setEnabled(false);

        String text = item.getDeptName();
        if (TextUtils.isEmpty(keyword)) {
            helper.setGone(R.id.search, false);
            name.setText(text);
        } else {
            helper.setGone(R.id.search, true);
            // Case-sensitive, first occurrence only. For example, keyword "Sales" in "East Sales"
            // gives index 5 and colours characters 5 through 9.
            int index = text.indexOf(keyword);
            if (index > -1) {
                ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor("#16C9C5"));
                SpannableString spannableString = new SpannableString(text);
                // The span covers exactly the keyword's characters, end exclusive.
                spannableString.setSpan(span0, index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                name.setText(spannableString);
            } else {
                name.setText(text);
            }
        }
        if (!departments.isEmpty()) {

            for (DepartmentBean.DataBean o : departments) {
                // A matching row is ticked only outside search mode, so search results never show
                // a tick.
                if (o.getId() == item.getId()) {
                    if (TextUtils.isEmpty(keyword)) {
                        check.setChecked(true);
                        name.setEnabled(true);
                    }
                }
            }
        }
        // The click goes on the whole row container rather than the checkbox.
        view.setOnClickListener(v -> toggleSelection(check, name, item, v));
    }

    @SensorsDataInstrumented
    private void toggleSelection(CheckBox check, TextView name, DepartmentBean.DataBean item, View v) {
        // This reads the tick drawn by convert. During a search every row looks unticked, so a tap
        // always selects.
        boolean checked = check.isChecked();
        check.setChecked(!checked);
        name.setEnabled(!checked);
        if (checked) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == item.getId()) {
                    departments.remove(i);
                    break;
                }
            }
        } else {
            departments.clear();
            departments.add(item);
            // clickListener must be set before any row is selected, otherwise this throws
            // NullPointerException.
            clickListener.onClick(check);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDepartments(List<DepartmentBean.DataBean> departments) {
        // A null or empty list leaves the current selection unchanged.
        if (departments != null && !departments.isEmpty()) {
            this.departments.clear();
            this.departments.addAll(departments);
        }
    }

    public List<DepartmentBean.DataBean> getDepartments() {
        return departments;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

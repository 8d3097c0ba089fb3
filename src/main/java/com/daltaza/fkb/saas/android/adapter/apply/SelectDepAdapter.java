/*
 * Lists departments with at most one selected row, tracked by a single index that every holder
 * receives on bind. toggleSelection moves or clears that index and redraws all rows so each holder
 * can compare itself against it. Callers read the choice back with getSelectedPosition and turn it
 * into a DepCodeBean with getDepCode. The RangeCallback reaches holders only at creation, so
 * setCallback belongs before the first layout.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;
import app.viewholder.DepartmentViewHolder;

import org.json.JSONException;

public class SelectDepAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {

    final LayoutInflater inflater;
    private List<DepartmentBean.DataBean> departments = new ArrayList<>();
    private RangeCallback callback;
    /**
     * -1 means nothing is selected; any other value is an index into departments.
     */
    private int selectedPosition = -1;

    public SelectDepAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDepartments(List<DepartmentBean.DataBean> list) {
        if (list != null) {
            // Keeps the caller's list itself; a null list is ignored and the old rows remain.
            departments = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_dep_item, parent, false);
        DepartmentViewHolder holder = new DepartmentViewHolder(view);
        holder.setListener(callback);
        return holder;
    }

    public void toggleSelection(int position) {
        // Toggling the selected row again clears it: with 2 selected, toggle(2) gives -1, while
        // toggle(3) gives 3.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        holder.bind(departments.get(position), selectedPosition);
    }

    public void setCallback(RangeCallback callbak) {
        this.callback = callbak;
    }

    public DepartmentBean.DataBean getDepartment(int position) {
        return departments.get(position);
    }

    public DepCodeBean getDepCode(int position) throws JSONException {
        // The no-selection value yields null, so getDepCode(getSelectedPosition()) is null when
        // nothing is chosen; any other out-of-range index throws.
        if (position == -1) {
            return null;
        }
        return new DepCodeBean(departments.get(position).getDeptName(), departments.get(position).getId());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}

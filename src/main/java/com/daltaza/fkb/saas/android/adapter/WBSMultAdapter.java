/*
 * Lists business WBS entries, one WbsViewHolder per bean, with an edit layout or a detail layout
 * chosen by editMode when each holder is created. setWbsList supplies the beans and refreshes all
 * rows.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;

import java.util.List;

import app.expense.holder.WbsViewHolder;

public class WBSMultAdapter extends RecyclerView.Adapter<WbsViewHolder> {
  private List<BusinessWbsBean> wbsList;
  private final LayoutInflater inflater;
  /**
   * Read only in onCreateViewHolder and never triggers a refresh, so it must be set before the
   * first holders are made.
   */
  private boolean editMode;

  public WBSMultAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    // A list never set counts as empty, so onBindViewHolder is not reached with a null list.
    return wbsList == null ? 0 : wbsList.size();
  }

  @NonNull
  @Override
  public WbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        editMode
            ? inflater.inflate(R.layout.wbs_mult_item, parent, false)
            : inflater.inflate(R.layout.wbs_mult_detail_item, parent, false);
    return new WbsViewHolder(view);
  }

  public void setWbsList(List<BusinessWbsBean> wbsList) {
    // A null list keeps the previous entries, but the full refresh still runs.
    if (wbsList != null) {
      this.wbsList = wbsList;
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull WbsViewHolder holder, int position) {
    holder.bindData(wbsList.get(position));
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }
}

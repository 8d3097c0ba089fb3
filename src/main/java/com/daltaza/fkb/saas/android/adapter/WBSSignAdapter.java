/*
 * Edits the WBS entries of one form component as a list, writing the whole list back as JSON to
 * the component's data and value after each add, delete or clear. Rows are one per bean plus, when
 * showAddItem is set, a trailing add row whose click appends a new bean. setComponent must come
 * first, because adding, clearing and deleting all write into that component. Item holders report
 * back through this adapter's ClearCallback and IndexCallback methods.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.callback3.IndexCallback;
import app.callback3.ClearCallback;

import app.expense.holder.WbsItemViewHolder;
import app.expense.holder.EmptyComponentHolder;

import app.util2.JsonUtils;

public class WBSSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ClearCallback, IndexCallback {
  private final LayoutInflater inflater;
  private List<BusinessWbsBean> wbsList;
  private boolean editMode;
  /**
   * Comes from the component's maxlen and is compared against the list size in onAddClick.
   */
  private int maxCount;
  /**
   * Controls both the trailing add row and which item layout is inflated; holders already made
   * keep their layout.
   */
  private boolean showAddItem;
  private ApplyDetailBean.DataBean.DtComponentListBean component;

  public WBSSignAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
    this.component = component;
    maxCount = component.getMaxlen();
    // Empty data seeds one blank entry and writes it back; otherwise the stored JSON becomes the
    // list.
    if (TextUtils.isEmpty(component.getData())) {
      addWbsItem();
    } else {
      wbsList = JsonUtils.fromJsonList(component.getData(), BusinessWbsBean.class);
      notifyDataSetChanged();
    }
  }

  private void addWbsItem() {
    BusinessWbsBean bean = new BusinessWbsBean();
    // The first bean of a fresh list stays unflagged, and each bean added later is flagged with
    // setAdd(true).
    if (wbsList == null) {
      wbsList = new ArrayList<>();
    } else {
      bean.setAdd(true);
    }
    wbsList.add(bean);
    component.setValue(JsonUtils.toJson3(wbsList));
    component.setData(JsonUtils.toJson3(wbsList));
    // The new bean is always last, so only its position is inserted.
    notifyItemInserted(wbsList.size() - 1);
  }

  @Override
  public int getItemCount() {
    // A null list shows no rows, not even the add row.
    if (wbsList == null) return 0;
    // For example, 2 beans with showAddItem give 3 rows, position 2 being the add row.
    int size = wbsList.size();
    if (showAddItem) {
      size += 1;
    }
    return size;
  }

  @Override
  public int getItemViewType(int position) {
    if (position < wbsList.size()) {
      return 1;
    }
    return 0;
  }

  @SensorsDataInstrumented
  private void onAddClick(View v) {
    // The check is size > maxCount: with maxCount 3, a list of 3 still grows to 4, and only at 4
    // does the toast appear.
    if (wbsList != null && wbsList.size() > maxCount) {
      ToastUtils2.show("无法新增，已经超过新增数量上限");
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    addWbsItem();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The add row holds an EmptyComponentHolder, so it is skipped here.
    if (holder instanceof WbsItemViewHolder) {
      ((WbsItemViewHolder) holder).bindWbs(wbsList.get(position), editMode, showAddItem);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    switch (viewType) {
      // Every view type other than 0, that is each WBS row, lands here; the holder reports changes
      // and deletions back to this adapter.
      default:
        View view =
            showAddItem
                ? inflater.inflate(R.layout.wbs_sign_item, parent, false)
                : inflater.inflate(R.layout.wbs_sign_detail_item, parent, false);
        WbsItemViewHolder sub = new WbsItemViewHolder(view);
        sub.setChangeListener(this);
        sub.setDeleteListener(this);
        viewHolder = sub;
        break;
      case 0:
        View view0 =
            inflater.inflate(R.layout.buisiness_fee_add_padding_layout, parent, false);
        view0.setOnClickListener(this::onAddClick);
        TextView titleView = view0.findViewById(cn.udesk.R.id.title);
        titleView.setText("新增项目");
        viewHolder = new EmptyComponentHolder(view0);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onClear() {
    // Serializes the current list again, so changes the holders made to the beans themselves reach
    // the component.
    component.setData(JsonUtils.toJson3(wbsList));
    component.setValue(JsonUtils.toJson3(wbsList));
  }

  /** 删除指定位置的WBS项 */
  @Override
  public void onIndexSelected(int index) {
    // The index must be a valid list position; later rows, including the add row, shift up one
    // place.
    wbsList.remove(index);
    component.setData(JsonUtils.toJson3(wbsList));
    component.setValue(JsonUtils.toJson3(wbsList));
    notifyItemRemoved(index);
  }

  /**
   * Changes the row count but does not refresh, so it should be set before setComponent or
   * followed by a refresh.
   */
  public void setShowAddItem(boolean showAddItem) {
    this.showAddItem = showAddItem;
  }

  /**
   * Passed to each item holder at bind time, so a change shows once rows are rebound.
   */
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }
}

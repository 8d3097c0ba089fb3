/*
 * Shows the form components of a create screen as a list, one row per component, whose view type
 * comes from the component's style. A component whose id is 19 always gets type 23, whose holder
 * shows the shared media list next to the component. The caller fills rows with addComponents,
 * replaces media with setMediaList and writes edited values back with updateComponentValue. The
 * listener from setListener reaches only holders created after it is set, so it should be set
 * before the list first lays out.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import app.approval2.FileSortViewHolder;

import app.viewholder.CopyableDetailHolder;

import app.viewholder2.ComponentInputViewHolder;
import app.viewholder2.DtEditViewHolder;
import app.viewholder2.DtNormalViewHolder;
import app.viewholder2.SimpleFieldViewHolder;

import app.invoice.ItemBinder;

import app.trip.holder.OrderBaseViewHolder;

public class VisitFamilyCreateAdapter extends RecyclerView.Adapter<OrderBaseViewHolder> {
  /**
   * Row order equals adapter position; addComponents only appends, so binding the same data twice
   * shows every component twice.
   */
  private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
  /**
   * One list shared by every type-23 row; setMediaList replaces its contents and never keeps the
   * caller's list object.
   */
  private final List<LocalMedia> mediaList = new ArrayList<>();
  private final LayoutInflater inflater;
  /**
   * Handed to each holder once in onCreateViewHolder; holders made while this is null keep null.
   */
  private ItemBinder listener;

  public VisitFamilyCreateAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  /**
   * Styles with no case in onCreateViewHolder, for example 7, still reach the default branch and
   * get the empty layout.
   */
  @Override
  public int getItemViewType(int position) {
    // ComponentId 为 19 的组件使用图片排序视图类型
    if (components.get(position).getComponentId() == 19) {
      return 23;
    }
    return components.get(position).getStyle();
  }

  /**
   * A null bean or null component list leaves the rows as they are and skips the refresh.
   */
  public void addComponents(ApplyDetailBean.DataBean bindData) {
    if (bindData == null || bindData.getDtComponentList() == null) {
      return;
    }
    components.addAll(bindData.getDtComponentList());
    notifyDataSetChanged();
  }

  /**
   * Clears first and then copies, so later changes to the caller's list do not show; a null
   * argument throws from addAll.
   */
  public void setMediaList(List<LocalMedia> mediaList) {
    this.mediaList.clear();
    this.mediaList.addAll(mediaList);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull OrderBaseViewHolder holder, int position) {
    int type = getItemViewType(position);
    ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(position);
    // The cast holds because onCreateViewHolder builds type 23 only as FileSortViewHolder; every
    // other type binds through the common bindData.
    if (type == 23) {
      FileSortViewHolder viewHolder = (FileSortViewHolder) holder;
      viewHolder.bind(bean, mediaList);
    } else {
      holder.bindData(bean);
    }
  }

  @NonNull
  @Override
  public OrderBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    OrderBaseViewHolder viewHolder;
    // Style 1 gives the plain row, 2 the no-select row, 3 the input row, 4 the reason row and 29
    // the multi-line text row.
    switch (viewType) {
      case 1:
        View view1 = inflater.inflate(R.layout.dt_create_visit_family_normal_layout, parent, false);
        viewHolder = new DtNormalViewHolder(view1);
        break;
      case 2:
        View view2 = inflater.inflate(R.layout.dt_create_no_select_layout, parent, false);
        viewHolder = new SimpleFieldViewHolder(view2);
        break;
      case 3:
        View view3 = inflater.inflate(R.layout.dt_create_input_layout, parent, false);
        viewHolder = new ComponentInputViewHolder(view3);
        break;
      case 4:
        View view4 = inflater.inflate(R.layout.dt_create_reason_layout, parent, false);
        viewHolder = new DtEditViewHolder(view4);
        break;
      case 23:
        View view5 = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);
        viewHolder = new FileSortViewHolder(view5);
        break;
      case 29:
        View view6 = inflater.inflate(R.layout.apply_create_more_text_layout, parent, false);
        viewHolder = new CopyableDetailHolder(view6);
        break;
      default:
        View view = inflater.inflate(R.layout.item_empty_layout, parent, false);
        viewHolder = new ExtraViewHolder(view);
        break;
    }
    // Runs for every branch, so the empty default holder gets the listener too.
    viewHolder.setCallback(listener);
    return viewHolder;
  }

  /**
   * Only the first component with a matching id changes, and an unknown id changes nothing; value
   * takes the formatted text and data the raw text, then only that row is rebound.
   */
  public void updateComponentValue(int componentId, String data, String formatData) {
    for (int i = 0; i < components.size(); i++) {
      ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(i);
      if (componentId == bean.getComponentId()) {
        bean.setValue(formatData);
        bean.setData(data);
        notifyItemChanged(i);
        break;
      }
    }
  }

  @Override
  public int getItemCount() {
    return components.size();
  }

  public void setListener(ItemBinder listener) {
    this.listener = listener;
  }
}

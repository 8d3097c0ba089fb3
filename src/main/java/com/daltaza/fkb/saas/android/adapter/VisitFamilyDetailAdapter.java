/*
 * Shows a read-only detail list of form components, followed by one approval-flow row when flow
 * nodes exist or the flow has failed. Data comes either from bindDetail, with components and nodes
 * given directly, or from bindOrderResult, which also takes the flow status and parses the
 * components from the trip info JSON. getItemCount, getItemViewType and the bind step all read the
 * same fields, flowOk, flowNodes, showFlowHis and components, so each bind method ends with a full
 * refresh. Taps on the approve_record view in the flow row open the approval record screen for
 * applyId.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import navigation.ActivityJump;

import app.viewholder.PicSortHolder;

import app.expense.holder.NoContentViewHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.FormDetailViewHolder;

import app.util2.JsonUtils;

public class VisitFamilyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {
  private final LayoutInflater inflater;
  /**
   * Passed to the flow holder and to onClick; bindDetail and setApplyId set it, bindOrderResult
   * does not.
   */
  private String applyId;
  /**
   * Starts true and only bindOrderResult changes it; false makes the last row the status-text row
   * even with no nodes.
   */
  private boolean flowOk = true;
  /**
   * Text of the type-11 row until bindOrderResult replaces it with the server's status
   * description.
   */
  private String flowStatusDesc = "审批流程生成中～";
  private boolean showFlowHis;
  private List<NodeHisListBean> flowNodes;
  /**
   * Both bind methods replace this list object rather than copying into it.
   */
  private List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
  public VisitFamilyDetailAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    // For example, 5 components with 2 nodes give 6 rows; 5 components with no nodes give 5 while
    // flowOk holds and 6 once it is false.
    int count = components.size();
    // 有审批流程，或者流程失败，补充一个审批流程显示 ViewHolder
    if ((flowNodes != null && !flowNodes.isEmpty()) || !flowOk) {
      count++;
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    // Only the extra flow row lies past the components: with 3 components, position 3 is type 8 or
    // 11.
    if (position >= components.size()) {
      return flowOk ? 8 : 11;
    }
    int componentId = components.get(position).getComponentId();
    // Id 19 gets the picture-sort holder and id 15 the reason layout; every other id uses the
    // plain detail row (type 2).
    if (componentId == 19) {
      return 9;
    }
    if (componentId == 15) {
      return 10;
    }
    return 2;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);

    // The flow row uses view type 8 when flowOk and 11 otherwise, so each type has one holder class.
    if (type == 8 || type == 11) {
      if (type == 8) {
        ApprovalFlowHolder flowHolder = (ApprovalFlowHolder) holder;
        flowHolder.showFlowHistory(flowNodes, showFlowHis, applyId);
      } else {
        NoContentViewHolder viewHolder = (NoContentViewHolder) holder;
        // The text is set again here and not only at creation, so a changed flowStatusDesc shows
        // when the row is rebound.
        viewHolder.noContentView.setText(flowStatusDesc);
        viewHolder.setApproveRecordVisible(showFlowHis);
      }
    }

    if (type == 2) {
      FormDetailViewHolder viewHolder = (FormDetailViewHolder) holder;
      viewHolder.bindComponent(components.get(position));
    }

    if (type == 9) {
      PicSortHolder viewHolder = (PicSortHolder) holder;
      viewHolder.bindComponent(components.get(position));
    }
    // Type 10 shares the holder class of type 2 and differs only in the layout inflated for it.
    if (type == 10) {
      FormDetailViewHolder viewHolder = (FormDetailViewHolder) holder;
      viewHolder.bindComponent(components.get(position));
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Registered on the approve_record view of both flow row kinds, so it is the only click this
    // adapter handles.
    ActivityJump.openApproveRecord(v.getContext(), applyId, 11);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SuppressLint("InflateParams")
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    switch (viewType) {
      case 9:
        viewHolder =
            new PicSortHolder(
                inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false));
        break;
      case 10:
        viewHolder =
            new FormDetailViewHolder(
                inflater.inflate(R.layout.dt_detail_reason_item, parent, false));
        break;
      case 8:
      case 11:
        if (viewType == 8) {
          viewHolder =
              new ApprovalFlowHolder(
                  inflater.inflate(R.layout.new_flow_layout, parent, false));
          // Both flow layouts need a view with id approve_record, because findViewById's result is
          // used without a null check.
          viewHolder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
        } else {
          viewHolder =
              new NoContentViewHolder(
                  inflater.inflate(R.layout.approve_flow_empty_layout, parent, false));
          ((NoContentViewHolder) viewHolder).noContentView.setText(flowStatusDesc);
          viewHolder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
        }
        break;
      case 2:
        viewHolder =
                new FormDetailViewHolder(
                        inflater.inflate(R.layout.dt_detail_item, parent, false));
        break;
      default:
        View view = inflater.inflate(R.layout.item_empty_layout, parent, false);
        viewHolder = new ExtraViewHolder(view);
        break;
    }
    return viewHolder;
  }

  /**
   * 初始化/刷新数据
   *
   * @param detailBean 申请单详情数据
   * @param nodeHisList 审批节点列表
   * @param showFlowHis 是否显示流程节点
   */
  public void bindDetail(
          ApplyDetailBean.DataBean detailBean,
          List<NodeHisListBean> nodeHisList,
          boolean showFlowHis,
          String applyId) {
    // A null detail changes nothing; flowOk and flowStatusDesc keep their earlier values here.
    if (detailBean == null) return;
    this.components = detailBean.getDtComponentList();
    flowNodes = nodeHisList;
    if (nodeHisList != null && !nodeHisList.isEmpty()) {
      // Only the first node receives the read info, filled from the detail bean by the shared
      // ApprovalReaderControl instance.
      NodeHisListBean master = nodeHisList.get(0);
      ApprovalReaderControl.Companion.getInstance().fillReadInfo(master, detailBean);
    }
    this.showFlowHis = showFlowHis;
    this.applyId = applyId;
    notifyDataSetChanged();
  }

  /**
   * detailBean and its trip info must be non-null, and dtContent must parse to a bean, since each
   * result is used without a check.
   */
  public void bindOrderResult(ApplyOrderDetailBean.ResultBean detailBean) {
    flowOk = detailBean.isFlowIsOK();
    flowStatusDesc = detailBean.getFlowStatusDesc();
    showFlowHis = detailBean.isShowFlowHis();

    String componentStr = detailBean.getTripInfoDetail().getDtContent();
    ApplyDetailBean.DataBean contentBean =
            JsonUtils.fromJson3(componentStr, ApplyDetailBean.DataBean.class);
    components = contentBean.getDtComponentList();

    flowNodes = detailBean.getFlowNodeHisVoList();
    if (flowNodes != null && !flowNodes.isEmpty()) {
      // The user info goes onto the first node before fillReadInfo reads that same node.
      flowNodes.get(0).setFlowUserInfo(detailBean.getFlowUserInfo());
      NodeHisListBean master = flowNodes.get(0);
      ApprovalReaderControl.Companion.getInstance().fillReadInfo(master, detailBean);
    }
    notifyDataSetChanged();
  }

  /**
   * Needed when the list is filled through bindOrderResult, which leaves applyId unset.
   */
  public void setApplyId(String applyId) {
    this.applyId = applyId;
  }
}

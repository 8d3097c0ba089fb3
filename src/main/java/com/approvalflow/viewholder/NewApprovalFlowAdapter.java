package com.approvalflow.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import approve.holder.ApprovalFlowViewHolder;
import approve.holder.JointlyHistoryViewHolder;
import approve.holder.ParentViewHolder;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.evtevia.ui.R;
import com.evtevia.ui.view.FlowApproveLayout;

import callback.ApprovalFlowCallback;

import java.util.ArrayList;
import java.util.List;

import app.util2.StyledTextUtils;

/**
 * View types: 2 is the approver row, 1 and 3 share the jointly history layout, and 4 is one merged
 * row that binds the whole node list.
 */
public class NewApprovalFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NodeHisListBean> nodeList = new ArrayList<>();
    private final LayoutInflater inflater;
    private int batchIndex;
    private int bussType;
    private boolean isBatchMode, showActions, showStatus, informantHidden;
    private ApprovalFlowCallback approveCallback;
    private String title;

    public NewApprovalFlowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (nodeList == null || nodeList.size() == 0) {
            return 0;
        }
        // When the first node has approve type 3, the list collapses to a single row, which
        // bindMergeFlow fills with every node.
        if (nodeList.get(0) != null && nodeList.get(0).getApproveType() == 3) {
            return 1;
        } else {
            return nodeList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (nodeList.size()>0){
            // For bussType 13 or 29, position 0 uses type 2 unless the list is collapsed to the
            // merged row, and later nodes that have actors use type 3. getActorList must not be null here.
            if ((nodeList.get(position).getBussType() == 13 || nodeList.get(position).getBussType() == 29)
                    && nodeList.get(0).getApproveType() != 3) {
                if (position == 0) {
                    return 2;
                }
                if (nodeList.get(position).getActorList().size()>0) {
                    return 3;
                }
            }
        }
        if (nodeList.size()>0){
            if (nodeList.get(position).getApproveType() == 3) {
                return 4;
            }
            // Otherwise the approve type is the view type. onCreateViewHolder only builds holders
            // for 1 to 4.
            return nodeList.get(position).getApproveType();
        }
        else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if(nodeList.size()>0){
            if (viewType == 2) {
                ApprovalFlowViewHolder h = (ApprovalFlowViewHolder) holder;
                h.setLineFlags(this.isBatchMode, this.showActions, this.showStatus);
                h.setDisabled(informantHidden);
                h.setCallback(approveCallback);
                // In batch mode, the adapter-wide values from updateFlow replace each node's own
                // batch index and bussType.
                int index = isBatchMode ? batchIndex : nodeList.get(position).getBatchIndex();
                int type = isBatchMode ? bussType : nodeList.get(position).getBussType();
                h.setTaskInfo(title, index, type);
                // Every row gets the total item count and the first node's flow user info,
                // whatever its position.
                h.bind(nodeList.get(position).getActorList(), getItemCount(), nodeList.get(0).getFlowUserInfo());
            } else if (viewType == 1 || viewType == 3) {
                JointlyHistoryViewHolder h = (JointlyHistoryViewHolder) holder;
                h.setFlags(this.isBatchMode, this.showStatus);
                // The second argument is true only for the last visible row.
                h.bind(nodeList.get(position), position == getItemCount() - 1);
            } else if (viewType == 4) {
                ((ParentViewHolder) holder).bindMergeFlow(nodeList, title);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new ApprovalFlowViewHolder(inflater.inflate(R.layout.flow_child_or_item, parent, false));
            case 1:
            case 3:
                return new JointlyHistoryViewHolder(inflater.inflate(R.layout.flow_jointly_item_layout, parent, false));
            case 4:
                return new ParentViewHolder(inflater.inflate(R.layout.item_recyclerview, parent, false));
        }
        return null;
    }

    /**
     * The informant header is bound before the notify, so setInformantHidden must be called first
     * to suppress it.
     */
    public void setNodes(List<NodeHisListBean> nodes, View informantHisInfoView){
        this.nodeList = nodes;
        if (!informantHidden) bindInformantView(informantHisInfoView);
        notifyDataSetChanged();
    }

    public void updateFlow(List<NodeHisListBean> nodes, boolean isBatchMode, boolean showActions,
                           boolean showStatus, int itemBatchIndex, int itemBussType,String title) {
        // A null list is ignored, and the previous nodes, flags and title stay as they were.
        if (nodes == null) return;
        this.nodeList = nodes;
        this.isBatchMode = isBatchMode;
        this.showActions = showActions;
        this.showStatus = showStatus;
        this.batchIndex = itemBatchIndex;
        this.bussType = itemBussType;
        this.title = title;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void bindInformantView(View informantHisInfoView) {
        if (informantHisInfoView == null || nodeList == null || nodeList.size() == 0) {
            return;
        }
        ConstraintLayout constraintLayout = informantHisInfoView.findViewById(R.id.constraint);
        TextView knownNumber = informantHisInfoView.findViewById(R.id.known_number);
        TextView tv_read = informantHisInfoView.findViewById(R.id.tv_read);
        FlowApproveLayout flow_view = informantHisInfoView.findViewById(R.id.flow_view);
        if (constraintLayout == null || knownNumber == null || tv_read == null
                || flow_view == null) {
            return;
        }
        // The header starts hidden and is shown only for a non-empty informant list. A null list
        // leaves it hidden, but the counts are already set.
        constraintLayout.setVisibility(View.GONE);
        knownNumber.setText("已知会" + nodeList.get(0).getInformantCount() + "人");
        tv_read.setText(nodeList.get(0).getReadCount() + "人已读");
        ArrayList<ApproveReadBean> fromIndex
                = nodeList.get(0).getFlowInformantHisInfo();
        if (fromIndex == null) return;
        if (fromIndex.size() > 0) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        // The flow is cleared first so that binding again does not duplicate the entries.
        flow_view.removeAllViews();
        int line = 6;
        // Above 16 informants, the extra height is 6 per row of 8, rounded up. For example, 20
        // gives 20/8 = 2 with remainder 4, so 3 rows and 18.
        if (fromIndex.size() > 8 * 2) {
            int i = fromIndex.size() / 8;
            if (fromIndex.size() % 8 != 0) i++;
            flow_view.setLastHeight(line * i);
        } else {
            flow_view.setLastHeight(0);
        }
        for (int i = 0; i < fromIndex.size(); i++) {
            View view = LayoutInflater.from(informantHisInfoView.getContext())
                    .inflate(R.layout.approve_circle_jointlly_5_tv, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);

            // Only the last two characters of the owner name are shown.
            String name = StyledTextUtils.lastTwoChars(fromIndex.get(i).getOwnerName());

            tv.setText(name);
            tv.setSingleLine();
            ImageView imageView = view.findViewById(R.id.statusIV);
            imageView.setVisibility(View.VISIBLE);
            int readStatus = fromIndex.get(i).getReadStatus();
            int index = fromIndex.get(i).getNotificationStatus();
            // Notified and read shows the pass icon, notified and unread the horn, and not
            // notified and unread the wait icon. Any other pair keeps the layout's default image.
            if (index == 1 && readStatus == 1) {
                imageView.setImageResource(R.drawable.approve_pass_icon);
            }
            if (index == 1 && readStatus == 0) {
                imageView.setImageResource(R.drawable.approve_horn_icon);
            }
            if (index == 0 && readStatus == 0) {
                imageView.setImageResource(R.drawable.approve_wait_icon);
            }
            flow_view.addView(view);
        }
    }

    public void setApproveCallback(ApprovalFlowCallback approveCallback) {
        this.approveCallback = approveCallback;
    }

    public void setInformantHidden(boolean informantHidden) {
        this.informantHidden = informantHidden;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

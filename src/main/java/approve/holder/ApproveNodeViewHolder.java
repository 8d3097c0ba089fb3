/*
 * Binds one approver entry of an approval node: its time, name, opinion, optional department,
 * agent and automatic badges, a status icon and the bottom connector line. setFlags must be called
 * before bindNode, because the line logic reads the stored isFirstNode and isSingle flags, while
 * hasPre and hasNext come in with each call.
 */
package approve.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.evtevia.ui.R;
import com.evtevia.ui.adapter.ApprovalTypeAdapter;
import com.evtevia.ui.view.FlowLayout;

import java.util.Date;

import app.util.DateUtils;

public class ApproveNodeViewHolder extends RecyclerView.ViewHolder {

    private final TextView timeView;
    private final TextView nameView;
    private final View agentView;
    private final LinearLayout approvalLayout;
    private final TextView opinionView;
    private final ImageView statusIcon;
    private final View rootView;
    private final View bottomLine;
    private final View topLine;
    private final TextView deptView;
    private final ApprovalTypeAdapter typeAdapter;
    /**
     * Stored by setFlags and read only by the bottom-line logic in bindNode.
     */
    private boolean isFirstNode;
    private boolean isSingle;
    private ImageView autoImage;
    private FlowLayout flowLayout;

    public ApproveNodeViewHolder(View itemView) {
        super(itemView);
        this.timeView = itemView.findViewById(R.id.timeTV);
        this.nameView = itemView.findViewById(R.id.approvePersonName);
        this.agentView = itemView.findViewById(R.id.agentIV);
        this.approvalLayout = itemView.findViewById(R.id.linApproval);
        this.autoImage = itemView.findViewById(R.id.ivAutomatic);
        this.opinionView = itemView.findViewById(R.id.approveOpinionTV);
        this.statusIcon = itemView.findViewById(R.id.passIcon);
        this.rootView = itemView.findViewById(R.id.rootView);
        this.bottomLine = itemView.findViewById(R.id.bottomLine);
        this.topLine = itemView.findViewById(R.id.topLine);
        this.deptView = itemView.findViewById(R.id.departmentTV);
        this.typeAdapter = new ApprovalTypeAdapter(itemView.getContext());
        this.flowLayout = itemView.findViewById(R.id.flowLayout);
        this.flowLayout.setAdapter(typeAdapter);
    }

    /**
     * The tag row is hidden first and shown again only for a status-4 node with message types, so
     * tags from a recycled row do not remain.
     */
    public void bindNode(ActorListBeanX node, boolean hasPre, boolean hasNext, boolean showDept) {
        flowLayout.setVisibility(View.GONE);
        // A cdate of 0 or less clears the time text instead of formatting it.
        if (node.getCdate() > 0L) {
            Date date = new Date(node.getCdate());
            String approveTime = DateUtils.formatDate(DateUtils.slashMinuteDateTimeFormat, date);
            timeView.setText(approveTime);
        } else {
            timeView.setText("");
        }

        nameView.setText(node.getTaskOwnerName());
        opinionView.setText(node.getMsgX());
        if (showDept) {
            deptView.setVisibility(View.VISIBLE);
            deptView.setText(node.getDeptName());
        } else {
            deptView.setVisibility(View.GONE);
        }

        if (node.getIsPrincipal() == 1) {
            agentView.setVisibility(View.VISIBLE);
        } else {
            agentView.setVisibility(View.GONE);
        }
        if (node.getAutomaticApproval() == 1) {
            autoImage.setVisibility(View.VISIBLE);
        } else {
            autoImage.setVisibility(View.GONE);
        }
        // The badge container shows when the agent badge, the automatic badge or both are visible;
        // with neither, it is removed from layout.
        int count = 0;
        if (agentView.getVisibility() == View.VISIBLE) {
            count += 1;
        }
        if (autoImage.getVisibility() == View.VISIBLE) {
            count += 1;
        }
        approvalLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        // The root view is made visible first because the last branch below may have hidden it on
        // an earlier bind.
        rootView.setVisibility(View.VISIBLE);
        // Status 3 shows the pass icon, and statuses 8 and 4 show the refuse icon. Any other
        // status shows the waiting icon when showDept is true; otherwise the whole entry is
        // hidden.
        if (node.getStatus() == 3) {
            statusIcon.setImageResource(R.drawable.approve_node_pass_icon);
        } else if (node.getStatus() == 8) {
            statusIcon.setImageResource(R.drawable.approve_node_refuse_icon);
        } else if (node.getStatus() == 4) {
            statusIcon.setImageResource(R.drawable.approve_node_refuse_icon);
            if (node.getMsgTypeList() != null && !node.getMsgTypeList().isEmpty()) {
                typeAdapter.setItems(node.getMsgTypeList());
                flowLayout.refresh();
                flowLayout.setVisibility(View.VISIBLE);
            }
        } else if (showDept) {
            statusIcon.setImageResource(R.drawable.sgcc_icon_approve_node_wait);
        } else {
            rootView.setVisibility(View.GONE);
        }


        // Only the bottom line is set here, from the flags and neighbours. For example, a node
        // that is not first with hasPre true and hasNext false shows the line, while one with both
        // true hides it. A first node hides it only when it is also single and has both
        // neighbours.
        if (isFirstNode) {
            bottomLine.setVisibility(View.VISIBLE);

            if (isSingle) {
                if (hasPre && hasNext) {
                    bottomLine.setVisibility(View.GONE);
                }
            }
        } else {
            if (hasPre && hasNext) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setFlags(boolean isFirstNode, boolean isSingle) {
        this.isFirstNode = isFirstNode;
        this.isSingle = isSingle;
    }
}

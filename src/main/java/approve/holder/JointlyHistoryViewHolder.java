/*
 * Shows one node of a jointly-approved history: a row of name circles with status icons, a status
 * label for the whole node, and a nested list of the approvers who have acted. bind builds the
 * circles and label from the node's actor list and hands a filtered list to FlowJointlyItemAdapter
 * together with the remind and edit flags. Call setFlags before bind, because bind passes the
 * stored flags on to the adapter. A bussType of 13 or 29 switches to the merge layouts, shows the
 * node name and hides the separator line.
 */
package approve.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.adapter.FlowJointlyItemAdapter;
import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.reflect.TypeToken;
import com.evtevia.ui.R;
import com.evtevia.ui.view.FlowApproveLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.JsonUtils;
import app.util2.StyledTextUtils;

public class JointlyHistoryViewHolder extends RecyclerView.ViewHolder {

    private final FlowApproveLayout flowLayout;
    private final FlowJointlyItemAdapter jointlyAdapter;
    private final View line;
    private final TextView pointDepartmentView;
    /**
     * Kept only to be passed to the nested adapter during the next bind.
     */
    private boolean canRemind, canEdit;

    public JointlyHistoryViewHolder(View itemView) {
        super(itemView);
        this.flowLayout = itemView.findViewById(R.id.flowView);
        RecyclerView jointlyRecyclerView = itemView.findViewById(R.id.recyclerView);
        this.line = itemView.findViewById(R.id.line);
        this.pointDepartmentView = itemView.findViewById(R.id.pointDepartmentTV);

        // The nested list and its adapter are set up once per holder; each bind only replaces the
        // adapter's actors.
        jointlyRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        this.jointlyAdapter = new FlowJointlyItemAdapter(itemView.getContext());
        jointlyRecyclerView.setAdapter(jointlyAdapter);
    }

    public void bind(NodeHisListBean pointBean, boolean isSingle) {
        // A null bean or actor list clears the previous circles and approvers, then returns.
        if (pointBean == null || pointBean.getActorList() == null) {
            flowLayout.removeAllViews();
            jointlyAdapter.setActors(new ArrayList<>(), isSingle, false);
            return;
        }
        flowLayout.removeAllViews();
        boolean isMerge = pointBean.getBussType() == 13 || pointBean.getBussType() == 29;
        List<ActorListBeanX> actorList = pointBean.getActorList();
        if (actorList != null && actorList.size() > 0) {
            if (isMerge) {
                // The node name is shown with a leading "·" only in the merge layout, where the
                // separator line is hidden instead.
                pointDepartmentView.setText(String.format("·%s", pointBean.getNodeName()));
                pointDepartmentView.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                pointDepartmentView.setVisibility(View.GONE);
            }
            // More than ten actors passes 10 to setLastHeight; any other count passes 0.
            if (actorList.size() > 10) {
                flowLayout.setLastHeight(10);
            } else {
                flowLayout.setLastHeight(0);
            }
            for (int i = 0; i < actorList.size(); i++) {
                View view1 = LayoutInflater.from(itemView.getContext()).inflate(isMerge ? R.layout.approve_circle_tv : R.layout.approve_circle_jointlly_tv, null);
                TextView textView = view1.findViewById(R.id.tv);
                textView.setText(StyledTextUtils.lastTwoChars(actorList.get(i).getTaskOwnerName()));
                textView.setSingleLine();
                ImageView view = view1.findViewById(R.id.statusIV);
                // In the merge layout only the last circle shows its status icon; otherwise every
                // circle does.
                if (isMerge) {
                    if (i == actorList.size() - 1) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                int status = actorList.get(i).getStatus();
                setStatusIcon(status, view);
                flowLayout.addView(view1);
            }
            // Inflating against flowLayout with attach set to false lets the label take its layout
            // parameters from that parent; it is then added after all the circles, so it always
            // comes last.
            View view2 = LayoutInflater.from(itemView.getContext()).inflate(R.layout.approve_status_tv, flowLayout, false);
            TextView statusTextView = view2.findViewById(R.id.approveStatusTV);
            setStatusText(pointBean, statusTextView, pointBean.getApproveType());
            flowLayout.addView(view2);
            // The adapter's list is rebuilt by serialising actorList to JSON and parsing it back,
            // and the iterator below removes entries from that rebuilt list.
            List<ActorListBeanX> statsActorList = JsonUtils.fromJsonType(JsonUtils.toJson3(actorList), new TypeToken<List<ActorListBeanX>>() {
            }.getType());
            // The merge layout drops only status 5, while the other layout keeps only statuses 3
            // and 4. For example, statuses [3, 1, 4, 5] become [3, 1, 4] in the merge layout and
            // [3, 4] otherwise.
            for (Iterator<ActorListBeanX> iterator = statsActorList.iterator(); iterator.hasNext(); ) {
                ActorListBeanX node = iterator.next();
                if (isMerge) {
                    if (node.getStatus() == 5) {
                        iterator.remove();
                    }
                } else {
                    if (node.getStatus() != 3 && node.getStatus() != 4) {
                        iterator.remove();
                    }
                }
            }
            jointlyAdapter.setFlags(canRemind, canEdit);
            jointlyAdapter.setActors(statsActorList, isSingle, pointBean.getBussType() == 13 || pointBean.getBussType() == 29);
        }
    }

    /**
     * Unlike the history holder without a label, status 10 here also maps to the waiting icon;
     * statuses not listed keep the layout's default image.
     */
    private void setStatusIcon(int status, ImageView view) {
        switch (status) {
            case 1:
            case 2:
            case 10:
                view.setImageResource(R.drawable.approve_wait_icon);
                break;
            case 5:
                view.setImageResource(R.drawable.approve_cancle_icon);
                break;
            case 3:
                view.setImageResource(R.drawable.approve_pass_icon);
                break;
            case 8:
            case 4:
                view.setImageResource(R.drawable.approve_refuse_icon);
                break;
            default:
                break;
        }
    }

    /**
     * The label comes from the node's own status, not from an actor's, and is then adjusted by
     * approveType. Any status not listed gives an empty string and leaves the layout's text
     * colour.
     */
    private void setStatusText(NodeHisListBean node, TextView statusTV, int type) {
        String statusName;
        switch (node.getStatus()) {
            case 1:
            case 2:
                statusTV.setTextColor(Color.parseColor("#FF8620"));
                statusName = "待审批（会签）";
                break;
            case 5:
                statusTV.setTextColor(Color.parseColor("#949999"));
                statusName = "已撤回";
                break;
            case 3:
                statusTV.setTextColor(Color.parseColor("#21C448"));
                statusName = "审批通过（会签）";
                break;
            case 8:
                statusTV.setTextColor(Color.parseColor("#FF4F4F"));
                statusName = "系统驳回";
                break;
            case 4:
                statusTV.setTextColor(Color.parseColor("#FF4F4F"));
                statusName = "审批拒绝";
                break;
            case 10:
                statusTV.setTextColor(Color.parseColor("#FF8620"));
                statusName = "系统处理中";
                break;
            default:
                statusName = "";
                break;
        }
        // For type 2, a single actor drops the "（会签）" suffix and more actors swap "会签" for "或签".
        // For example, status 3 with three actors gives "审批通过（或签）". Labels without the suffix are
        // unchanged.
        if (type == 2) {
            if (node.getActorList().size() == 1) {
                statusName = statusName.replace("（会签）", "");
            } else {
                statusName = statusName.replace("会签", "或签");
            }
        }
        // Type 0 always drops the suffix; any other type except 2 keeps the label as the switch
        // built it.
        if (type == 0) {
            statusName = statusName.replace("（会签）", "");
        }
        statusTV.setText(statusName);
    }

    /**
     * These flags take effect only on the next bind, which passes them to the nested adapter
     * before setting its actors.
     */
    public void setFlags(boolean canRemind, boolean canEdit) {
        this.canRemind = canRemind;
        this.canEdit = canEdit;
    }
}

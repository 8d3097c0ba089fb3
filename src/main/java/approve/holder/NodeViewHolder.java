/*
 * Binds one approval node. It sets a status icon and a status text from the node's status and
 * approve type, and fills a nested list with the node's ordered sub-steps. A second nested list
 * shows only actors who approved (3) or refused (4). The actors of every sub-step are gathered
 * into one list, rebuilt through a JSON round trip, and filtered before being handed to the review
 * adapter. The vertical line is shown or hidden from those actor statuses, the business type and
 * the caller's lineVisible flag.
 */
package approve.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.JsonUtils;
import com.approvalflow.viewholder.adapter.ApprovalFlowMergeItemAdapter;
import com.approvalflow.viewholder.adapter.FlowJointlyItemAdapter;
import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.reflect.TypeToken;
import com.evtevia.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView recyclerView;
    private final View line;
    private final RecyclerView reviewRecyclerView;

    public NodeViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        line = itemView.findViewById(R.id.line);
        reviewRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView_review);
        // Only the sub-step list gets its layout manager here; the review list gets a new one on
        // each bind that has items to show.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    /**
     * Unlike ActorViewHolder, code 10 maps to the wait icon and 9 is not handled; unlisted codes
     * leave the image unchanged.
     */
    private void setStatusIcon(int status, ImageView statusIv) {
        switch (status) {
            case 3://审批通过
                statusIv.setImageResource(R.drawable.approve_pass_icon);
                break;
            case 4://审批拒绝
                statusIv.setImageResource(R.drawable.approve_refuse_icon);
                break;
            case 5://已撤回
                statusIv.setImageResource(R.drawable.approve_cancle_icon);
                break;
            case 8://系统驳回
                statusIv.setImageResource(R.drawable.approve_refuse_icon);
                break;
            case 1:
            case 2://待审批
            case 10://系统处理
                statusIv.setImageResource(R.drawable.approve_wait_icon);
                break;
        }
    }

    /**
     * The text starts empty, so an unlisted status shows no text and keeps the previous color.
     */
    private void setStatusText(NodeHisListBean apply, TextView statusTv, int approveType) {
        String statusText = "";
        switch (apply.getStatus()) {
            case 3://审批通过
                statusTv.setTextColor(Color.parseColor("#21C448"));
                statusText = "审批通过（会签）";
                break;
            case 4://审批拒绝
                statusTv.setTextColor(Color.parseColor("#FF4F4F"));
                statusText = "审批拒绝";
                break;
            case 5://已撤回
                statusTv.setTextColor(Color.parseColor("#949999"));
                statusText = "已撤回";
                break;
            case 8://系统驳回
                statusTv.setTextColor(Color.parseColor("#FF4F4F"));
                statusText = "系统驳回";
                break;
            case 1:
            case 2://待审批
                statusTv.setTextColor(Color.parseColor("#FF8620"));
                statusText = "待审批（会签）";
                break;
            case 10://系统处理
                statusTv.setTextColor(Color.parseColor("#FF8620"));
                statusText = "系统处理中";
                break;
        }
        // With approve type 2 and a single actor, "（会签）" is removed, so "审批通过（会签）" becomes "审批通过".
        // With more actors, "会签" becomes "或签", giving "待审批（或签）". Type 0 always removes the marker,
        // and other types keep it. Texts without the marker are unchanged.
        if (approveType == 2) {//任一人
            int count = apply.getActorList().size();
            if (count == 1) {
                statusText = statusText.replace("（会签）", "");
            } else {
                statusText = statusText.replace("会签", "或签");
            }
        }
        if (approveType == 0) {
            statusText = statusText.replace("（会签）", "");
        }
        statusTv.setText(statusText);
    }

    public void bindNode(NodeHisListBean bean, boolean lineVisible) {
        ImageView statusIv = (ImageView) itemView.findViewById(R.id.statusIV);
        setStatusIcon(bean.getStatus(), statusIv);
        TextView statusTv = (TextView) itemView.findViewById(R.id.approveStatusTV);
        setStatusText(bean, statusTv, bean.getApproveType());
        // A fresh adapter on each bind replaces whatever a recycled holder showed.
        ApprovalFlowMergeItemAdapter flowMergeItemAdapter = new ApprovalFlowMergeItemAdapter(itemView.getContext());
        recyclerView.setAdapter(flowMergeItemAdapter);
        flowMergeItemAdapter.bindData(bean.getFlowNodeOrderList());

        List<ActorListBeanX> all = new ArrayList<>();
        // Flattens the actors of all sub-steps, in order, into one list; this unfiltered list
        // later decides the line.
        for (int i = 0; i < bean.getFlowNodeOrderList().size(); i++) {
            List<ActorListBeanX> actors = bean.getFlowNodeOrderList().get(i).getActorList();
            all.addAll(actors);
        }
        // Writes the gathered actors to JSON and reads them back as a new list; the TypeToken
        // keeps the element type ActorListBeanX for Gson.
        String jsonCopy = JsonUtils.toJson3(all);
        List<ActorListBeanX> allCopy = JsonUtils.fromJsonType(jsonCopy,
                new TypeToken<List<ActorListBeanX>>() {
                }.getType());

        // Iterator.remove deletes while iterating without a concurrent modification error. For
        // example, statuses [3, 1, 4, 2] leave two actors.
        Iterator<ActorListBeanX> it = allCopy.iterator();
        while (it.hasNext()) {
            ActorListBeanX item = it.next();
            if (item.getStatus() == 3 || item.getStatus() == 4) {// 3审批通过 4审批拒绝
                continue;
            } else {
                it.remove();
            }
        }
        // Business types 13 and 29 set isMust, which is passed to the review adapter and forces
        // showLine true.
        boolean isMust = bean.getBussType() == 13 || bean.getBussType() == 29;
        // An empty filtered list clears the review adapter, so a recycled holder does not keep the
        // previous node's actors.
        if (allCopy.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            reviewRecyclerView.setLayoutManager(linearLayoutManager);
            FlowJointlyItemAdapter flowJointlyItemAdapter = new FlowJointlyItemAdapter(itemView.getContext());
            reviewRecyclerView.setAdapter(flowJointlyItemAdapter);
            flowJointlyItemAdapter.setActors(allCopy, lineVisible, isMust);
        } else {
            reviewRecyclerView.setAdapter(null);
        }

        //是否展示竖线
        boolean showLine = isMust;
        // Scans the unfiltered actors; one with status 3 or 4 is enough to set showLine.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getStatus() == 3 || all.get(i).getStatus() == 4 || isMust) {
                showLine = true;
                break;
            }
        }
        // The line is hidden only when lineVisible is true and showLine is false. When lineVisible
        // is false, the line is always shown.
        if (lineVisible && !showLine) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Gives a parent row a vertical nested list and fills it in one of two ways. bindMergeFlow hands
 * the node list and approval id to a merged-flow parent adapter. bindNewFlow hands them to
 * NewApprovalFlowAdapter, along with its flags, step code and business type. Each bind creates a
 * fresh adapter, replacing whatever a recycled holder showed before.
 */
package approve.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.NewApprovalFlowAdapter;
import com.approvalflow.viewholder.adapter.ApprovalFlowMergeParentAdapter;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.evtevia.ui.R;

import java.util.List;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView recyclerView;

    public ParentViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    public void bindMergeFlow(List<NodeHisListBean> list, String approveId) {
        ApprovalFlowMergeParentAdapter adapter = new ApprovalFlowMergeParentAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.bindNodes(list, approveId);
    }

    public void bindNewFlow(List<NodeHisListBean> list, boolean canBind, boolean isModify, int currStepCode, int buisType, String approveId) {
        NewApprovalFlowAdapter adapter = new NewApprovalFlowAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        // The second argument is always true from this holder; the other values pass through
        // unchanged.
        adapter.updateFlow(list, true, canBind, isModify, currStepCode, buisType, approveId);
    }
}

/*
 * Shows an approval flow as a vertical list of node history entries, parsed from the field's JSON
 * value. initItemView builds the list and its adapter once. Each bindItem call parses the value
 * and passes the nodes to the adapter. The arguments decide whether the approval record link is
 * shown ("show_history") and which order it opens ("order_no"). Tapping the link opens the
 * approval record screen and reports the click to the analytics helper.
 */
package app.trip.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.NewApprovalFlowAdapter;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

import java.util.List;

import app.util2.JsonUtils;
import navigation.ActivityJump;

public class ApprovalFlowHolder extends ItemDelegate<Template> {

    /**
     * Created once in initItemView and reused by every bind; setNodes replaces what it shows.
     */
    private NewApprovalFlowAdapter flowAdapter;
    private TextView approveRecord;

    @Override
    protected void initItemView() {
        RecyclerView view = (RecyclerView) findView(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(getContext2()));
        approveRecord = (TextView) findView(R.id.approve_record);
        flowAdapter = new NewApprovalFlowAdapter(getContext2());
        view.setAdapter(flowAdapter);
    }

    @Override
    protected void bindItem(Template data, int position) {
        FromBody fromBody = data.getFromBody();
        if (fromBody != null) {
            // When the value is null or empty, nothing below runs, so the adapter keeps whatever
            // nodes it last received.
            if (!TextUtils.isEmpty(fromBody.getValue())) {
                List<NodeHisListBean> nodeHisListBeans = JsonUtils.fromJsonList(fromBody.getValue(), NodeHisListBean.class);

                // Without arguments the record link is neither shown nor given a click listener,
                // but the nodes are still set below.
                if (getArguments() != null) {
                    String order_no = getArguments().getString("order_no");

                    boolean show_history = getArguments().getBoolean("show_history");

                    if (show_history) {
                        approveRecord.setVisibility(View.VISIBLE);

                        // Boolean.parseBoolean yields true only for the text "true", ignoring
                        // case, so a null or any other expression leaves informants visible.
                        this.flowAdapter.setInformantHidden(Boolean.parseBoolean(data.getExpression()));


                    }

                    // The listener is attached whether or not show_history is true, and it
                    // captures the order number read during this bind.
                    approveRecord.setOnClickListener(v -> openRecord(order_no,v));
                }


                // The item view is passed along with the nodes, so the adapter can work on this
                // row's layout.
                flowAdapter.setNodes(nodeHisListBeans, this.getItemView());
            }
        }
    }

    @SensorsDataInstrumented
    private void openRecord(String orderNo, View view) {
        // Opens the record for the order number captured when the row was bound, using a fixed
        // third argument.
        ActivityJump.openApproveRecord(getContext2(), orderNo, 7);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_flow_layout;
    }

}

/*
 * Bottom popup for choosing one option in each of several named groups: the left list shows the
 * groups, the right list the options of the group last picked. The constructor numbers each
 * group's options by index. onCreate starts a map from each group's sequence name to its first
 * option, and confirm hands that map to the listener. The map is rebuilt whenever onCreate runs.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.SequenceOption;
import com.jalbevia.trip.reimbursement.bean.SequenceOptionByGroup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.SequenceSelectAdapter;
import app.reimbursement.SequenceSingleSelectAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRenameTypeDialog extends BottomPopupView implements View.OnClickListener, SequenceSelectAdapter.OnSequenceSelectedListener<SequenceOptionByGroup> {

    private OnSelectListener callback;
    private List<SequenceOptionByGroup> groups;

    private SequenceSingleSelectAdapter optionAdapter;
    private Map<String, SequenceOption> selectedOptions;

    public SelectRenameTypeDialog(Context context, List<SequenceOptionByGroup> groups, OnSelectListener callback) {
        super(context);
        this.groups = groups;
        this.callback = callback;

        // Null or empty groups leave nothing to number; onCreate checks for this again.
        if (groups == null || groups.size() <= 0) {
            return;
        }
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            SequenceOptionByGroup group = groups.get(groupIndex);
            List<SequenceOption> list = group.getSequenceOptionList();
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (int optionIndex = 0; optionIndex < list.size(); optionIndex++) {
                // Position within the option's own group, e.g. a group with three options gets 0,
                // 1 and 2.
                list.get(optionIndex).setPostition(optionIndex);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancle).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        RecyclerView rvRecyclerView1 = (RecyclerView) findViewById(R.id.rvRecyclerView1);
        RecyclerView rvRecyclerView2 = (RecyclerView) findViewById(R.id.rvRecyclerView2);
        rvRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keyed by sequence name, so groups sharing a name keep only the last one's first option.
        // Null groups and groups without options get no entry.
        selectedOptions = new HashMap<>();
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null) {
                    SequenceOptionByGroup optionByGroup = groups.get(i);
                    List<SequenceOption> optionList = groups.get(i).getSequenceOptionList();
                    if (optionList != null && optionList.size() > 0) {
                        selectedOptions.put(optionByGroup.getSequenceName(), groups.get(i).getSequenceOptionList().get(0));
                    }
                }
            }
        }

        // Group clicks arrive in onSelected through this listener.
        SequenceSelectAdapter groupAdapter = new SequenceSelectAdapter(android.view.LayoutInflater.from(getContext()));
        groupAdapter.setNewData(groups);
        groupAdapter.setListener(this);
        rvRecyclerView1.setAdapter(groupAdapter);

        // Kept in a field because onSelected refills it; it gets data only when a group is
        // selected.
        optionAdapter = new SequenceSingleSelectAdapter(android.view.LayoutInflater.from(getContext()));
        rvRecyclerView2.setAdapter(optionAdapter);
    }

    @Override
    public void onSelected(String sequenceName, SequenceOptionByGroup groupSelected) {
        // Clears the previous marks, marks the chosen group against the shared map, then loads
        // that group's options. The option adapter sees the same map that confirm reports.
        optionAdapter.clearSelection();
        optionAdapter.select(sequenceName, selectedOptions);
        optionAdapter.setNewData(groupSelected.getSequenceOptionList());
    }

    /**
     * Only tvSure reports the selection, and only when a listener exists. The listener receives
     * this dialog's own map, not a copy. Every click then calls dismiss().
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            if (callback != null) {
                callback.onSelect(selectedOptions);
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Receives one entry per non-empty group, keyed by the group's sequence name.
     */
    public interface OnSelectListener {
        void onSelect(Map<String, SequenceOption> selectedOptions);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.rts_dialog_select_rename_type;
    }
}

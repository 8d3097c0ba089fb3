/*
 * Renders one department row whose member list expands inline and whose checkbox selects the whole
 * department. Shared selection state lives in the TrainingTripCache singleton: the selected
 * department ids, the individually selected trips per department, and member lists cached by
 * department id. Tapping the count or the arrow toggles expansion. It uses cached members when
 * present; otherwise it asks TrainingInvitationModel to load them, and the answer comes back
 * through onData or onError3 with tag 7. Checkbox presses and member-row changes both update the
 * count label and notify the listener given to setPersonListener.
 */
package app.fee.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.ShareTripPersonAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import app.approval.TrainingInvitationModel;
import app.loading.LoadingDialogHelper;
import app.user.TrainingTripCache;

import callback.DataCallback;

import toast.ToastUtils2;

import java.util.ArrayList;

/**
 * 部门项视图持有者
 * 处理部门项的显示和交互
 */
public class DepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DataCallback {

    private final TextView deptNameView;
    private final CheckBox checkBox;
    private final ImageView statusIcon;
    private final RecyclerView recyclerView;
    private final ShareTripPersonAdapter adapter;
    private final TextView countView;
    /**
     * The flag belongs to the holder, not the department. onClick flips it before a load, and it
     * is rolled back in onData (empty result) or reset in onError3 (failure).
     */
    private boolean expanded = false;
    /**
     * Kept from the last bind so onClick and onData know which department to load and cache.
     */
    private int deptId;
    private final TrainingInvitationModel loader;
    private final TrainingTripCache selection = TrainingTripCache.getInstance();
    /**
     * Uses %s, so both numbers and strings work: 3 gives 已选3人, and "0" gives 已选0人.
     */
    private final String selectedFormat = "已选%s人";
    
    private ShareTripPersonAdapter.OnSelectChangeListener personListener;
    
    public DepartmentViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkBox);
        deptNameView = itemView.findViewById(R.id.tvDepartName);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        statusIcon = itemView.findViewById(R.id.ivStatus);
        countView = itemView.findViewById(R.id.tvCount);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                RecyclerView.VERTICAL, false));
        
        // The holder is its own DataCallback, so load results return to onData or onError3.
        loader = new TrainingInvitationModel(itemView.getContext(), this);
        // Starts with no data; members are supplied later through setNewData.
        adapter = new ShareTripPersonAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 部门成员数据返回
     * 
     * @param data 部门数据
     */
    @Override
    public void onData(Object data, int tag) {
        // Closes the loading dialog that onClick opened, before the result is handled.
        LoadingDialogHelper.dismissAfter(0);
        switch (tag) {
            case 7:
                TrainingTripBean bean = (TrainingTripBean) data;
                // A missing or empty result undoes the flip made in onClick. The row stays
                // collapsed, and the next tap tries the load again.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    expanded = !expanded;
                    ToastUtils2.show("暂无数据");
                    return;
                }
                // Cached under the department id, so later expands and rebinds of this department
                // use the list without loading again.
                selection.putCachedTrips(deptId, (ArrayList) bean.getData());
                statusIcon.setBackgroundResource(R.drawable.icon_up_676767);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setGroupIndex(deptId);
                adapter.setPersonCount(selection.getDeptNo(deptId));
                adapter.setNewData(bean.getData());
                break;
            default:
                break;
        }
    }

    public void bind(TrainingTripBean.DataBean data) {
        // Stored first, because onClick, onData and the listeners attached below all rely on it.
        deptId = data.getDeptId();

        // 设置部门成员适配器
        adapter.setGroupIndex(data.getDeptId());
        adapter.setPersonCount(selection.getDeptNo(data.getDeptId()));

        // 显示成员列表
        if (expanded) {
            if (selection.getCachedTrips().get(data.getDeptId()) != null && selection.getCachedTrips().get(data.getDeptId()).size() != 0) {
                statusIcon.setBackgroundResource(R.drawable.icon_up_676767);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(selection.getCachedTrips().get(data.getDeptId()));
            } else {
                statusIcon.setBackgroundResource(R.drawable.sgcc_icon_arrow_approval);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            statusIcon.setBackgroundResource(R.drawable.sgcc_icon_arrow_approval);
            recyclerView.setVisibility(View.GONE);
        }
        // Reset before the selection check below may check it again. The listener from the
        // previous bind is still attached at this point, but onSelectionChanged ignores changes
        // that are not from a press.
        checkBox.setChecked(false);
        deptNameView.setText(data.getDept());

        // 设置点击事件
        countView.setOnClickListener(this);
        statusIcon.setOnClickListener(this);

        // 设置人员选择监听
        adapter.setOnSelectChangeListener((isCheck, position) -> {
            refreshSelection(isCheck, position);
        });

        // 检查是否已选择
        if (selection.getDeptIds().contains(data.getDeptId())) {
            checkBox.setChecked(true);
            countView.setText(String.format(selectedFormat, selection.getDeptNo(data.getDeptId())));
        } else {
            int deptPersonCount = selection.getTripsByDept(data.getDeptId()).size();
            // 设置部门旁已选人数
            countView.setText(String.format(selectedFormat, deptPersonCount));
        }

        // 设置选择状态变化监听
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectionChanged( data, buttonView, isChecked));
    }

    /**
     * Runs when a member row changes selection. It re-reads the shared selection for that
     * department, syncs the checkbox and count, then forwards the change with 0 as the position.
     */
    private void refreshSelection(boolean isCheck, int position) {

        if (selection.getDeptIds().contains(position)) {
            // This setChecked fires onSelectionChanged, but because it is not a press it only
            // tracks and returns, so the selection is not rewritten.
            checkBox.setChecked(true);
            countView.setText(String.format(selectedFormat, selection.getDeptNo(position)));
        } else {
            int deptPersonCount = selection.getTripsByDept(position).size();
            // 设置部门旁已选人数
            countView.setText(String.format(selectedFormat, deptPersonCount));
            checkBox.setChecked(false);
        }
        personListener.onSelectChanged(isCheck, 0);
    }

    @SensorsDataInstrumented
    private void onSelectionChanged( TrainingTripBean.DataBean data, CompoundButton buttonView, boolean isChecked) {
        // Only real presses change the selection; programmatic setChecked calls from bind or
        // refreshSelection stop here after tracking.
        if (!buttonView.isPressed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // 根据选择状态更新已选部门列表
        if (!isChecked) {
            countView.setText(String.format(selectedFormat, "0"));
            // Removes the first matching id and then breaks, so the list is not modified while the
            // for-each keeps iterating.
            for (Integer item :
                    selection.getDeptIds()) {
                if (data.getDeptId() == item) {
                    selection.getDeptIds().remove(item);
                    break;
                }
            }
            // Unchecking also drops the individually picked trips, so the department's count
            // really becomes 0.
            selection.getTripsByDept(data.getDeptId()).clear();
        } else {
            countView.setText(String.format(selectedFormat, data.getDeptNo()));
            selection.getDeptIds().add(data.getDeptId());
            // Checking the whole department clears its individual picks, since all of its members
            // now count as selected.
            if (selection.getDeptTripMap().get(data.getDeptId()) != null) {
                selection.getDeptTripMap().get(data.getDeptId()).clear();
            }
        }
        // The listener is told first; the adapter then gets the new group index and count and
        // redraws its member rows.
        personListener.onSelectChanged(isChecked, 0);
        adapter.setGroupIndex(data.getDeptId());
        adapter.setPersonCount(selection.getDeptNo(data.getDeptId()));
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 切换展开/收起状态
        expanded = !expanded;
        // Cached members show at once. Otherwise a loading dialog opens and the list appears
        // later, in onData.
        if (expanded) {
            // 加载部门成员
            if (selection.getCachedTrips().get(deptId) != null && selection.getCachedTrips().get(deptId).size() != 0) {
                statusIcon.setBackgroundResource(R.drawable.icon_up_676767);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setGroupIndex(deptId);
                adapter.setPersonCount(selection.getDeptNo(deptId));
                adapter.setNewData(selection.getCachedTrips().get(deptId));
            } else {
                LoadingDialogHelper.show(itemView.getContext());
                // Tag 7 matches the case handled in onData; the last argument is passed as null.
                loader.loadDeptUsers(7, deptId, null);
            }
        } else {
            statusIcon.setBackgroundResource(R.drawable.sgcc_icon_arrow_approval);
            recyclerView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onError3(int tag) {
        // On failure the dialog closes and expanded resets, so the next tap retries the load.
        LoadingDialogHelper.dismissAfter(0);
        expanded = false;
    }
    
    /**
     * 设置人员选择监听器
     * 
     * @param listener 监听器
     */
    public void setPersonListener(ShareTripPersonAdapter.OnSelectChangeListener listener) {
        // Must be set before any selection change, because refreshSelection and onSelectionChanged
        // call it without a null check.
        this.personListener = listener;
    }
}

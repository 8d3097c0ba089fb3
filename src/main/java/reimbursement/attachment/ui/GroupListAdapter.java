/*
 * Shows attachment groups as rows, each row bound to its group definition and to the full list of
 * groups that hold the files. The row set is built once, from the group flag, by loadGroups in the
 * constructor.
 */
package reimbursement.attachment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils2;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    private Context context;
    private GroupListBean groupList ;
    private List<OtherPropFileGroups> propGroups;
    private List<GroupBean> groups;
    private List<FileGroupBean> noGroupFiles;
    private boolean hasGroup;
    private OtherPropFileBean propFile;
    public GroupListAdapter(Context context, GroupListBean groupList, OtherPropFileBean propFile) {
        super();
        this.context = context;
        this.groupList = groupList;
        this.propFile = propFile;
        loadGroups();
    }
    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        LogUtils2.logError("groupBeanList=1=="+groups.size());
        // The row is matched to its files by name inside the holder, so every row receives the
        // whole groups list.
        holder.bindData(propGroups.get(position), hasGroup, groups);
    }
    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rts_item_file_data_show_details, parent, false);
        return new GroupViewHolder(view);
    }
    /**
     * Reads the data from the beans passed to the constructor. It does not notify the adapter, so
     * a later call on its own does not redraw the rows.
     */
    public void loadGroups() {
        noGroupFiles = groupList.getNoGroupList();
        hasGroup = propFile.isHasGroupFlag();
        LogUtils2.logError("isHasGroupFlag=="+hasGroup);
        groups = groupList.getGroupList();
        if (hasGroup) {
            propGroups = propFile.getGroups();
        } else {
            propGroups = new ArrayList<>();
            OtherPropFileGroups otherPropFileGroups = new OtherPropFileGroups();
            otherPropFileGroups.setGroupName("-1");
            propGroups.add(otherPropFileGroups);


            groups = new ArrayList<>();

            hasGroup = false;
            GroupBean groupBean = new GroupBean();
            groupBean.setGroupName("-1");
            groupBean.setEnclosureList(noGroupFiles);
            groups.add(groupBean);
        }

        LogUtils2.logError("otherPropFileGroupsList==="+propGroups.size());
    }
    @Override
    public int getItemCount() {
        // One row per group definition; a null list gives no rows.
        return propGroups == null ? 0 : propGroups.size();
    }
}

/*
 * Feeds a RecyclerView with one row per file group of an OtherPropFileBean, each row built from
 * the same item layout and bound through PicUpViewHolder. The constructor reads the rename length
 * limit, the grouping flag and the groups from the bean, and without grouping it replaces the list
 * with a single placeholder group. Every holder receives this adapter, the PicUpListener and the
 * key, and each bind passes the row's position, its group and the name length limit.
 */
package fileupload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;

import java.util.ArrayList;
import java.util.List;

import listener.PicUpListener;

public class OtherPropFileAdapter extends RecyclerView.Adapter<PicUpViewHolder>{

    private Context context;
    PicUpListener listener;
    private OtherPropFileBean fileBean;
    private final int maxNameLen;
    private boolean hasGroup;
    private List<OtherPropFileGroups> groups;
    private String key;
    private GroupListBean groupBean;

    public OtherPropFileAdapter(Context context, OtherPropFileBean fileBean, GroupListBean groupBean, PicUpListener listener, String key) {
        this.key = key;
        this.context = context;
        this.listener = listener;
        this.fileBean = fileBean;
        this.groupBean = groupBean;
        maxNameLen = fileBean.getRenameMaxLen();
        hasGroup = fileBean.isHasGroupFlag();
        groups = fileBean.getGroups();
        // createUngroupedGroup() runs only when grouping is off, and its result is dropped.
        if (!hasGroup){
            createUngroupedGroup();
        }
    }

    /**
     * Without grouping the files sit in one unnamed group, "-1"; it becomes the only row.
     */
    private OtherPropFileGroups createUngroupedGroup() {
        OtherPropFileGroups group = new OtherPropFileGroups();
        group.setGroupName("-1");
        groups = new ArrayList<>();
        groups.add(group);
        return group;
    }

    @Override
    public int getItemCount() {
        // With grouping off this is 1, and with it on it is the number of groups in the bean.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(PicUpViewHolder holder, int position) {
        holder.bindGroup(position, groups.get(position), maxNameLen);
    }

    @Override
    public PicUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rts_file_create_item_layout, parent, false);
        return new PicUpViewHolder(view, this, listener, key);
    }
}

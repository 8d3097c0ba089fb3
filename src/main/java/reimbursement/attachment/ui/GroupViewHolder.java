/*
 * Binds one attachment group row. It looks up the group's files by name among the given groups,
 * shows the group title only in grouped mode, and fills a nested file list, or a hint when there
 * are no files. Each holder owns one file adapter and one vertical list, and reuses them across
 * binds.
 */
package reimbursement.attachment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils2;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;

import java.util.List;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    private  final TextView groupNameText;
    private final LinearLayout titleLayout;
    private  final TextView hintMessage;
    private final RecyclerView recyclerView;
    private final FileGroupAdapter adapter;
    private OtherPropFileGroups groupData;
    private boolean hasGroupList;
    private final LinearLayout contentLayout;
    public GroupViewHolder(View view) {
        super(view);
        this.groupNameText = view.findViewById(R.id.tvGroupName);
        this.titleLayout = view.findViewById(R.id.llTitleLayout);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.hintMessage = view.findViewById(R.id.tvHintMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.contentLayout = view.findViewById(R.id.llLayout);
        // Created once per holder; each bind swaps in new files through setFiles rather than
        // building a new adapter.
        this.adapter = new FileGroupAdapter();
        recyclerView.setAdapter(adapter);
    }


    public void bindData(OtherPropFileGroups otherPropFileGroups, boolean isHasGroupList, List<GroupBean> groups) {
        this.groupData = otherPropFileGroups;
        this.hasGroupList = isHasGroupList;

        GroupBean group = null;

        LogUtils2.logError("onBindData.onBindData()==" + groups.size());
        // The first group whose name equals the row's name is used, and later groups with the same
        // name are ignored. With no match, group stays null.
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                GroupBean groupBean = groups.get(i);
                LogUtils2.logError("otherPropFileGroups.getGroupName()==" + otherPropFileGroups.getGroupName());
                if (otherPropFileGroups.getGroupName().equals(groupBean.getGroupName())) {
                    group = groupBean;
                    break;
                }
            }
        }
        LogUtils2.logError("isHasGroupList=="+isHasGroupList);
        groupNameText.setText(otherPropFileGroups.getGroupName());
        // The title is shown only when the list is grouped; its text is set either way.
        if (isHasGroupList) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // Files show only when a group matched and has at least one file. An unmatched group, or
        // an empty or null file list, hides the content and shows the hint, and the nested adapter
        // keeps the files of the previous bind.
        if (group != null) {
            List<FileGroupBean> files = group.getEnclosureList();
            if (files != null && files.size() > 0) {
                hintMessage.setVisibility(View.GONE);
                adapter.setFiles(files);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                hintMessage.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
            hintMessage.setVisibility(View.VISIBLE);
        }

    }

}

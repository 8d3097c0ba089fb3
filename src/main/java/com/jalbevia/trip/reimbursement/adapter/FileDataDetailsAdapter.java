/*
 * A RecyclerView adapter whose rows inflate rts_activity_department_select into a GroupViewHolder.
 * The item count follows the groups list and is 0 while that list is null. setGroupList keeps the
 * given bean in groupList.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.GroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;

import app.reimbursement.GroupViewHolder;

import java.util.List;

public class FileDataDetailsAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    private Context context;
    private boolean expandable = true;

    private List<GroupBean> groups;
    private GroupListBean groupList;

    public FileDataDetailsAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the parent's context and attachToRoot false, leaving the RecyclerView to
        // attach the row itself.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rts_activity_department_select, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {



    }

    @Override
    public int getItemCount() {


        return groups == null ? 0 : groups.size();
    }



    public void setGroupList(GroupListBean data) {


        // Only stores the bean. No change notification is sent, so the list is not redrawn by this
        // call.
        this.groupList = data;



    }
}

/*
 * Holds one group row: a title layout with the group name, above a nested vertical RecyclerView of
 * files. The holder creates that list's FileGroupAdapter once in its constructor and keeps it for
 * its lifetime.
 */
package app.reimbursement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.GroupBean;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    private final TextView groupNameView;
    private final LinearLayout titleLayout;
    private final RecyclerView recyclerView;
    private final FileGroupAdapter adapter;
    private boolean expanded;
    private GroupBean group;

    public GroupViewHolder(View itemView) {
        super(itemView);
        groupNameView = itemView.findViewById(R.id.tvGroupName);
        titleLayout = itemView.findViewById(R.id.llTitleLayout);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        // A RecyclerView lays out nothing until it has a LayoutManager, so one is set here before
        // the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new FileGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    public native void k(GroupBean bean, boolean expanded);
}

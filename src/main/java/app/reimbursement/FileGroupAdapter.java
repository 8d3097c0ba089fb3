/*
 * Shows file groups in a list. Each row is inflated from one layout and filled by
 * FileViewHolder.bindData, which also gets the position and the whole group list. setFileGroups
 * swaps the list and redraws all rows, and until it is called the item count is zero.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;

import java.util.List;

public class FileGroupAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private List<FileGroupBean> fileGroups;

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rts_enclose_layout_new_show, parent, false);
        return new FileViewHolder(view);
    }

    public void setFileGroups(List<FileGroupBean> fileGroups) {
        // The given list reference is stored rather than copied, so later edits to it appear on
        // the next refresh.
        this.fileGroups = fileGroups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fileGroups == null ? 0 : fileGroups.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.bindData(fileGroups.get(position), position,fileGroups);
    }
}

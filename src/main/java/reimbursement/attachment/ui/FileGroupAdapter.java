/*
 * Lists the files of one attachment group, inflating one row per file and handing each row the
 * whole list along with its own file.
 */
package reimbursement.attachment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;

import java.util.List;

public class FileGroupAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private List<FileGroupBean> files;
    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rts_enclose_layout_new_show, parent, false);
        return new FileViewHolder(view);
    }

    public void setFiles(List<FileGroupBean> files) {
        // The list is kept by reference, and every row is redrawn.
        this.files = files;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }
    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // The full list is passed so an image click can page through the other images in the same
        // list.
        holder.bindData(files.get(position), position, files);
    }
}

/*
 * Lists invited employees, one InviteeViewHolder row each, all built with the audit mode given to
 * the constructor. setData copies the given list into the adapter's own list, and clear empties
 * it; both redraw every row. Each holder reports taps with a position, and only valid positions
 * are passed on to the OnItemClickListener. A listener can then use getItem to find the employee
 * for that position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.NewEmployeeBean;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import app.authorization.ui.InviteeViewHolder;
import listener.OnItemClickListener;

/** Invited employees waiting for (or done with) approval, one InviteeViewHolder row each. */
public class EmployeeApproveAdapter extends RecyclerView.Adapter<InviteeViewHolder> {

    private final Context context;
    /**
     * The audit mode is fixed for the adapter's life and given to every holder when it is created.
     */
    private final int auditMode;
    private final List<NewEmployeeBean.DataBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public EmployeeApproveAdapter(Context context, int auditMode) {
        this.context = context;
        this.auditMode = auditMode;
    }

    /**
     * The list is copied, so the caller may reuse or change its own list afterwards. A null list
     * leaves the adapter empty.
     */
    public void setData(List<NewEmployeeBean.DataBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * There is no range check; a position outside 0 to getItemCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public NewEmployeeBean.DataBean getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public InviteeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InviteeViewHolder holder = new InviteeViewHolder(
                LayoutInflater.from(context).inflate(R.layout.employee_approve_item, parent, false), auditMode);
        // The holder supplies the position. NO_POSITION, as for a row being removed, is filtered
        // out here before the listener sees it.
        holder.setListener((view, position) -> {
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

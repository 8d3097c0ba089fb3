/*
 * Lists employees page by page, one EmployeeViewHolder row each, all built with the type string
 * given to the constructor. setData starts a fresh list and appendData adds a further page to the
 * end; both copy the items into the adapter's own list and redraw every row. Taps come from each
 * holder with a position, and valid ones are passed on to the OnItemClickListener. getItem and
 * getEmployeeId then map that position back to its employee.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.EmployeeManger;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import app.authorization.ui.EmployeeViewHolder;
import listener.OnItemClickListener;

/** The company's employees, paged, one EmployeeViewHolder row each. */
public class EmployeeManageAdapter extends RecyclerView.Adapter<EmployeeViewHolder> {

    private final Context context;
    private final String type;
    private final List<EmployeeManger.DataBean.ListBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public EmployeeManageAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Clearing and then appending gives exactly one redraw, done inside appendData. Example: two
     * pages of 20 rows, then setData with 5 items, leaves 5 rows.
     */
    public void setData(List<EmployeeManger.DataBean.ListBean> data) {
        items.clear();
        appendData(data);
    }

    /**
     * A null page adds nothing but still redraws. Every row is redrawn, not only the new range.
     */
    public void appendData(List<EmployeeManger.DataBean.ListBean> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public EmployeeManger.DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    /**
     * This reads the id of the row's bean, for example to act on the employee just tapped. It
     * throws for a position outside the list.
     */
    public int getEmployeeId(int position) {
        return items.get(position).getId();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EmployeeViewHolder holder = new EmployeeViewHolder(
                LayoutInflater.from(context).inflate(R.layout.employee_list_item, parent, false), type);
        // Only valid positions are passed on; NO_POSITION is dropped here.
        holder.setListener((view, position) -> {
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

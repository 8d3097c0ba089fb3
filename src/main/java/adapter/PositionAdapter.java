/*
 * Lists position levels by name, one per row. The adapter holds the caller's list itself, so the
 * caller must notify the adapter after changing it. Each holder sets one tap handler when it is
 * created, and that handler reports the row's current position to the OnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.PositionBean;
import com.jalbevia.trip.R;

import java.util.List;

import listener.OnItemClickListener;

/** Position levels to pick from, one name per row; the list is the caller's, shown as it stands. */
public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.Holder> {

    private final Context context;
    /**
     * This is not copied, so the rows always mirror the caller's list as of the last notify.
     */
    private final List<PositionBean.DataBean.ListBean> items;
    private OnItemClickListener onItemClickListener;

    public PositionAdapter(Context context, List<PositionBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.nameView.setText(items.get(position).getPositionLevelName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder, which reads the list directly, is never
        // called for it.
        return items == null ? 0 : items.size();
    }

    /**
     * The holder is an inner class, not a static one, so its tap handler can read the adapter's
     * current listener. A listener set after the rows exist is still used.
     */
    class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so taps on a row still in the middle of being
                // removed (NO_POSITION) are ignored.
                int position = getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}

/*
 * Lists posts by their duties name, one per row. setData copies the given list into the adapter's
 * own list and redraws every row. Each holder sets one tap handler when it is created, and that
 * handler reports the row's current position to the OnItemClickListener. A listener that needs the
 * tapped post must look it up in its own copy of the data, because the adapter offers no getter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.PostBean;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/** Posts (duties) to pick from, one name per row. */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.Holder> {

    private final Context context;
    private final int type;
    private final List<PostBean.DataBean.ListBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PostAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The list is copied, so later changes to the caller's list do not show until setData is
     * called again. A null list shows nothing.
     */
    public void setData(List<PostBean.DataBean.ListBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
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
        holder.nameView.setText(items.get(position).getDutiesName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            // Unlike an adapter that sets its handler on each bind, this handler is set once per
            // holder. It takes its position from getBindingAdapterPosition when the tap happens.
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}

/*
 * Draws one star per entry of the caller's states list, which the adapter holds directly and does
 * not copy. Each holder reports taps with a position, and only valid positions are passed on to
 * the OnItemClickListener. The row count follows the list's size, so the caller must change the
 * list and notify the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

import java.util.List;

import app.authorization.ui.StarRatingViewHolder;
import listener.OnItemClickListener;

/** A row of stars, one per entry of the states list: true draws it filled, false grey. */
public class StarRatingAdapter extends RecyclerView.Adapter<StarRatingViewHolder> {

    /**
     * This is the caller's list itself. Changing an entry and calling notifyItemChanged redraws
     * that star.
     */
    private final List<Boolean> states;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public StarRatingAdapter(List<Boolean> states, Context context) {
        this.states = states;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public StarRatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StarRatingViewHolder holder = new StarRatingViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_describe_star, parent, false));
        // Only valid positions are passed on; a tap on a row that is being removed (NO_POSITION)
        // is dropped.
        holder.setListener((view, position) -> {
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StarRatingViewHolder holder, int position) {
        holder.showStar(states.get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the states list given to the constructor must not be null.
        return states.size();
    }
}

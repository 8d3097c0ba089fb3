/*
 * Holds the add-attachment row; a click on its add area asks the listener to select media of the
 * bound type, starting from an empty list.
 */
package app.expense.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

import java.util.ArrayList;

import app.callback3.MediaSelectCallback;

public class EnclosureAddViewHolder extends RecyclerView.ViewHolder {
    private MediaSelectCallback listener;

    public EnclosureAddViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(MediaSelectCallback listener) {
        this.listener = listener;
    }

    /**
     * The listener is read at click time, so setListener may run before or after this call; with
     * no listener set, the click does nothing.
     */
    public void bindAddClick(int type) {
        itemView.findViewById(R.id.ll_add_enclosure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMediaSelected(new ArrayList<>(), type);
            }
        });
    }
}

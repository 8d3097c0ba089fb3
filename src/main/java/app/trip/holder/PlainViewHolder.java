/*
 * Minimal RecyclerView holder base that only passes the item view to the superclass.
 */
package app.trip.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder base class
 */
public abstract class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

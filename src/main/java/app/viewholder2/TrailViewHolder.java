package app.viewholder2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback3.MediaListCallback;

/**
 * The trailing "add picture" cell of a picture grid. A tap goes to the trail listener, which
 * offers the picture sources.
 */
public class TrailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MediaListCallback trailListener;

    public TrailViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setTrailListener(MediaListCallback trailListener) {
        this.trailListener = trailListener;
    }

    /**
     * The row that holds the grid decides where pictures come from (its source menu: camera,
     * gallery, file); the tap only tells it.
     */
    @Override
    public void onClick(View view) {
        if (trailListener != null) {
            trailListener.onMediaListResult(new ArrayList<>());
        }
    }
}

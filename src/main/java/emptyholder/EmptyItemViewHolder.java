package emptyholder;

import android.view.View;

import app.base.BaseViewHolder2;

/** A list row with nothing to show, for content the list has no row for. */
public class EmptyItemViewHolder extends BaseViewHolder2 {

    public EmptyItemViewHolder(View itemView) {
        super(itemView);
    }
}

package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import listener.OnItemClickListener;

/**
 * One row of a bottom single-choice list (an option or a date): shows its text; a tap goes to the
 * listener with the row's position.
 */
public class SingleChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView textView;
    private OnItemClickListener listener;

    public SingleChoiceViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_choice);
        itemView.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bind(BaseSelectBean item) {
        textView.setText(item.getShowContent());
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(getBindingAdapterPosition());
        }
    }
}

/*
 * Binds one first-level fee type. create inflates the row layout, bind fills the name and loads
 * the icon through FeeTypeIcons, and setOnItemClickListener makes the whole row report taps by
 * position.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;

import listener.OnItemClickListener;

/**
 * One first-level fee type: its icon and name. A tap reports the row's adapter position.
 */
public class FirstFeeTypeHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView nameView;

    public FirstFeeTypeHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.fee_icon);
        nameView = itemView.findViewById(R.id.fee_name);
    }

    public static FirstFeeTypeHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new FirstFeeTypeHolder(inflater.inflate(R.layout.rts_first_fee_type_item_layout, parent, false));
    }

    public void bind(FirstFeeTypeBean.DataBean.ListBean item) {
        nameView.setText(item.getName());
        // An empty icon clears the image, so a recycled row never keeps the previous fee type's
        // icon.
        FeeTypeIcons.load(iconView, item.getIcon());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The position is read at tap time, so it reflects inserts and removals since bind; a null
        // listener removes the handler.
        itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(getBindingAdapterPosition(), v));
    }
}

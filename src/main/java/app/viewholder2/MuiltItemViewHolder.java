/*
 * Binds one name and amount row, with the amount formatted by NumberUtils.toFixedString.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;

import app.util2.NumberUtils;

public class MuiltItemViewHolder extends RecyclerView.ViewHolder {
    final TextView nameView;
    final TextView amountView;

    public MuiltItemViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);
        amountView = itemView.findViewById(R.id.person_amount);
    }

    public void bind(MuiltItemBean bean) {
        nameView.setText(bean.getName());
        amountView.setText(NumberUtils.toFixedString(bean.getAmount()));
    }
}

/*
 * bind takes the selection flag from the adapter and keeps no selection state of its own. The
 * whole row is the click target, and the listener decides what a tap at that position means.
 */
package reimburse.supplement.head;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.jalbevia.trip.R;

/**
 * One traveller row of the reimbursement-person picker: the name and a check mark for the
 * selection; a tap reports the row's position to the listener.
 */
public class SelectPersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private final CheckBox checkView;
    private ItemBinder listener;

    public SelectPersonViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.select_person_name);
        checkView = itemView.findViewById(R.id.select_person_check);
        itemView.setOnClickListener(this);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void bind(ActType item, boolean selected) {
        nameView.setText(item.getUserName());
        checkView.setChecked(selected);
        // An item that cannot be selected disables both the check box and the row view. A disabled
        // view fires no onClick, so taps on such a row never reach the listener.
        checkView.setEnabled(item.isCanSelect());
        itemView.setEnabled(item.isCanSelect());
    }

    @Override
    public void onClick(View v) {
        // While the row is being removed or not yet laid out, the position is NO_POSITION, and the
        // tap is dropped instead of sending -1.
        int position = getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.bindView(v, position);
        }
    }
}

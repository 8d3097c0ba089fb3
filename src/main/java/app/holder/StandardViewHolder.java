/*
 * Shows one StandardListBean in a list row as user name, standard text and date.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.StandardListBean;

public class StandardViewHolder extends RecyclerView.ViewHolder {

    private final TextView userNameTv;
    private final TextView timeTv;
    private final TextView standardTv;

    public StandardViewHolder(View itemView) {
        super(itemView);

        userNameTv = itemView.findViewById(R.id.standard_user_name);
        timeTv = itemView.findViewById(R.id.standard_time);
        // This id comes from the com.evdara.sop resources, not the app's own R, so the row layout
        // must contain that view.
        standardTv = itemView.findViewById(com.evdara.sop.R.id.standard);
    }

    /**
     * bean must be non-null; a null bean throws on the first getter.
     */
    public void bind(StandardListBean bean) {
        userNameTv.setText(bean.getStandardUserName());
        standardTv.setText(bean.getStandard());
        timeTv.setText(bean.getStandardDate());
    }
}

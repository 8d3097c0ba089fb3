/*
 * The inner list, its layout manager and its adapter are built once, when the holder is created.
 * After that, each bind only swaps the adapter's items.
 */
package reimburse.supplement.head;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.util.List;

import app.base.BaseViewHolder2;
import app.dialog.SystemCheckAdapter;

/** The last row of a form: the system checks of the document, one line each. */
public class SystemItemViewHolder extends BaseViewHolder2 {

    private final SystemCheckAdapter checkAdapter;

    public SystemItemViewHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        // The nested RecyclerView needs its own layout manager, or it lays out no rows; this one
        // stacks the checks vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        checkAdapter = new SystemCheckAdapter();
        recyclerView.setAdapter(checkAdapter);
    }

    public void bindSystemChecks(List<SystemCheckListBean> systemChecks) {
        checkAdapter.setItems(systemChecks);
    }
}

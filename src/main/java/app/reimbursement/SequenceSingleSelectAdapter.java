/*
 * Shows sequence options as label and value, with a check image on the selected one. select must
 * run before the first bind, because bindItem compares each row with the option that select took
 * from the caller's map under the given key. A tap hides the previous check, writes the tapped
 * option into that map under the same key and shows the new check.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.SequenceOption;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class SequenceSingleSelectAdapter extends BaseListAdapter<SequenceOption> {
    private View selectedView = null;
    Map<String, SequenceOption> options;
    SequenceOption selected;
    private String key;

    public SequenceSingleSelectAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_select_reanme_type_2;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final SequenceOption bean, int position) {
        holder.setText2(R.id.tvName, bean.getLabel() + " (" + bean.getValue() + ")");
        final ImageView img = holder.getView(R.id.ivImage);
        // Options are matched by their getPostition value, not by identity; if select found no
        // option for the key, selected is null and this comparison throws.
        if (selected.getPostition() == bean.getPostition()) {
            img.setVisibility(View.VISIBLE);
            // The image is remembered rather than the row, because only its visibility marks the
            // choice.
            selectedView = img;
        } else {
            img.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            onItemClick(bean, img, view);
        });
    }

    @SensorsDataInstrumented
    private void onItemClick(SequenceOption bean, ImageView img, View view) {
        if (selectedView != null) {
            selectedView.setVisibility(View.GONE);
        }
        // Changes the caller's map in place and records the picked option in the selected field.
        options.put(key, bean);
        selected = bean;
        img.setVisibility(View.VISIBLE);
        selectedView = img;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Keeps a reference to the caller's map, so taps change it in place; nothing is notified here,
     * so rows already bound keep their old check until they are rebound.
     */
    public void select(String key, Map<String, SequenceOption> options) {
        this.options = options;
        this.key = key;
        selected = options.get(key);

    }

    /**
     * Hides only the last remembered check; selected and the map entry stay as they were, so a
     * rebind shows the check again.
     */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setVisibility(View.GONE);
        }
    }

}

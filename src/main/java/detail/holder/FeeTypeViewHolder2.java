package detail.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A second-level fee type cell. Tapping it returns the fee detail type (costDetailedCode,
 * costDetailed) for the form row selectPos to the hosting picker and closes it.
 */
public class FeeTypeViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private ListBean feeItem;
    private int rowPosition;

    public FeeTypeViewHolder2(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.fee_name);
        itemView.setOnClickListener(this);
    }

    /**
     * @param rowPosition the form row the picker was opened for
     */
    public void bind(ListBean feeItem, int rowPosition) {
        this.feeItem = feeItem;
        this.rowPosition = rowPosition;
        nameView.setText(feeItem.getName());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Activity activity = (Activity) itemView.getContext();
        Intent intent = new Intent();
        intent.putExtra("selectPos", rowPosition);
        intent.putExtra("costDetailedCode", feeItem.getCode());
        intent.putExtra("costDetailed", feeItem.getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

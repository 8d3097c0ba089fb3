/*
 * Shows one first-level fee type in a picker list and returns it as the picker's result. bind
 * stores the item and its position for onClick, sets the name and loads the icon. A tap puts the
 * position, code and name into a result intent. It then sets that intent as RESULT_OK on the
 * hosting ChooseFeeLargeCollectActivity and finishes that activity.
 */
package detail.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.business.ChooseFeeLargeCollectActivity;

import image.ImageLoader;

public class FeeTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private final ImageView iconView;
    private int position;
    private FirstFeeTypeBean.DataBean.ListBean feeItem;

    public FeeTypeViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.icon_fee_type_icon);
        nameView = (TextView) itemView.findViewById(R.id.fee_name);
        itemView.setOnClickListener(this);
    }


    public void bind(FirstFeeTypeBean.DataBean.ListBean feeItem, int position) {
        nameView.setText(feeItem.getName());
        this.feeItem = feeItem;
        this.position = position;
        ImageLoader.INSTANCE.load(itemView.getContext(), feeItem.getIcon(), R.drawable.rts_icon_first_fee, iconView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The holder only works inside ChooseFeeLargeCollectActivity, since another host context
        // fails this cast. bind must also have run so that feeItem is set.
        ChooseFeeLargeCollectActivity activity = (ChooseFeeLargeCollectActivity)itemView.getContext();
        Intent intent = new Intent();
        // The caller reads the choice back under the keys selectPos, fee_large_code and
        // fee_large_value.
        intent.putExtra("selectPos", position);
        intent.putExtra("fee_large_code", feeItem.getCode());
        intent.putExtra("fee_large_value", feeItem.getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

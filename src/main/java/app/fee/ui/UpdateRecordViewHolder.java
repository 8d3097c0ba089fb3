/*
 * Binds an update-record row. The content view shows the bean's value, the date view shows its
 * data, and the label is a comma-separated pair of flags that decides which controls appear. Taps
 * on the update button go to the shared listener with the adapter position.
 */
package app.fee.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DTListBean;

public class UpdateRecordViewHolder extends BaseFeeViewHolder {
    private final TextView contentView;
    private final TextView label2View;
    private final TextView dateView;
    private final TextView updateView;
    private final RelativeLayout updateLayout;

    public UpdateRecordViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.content_tv);
        label2View = view.findViewById(R.id.lable2);
        dateView = view.findViewById(R.id.date_tv);
        updateView = view.findViewById(R.id.update);
        updateLayout = view.findViewById(R.id.update_view);
    }

    @Override
    public void bind(Object obj) {
        DTListBean bean = (DTListBean) obj;
        String label = bean.getLabel();
        // The label must contain a comma; without one, index 1 throws
        // ArrayIndexOutOfBoundsException. For a label of 1,0 the first flag is 1 and the second is
        // 0.
        String firstField = label.split(",")[0];
        String secondField = label.split(",")[1];
        contentView.setText(bean.getValue());
        dateView.setText(bean.getData());
        // If the first flag is 0, the update area shows and the button is hidden, whatever the
        // second flag is. For 1,1 the button shows; for 1,0 the 请报到 text shows and the area is
        // hidden.
        if ("0".equals(firstField)) {
            // Cleared because a recycled holder may still show 请报到 from an earlier row.
            label2View.setText("");
            updateLayout.setVisibility(View.VISIBLE);
            updateView.setVisibility(View.GONE);
        } else {
            if ("1".equals(secondField)) {
                //可更新
                label2View.setText("");
                updateLayout.setVisibility(View.VISIBLE);
                updateView.setVisibility(View.VISIBLE);
            } else {
                label2View.setText("请报到");
                updateLayout.setVisibility(View.GONE);
            }
        }
        // The listener is set on every bind, even when the button is hidden.
        updateView.setOnClickListener(this::onClickItem);
    }

    @SensorsDataInstrumented
    private void onClickItem(View view) {
        listener.bindView(view, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

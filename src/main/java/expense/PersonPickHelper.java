package expense;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.trip.holder.OrderBaseViewHolder;

/**
 * Long-text row of a reimbursement form: the component's label, its text (or its placeholder while
 * empty) and an arrow. A tap goes to the item binder with the row's position, which opens the
 * editor.
 */
public class PersonPickHelper extends OrderBaseViewHolder {
    private final TextView titleView;
    private final TextView contentView;

    public PersonPickHelper(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_reimburse_kit_lt_title_view);
        contentView = itemView.findViewById(R.id.item_reimburse_kit_lt_content_view);
        itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.bindView(v, getBindingAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void bindData(Object obj) {
        ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) obj;
        titleView.setText(bean.getLabel());
        if (TextUtils.isEmpty(bean.getData())) {
            contentView.setText("");
            contentView.setHint(bean.getPlaceholder());
        } else {
            contentView.setText(bean.getData());
        }
    }
}

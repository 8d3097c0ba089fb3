/*
 * Shows one bank card row: the bank name, the card number passed through NumberUtils.maskBankCard,
 * and a default marker. Row taps are forwarded with the adapter position to an optional ItemBinder
 * and then logged by the analytics helper.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BankListBean;

import app.invoice.ItemBinder;
import app.util2.NumberUtils;

public class BankCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView bankNameView;
    private final TextView bankNumView;
    private final TextView defaultView;
    private ItemBinder itemClickListener;

    public BankCardHolder(View itemView) {
        super(itemView);
        bankNameView = itemView.findViewById(R.id.bank_name);
        bankNumView = itemView.findViewById(R.id.bank_num);
        defaultView = itemView.findViewById(R.id.is_default);
        itemView.setOnClickListener(this);
    }

    public void bind(BankListBean.DataBean dataBean) {
        bankNameView.setText(dataBean.getBankName());
        bankNumView.setText(NumberUtils.maskBankCard(dataBean.getBankCardNo()));
        // Only an isDefault value of exactly 1 shows the marker. INVISIBLE rather than GONE keeps
        // the marker's space, so rows line up whether or not the card is the default.
        defaultView.setVisibility(1 == dataBean.getIsDefault() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, a tap is only tracked.
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

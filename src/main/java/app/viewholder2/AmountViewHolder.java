/*
 * Shows one detail component as a title and a money value: bindData casts the bound object to the
 * component bean and writes its label to the title and its value, formatted by
 * DecimalUtils.formatMoney, to the amount view.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import app.trip.holder.OrderBaseViewHolder;
import app.util2.DecimalUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class AmountViewHolder extends OrderBaseViewHolder {


    private final TextView amountView;
    final TextView titleView;
    private ApplyDetailBean.DataBean.DtComponentListBean bean;

    public AmountViewHolder(View itemView) {
        super(itemView);
        amountView = itemView.findViewById(R.id.amount);
        // The title id comes from the cn.udesk R class, not this app's R.
        titleView = itemView.findViewById(cn.udesk.R.id.title);
    }

    @Override
    public void bindData(Object object) {
        bean = (ApplyDetailBean.DataBean.DtComponentListBean) object;
        titleView.setText(bean.getLabel());
        amountView.setText(DecimalUtils.formatMoney(bean.getValue()));
    }

}

/*
 * Fills a list of labor-payment rows. Each row shows a person's name and certificate number, plus
 * pre-tax, after-tax and tax amounts formatted by MoneyMath. Tapping a row opens that person's
 * detail screen and then records the click for analytics.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LaborPersonAdapter extends BaseListAdapter<LaborPerson> {

    /**
     * Does nothing when the list is null or already empty, so no needless refresh is sent to the
     * view.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, final LaborPerson data, int position) {
        // The "" + prefix turns a null field into the text "null" instead of handing null to the
        // view.
        holder.setText2(R.id.tvName, "" + data.getName());
        holder.setText2(R.id.tvCertifNum, "" + data.getCertifNum());
        holder.setText2(R.id.tvPreTaxAmount, "" + MoneyMath.formatAmount(data.getPreTaxAmount()));
        holder.setText2(R.id.tvAfterTaxAmount, "" + MoneyMath.formatAmount(data.getAfterTaxAmount()));
        holder.setText2(R.id.tvTaxes, "" + MoneyMath.formatAmount(data.getTaxes()));

        holder.itemView.setOnClickListener(v -> openPersonDetail(holder, data, v));
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.rts_rm_item_exper_fee_layout;
    }

    public LaborPersonAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @SensorsDataInstrumented
    private static void openPersonDetail(ItemViewHolder holder, LaborPerson data, View v) {
        // The context comes from the tapped row's view, and the order number, person code and wage
        // type come from the row's own record.
        ReimbursementNavigator.startLookOverPeopleList(holder.getConvertView().getContext(), data.getXmlOrderNo(), data.getPersonCode(),data.getLaborWageType());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Lists labor service staff. Each row shows person type, a title grade and an education record
 * turned into names by StaffDictionary, the certificate number, and pre-tax, tax and after-tax
 * amounts formatted by MoneyMath. Tapping a row calls
 * ReimbursementNavigator.startLookOverPeopleList with the row view's context and the person's
 * order number, code and wage type.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attachment.StaffDictionary;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

public class ServicePersonnelAdapter extends BaseListAdapter<LaborPerson> {
    public ServicePersonnelAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_service_personnel;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final LaborPerson bean, int position) {
        holder.setText2(R.id.tvName, bean.getName());
        holder.setText2(R.id.tvPersonType, bean.getPersonTypeDesc());
        // Grade and education codes are shown as the names StaffDictionary returns for them.
        holder.setText2(R.id.tvTitleGrade, StaffDictionary.getTitleLevelName(bean.getTitleGrade()));
        holder.setText2(R.id.tvForSchRecord, StaffDictionary.getEducationName(bean.getForSchRecord()));

        holder.setText2(R.id.tvCertifNum, bean.getCertifNum()); // 证件号

        // Amounts come from the bean as they are; the row only formats them and computes nothing.
        holder.setText2(R.id.tvPreTaxAmount, MoneyMath.formatAmount(bean.getPreTaxAmount())); // 税前金额
        holder.setText2(R.id.tvTaxes, MoneyMath.formatAmount(bean.getTaxes())); // 税费
        holder.setText2(R.id.tvAfterTaxAmount, MoneyMath.formatAmount(bean.getAfterTaxAmount())); // 税后金额

        holder.itemView.setOnClickListener(view -> onPersonClick(holder, bean, view));
    }

    /**
     * Static because it needs only the holder, bean and view; the context comes from the row view,
     * so the adapter holds no activity.
     */
    @SensorsDataInstrumented
    private static void onPersonClick(ItemViewHolder holder, LaborPerson bean, View view) {
        ReimbursementNavigator.startLookOverPeopleList(holder.getConvertView().getContext(), bean.getXmlOrderNo(), bean.getPersonCode(), bean.getLaborWageType());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

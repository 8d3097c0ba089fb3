package app.adapter;

import android.view.LayoutInflater;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.StudentRegistrationBean;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;
import app.reimbursement.navigation.ReimbursementNavigator;

/**
 * Registered students of a business-expense form: name, person type, certificate number and phone.
 * A tapped row opens that person's detail within the form's order (the source).
 */
public class StudentRegistrationAdapter extends BaseListAdapter<StudentRegistrationBean> {
    private String source;

    public StudentRegistrationAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_student_registration_list;
    }

    @Override
    public void bindItem(ItemViewHolder holder, StudentRegistrationBean bean, int position) {
        holder.setText2(R.id.tvName, bean.getName());
        holder.setText2(R.id.tvPersonType, bean.getPersonTypeDesc());
        holder.setText2(R.id.tvCertifNum, bean.getCertifNum());
        holder.setText2(R.id.tvTel, bean.getTel());
        holder.getConvertView().setOnClickListener(v ->
                ReimbursementNavigator.startLookOverPeopleList(v.getContext(), source, bean.getPersonCode(), null));
    }
}

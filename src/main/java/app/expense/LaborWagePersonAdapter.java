/*
 * Binds labor-wage person records into list rows through BaseListAdapter, switching between two
 * display modes by a string flag and mapping each record's integer status to a state icon.
 */
package app.expense;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.IndividLaborWagePersonInfo;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.MoneyMath;

public class LaborWagePersonAdapter extends BaseListAdapter<IndividLaborWagePersonInfo> {

    /**
     * Changes only the field; rows already on screen keep their old mode until they are bound
     * again.
     */
    public void setFilterFlag(String filterFlag) {
        this.filterFlag = filterFlag;
    }

    /**
     * "1" selects the mode with the bank card row and a count-plus-unit duration; any other value
     * uses the plain duration. It must not be null, since bind calls equals on it.
     */
    public String filterFlag = "0";

    public LaborWagePersonAdapter(LayoutInflater inflater) {
        super(inflater);
    }


    @Override
    public int getLayoutId(int layout) {
        return R.layout.dt_item_exper_fee_layout;
    }


    @Override
    public void bindItem(ItemViewHolder holder, IndividLaborWagePersonInfo bean, int position) {
        LinearLayout llBankCardNum = holder.getView(R.id.llBankCardNum);
        if (filterFlag.equals("1")){
            llBankCardNum.setVisibility(View.VISIBLE);
            holder.setText2(R.id.tvBankCardNum,bean.getBankCardNum());
        }else {
            llBankCardNum.setVisibility(View.GONE);
        }
        holder.setText2(R.id.tvName,bean.getName());
        holder.setText2(R.id.tvCertifNum,bean.getCertifNum());
        if (filterFlag.equals("1")){
            // Joins the count and the unit text by string concatenation, so a count of 3 and a
            // unit of "天" show as "3天".
            holder.setText2(R.id.tvDuration,bean.getNumber()+bean.getChargeUnitDesc());
        }else {
            holder.setText2(R.id.tvDuration,bean.getDuration());
        }
        // Each amount is turned into a string with +"" before MoneyMath.formatAmount, and the yuan
        // sign is prefixed to its result.
        holder.setText2(R.id.tvPreTaxAmount,  "¥"+ MoneyMath.formatAmount(bean.getPreTaxAmount()+""));
        holder.setText2(R.id.tvAfterTaxAmount,  "¥" + MoneyMath.formatAmount(bean.getAfterTaxAmount()+""));
        holder.setText2(R.id.tvTaxes, "¥" + MoneyMath.formatAmount(bean.getTaxes()+""));
        ImageView stateIv = holder.getView(R.id.ivState);
        stateIv.setImageResource(getStateIcon(bean.getStatus()));
    }



    /**
     * Status codes 1 through 4 each get their own drawable; any other code, such as 0 or 5, gets
     * the default drawable.
     */
    private int getStateIcon(int stateCode) {
        switch (stateCode) {
            case 1: {
                return R.drawable.ic_dt_be_rejected;
            }
            case 2: {
                return R.drawable.ic_dt_await_reim;
            }
            case 3: {
                return R.drawable.ic_dt_guanlian;
            }
            case 4: {
                return R.drawable.ic_dt_been_reimbured;
            }
            default:
                return R.drawable.ic_dt_be_adjusing;
        }
    }
}

package bank;

import com.daltaza.fkb.saas.android.bean.CostListBean;

import java.util.Comparator;

/**
 * Orders cost items by their start date, earliest first; items of the same date by creation time.
 */
public class BankDialog implements Comparator<CostListBean.DataBean.ResultBean> {

    @Override
    public int compare(CostListBean.DataBean.ResultBean a, CostListBean.DataBean.ResultBean b) {
        int byStart = Long.compare(a.getStartDate(), b.getStartDate());
        return byStart != 0 ? byStart : Long.compare(a.getCreateTime(), b.getCreateTime());
    }
}

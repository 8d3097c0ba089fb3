package comparator;

import com.daltaza.fkb.saas.android.bean.PaymentItemBean;

import java.util.Comparator;

/**
 * Orders payment items by order type (flight, train, hotel, transfer, car), then by order number.
 */
public class PaymentItemComparator implements Comparator<PaymentItemBean> {

    @Override
    public int compare(PaymentItemBean a, PaymentItemBean b) {
        int byType = Integer.compare(a.getOrderType(), b.getOrderType());
        if (byType != 0) return byType;
        String na = a.getOrderNo() == null ? "" : a.getOrderNo();
        String nb = b.getOrderNo() == null ? "" : b.getOrderNo();
        return na.compareTo(nb);
    }
}

package reimbursement.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseDetailActivity;

/**
 * Opens the detail of a reimbursement order picked from a list or a search result.
 */
public class OrderNavigator {

    public static void openOrderDetail(Context context, String orderNumber) {
        openOrderDetail(context, 0L, orderNumber, -1, null);
    }

    /**
     * The order is named by orderNumber, or by id when orderNumber is empty; type goes to the
     * detail screen as its "type" extra. searchKey is the search that found it, kept with the
     * intent.
     */
    public static void openOrderDetail(Context context, long id, String orderNumber, int type, String searchKey) {
        Intent intent = new Intent(context, ReimburseDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", TextUtils.isEmpty(orderNumber) ? String.valueOf(id) : orderNumber);
        intent.putExtra("type", type);
        intent.putExtra("search_key", searchKey);
        context.startActivity(intent);
    }
}

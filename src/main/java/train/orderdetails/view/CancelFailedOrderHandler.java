/*
 * Specializes the shared order-details handler for one order status: the base class fills the
 * status header, then tvHeadDot gets the canceling icon that the handlers for "4" and "11" also
 * use.
 */
package train.orderdetails.view;

import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.view.orderdetails.core.IRequest;
import com.jalbevia.trip.train.view.orderdetails.core.IResponse;

public class CancelFailedOrderHandler extends OrderDetailsSectionHandler {

    @Override
    protected void getStatusView(View statueView, IRequest request, IResponse response) {
        super.getStatusView(statueView, request, response);
        // The icon is set only after super has chosen and filled the header layout.
        ImageView ivHeadDot = statueView.findViewById(R.id.tvHeadDot);
        ivHeadDot.setImageResource(R.drawable.train_icon_canceling);
    }

    @Override
    public String getStatus() {
        return "5";
    }
}

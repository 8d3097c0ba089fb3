/*
 * Specializes the shared order-details handler for one order status: the base class fills the
 * status header first, then the tvHeadDot image is replaced with the cancelled icon, and getStatus
 * reports "10".
 */
package train.orderdetails.view;

import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.view.orderdetails.core.IRequest;
import com.jalbevia.trip.train.view.orderdetails.core.IResponse;

public class CancelledOrderHandler extends OrderDetailsSectionHandler {

    @Override
    protected void getStatusView(View statueView, IRequest request, IResponse response) {
        super.getStatusView(statueView, request, response);
        // The icon is set only after super has chosen and filled the header layout.
        ImageView ivHeadDot = statueView.findViewById(R.id.tvHeadDot);
        ivHeadDot.setImageResource(R.drawable.train_icon_cancelled);
    }

    @Override
    public String getStatus() {
        return "10";
    }
}

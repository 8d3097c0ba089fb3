/*
 * Specializes the shared order-details handler for one order status: the status header gets the
 * issuing-failed icon after the base setup, and the action bar is always hidden.
 */
package train.orderdetails.view;

import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainInfo;
import com.jalbevia.trip.train.view.orderdetails.core.IRequest;
import com.jalbevia.trip.train.view.orderdetails.core.IResponse;

public class IssueFailedOrderHandler extends OrderDetailsSectionHandler {

    @Override
    public void getEndView(View endView,IRequest request,IResponse response, TrainInfo trainInfo) {
        super.getEndView(endView,request,response,trainInfo);
        // Hiding after super overrides the visibility that super derived from showTag, so no
        // action buttons appear for this status whatever the tags say.
        endView.setVisibility(View.GONE);
    }

    @Override
    protected void getStatusView(View statueView, IRequest request, IResponse response) {
        super.getStatusView(statueView, request, response);
        ImageView ivHeadDot = statueView.findViewById(R.id.tvHeadDot);
        ivHeadDot.setImageResource(R.drawable.train_icon_ticket_issuing_failed);
    }

    @Override
    public String getStatus() {
        return "3";
    }
}

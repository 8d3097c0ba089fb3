/*
 * Each public method forwards to one CarServiceModel request, and the anonymous DataCallback
 * passes the model's data or failure on to the ResultListener unchanged. The Context is kept so
 * the organisation id can be read from UserManager when linked travels are requested. A
 * StatusListener given to setStatusListener is handed to the model as its listener.
 */
package app.order;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;

import app.approval.CarServiceModel;
import app.callback.ResultListener;
import app.config2.UserManager;
import callback.DataCallback;
import client.StatusListener;

/**
 * Car pick-up ("coming to Beijing") orders through CarServiceModel, reported to a ResultListener
 * under the model's ids: 1 linked travels, 2 order detail, 3 reservation, 5 cancellation.
 */
public class CarOrderPresenter {

    private final Context context;
    private final CarServiceModel model;

    public CarOrderPresenter(Context context, final ResultListener listener) {
        this.context = context;
        model = new CarServiceModel(context, new DataCallback() {
            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }

            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }
        });
    }

    public void setStatusListener(final StatusListener statusListener) {
        // A null argument clears the model's listener instead of forming a method reference on
        // null, which would throw at once.
        model.setListener(statusListener == null ? null : statusListener::onStatusChanged);
    }

    /** Travels linked to the application, for the user's organisation. */
    public void getAssociatedOrders(int vehicleType, String applyNo) {
        // The organisation id is read anew on each call rather than stored at construction.
        model.loadAssociatedTravels(vehicleType, applyNo, UserManager.getInstance(context).getOrgId2());
    }

    public void submitCarOrder(int vehicleType, String orderId, CarUsuallyAddressList.Data.DataBean address,
                               String carType, String minutes, String mobile) {
        model.reserveCarOrder(vehicleType, orderId, address, carType, minutes, mobile);
    }

    public void getOrderDetail(String orderId) {
        model.loadCarOrderDetail(orderId);
    }

    public void cancelOrder(String orderId) {
        model.cancelCarOrder(orderId);
    }
}

/*
 * Sends a delete request for a travel reimbursement form and reports the result through the
 * DataCallback given at construction. The body combines the caller's identifiers and schedule flag
 * with the travel start and end dates held by the shared FeeInfo instance, so FeeInfo must be
 * filled in first. Transport errors and responses rejected by checkResponse both go to onError3,
 * and accepted responses go to onData.
 */
package app.approval;

import android.content.Context;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import reimbursement.FeeInfo;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONObject;

public class ReimTravelModel extends BaseModel {
    public ReimTravelModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Deletes a travel form under code 2. The travel dates come from FeeInfo rather than
     * the arguments. Its start and end must be non-null before calling, or the getTime() calls
     * throw.
     */
    public void deleteTravelForm(String reimTravelId,
                                 String tripOrderNo,
                                 String orderNo,
                                 int hasSchedule){
        JSONObject object=new JSONObject();
        // Keys are written through the JsonObjectExtensionsKt helpers, so this method has no
        // JSONException branch of its own.
        JsonObjectExtensionsKt.putObject(object, "reimTravelId", reimTravelId);
        JsonObjectExtensionsKt.putObject(object, "tripOrderNo", tripOrderNo);
        JsonObjectExtensionsKt.putObject(object, "orderNo", orderNo);
        // Both dates are read from the FeeInfo singleton at call time, not when the form was
        // opened. They are sent as the long values returned by getTime().
        JsonObjectExtensionsKt.putLong(object, "travelStartDate", FeeInfo.getInstance().getStartDate().getTime());
        JsonObjectExtensionsKt.putLong(object, "travelEndDate", FeeInfo.getInstance().getEndDate().getTime());
        JsonObjectExtensionsKt.putInt(object, "hasSchedule", hasSchedule);
        ClientFactory.getInstance().createSessionClient()
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reim/travel/delForm")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(BaseBean.class)
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e, int requestCode, String msg) {
                handleException(e);
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(BaseBean response, int requestCode) {
                // A true result from checkResponse marks a rejection, which is reported with the
                // request code just like a transport error.
                if (checkResponse(response)){
                    callback.onError3(requestCode);
                } else {
                    callback.onData(response,requestCode);
                }
            }

        });
    }
}

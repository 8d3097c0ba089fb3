/*
 * Builds a JSON body for each of three travel-standard lookups and sends it through one shared
 * helper, using the API base URL and the common request headers. The lookup's code serves as the
 * client request id and as the code the fragment is handed back. A reply that checkResponse flags,
 * or any transport error, reaches onError3 with that code. Otherwise onData receives the parsed
 * bean.
 */
package app.approval;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.HotelStandardBean;
import com.daltaza.fkb.saas.android.bean.TravelProvinceBean;
import com.daltaza.fkb.saas.android.bean.TripTravelTypeBase;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.SimpleResponseCallback;
import travel.standard.AccommodationFragment;

/**
 * Hotel-standard lookups of the travel-standard screen. Results and errors go to the fragment
 * under code 1 (hotel standards), 2 (provinces) and 3 (travel types).
 */
public class AccommodationPresenter extends BaseModel {

    /**
     * The fragment serves as both the context and the callback; requireContext throws if the
     * fragment is not attached, so build this only after attachment.
     */
    public AccommodationPresenter(AccommodationFragment fragment) {
        super(fragment.requireContext(), fragment);
    }

    public void loadHotelStandards(String provinceCode, String positionLevel, String travelType) {
        JSONObject object = new JSONObject();
        try {
            object.put("provinceCode", provinceCode);
            object.put("positionLevel", positionLevel);
            object.put("travelType", travelType);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        request(1, "user/travelStandard/hotel", object, HotelStandardBean.class);
    }

    public void loadProvinces() {
        // Provinces take no filter, so the body is an empty JSON object.
        request(2, "user/travelStandard/provinces", new JSONObject(), TravelProvinceBean.class);
    }

    public void loadTravelTypes(String orgId) {
        JSONObject object = new JSONObject();
        try {
            object.put("orgId", orgId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        request(3, "user/travelStandard/travelType", object, TripTravelTypeBase.class);
    }

    /**
     * The method is generic over the reply class, so each lookup's onData gets its own bean type
     * under its own code.
     */
    private <T> void request(int code, String path, JSONObject body, Class<T> clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(clazz)
                .setId(code)
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T r, int type) {
                        // A reply that checkResponse flags counts as a failure and skips onData,
                        // so the fragment must treat onError3 for that code as the end of the
                        // lookup.
                        if (checkResponse(r)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(r, code);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        // The captured code is reported rather than the callback's type, so a
                        // failed travel-type lookup still arrives as code 3.
                        handleException(exception);
                        callback.onError3(code);
                    }
                });
    }
}

/*
 * Sends edits to one check-in guest's record. updateFamilyInfo copies the guest's fields from the
 * list bean into a JSON object and posts it to the update-family-info endpoint. It then reports
 * the parsed HotelUpdateInfoBean, or a failure, through the inherited callback. The card type is
 * fixed rather than taken from the bean.
 */
package app.hotel;

import android.content.Context;

import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelUpdateInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;
import app.util.LogUtils2;

public class HotelCheckInUserPresenter extends BaseModel2 {

    /**
     * Every failure path reports the same code 1 to onError3: building the JSON, the transport,
     * and a reply rejected by hasError(entity, true). The caller therefore cannot tell these apart
     * by code. On success, onData gets the entity and the HTTP status.
     */
    public void updateFamilyInfo(HotelCheckInUserBean.DataBean.ListBean bean) {
        boolean flag = true;
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("familyId", bean.getFamilyId());
            jsonParam.put("cardNum", bean.getCardNum());
            jsonParam.put("name", bean.getName());
            jsonParam.put("phone", bean.getPhone());
            jsonParam.put("isGwStaff", bean.getIsGwStaff());
            // cardType is always sent as "1", whatever the bean holds.
            jsonParam.put("cardType", "1");
            jsonParam.put("possessively", bean.getPossessively());
        } catch (JSONException e) {
            flag = false;
            LogUtils2.logError(e.getMessage());
        }
        // The method returns before any request is built, so a partly filled body is never sent.
        if (flag == false) {
            callback.onError3(1);//拼接参数异常
            return;
        }
        ClientFactory.getInstance().createStandardClientB()
                .setId(1)
                .setUrl(ApiUrls.buildUrl("api/reserve/updateFamilyInfo"))
                .setClazz(HotelUpdateInfoBean.class)
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(jsonParam.toString())
                .asBuilder().request(new SimpleResponseCallback<HotelUpdateInfoBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(1);
                    }

                    @Override
                    public void onSuccess(HotelUpdateInfoBean entity, int httpCode) {
                        if (hasError(entity, true)) {
                            callback.onError3(1);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });

    }

    public HotelCheckInUserPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}

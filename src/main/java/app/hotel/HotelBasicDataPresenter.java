/*
 * Serves the hotel search screen's basic-data list. loadMoreBasicData posts the current city code
 * and a data type to the more-basic-data endpoint, then hands the parsed result or a failure code
 * to the inherited callback. selectKeyWord turns a tapped entry into the single active search
 * location. Both work through the static HotelSearchStore, so the city code must be set there
 * before loading, and a selection made here replaces any location, filter or keyword choices
 * already stored.
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.HotelSearchDetailsKeyWordDTBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;
import hotel.HotelSearchParams;

public class HotelBasicDataPresenter extends BaseModel2 {

    /**
     * The entry is written into the shared selected item first because the position entry built
     * below reads its name, code and type back from there. The select flag is reset to false on
     * every call.
     */
    public void selectKeyWord(HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean bean) {
        HotelSearchStore.getSelectedItem().type = bean.type;
        HotelSearchStore.getSelectedItem().name = bean.name;
        HotelSearchStore.getSelectedItem().code = bean.code;
        HotelSearchStore.getSelectedItem().select = false;

        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
        dataBean.name = HotelSearchStore.getSelectedItem().name;
        dataBean.code = HotelSearchStore.getSelectedItem().code;
        dataBean.type = HotelSearchStore.getSelectedItem().type;
        // Clearing all three lists before the add leaves exactly one position selection, this
        // entry, however many were held before.
        HotelSearchStore.getPositionSelections().clear();
        HotelSearchStore.getFilterSelections().clear();
        HotelSearchStore.getKeywordSelections().clear();
        HotelSearchStore.getPositionSelections().add(dataBean);

        // A menu may not have been set in the store yet, so each menu is reset only when it is
        // present.
        if(HotelSearchStore.getFilterMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getFilterMenu());
        }

        if(HotelSearchStore.getPositionMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getPositionMenu());
        }

        // The typed keyword is cleared too, so the store carries no keyword beside the chosen
        // entry.
        HotelSearchStore.setKeyword(null);
    }

    /**
     * The body is JSON with cityCode from the store and the given dataType. A transport failure is
     * reported with its own error code. A parsed reply that hasError rejects is reported with the
     * HTTP status. Any other reply goes to onData as parsed.
     */
    public void loadMoreBasicData(String dataType) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("cityCode", HotelSearchStore.getCityCode());
        paramMap.put("dataType", dataType);
        String requestBody = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setClazz(HotelSearchDetailsKeyWordDTBean.class)
                .setId(1)
                .setUrl(ApiUrls.buildUrl("api/basicData/moreBasicData"))
                .setContent(requestBody)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelSearchDetailsKeyWordDTBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelSearchDetailsKeyWordDTBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }


    public HotelBasicDataPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}

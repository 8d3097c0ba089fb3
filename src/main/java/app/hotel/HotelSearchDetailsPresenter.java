/*
 * Supports the keyword detail list of the hotel search. loadMoreBasicData fetches more basic data
 * for the stored city and a given data type. selectKeyWord makes a tapped entry the only active
 * location in HotelSearchStore. The file mirrors HotelBasicDataPresenter, but parses into
 * HotelSearchDetailsKeyWordBean and checks replies with hasError(entity, false).
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.HotelSearchDetailsKeyWordBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;
import hotel.HotelSearchParams;

public class HotelSearchDetailsPresenter extends BaseModel2 {

    /**
     * A failure carries the transport error code, or the HTTP status when hasError rejects the
     * reply; a good reply goes to onData as parsed.
     */
    public void loadMoreBasicData(String dataType) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("cityCode", HotelSearchStore.getCityCode());
        paramMap.put("dataType", dataType);
        String requestBody = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(1)
                .setClazz(HotelSearchDetailsKeyWordBean.class)
                .setUrl(ApiUrls.buildUrl("api/basicData/moreBasicData"))
                .setContent(requestBody)
                .asBuilder().request(new SimpleResponseCallback<HotelSearchDetailsKeyWordBean>() {
            @Override
            public void onError(Exception e, int errorCode, String msg) {
                handleError(e, msg);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(HotelSearchDetailsKeyWordBean entity, int httpCode) {
                if (hasError(entity, false)) {
                    callback.onError3(httpCode);
                } else {
                    callback.onData(entity, httpCode);
                }
            }
        });
    }

    /**
     * The selected item is written first and the new position entry copies its fields back out, so
     * moving these steps apart would copy stale values.
     */
    public void selectKeyWord(HotelSearchDetailsKeyWordBean.DataBean.ListBean bean) {
        HotelSearchStore.getSelectedItem().code = bean.code;
        HotelSearchStore.getSelectedItem().name = bean.name;
        HotelSearchStore.getSelectedItem().type = bean.type;
        HotelSearchStore.getSelectedItem().select = false;

        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
        dataBean.name = HotelSearchStore.getSelectedItem().name;
        dataBean.code = HotelSearchStore.getSelectedItem().code;
        dataBean.type = HotelSearchStore.getSelectedItem().type;
        // After this block the position list holds only this entry and the filter and keyword
        // lists are empty, whatever they held before.
        HotelSearchStore.getPositionSelections().clear();
        HotelSearchStore.getFilterSelections().clear();
        HotelSearchStore.getKeywordSelections().clear();
        HotelSearchStore.getPositionSelections().add(dataBean);
        // A menu that has not been set in the store is skipped rather than reset.
        if(HotelSearchStore.getFilterMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getFilterMenu());
        }
        if(HotelSearchStore.getPositionMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getPositionMenu());
        }
        // Clearing the keyword leaves the chosen entry as the search input held in the store.
        HotelSearchStore.setKeyword(null);
    }

    public HotelSearchDetailsPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}

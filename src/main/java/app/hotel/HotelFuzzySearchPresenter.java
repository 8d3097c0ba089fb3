/*
 * Backs the hotel keyword search. loadKeywords fetches the city's keyword data, fuzzyMatchKeywords
 * asks the server for matches to typed text, and selectKeyWord records a picked match as the sole
 * search location. Both requests use the same client chain and report to the inherited callback,
 * with loadKeywords tagged id 1 and fuzzyMatchKeywords id 2. A failure carries the transport error
 * code, or the HTTP status when hasError rejects a parsed reply. The city code and all selections
 * live in the static HotelSearchStore, which selectKeyWord overwrites.
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;
import com.evtevia.tmc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.HashMap;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;
import hotel.HotelSearchParams;

public class HotelFuzzySearchPresenter extends BaseModel2 {


    /**
     * The request body is the keyword string exactly as given, not wrapped in a JSON object as the
     * body of loadKeywords is. The parsed HotelSearchFuzzyMatchingBean is what onData receives.
     */
    public void fuzzyMatchKeywords(String keyword, Object initialData) {
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(2)
                .setClazz(HotelSearchFuzzyMatchingBean.class)
                .setUrl(ApiUrls.buildUrl("api/basicData/getKeywords"))
                .setContent(keyword)
                .asBuilder().request(new SimpleResponseCallback<HotelSearchFuzzyMatchingBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelSearchFuzzyMatchingBean entity, int httpCode) {
                        if (hasError(entity, false)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    // 获取基础数据 关键词
    public void loadKeywords() {

        // Only cityCode is sent, read from the store at call time, so the store must hold the
        // intended city before this is called.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("cityCode", HotelSearchStore.getCityCode());
        String realParams = (new Gson()).toJson(requestMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(1)
                .setClazz(HotelKeyWordBean.class)
                .setUrl(ApiUrls.buildUrl("api/basicData/queryBasicData"))
                .setContent(realParams)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelKeyWordBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelKeyWordBean hotelKeyWordBean, int httpCode) {
                        if (hasError(hotelKeyWordBean, false)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(hotelKeyWordBean, httpCode);
                        }
                    }
                });
    }

    /**
     * The picked match is first copied into the shared selected item. It is then mirrored into a
     * new position entry that reads those same fields back, so these two steps must stay in this
     * order.
     */
    public void selectKeyWord(HotelSearchFuzzyMatchingBean.DataBean.ListBean bean) {
        HotelSearchStore.getSelectedItem().code = bean.code;
        HotelSearchStore.getSelectedItem().name = bean.name;
        HotelSearchStore.getSelectedItem().type = bean.type;
        HotelSearchStore.getSelectedItem().select = false;

        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
        dataBean.name = HotelSearchStore.getSelectedItem().name;
        dataBean.code = HotelSearchStore.getSelectedItem().code;
        dataBean.type = HotelSearchStore.getSelectedItem().type;
        // After these clears and the single add, the position list holds only this match and the
        // filter and keyword lists are empty.
        HotelSearchStore.getPositionSelections().clear();
        HotelSearchStore.getFilterSelections().clear();
        HotelSearchStore.getKeywordSelections().clear();
        HotelSearchStore.getPositionSelections().add(dataBean);
        // Each menu is reset only when it has been set in the store; a null menu is left alone.
        if(HotelSearchStore.getFilterMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getFilterMenu());
        }
        if(HotelSearchStore.getPositionMenu() != null){
            HotelSearchParams.clearSelection(HotelSearchStore.getPositionMenu());
        }
        // The free-text keyword is cleared as well, leaving the chosen match as the search input
        // held in the store.
        HotelSearchStore.setKeyword(null);
    }

    public HotelFuzzySearchPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}

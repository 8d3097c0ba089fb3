package presenter;

import android.content.Context;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.google.gson.Gson;
import app.headers.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks a hotel as a favourite of the user or takes the mark away.
 */
public class FavoritePresenter {
    /** The request id the answer reaches the callback with. */
    public static final int TOGGLE_FAVORITE = 1201;

    private final Context context;
    private final DataCallback callback;

    public FavoritePresenter(Context context, DataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends favorite (true: add, false: remove) for hotelCode in cityId; the raw answer reaches
     * onData with TOGGLE_FAVORITE, a failure onError3.
     */
    public void toggleFavorite(String hotelCode, String cityId, boolean favorite) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("hotelCode", hotelCode);
        paramMap.put("cityId", cityId);
        paramMap.put("collect", favorite ? 1 : 0);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(RequestHeaders.getInstance().getHeaders()).setClazz(String.class).setId(TOGGLE_FAVORITE)
                .setUrl(hotel.common.EnvironmentConfig.hotelUrl(favorite ? "api/collect/addCollect" : "api/collect/cancelCollect"))
                .setContent(new Gson().toJson(paramMap))
                .asBuilder().request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        callback.onError3(TOGGLE_FAVORITE);
                    }

                    @Override
                    public void onSuccess(String entity, int httpCode) {
                        callback.onData(entity, TOGGLE_FAVORITE);
                    }
                });
    }
}

/*
 * Asks the hotel data service for the AI review of one hotel and reports it to an UploadCallback,
 * always under the AI_COMMENT flag. The body is a Gson-serialised map with the single key
 * hotelCode, and the answer is parsed into PrivateHotelAICommentBean. Only a parsed reply whose
 * statusCode is 200 counts as success; anything else goes to onFailBack.
 */
package presenter;

import android.content.Context;

import com.evtevia.tmc.hotel.bean.PrivateHotelAICommentBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.SimpleResponseCallback;
import callback.UploadCallback;
import hotel.ApiUrls;
import network.HeaderProvider;

/**
 * The private hotel's AI review of one hotel.
 */
public class AICommentPresenter {
    /** The flag the review reaches the callback with. */
    public static final int AI_COMMENT = 110;

    private final UploadCallback callback;

    public AICommentPresenter(Context context, UploadCallback callback) {
        this.callback = callback;
    }

    /** A PrivateHotelAICommentBean reaches onSuccessBack with AI_COMMENT; a failure onFailBack. */
    public void requestAIComment(String hotelCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotelCode", hotelCode);
        // The request id is AI_COMMENT as well, but the handlers below report the constant rather
        // than the id or code they are handed.
        ClientFactory.getInstance().createStandardClientB().setId(AI_COMMENT)
                .setUrl(ApiUrls.getUrl("api/hotelData/queryHotelAIComment"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(PrivateHotelAICommentBean.class).asBuilder()
                .request(new SimpleResponseCallback<PrivateHotelAICommentBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        // The exception, error code and message are dropped, so the callback
                        // learns only that this request failed.
                        callback.onFailBack(AI_COMMENT);
                    }

                    @Override
                    public void onSuccess(PrivateHotelAICommentBean bean, int requestType) {
                        // A reply that parsed but carries any other status, e.g. 500, is reported
                        // exactly like a transport error.
                        if (bean.getStatusCode() == 200) {
                            callback.onSuccessBack(bean, AI_COMMENT);
                        } else {
                            callback.onFailBack(AI_COMMENT);
                        }
                    }
                });
    }
}

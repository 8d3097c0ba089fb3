package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * Pages through ticket journeys. Codes: first-page data 1, later-page data 2, first-page failure
 * 3, later-page failure 4. No request id is set.
 */
public class TicketJourneyModel extends BaseModel {
    private StateListener stateListener;

    public TicketJourneyModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setCallback(StateListener callbackListener) {
        this.stateListener = callbackListener;
    }

    public void loadJourneys(String ctripCardNo, final int page, int pageSize,
                      String searchKey, String searchValue) {
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "ctripCardNo", ctripCardNo);
        JsonObjectExtensionsKt.putInt(object, "pageSize", pageSize);
        JsonObjectExtensionsKt.putInt(object, "pageIndex", page);
        JsonObjectExtensionsKt.putInt(object, "usePage", 1);
        // searchKey is used as the JSON key itself, so the caller chooses which field to filter
        // on.
        JsonObjectExtensionsKt.putObject(object, searchKey, searchValue);

        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ticketInfo/getJourney")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(TripListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TripListBean>() {

                    @Override
                    public void onError(Exception exception, int tag, String msg) {
                        handleException(exception);
                        // Failure codes follow page > 1, while data codes follow page == 1. For
                        // page 0, a failure reports 3 but data reports 2.
                        if (page > 1) {
                            callback.onFailure(4);
                        } else {
                            callback.onFailure(3);
                        }
                        // The optional listener also gets the offline state and the tag. It is
                        // skipped when unset.
                        if (stateListener != null) {
                            stateListener.onRequestFailed(isOffline(), tag);
                        }
                    }

                    @Override
                    public void onSuccess(TripListBean r, int type) {
                        // An error response, and likewise a missing or empty list, counts as
                        // failure. Running past the last page therefore reports code 4, not data.
                        if (checkResponse(r)) {
                            if (page > 1) {
                                callback.onFailure(4);
                            } else {
                                callback.onFailure(3);
                            }
                        } else if (r.getData() == null
                                || r.getData().getList() == null
                                || r.getData().getList().size() <= 0) {//没有数据
                            if (page > 1) {
                                callback.onFailure(4);
                            } else {
                                callback.onFailure(3);
                            }
                        } else if (page == 1) {
                            callback.onData(r, 1);
                        } else {
                            callback.onData(r, 2);
                        }
                    }
                });
    }
}

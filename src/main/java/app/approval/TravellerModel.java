/*
 * Loads traveller, passenger and training-participant lists and passes each parsed bean to the
 * DataCallback. Request id 32 is used only by the two calls parsed as SelectPersonNewBean, and id
 * 33 only by the two parsed as TrainingParticipantsBean, so the id tells a handler which bean type
 * arrived. Every method routes transport failures through handleException before onError3. Each
 * also sends checkResponse-flagged replies to onError3 with the response code.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean;
import com.daltaza.fkb.saas.android.bean.TrainingParticipantsBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class TravellerModel extends BaseModel {
    public TravellerModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadTrainingParticipants(String trainingNum) {
        JSONObject jsonObject = new JSONObject();
        // trainingNum is put into the body as given; the reply comes from findBusinessTravellerNew
        // under id 33.
        JsonObjectExtensionsKt.putObject(jsonObject, "trainingNum", trainingNum);
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(TrainingParticipantsBean.class)
                .setId(33)
                .setUrl(ServerConfig.apiBaseUrl + "user/findBusinessTravellerNew")
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingParticipantsBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);

                    }

                    @Override
                    public void onSuccess(TrainingParticipantsBean header, int headerCode) {
                        // A flagged reply never reaches onData; the failure is reported with the
                        // response code instead.
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }

                });
    }


    /**
     * Sends an empty JSON object and uses id 32, the same id as loadPassengers.
     */
    public void loadBusinessTravellers() {
        ClientFactory.getInstance().createSessionClient()
                .setContent("{}")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SelectPersonNewBean.class)
                .setId(32)
                .setUrl(ServerConfig.apiBaseUrl + "user/findBusinessTraveller")
                .asBuilder()
                .request(new SimpleResponseCallback<SelectPersonNewBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);

                    }

                    @Override
                    public void onSuccess(SelectPersonNewBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }

                });
    }

    public void loadPassengers(String uid) {
        JSONObject jsonObject = new JSONObject();
        // uid goes into the body under the key "id".
        JsonObjectExtensionsKt.putObject(jsonObject, "id", uid);
        ClientFactory.getInstance().createSessionClient()
                .setId(32)
                .setUrl(ServerConfig.apiBaseUrl + "user/findPassenger")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(SelectPersonNewBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SelectPersonNewBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(SelectPersonNewBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }
    /**
     * Uses the same endpoint as loadPassengers, but the added trainingNum comes with a different
     * request id (33) and a different bean class for parsing the reply.
     */
    public void loadPassengersByTraining(String uid, String trainId) {
        JSONObject jsonObject = new JSONObject();
        JsonObjectExtensionsKt.putObject(jsonObject, "id", uid);
        JsonObjectExtensionsKt.putObject(jsonObject, "trainingNum", trainId);
        ClientFactory.getInstance().createSessionClient()
                .setId(33)
                .setUrl(ServerConfig.apiBaseUrl + "user/findPassenger")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(TrainingParticipantsBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingParticipantsBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(TrainingParticipantsBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }
}

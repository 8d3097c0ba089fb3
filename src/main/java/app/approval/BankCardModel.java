/*
 * Sends the bank-card requests to the server and passes each result back to one shared
 * DataCallback: listing, fetching, deleting and setting the default card, sending and checking SMS
 * codes, recognising a card from a photo, and saving a card onto a reimbursement order. Each
 * method builds a JSON body and creates a session client. That client gets a fixed request id, a
 * URL under ServerConfig.apiBaseUrl, the headers from HeaderConfig and the class to parse the
 * response into. In the success handler a response check picks onData or onError3. The request id
 * comes back as requestCode, and that is how the callback tells the results apart.
 */
package app.approval;

import android.content.Context;
import android.text.Editable;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import codec.Base64Util;
import toast.FileUtil;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.AddBankCardBean;
import com.daltaza.fkb.saas.android.bean.BankDetailBean;
import com.daltaza.fkb.saas.android.bean.BankListBean;
import com.daltaza.fkb.saas.android.bean.BankcardRecognizeBean;
import com.daltaza.fkb.saas.android.bean.SendCodeBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardModel extends BaseModel {

    /**
     * Optional listener set through setCallback. Only the error path of listBankCards reads it, so
     * when it is null that method simply skips the state notification.
     */
    private StateListener stateListener;

    public BankCardModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setCallback(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    //bank/list
    public void listBankCards(int userId) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putInt(json, "id", userId);
        // Request id 4 is returned as requestCode in both handlers. The body actually sent is the
        // literal "{}".
        ClientFactory.getInstance().createSessionClient()//
                .setId(4)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankcard/list")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent("{}")//
                .setClazz(BankListBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BankListBean>() {
            @Override
            public void onSuccess(BankListBean responseBean, int requestCode) {
                // A true result from checkResponse means the server answered with a failure
                // status, so the screen gets onError3 with the same request code instead of data.
                // Most methods below repeat this split.
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    BankCardModel.this.callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                // The exception is handled first, then the error is reported. If a listener is set
                // it also receives isOffline() together with the request code, so it can tell a
                // network loss apart from other failures.
                handleException(e);
                BankCardModel.this.callback.onError3(requestCode);
                if (stateListener != null) {
                    stateListener.onStateChanged2(isOffline(), requestCode);
                }
            }
        });
    }

    //bank/delete
    public void deleteBankCard(int bankCardId) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putInt(json, "bankCardId", bankCardId);
        // Request id 3. Because the response class is String, the raw response text is what
        // checkResponse inspects and what onData receives.
        ClientFactory.getInstance().createSessionClient()//
                .setId(3)//
                .setClazz(String.class)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankcard/delete")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onSuccess(String responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }

    //bank/get
    public void getBankCard(int bankCardId) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putInt(json, "bankCardId", bankCardId);
        // Request id 1. The card detail is parsed into BankDetailBean.
        ClientFactory.getInstance().createSessionClient()//
                .setId(1)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankcard/get")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .setClazz(BankDetailBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BankDetailBean>() {
            @Override
            public void onSuccess(BankDetailBean responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }

    //bank/setDefault
    public void setDefaultBankCard(int bankCardId, int isDefault) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putInt(json, "bankCardId", bankCardId);
        JsonObjectExtensionsKt.putInt(json, "isDefault", isDefault);
        // Request id 2. isDefault is forwarded exactly as the caller passes it, with no range
        // check, and the response is parsed only as a BaseBean status.
        ClientFactory.getInstance().createSessionClient()//
                .setId(2)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankcard/setDefault")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .setClazz(BaseBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }

    public void sendBankCardSmsCode() {
        // Request id 7. The method takes no arguments, and the body is an empty JSON object.
        ClientFactory.getInstance().createSessionClient()//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setClazz(SendCodeBean.class)//
                .setId(7)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankCard/sendSmsCode")//
                .setContent(new JSONObject().toString())//
                .asBuilder().request(new SimpleResponseCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }

    public void checkBankCardSmsCode(String smsCode, String bankCardId) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "checkCode", smsCode);
        JsonObjectExtensionsKt.putObject(json, "bankCardId", bankCardId);
        // Request id 8 is also used by checkNumberCardSmsCode, so the request code alone does not
        // tell the two results apart.
        ClientFactory.getInstance().createSessionClient()//
                .setId(8)//
                .setUrl(ServerConfig.apiBaseUrl + "user/bankCard/checkSmsCode")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .setClazz(BankDetailBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BankDetailBean>() {
            @Override
            public void onSuccess(BankDetailBean responseBean, int requestCode) {
                // Uses checkResponseWithToast with true rather than checkResponse. A true result
                // still goes to onError3.
                if (checkResponseWithToast(responseBean, true)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                // Unlike most methods here, the exception is not passed to handleException; only
                // onError3 is called.
                callback.onError3(requestCode);
            }
        });
    }

    public void checkNumberCardSmsCode(String smsCode, String numberNo) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "checkCode", smsCode);
        JsonObjectExtensionsKt.putObject(json, "numberNo", numberNo);
        // Same flow as checkBankCardSmsCode, but it posts numberNo to the numberBankCard endpoint,
        // again under request id 8.
        ClientFactory.getInstance().createSessionClient()//
                .setId(8)//
                .setUrl(ServerConfig.apiBaseUrl + "user/numberBankCard/checkSmsCode")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .setClazz(BankDetailBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BankDetailBean>() {
            @Override
            public void onSuccess(BankDetailBean responseBean, int requestCode) {
                if (checkResponseWithToast(responseBean, true)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                callback.onError3(requestCode);
            }
        });
    }

    //识别银行卡
    public void recognizeBankCard(String localImagePath) {
        File f = new File(localImagePath);
        // When the file is missing the method returns without calling back, so the screen gets
        // neither onData nor onError3.
        if (!f.exists()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The suffix keeps the dot, so "card.jpg" gives ".jpg". The name must contain a dot:
            // otherwise lastIndexOf returns -1, and the StringIndexOutOfBoundsException from
            // substring is not caught by the JSONException handler.
            String s = f.getName().substring(f.getName().lastIndexOf("."));
            json.put("suffix", s);
            // The whole image is read into memory and Base64 encoded into one string. That string
            // is about four thirds of the file size, and it all goes into the request body.
            String base64Str = Base64Util.encode(FileUtil.readBytes(f));
            json.put("base64Content", base64Str);
        } catch (JSONException e) {
            // A JSON failure is only logged. The request is still sent with whichever fields were
            // added before it.
            LogUtils2.logStackTrace(e);
        }
        // Request id 9. The OCR result is parsed into BankcardRecognizeBean.
        ClientFactory.getInstance().createSessionClient()//
                .setUrl(ServerConfig.apiBaseUrl + "tss/ocr/bankcardRecognize")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(json.toString())//
                .setId(9)//
                .setClazz(BankcardRecognizeBean.class)//
                .asBuilder().request(new SimpleResponseCallback<BankcardRecognizeBean>() {
            @Override
            public void onSuccess(BankcardRecognizeBean responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }

    /**
     * 保存业务卡信息到报销单
     */
    public void saveBankCardTemp(int subBankId, Editable bankCardNo, String realName, int isDefault, String loginId, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body uses the server field names: the login id goes in as userId and the order
            // number as reimOrderNo.
            jsonObject.put("subBankId", subBankId);
            jsonObject.put("bankCardNo", bankCardNo);
            jsonObject.put("name", realName);
            jsonObject.put("isDefault", isDefault);
            jsonObject.put("userId", loginId);
            jsonObject.put("reimOrderNo", orderNo);
        } catch (JSONException e) {
            // As in recognizeBankCard, a JSON failure is logged and the request still goes out
            // with the fields added so far.
            LogUtils2.logStackTrace(e);
        }
        // Request id 10. The saved card comes back as AddBankCardBean.
        ClientFactory.getInstance().createSessionClient()//
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/saveBizBankCardTemp")//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setContent(jsonObject.toString())//
                .setClazz(AddBankCardBean.class)//
                .setId(10)//
                .asBuilder().request(new SimpleResponseCallback<AddBankCardBean>() {
            @Override
            public void onSuccess(AddBankCardBean responseBean, int requestCode) {
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }
}

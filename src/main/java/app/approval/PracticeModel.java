/*
 * Sends the expert and practice queries: payment methods, the practice list, person detail, the
 * person list, a labor-cost calculation and dictionary info. Each method takes its request code
 * from the caller and passes it to setId, so callers pick the codes they later see in the shared
 * DataCallback. Each method builds its JSON body with the JsonObjectExtensionsKt helpers and posts
 * it through a session client with the current headers. The bean goes to callback.onData when
 * checkResponse returns false; a true result or any transport error goes to onError3. No method
 * here uses a StateListener or calls handleException.
 */
package app.approval;

import android.content.Context;

import callback.DataCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.LaborCostCalculationOfAmountBean;
import com.daltaza.fkb.saas.android.bean.ListDicInfoBean;
import com.daltaza.fkb.saas.android.bean.ListPaymentInfosBean;
import com.daltaza.fkb.saas.android.bean.PersonDetailBean;
import com.daltaza.fkb.saas.android.bean.PracticeBean;
import com.daltaza.fkb.saas.android.bean.PracticePersonListBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import callback.SimpleResponseCallback;

import org.json.JSONObject;

public class PracticeModel extends BaseModel {


    /**
     * 查询专家收款方式
     */
    public void loadPaymentInfos(String type, int requestCode) {
        JSONObject jsonObject = new JSONObject();
        // The type parameter is sent under the key personCode, and appFlag is always true.
        JsonObjectExtensionsKt.putObject(jsonObject,"personCode",type);
        JsonObjectExtensionsKt.putBoolean(jsonObject, "appFlag", true);
        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/expert/info/listPaymentInfos")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(ListPaymentInfosBean.class)
                .asBuilder().request(new SimpleResponseCallback<ListPaymentInfosBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(ListPaymentInfosBean entity, int requestCode) {
                // checkResponse returning false means the bean is usable; a true result or a
                // transport error reaches onError3 with the caller's code.
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 请求执业列表
     */

    public void loadPracticeList(final String userId, final String corpId, final int pageIndex, String searchContent, final int requestCode) {
        JSONObject json = new JSONObject();
        JSONObject pageViewJson = new JSONObject();
        // Paging is nested under pageView with usePage 1 and a fixed pageSize of 20. Example:
        // pageIndex 3 gives {"pageView":{"usePage":1,"pageIndex":3,"pageSize":20}} together with
        // userId, companyId and searchContext.
        JsonObjectExtensionsKt.putInt(pageViewJson, "usePage", 1);
        JsonObjectExtensionsKt.putInt(pageViewJson, "pageIndex", pageIndex);
        JsonObjectExtensionsKt.putInt(pageViewJson, "pageSize", 20);

        JsonObjectExtensionsKt.putObject(json, "pageView", pageViewJson);
        JsonObjectExtensionsKt.putObject(json, "userId", userId);
        JsonObjectExtensionsKt.putObject(json, "companyId", corpId);
        // The searchContent argument goes out under the key searchContext, and corpId goes out as
        // companyId.
        JsonObjectExtensionsKt.putObject(json, "searchContext", searchContent);

        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "individ/practice/info/practiceList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(PracticeBean.class)
                .asBuilder().request(new SimpleResponseCallback<PracticeBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(PracticeBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });

    }


    /**
     * 专家个人详情
     */

    public void loadPracticePersonDetail(String xmlOrderNo, String personCode, int requestCode) {
        JSONObject json = new JSONObject();
        // Both identifiers go into the body as given; the caller's requestCode becomes the id seen
        // in the callback.
        JsonObjectExtensionsKt.putObject(json,"xmlOrderNo",xmlOrderNo);
        JsonObjectExtensionsKt.putObject(json,"personCode",personCode);

        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "/individ/practice/info/practicePersonDetail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(PersonDetailBean.class)
                .asBuilder().request(new SimpleResponseCallback<PersonDetailBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(PersonDetailBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 获取专家列表
     */

    public void loadPracticePersonList(String xmlOrderNo, int requestCode) {
        JSONObject json = new JSONObject();
        JSONObject pageViewJson = new JSONObject();
        // usePage is 0 with no pageIndex or pageSize, unlike loadPracticeList, which sends usePage
        // 1 with paging values.
        JsonObjectExtensionsKt.putInt(pageViewJson,"usePage",0);
        JsonObjectExtensionsKt.putObject(json,"pageView",pageViewJson);
        JsonObjectExtensionsKt.putObject(json,"xmlOrderNo",xmlOrderNo);

        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "/individ/practice/info/practicePersonList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(PracticePersonListBean.class)
                .asBuilder().request(new SimpleResponseCallback<PracticePersonListBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(PracticePersonListBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 计算输入金额的税后劳务费
     */

    public void loadLaborCostCalculation(String money, int requestCode) {
        JSONObject json = new JSONObject();
        // The amount stays a String and is sent as actuallyReceivedAmount. The client does no
        // arithmetic; the result comes back in LaborCostCalculationOfAmountBean.
        JsonObjectExtensionsKt.putObject(json,"actuallyReceivedAmount",money);

        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/expert/orgLaborCosts/laborCostCalculationOfAmount")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(LaborCostCalculationOfAmountBean.class)
                .asBuilder().request(new SimpleResponseCallback<LaborCostCalculationOfAmountBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(LaborCostCalculationOfAmountBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 查询信息数据
     */

    public void loadDicInfo( int requestCode)  {
        JSONObject json = new JSONObject();
        // dicType is fixed and sent as the string "12", so every call asks for the same dictionary
        // type; only the request code varies.
        JsonObjectExtensionsKt.putObject(json,"dicType","12");
        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/expert/info/listDicInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(ListDicInfoBean.class)
                .asBuilder().request(new SimpleResponseCallback<ListDicInfoBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(ListDicInfoBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }else {
                    callback.onError3(requestCode);
                }
            }
        });
    }




    public static int typeFirst = 1;
    public static int typeSecond = 2;

    /**
     * Context and callback are handed to BaseModel, and every request method reports through the
     * callback field, so it must be set before any load method runs.
     */
    public PracticeModel(Context context, DataCallback callback) {
        super(context, callback);
    }


}

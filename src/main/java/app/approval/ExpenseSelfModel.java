/*
 * Wraps the expense-form server calls: fetching a cost template, loading one cost's detail,
 * looking up a hotel standard, OCR of one or several invoice images, OFD-to-PDF conversion, saving
 * a cost and refreshing fee details. Each method builds a JSON body and sends it through a
 * ClientFactory client with the shared request headers and a numeric request id. The reply goes to
 * the callback field from BaseModel. onData receives it only when checkResponse returns false.
 * Otherwise, and on a transport error, onError3 receives the id, which lets one callback tell the
 * replies apart.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.bean.OcrMulitpleBean;
import com.daltaza.fkb.saas.android.bean.OfdToPdfBean;
import com.daltaza.fkb.saas.android.bean.SelfHotelStandardBean;
import com.daltaza.fkb.saas.android.bean.SelfSaveBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import codec.Base64Util;
import toast.FileUtil;
import toast.ToastUtils2;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;

/**
 * Describe : 通用费用网络请求
 */

public class ExpenseSelfModel extends BaseModel {

    /**
     * Every method reports through the callback stored by BaseModel here, so all replies from one
     * instance go to this callback.
     */
    public ExpenseSelfModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 根据费用模板ID获取费用模板详情
     *
     * @param templateId 模板Id
     */
    public void getCostTemplate(int templateId) {
        // The body is just {"id": templateId}. A JSONException is swallowed, and the request is
        // sent anyway.
        JSONObject object = new JSONObject();
        try {
            object.put("id", templateId);
        } catch (JSONException e) {
        }
        // Request id 1. The client parses the reply into ApplyDetailBean before checkResponse sees
        // it.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setClazz(ApplyDetailBean.class)
                .setContent(object.toString()).setId(1).setUrl(ServerConfig.apiBaseUrl + "dt/dttemplate/getCostTemplateById").asBuilder().request(new SimpleResponseCallback<ApplyDetailBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                // The exception goes to BaseModel's handleException first. The caller is then told
                // through onError3, with only the request id.
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(ApplyDetailBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });
    }

    /**
     * 获取费用单笔详情页面
     *
     * @param id             费用Id
     * @param summaryOrderNo 单据编号
     */
    public void loadCostDetail(String id, String summaryOrderNo) {
        JSONObject params = new JSONObject();
        JsonObjectExtensionsKt.putObject(params, "id", id);
        // summaryOrderNo is added only when it is non-empty, so a null or "" value sends a body
        // with id alone.
        if (!TextUtils.isEmpty(summaryOrderNo)) {
            JsonObjectExtensionsKt.putObject(params, "summaryOrderNo", summaryOrderNo);
        }
        // Request id 4 with a String result. The raw response text is checked and then handed to
        // onData without parsing, which leaves parsing to the caller.
        ClientFactory.getInstance().createSessionClient().setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/detail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders()).setContent(params.toString())
                .setClazz(String.class)
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(String object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });

    }

    /**
     * 获取酒店标准
     *
     * @param componentValueBeans 申请单的公共部分值
     */
    public void loadHotelStandard(List<ApplyDetailBean.DataBean.DtComponentListBean> componentValueBeans) {
        // isValue turns false only when building the JSON throws. Blank component values are
        // handled inside the loop by returning early.
        boolean isValue = true;
        JSONObject params = new JSONObject();
        SelfHotelStandardBean.DataBean hotelBean = new SelfHotelStandardBean.DataBean();
        try {
            // Only four component ids are read, and each one copies its value to one body key:
            // 10024 to cityCode, 10009 to checkInTime, 10010 to checkOutTime and 10019 to userId.
            // Every other component is ignored. A key whose component is missing from the list is
            // left out of the body, and the request still goes out.
            for (ApplyDetailBean.DataBean.DtComponentListBean component : componentValueBeans) {
                switch (component.getComponentId()) {
                    case 10024:
                        String city = component.getValue();
                        // A blank value ends the method at once. The callback gets an empty
                        // SelfHotelStandardBean.DataBean through onData with flag 7, which is not
                        // an error, and no request is sent.
                        if (TextUtils.isEmpty(city)) {
                            callback.onData(hotelBean, 7);
                            return;
                        }
                        params.put("cityCode", city);
                        break;
                    case 10009:
                        String checkIn = component.getValue();
                        if (TextUtils.isEmpty(checkIn)) {
                            callback.onData(hotelBean, 7);
                            return;
                        }
                        params.put("checkInTime", checkIn);
                        break;
                    case 10010:
                        String checkOut = component.getValue();
                        if (TextUtils.isEmpty(checkOut)) {
                            callback.onData(hotelBean, 7);
                            return;
                        }
                        params.put("checkOutTime", checkOut);
                        break;
                    case 10019:
                        String userId = component.getValue();
                        if (TextUtils.isEmpty(userId)) {
                            callback.onData(hotelBean, 7);
                            return;
                        }
                        params.put("userId", userId);
                        break;
                }
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isValue = false;
        }
        // A JSON failure is reported through onError3 with the same flag 7 that the request uses.
        if (!isValue) {
            callback.onError3(7);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(7)
                .setClazz(SelfHotelStandardBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/getHotelStandard").setContent(params.toString()).asBuilder().request(new SimpleResponseCallback<SelfHotelStandardBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(SelfHotelStandardBean object, int requestFlag) {
                // Success passes object.getData() and not the whole bean. Either way, onData for
                // flag 7 receives a DataBean, the same type as in the early-exit path above.
                if (!checkResponse(object)) {
                    callback.onData(object.getData(), requestFlag);
                } else {
                    callback.onError3(requestFlag);
                }
            }
        });
    }

    /**
     * 识别图片信息
     *
     * @param imagePaths 图片路径列表
     */
    public void recognizeImages(List<String> imagePaths) {
        // A null or empty list shows a toast and returns. The callback gets neither onData nor
        // onError3.
        if (imagePaths == null || imagePaths.size() == 0) {
            ToastUtils2.show(R.string.image_not_exist);
            return;
        }
        boolean isValue = true;
        JSONArray array = new JSONArray();
        String imagePath;
        String base64;
        JSONObject params = new JSONObject();
        try {
            params.put("type", 7);
            // Blank paths are skipped. A list that holds only blank paths still sends a request,
            // with an empty imgBase64StrList.
            for (int i = 0; i < imagePaths.size(); i++) {
                imagePath = imagePaths.get(i);
                if (TextUtils.isEmpty(imagePath)) {
                    continue;
                }
                // Each image is read whole and Base64-encoded in memory before anything is sent,
                // so the body grows with every image in the list.
                base64 = Base64Util.encode(FileUtil.readBytes(new File(imagePath)));
                JSONObject object = new JSONObject();
                object.put("imgBase64Str", base64);
                // suffixName is the text after the last dot, so "scan.jpg" gives "jpg". With no
                // dot, lastIndexOf returns -1, the start index becomes 0, and the whole path is
                // sent.
                object.put("suffixName", imagePath.substring(imagePath.lastIndexOf(".") + 1));
                array.put(object);
            }
            params.put("imgBase64StrList", array);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isValue = false;
        }
        // A failure while building the body is reported with flag 5. The request below runs under
        // id 6.
        if (!isValue) {
            callback.onError3(5);
            return;
        }
        // Uses createClientWithTimeout with an argument of 60 rather than the session client.
        // Request id 6, and the reply is parsed into OcrMulitpleBean.
        ClientFactory.getInstance().createClientWithTimeout(60L).setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setUrl(ServerConfig.apiBaseUrl + "dt/ocr/pxmRecognitionNew").setId(6).setContent(params.toString())
                .setClazz(OcrMulitpleBean.class).asBuilder().request(new SimpleResponseCallback<OcrMulitpleBean>() {
            @Override
            public void onSuccess(OcrMulitpleBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }

            @Override
            public void onError(Exception e, int flag, String msg) {
                // This error path does not call handleException. Only the flag is forwarded.
                callback.onError3(flag);
            }
        });
    }

    /**
     * 将Ofd格式的文件转成pdf格式
     *
     * @param fileId 文件id
     * @param costId 费用id
     */
    public void convertOfdToPdf(String fileId, String costId) {
        JSONObject params = new JSONObject();
        // Both ids go in through putObject. The call uses request id 8 and the same timeout
        // argument of 60 as the multi-image OCR.
        JsonObjectExtensionsKt.putObject(params, "fileId", fileId);
        JsonObjectExtensionsKt.putObject(params, "costId", costId);
        ClientFactory.getInstance().createClientWithTimeout(60L).setId(8)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/ofdByPdf")
                .setHeader(HeaderConfig.getInstance()
                        .getRequestHeaders())
                .setContent(params.toString())
                .setClazz(OfdToPdfBean.class)
                .asBuilder().request(new SimpleResponseCallback<OfdToPdfBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(OfdToPdfBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });
    }

    /**
     * 保存或提交通用费用
     *
     * @param body 参数
     * @param type 保存或提交
     */
    public void saveSelfCost(String body, int type) {
        // The caller's type becomes the request id, so onData or onError3 gets back the same value
        // that was passed as type. Save and submit therefore share one endpoint, and a prebuilt
        // body string is sent exactly as given.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(type)
                .setClazz(SelfSaveBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/save").setContent(body).asBuilder().request(new SimpleResponseCallback<SelfSaveBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(SelfSaveBean object, int requestFlag) {
                if (!checkResponse(object)) {
                    callback.onData(object, requestFlag);
                } else {
                    callback.onError3(requestFlag);
                }
            }
        });
    }

    /**
     * 识别单张图片信息
     *
     * @param imagePath  图片路径
     * @param costId     费用id
     * @param templateId identifier
     */
    public void recognizeInvoice(String imagePath, String costId, String templateId) {
        File file = new File(imagePath);
        // The existence check runs before anything else. A missing file shows a toast and returns
        // without calling the callback.
        if (!file.exists()) {
            ToastUtils2.show(R.string.image_not_exist);
            return;
        }
        boolean isValue = true;
        String base64;
        JSONObject params = new JSONObject();
        try {
            // The file is read before the body is built. If it yields null or zero bytes,
            // imgBase64Str is left out, but type, costId, templateId and suffixName are still
            // sent.
            byte[] data = FileUtil.readBytes(file);
            params.put("type", 7);
            params.put("costId", costId);
            params.put("templateId", templateId);
            params.put("suffixName", imagePath.substring(imagePath.lastIndexOf(".") + 1));
            if (data != null && data.length > 0) {
                base64 = Base64Util.encode(data);
                params.put("imgBase64Str", base64);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isValue = false;
        }
        // A body-building failure reports flag 5, the same id the single-image request itself
        // uses.
        if (!isValue) {
            callback.onError3(5);
            return;
        }
        // Single-image OCR passes a timeout argument of 30, half the multi-image call's 60. The
        // reply is parsed into InvoiceRecognitionBean.
        ClientFactory.getInstance().createClientWithTimeout(30L).setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setUrl(ServerConfig.apiBaseUrl + "dt/ocr/singlePxmRecognition").setId(5)
                .setContent(params.toString()).setClazz(InvoiceRecognitionBean.class).asBuilder().request(new SimpleResponseCallback<InvoiceRecognitionBean>() {
            @Override
            public void onSuccess(InvoiceRecognitionBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }

            @Override
            public void onError(Exception e, int flag, String msg) {
                // As with the multi-image OCR, handleException is skipped and only the flag
                // reaches the callback.
                callback.onError3(flag);
            }
        });
    }

    //参数,更新费用明细信息 costid，templateId
    public void updateFeeDetail(String costId, int templateId) {
        JSONObject params = new JSONObject();
        // id is sent only when costId is non-empty. templateId is always sent, as an int.
        if (!TextUtils.isEmpty(costId)) {
            JsonObjectExtensionsKt.putObject(params, "id", costId);
        }
        JsonObjectExtensionsKt.putInt(params, "templateId", templateId);
        // Uses the same request id 4 and raw String result as loadCostDetail, and the reply is
        // handled the same way.
        ClientFactory.getInstance().createSessionClient().setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/updateFeeDetailInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders()).setContent(params.toString())
                .setClazz(String.class)
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(String object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });
    }
}

/*
 * Builds JSON request bodies for cost-document operations and posts them through ClientFactory
 * clients to endpoints under ServerConfig.BASE_URL. The operations are loading a template or a
 * detail, looking up a hotel standard, OCR of invoice images, saving recognized results,
 * converting a file to PDF, switching the invoice type, saving, and refreshing fees. Each method
 * starts one asynchronous request and returns at once. The result arrives on the ResultListener
 * held by BaseModel: onSuccess2 carries a bean or raw text plus an id, and onFailure2 carries only
 * the id. Each request is tagged through setId(n), so one listener can tell the calls apart.
 * Server-side failures are detected with hasError, and some methods also pass transport exceptions
 * to handleError.
 */
package app.order;

import android.content.Context;
import android.text.TextUtils;

import app.config.ServerConfig;
import app.callback.ResultListener;
import app.callback.SimpleCallback;
import codec.Base64Util;
import toast.FileUtil;
import toast.ToastUtils2;
import app.util2.JsonUtils;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.json.JsonObjects;
import app.captcha.HeaderConfig;
import app.util.Logger;

import client.ClientFactory;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo;
import com.daltaza.fkb.saas.android.bean.DiscernibleDetailBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;
import com.daltaza.fkb.saas.android.bean.OcrMulitpleBean;
import com.daltaza.fkb.saas.android.bean.OfdToPdfBean;
import com.daltaza.fkb.saas.android.bean.SelfHotelStandardBean;
import com.daltaza.fkb.saas.android.bean.SelfSaveBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state used is the context and listener kept by BaseModel, and no fields are added here,
 * so calls may be made in any order and may overlap.
 */
public class CostInfoModel extends BaseModel {

    /**
     *  获取单据模板信息
     */
    public void loadCostTemplate(int templateId) {
        // The template id is sent as a JSON number; a JSONException is only logged and the request
        // is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("id", templateId);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
        // Tagged 1; a reply that passes hasError is handed to the listener as the whole
        // ApplyDetailBean.
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setResponseClass(ApplyDetailBean.class)
                .setContent(object.toString())
                .setUrl(ServerConfig.BASE_URL + "dt/dttemplate/getCostTemplateById")
                .setId(1)
                .build()
                .execute(new SimpleCallback<ApplyDetailBean>() {
                    @Override
                    public void onSuccess(ApplyDetailBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        // Transport errors go through handleError before the listener is told;
                        // several methods below skip handleError and only call onFailure2.
                        handleError(e);
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     *  获取单据详情信息
     */
    public void loadCostDetail(String costId, String orderNo, boolean share) {
        // JsonObjects helpers fill the body without a try block, so there is no separate failure
        // path before the request.
        JSONObject object = new JSONObject();
        JsonObjects.putObject(object, "id", costId);
        // ocrCopyFlag is sent as 1 only when share is true and is left out otherwise.
        if (share) {
            JsonObjects.putInt(object, "ocrCopyFlag", 1);
        }
        // summaryOrderNo is left out for a null or empty orderNo, so loadCostDetail("c1", "",
        // false) sends only {"id":"c1"}.
        if (!TextUtils.isEmpty(orderNo)) {
            JsonObjects.putObject(object, "summaryOrderNo", orderNo);
        }
        // Tagged 4, the same tag updateFeeDetail uses, so both replies arrive under 4; the body is
        // kept as a raw String and is not parsed into a bean.
        ClientFactory.getInstance().createPlainClient()
                .setId(4)
                .setUrl(ServerConfig.BASE_URL + "dt/bizcostinfo/detail")
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setResponseClass(String.class)
                .build()
                .execute(new SimpleCallback<String>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // hasError is given the raw JSON text here, not a parsed bean.
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * 获取酒店标准
     */
    public void loadHotelStandard(List<ApplyDetailBean.DataBean.DtComponentListBean> list) {

        // Scans the components for four ids and copies their values into the body: 10009 to
        // checkInTime, 10010 to checkOutTime, 10019 to userId and 10024 to cityCode; all other
        // components are ignored.
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        // This empty DataBean is the reply for a missing value, so the caller gets a success with
        // tag 7 and an empty standard, not a failure.
        SelfHotelStandardBean.DataBean dataBean = new SelfHotelStandardBean.DataBean();
        try {
            // list must not be null, because the for-each would throw NullPointerException before
            // any listener call.
            for (ApplyDetailBean.DataBean.DtComponentListBean component : list) {
                switch (component.getComponentId()) {
                    case 10009:
                        // An empty value in any of the four stops the scan and returns without a
                        // request; a component that is absent from the list is never checked, so
                        // its key is simply missing from the body.
                        if (TextUtils.isEmpty(component.getValue())) {
                            listener.onSuccess2(dataBean, 7);
                            return;
                        }
                        jsonObject.put("checkInTime", component.getValue());
                        break;
                    case 10010:
                        if (TextUtils.isEmpty(component.getValue())) {
                            listener.onSuccess2(dataBean, 7);
                            return;
                        }
                        jsonObject.put("checkOutTime", component.getValue());
                        break;
                    case 10019:
                        if (TextUtils.isEmpty(component.getValue())) {
                            listener.onSuccess2(dataBean, 7);
                            return;
                        }
                        jsonObject.put("userId", component.getValue());
                        break;
                    case 10024:
                        if (TextUtils.isEmpty(component.getValue())) {
                            listener.onSuccess2(dataBean, 7);
                            return;
                        }
                        jsonObject.put("cityCode", component.getValue());
                        break;
                }
            }
        } catch (JSONException e) {
            // ret marks a JSON failure so that the listener gets onFailure2(7) and no request is
            // sent with a partial body.
            ret = false;
            Logger.printStackTrace(e);
        }

        if (!ret) {
            listener.onFailure2(7);
            return;
        }
        // Tagged 7, the same tag used for the early replies above; on success only
        // response.getData() is delivered, while most methods here pass the whole bean.
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(7)
                .setResponseClass(SelfHotelStandardBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/bizcostinfo/getHotelStandard")
                .setContent(jsonObject.toString())
                .build()
                .execute(new SimpleCallback<SelfHotelStandardBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(SelfHotelStandardBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response.getData(), id);
                        }
                    }
                });
    }

    /**
     * 识别图片
     */
    public void recognizeImages(List<String> imagePath) {
        // A null or empty list shows a toast and returns without calling the listener, so a caller
        // waiting on a result hears nothing.
        if (imagePath == null || imagePath.size() == 0) {
            ToastUtils2.show(R.string.image_not_exist);
            return;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        boolean ret = false;
        try {
            // type is set to 7 in both recognition methods.
            jsonObject.put("type", 7);
            for (int i = 0; i < imagePath.size(); i++) {
                String imgPath = imagePath.get(i);
                // Empty paths are skipped, so the array may be shorter than the input; if every
                // path is empty, an empty imgBase64StrList is still posted.
                if (!TextUtils.isEmpty(imgPath)) {
                    // Every image is read fully and Base64-encoded in memory before anything is
                    // sent.
                    byte[] bytes = FileUtil.readBytes(new File(imgPath));
                    String param = Base64Util.encode(bytes);
                    JSONObject j = new JSONObject();
                    j.put("imgBase64Str", param);//图片base64编码
                    // The suffix is the text after the last dot: "a/b.jpg" gives "jpg"; a path
                    // with no dot gives the whole path, because lastIndexOf returns -1 and
                    // substring(0) is taken.
                    j.put("suffixName", imgPath.substring(imgPath.lastIndexOf(".") + 1));//文件后缀名称  例如 jpg
                    jsonArray.put(j);
                }
            }
            jsonObject.put("imgBase64StrList", jsonArray);
            // ret becomes true only after the whole array is placed in the body, so any
            // JSONException leaves it false.
            ret = true;
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }

        // A JSON failure is reported as onFailure2(5) and no request is sent.
        if (!ret) {
            listener.onFailure2(5);
            return;
        }
        // Tagged 6 and built with timeout 60L, twice the 30L used for a single image; errors are
        // not passed to handleError.
        ClientFactory.getInstance().createTimeoutClient(60L)
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(6)
                .setContent(jsonObject.toString())
                .setResponseClass(OcrMulitpleBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/ocr/pxmRecognitionNew")
                .build()
                .execute(new SimpleCallback<OcrMulitpleBean>() {
                    @Override
                    public void onSuccess(OcrMulitpleBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     * 识别图片
     */
    public void recognizeSingleImage(String imagePath, String costId, String templateId) {
        // A missing file shows a toast and returns without notifying the listener.
        File file = new File(imagePath);
        if (!file.exists()) {
            ToastUtils2.show(R.string.image_not_exist);
            return;
        }
        byte[] bytes = null;
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {
            // The file is read before the body is built; if the read yields null or no bytes,
            // imgBase64Str is left out, but the request still goes with costId, templateId and
            // suffix.
            bytes = FileUtil.readBytes(file);
            jsonObject.put("type", 7);
            jsonObject.put("costId", costId);
            jsonObject.put("templateId", templateId);
            // The suffix follows the same last-dot rule as in recognizeImages: "x.png" gives
            // "png".
            jsonObject.put("suffixName", imagePath.substring(imagePath.lastIndexOf(".") + 1));
            if (bytes != null && bytes.length > 0) {
                String base64String = Base64Util.encode(bytes);
                jsonObject.put("imgBase64Str", base64String);//图片base64编码
            }
        } catch (JSONException e) {
            // A JSON failure is reported as onFailure2(5), the same tag this request uses.
            ret = false;
            Logger.printStackTrace(e);
        }

        if (!ret) {
            listener.onFailure2(5);
            return;
        }
        // Tagged 5 with timeout 30L; errors skip handleError.
        ClientFactory.getInstance().createTimeoutClient(30L)
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setUrl(ServerConfig.BASE_URL + "dt/ocr/singlePxmRecognition")
                .setContent(jsonObject.toString())
                .setResponseClass(InvoiceRecognitionBean.class)
                .setId(5)
                .build()
                .execute(new SimpleCallback<InvoiceRecognitionBean>() {
                    @Override
                    public void onSuccess(InvoiceRecognitionBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     * Posts the edited result of a recognition, found by ocrInfoId, to discernibleSave under tag
     * 10. The bean lists are serialized with JsonUtils and parsed back into JSONArray so that they
     * nest as arrays rather than as quoted strings.
     */
    public void saveDiscernible(String ocrInfoId, String switchType, String switchInvoiceType,
                                ArrayList<OcrInvoiceResultListBean> switchCostComponentList,
                                List<BizCostInfoSwitchInvoiceTypeVo.ListBean> listBeanList) {

        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {

            jsonObject.put("ocrInfoId", ocrInfoId);
            jsonObject.put("switchType", switchType);
            jsonObject.put("switchInvoiceType", switchInvoiceType);
            // switchCostComponentList is always sent; if the JsonUtils output is not a JSON array,
            // the JSONArray constructor throws and the listener gets onFailure2(10).
            jsonObject.put("switchCostComponentList", new JSONArray(JsonUtils.toJson3(switchCostComponentList)));
            // switchCostItemComponentList is included only when the list is non-null and
            // non-empty.
            if (listBeanList != null && !listBeanList.isEmpty()) {
                jsonObject.put("switchCostItemComponentList", new JSONArray(JsonUtils.toJson3(listBeanList)));
            }
        } catch (JSONException e) {
            ret = false;
            Logger.printStackTrace(e);
        }

        if (!ret) {
            listener.onFailure2(10);
            return;
        }
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(10)
                .setResponseClass(BaseBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/ocr/discernibleSave")
                .setContent(jsonObject.toString())
                .build()
                .execute(new SimpleCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     * 转PDF
     */
    public void convertToPdf(String itemNo, String billNo, String type) {

        // itemNo is sent as fileId and billNo as costId; a null value is passed as-is to
        // JsonObjects.putObject.
        JSONObject object = new JSONObject();
        JsonObjects.putObject(object, "fileId", itemNo);
        JsonObjects.putObject(object, "costId", billNo);
        String url;
        // Only the ending of type picks the endpoint: "a.xml" goes to xmlToPdf and any other value
        // goes to ofdByPdf. type must not be null.
        if (type.endsWith(".xml")) {
            url = ServerConfig.BASE_URL + "dt/bizcostinfo/xmlToPdf";
        } else {
            url = ServerConfig.BASE_URL + "dt/bizcostinfo/ofdByPdf";
        }

        // Both conversions share tag 8 and timeout 60L.
        ClientFactory.getInstance().createTimeoutClient(60L)
                .setId(8)
                .setUrl(url)
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setResponseClass(OfdToPdfBean.class)
                .build()
                .execute(new SimpleCallback<OfdToPdfBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(OfdToPdfBean response, int id) {

                        // A statusCode of -1 is delivered as success before hasError is checked,
                        // so the listener must read the status itself in that case.
                        if (response.getStatusCode() == -1) {
                            listener.onSuccess2(response, id);
                            return;
                        }

                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * Fetches the recognition result for ocrInfoId under tag 11 and delivers the whole
     * DiscernibleDetailBean; errors skip handleError.
     */
    public void loadDiscernibleDetail(String ocrInfoId) {
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {
            jsonObject.put("ocrInfoId", ocrInfoId);
        } catch (JSONException e) {
            ret = false;
            Logger.printStackTrace(e);
        }

        // A JSON failure is reported as onFailure2(11), the same tag as the request.
        if (!ret) {
            listener.onFailure2(11);
            return;
        }
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(11)
                .setResponseClass(DiscernibleDetailBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/ocr/discernibleDetail")
                .setContent(jsonObject.toString())
                .build()
                .execute(new SimpleCallback<DiscernibleDetailBean>() {
                    @Override
                    public void onSuccess(DiscernibleDetailBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     * Posts the chosen invoice type as a number under tag 9 and parses the reply as
     * DiscernibleDetailBean.
     */
    public void switchInvoiceType(String switchInvoiceType) {

        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {
            // A null or empty input sends 0 and "3" sends 3; a non-numeric string makes
            // Integer.parseInt throw NumberFormatException, which this catch does not handle, so
            // it reaches the caller.
            int invoiceType = 0;
            if (switchInvoiceType != null && !switchInvoiceType.isEmpty()) {
                invoiceType = Integer.parseInt(switchInvoiceType);
            }
            jsonObject.put("switchInvoiceType", invoiceType);
        } catch (JSONException e) {
            ret = false;
            Logger.printStackTrace(e);
        }

        if (!ret) {
            listener.onFailure2(9);
            return;
        }
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(9)
                .setResponseClass(DiscernibleDetailBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/bizcostinfo/switchInvoiceType")
                .setContent(jsonObject.toString())
                .build()
                .execute(new SimpleCallback<DiscernibleDetailBean>() {
                    @Override
                    public void onSuccess(DiscernibleDetailBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        listener.onFailure2(id);
                    }
                });
    }

    /**
     * Posts a body built by the caller, unchanged, and tags it with actionId, so callers can share
     * one listener across different saves and tell the replies apart.
     */
    public void saveCostInfo(String json, int actionId) {
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setId(actionId)
                .setResponseClass(SelfSaveBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/bizcostinfo/save")
                .setContent(json)
                .build()
                .execute(new SimpleCallback<SelfSaveBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(SelfSaveBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * 单据刷新最新价格
     *
     * @param id         单据id
     * @param templateId 单据模板id
     */
    public void updateFeeDetail(String id, int templateId) {

        // id is left out when null or empty, so updateFeeDetail(null, 12) sends only
        // {"templateId":12}.
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(id)) {
            JsonObjects.putObject(object, "id", id);
        }
        JsonObjects.putInt(object, "templateId", templateId);
        // Tagged 4, like loadCostDetail, and the reply is kept as a raw String.
        ClientFactory.getInstance().createPlainClient()
                .setId(4)
                .setUrl(ServerConfig.BASE_URL + "dt/bizcostinfo/updateFeeDetailInfo")
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setResponseClass(String.class)
                .build()
                .execute(new SimpleCallback<String>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * Every result of this class goes to the listener given here, through BaseModel.
     */
    public CostInfoModel(Context context, ResultListener listener) {
        super(context, listener);
    }
}

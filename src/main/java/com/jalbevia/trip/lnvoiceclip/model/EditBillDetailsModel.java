/*
 * Sends invoice-bill requests. Each public method builds a small JSON body, picks an API path and
 * the bean class to parse into, and goes through sendRequest. sendRequest ties a fresh
 * RemoteCallback to this model and to the current FragmentCloseListener, so results reach the
 * listener only after BaseRemote has checked the status code. The caller's id comes back with each
 * result, so one listener can tell requests apart. setCallback must run before a request starts,
 * because the listener is captured at that moment.
 */
package com.jalbevia.trip.lnvoiceclip.model;

import android.content.Context;
import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.ClientFactory;

import app.invoice2.JsonBuilder;

import com.jalbevia.trip.lnvoiceclip.bean.BillImageBean;
import com.jalbevia.trip.lnvoiceclip.bean.BillItemBean;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.OcrBillDetailsBean;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.config2.ApiConfig;
import app.config2.TordaTraApi;

import app.util2.JsonUtils;

import headers.LcHeadHelper;

import listener.FragmentCloseListener;

import app.request.ApiClient;

import codec.Base64Util;
import toast.FileUtil;

import app.util.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EditBillDetailsModel extends BaseRemote {

    public EditBillDetailsModel(Context context) {
        super(context);
    }

    private FragmentCloseListener listener;

    public void setCallback(FragmentCloseListener callback) {
        this.listener = callback;
    }

    public static EditBillDetailsModel create(Context context) {

        return new EditBillDetailsModel(context);
    }

    /**
     * Requests made through here show the server message when the status code fails; only the
     * image upload passes false.
     */
    private void request(int id, String json, String path, Class<?> cls) {
        sendRequest(id, json, path, cls, true);
    }

    /**
     * A new short-timeout client and a new callback are built on every call. They use the current
     * headers from LcHeadHelper, and the URL is ApiConfig.baseUrl followed by the path.
     */
    private void sendRequest(int id, String json, String path, Class<?> cls, boolean isShowToast) {
        RemoteCallback callback = new RemoteCallback(this, listener);
        callback.setShowMessage(isShowToast);
        ApiClient client = ClientFactory.getInstance().createShortTimeoutClient();
        client.setHeader(LcHeadHelper.getInstance().getHeaders());
        client.setClazz(cls);
        client.setId(id);
        client.setUrl(ApiConfig.baseUrl + path);
        client.setContent(json);
        client.asBuilder().request(callback);
    }


    public void loadBillByTicketType(String type, int id) {
        String json = JsonBuilder.create().putObject("ticketType", type).toJsonString();
        request(id, json, TordaTraApi.templatePath, OcrBillDetailsBean.class);
    }

    public void loadBillById(String billId, int id) {
        String json = JsonBuilder.create().putObject("id", billId).toJsonString();
        request(id, json, TordaTraApi.deletePath, BaseBean.class);

    }

    public void loadOcrBillById(String fileId, int id) {
        String json = JsonBuilder.create().putObject("id", fileId).toJsonString();
        request(id, json, TordaTraApi.getPath, OcrBillDetailsBean.class);
    }

    public void loadOcrBillDetailsById(String billId, int id) {
        String json = JsonBuilder.create().putObject("id", billId).toJsonString();
        request(id, json, TordaTraApi.getNotEditPath, OcrBillDetailsBean.class);
    }


    /**
     * Null or empty paths are skipped, so a list of only blanks still posts {"files":[]}. Each
     * file is read whole into memory and Base64-encoded.
     */
    public void uploadBillImages(List<String> images, int id) {

        List<BillImageBean> infos = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String imagePath = images.get(i);
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }
            File file = new File(imagePath);
            BillImageBean info = new BillImageBean();
            byte[] imageBytes = FileUtil.readBytes(file);
            String encodeToString = Base64Util.encode(imageBytes);
            info.setFile(encodeToString);
            // The extension is everything after the last dot, so "scan.jpg" gives "jpg". A name
            // with no dot gives lastIndexOf -1, so the whole name is used.
            info.setFileExtName(file.getName().substring(file.getName().lastIndexOf(".") + 1));
            info.setFileName(file.getName());
            infos.add(info);
        }

        String json = JsonUtils.toJson3(infos);

        LogUtils2.logError("images=" + json);

        // The serialized list is parsed back into a JSONArray so that it nests under "files" as an
        // array, not as a quoted string. If parsing fails, no request is sent and the listener
        // hears nothing.
        try {
            JSONArray jsonArray = new JSONArray(json);
            String body = JsonBuilder.create().putObject("files", jsonArray).toJsonString();
            sendRequest(id, body, TordaTraApi.uploadPath, OcrBillDetailsBean.class, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One save-or-update call carries the template, the form contents, the bill id and its
     * file-info id.
     */
    public void saveBillItems(List<FromBody> items, String billId, String fileInfoId, int id, List<Template> templates) {
        String json = JsonBuilder.create().putTemplates("template", templates).putFromBodies("content", items).putObject("id", billId).putObject("fileInfoId", fileInfoId).toJsonString();
        request(id, json, TordaTraApi.saveOrUpdatePath, BillItemBean.class);
    }

}

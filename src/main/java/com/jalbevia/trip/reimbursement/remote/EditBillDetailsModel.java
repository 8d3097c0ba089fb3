package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.bean.BillImageBean;
import com.jalbevia.trip.reimbursement.bean.BillItemBean;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.EditBillDetailsBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OcrBillDetailsBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.bean.ZipBean;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import rts.RtsHeadHelper;

import app.util2.JsonUtils;
import app.reimbursement.navigation.RequestJsonBuilder;
import app.reimburse.ReimburseSession;
import codec.Base64Util;
import toast.FileUtil;

import listener.ResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Builds bill and OCR requests. Most requests pass a caller code that travels apart from the body.
 */
public class EditBillDetailsModel extends BaseRemote {
    private ResultListener resultListener;
    /**
     * Posts body to path; the answer goes to the result listener under code.
     */
    private void send(int code, String body, String path, Class clazz) {
        send(code, body, path, clazz, true);
    }

    /**
     * Posts body to path. With flag false the longer-timeout client is used, for bodies that carry
     * images.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String body, String path, Class clazz, boolean flag) {
        (flag ? ClientFactory.getInstance().createSessionClient() : ClientFactory.getInstance().createClientWithTimeout(60))
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }
    public EditBillDetailsModel(Context context) {
        super(context);
    }

    public static EditBillDetailsModel create(Context context) {
        return new EditBillDetailsModel(context);
    }

    public void setCallback(ResultListener l) {
        this.resultListener = l;
    }

    /**
     * Asks for the bill form templates of one ticket type; the answer comes under code.
     */
    public void queryEditDetails(String ticketType, int code) {
        String body = RequestJsonBuilder.create().putObject("ticketType", ticketType).build();
        send(code, body, ApiPaths.invoiceTemplateRecognition, EditBillDetailsBean.class);
    }

    /**
     * Loads one saved bill with its form data; the answer comes under code.
     */
    public void queryBillDetails(String invoiceId, int code) {
        String body = RequestJsonBuilder.create().putObject("id", invoiceId).build();
        send(code, body, ApiPaths.invoiceInfoGet, BillOrFeeDetailBean.class);
    }

    /**
     * A null or empty id list sends nothing and produces no callback. templateId is passed as the
     * request code.
     */
    public void queryOcrBillDetails(List<String> idList, int templateId) {
        if(idList!=null&&idList.size()>0){
            String body=RequestJsonBuilder.create().putStringList("idList",idList).build();
            send(templateId,body, ApiPaths.ocrRecognition, OcrBillDetailsBean.class);
        }
    }

    /**
     * paths must not be null. Empty paths are skipped. If a file is missing, the whole upload stops
     * silently, and files already read are dropped too.
     */
    public void uploadBillImages(List<String> paths, int code) {
        List<BillImageBean> list=new ArrayList<>();
        for (int i=0;i<paths.size();i++){
            String path=paths.get(i);
            if(TextUtils.isEmpty(path)){
                continue;
            }
            File file=new File(path);
            if(!file.exists()){
                return;
            }
            BillImageBean bean=new BillImageBean();
            // Each file is read fully into memory before Base64 encoding, so large images cost
            // memory.
            bean.setImgBase64Str(Base64Util.encode(FileUtil.readBytes(file)));
            // The extension keeps its dot: "scan.jpg" gives ".jpg". A name without a dot gives an
            // empty extension.
            bean.setExt(file.getName().contains(".") ? file.getName().substring(file.getName().lastIndexOf(".")) : "");
            bean.setFileName(file.getName());
            list.add(bean);
        }
        // The list is serialized and then reparsed so that imageList goes in as a JSONArray value.
        String s= JsonUtils.toJson3(list);
        try {
            JSONArray array=new JSONArray(s);
            // reimbNo comes from the session singleton, not from a parameter.
            String body=RequestJsonBuilder.create().putObject("reimbNo", ReimburseSession.getInstance().getReimbNumber()).putObject("imageList",array).build();



            send(code,body,ApiPaths.ocrRecognition, OcrBillDetailsBean.class,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存票据信息
     *
     */
    public void saveBillItems(List<FromBody> data, int i, String costId, String url, String invoiceId, int code, List<Template> templates, String invoiceFolderId) {
        // Parameter i is sent as "templateId". invoiceSeq is the current millisecond count as a
        // double. A value around 1.7e12 is far below 2^53, so the double holds it exactly.
        String body=RequestJsonBuilder.create()
                .putTemplates("template",templates)
                .putFromBodies("content",data)
                .putInt("templateId",i)
                .putObject("costId",costId)
                .putObject("imageUrl",url)
                .putObject("id",invoiceId)
                .putDouble("invoiceSeq",System.currentTimeMillis())
                .putObject("invoiceFolderId",invoiceFolderId)
                .build();
        send(code,body, ApiPaths.invoiceInfoSave, BillItemBean.class);
    }

    /**
     * Uploads one file, Base64-encoded with its name and extension; a missing file sends nothing.
     */
    public void uploadZipFile(String path, int code) {
        File file = new File(path);
        if (TextUtils.isEmpty(path) || !file.exists()) {
            return;
        }
        String name = file.getName();
        String body = RequestJsonBuilder.create()
                .putObject("fileName", name)
                .putObject("ext", name.contains(".") ? name.substring(name.lastIndexOf(".")) : "")
                .putObject("imgBase64Str", Base64Util.encode(FileUtil.readBytes(file)))
                .build();
        send(code, body, ApiPaths.invoiceEnclosureAdd, ZipBean.class, false);
    }

    public native void k(int code);
}

package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.bean.BillImageBean;
import com.jalbevia.trip.reimbursement.bean.BillItemBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.OcrBillDetailsBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import api.paths.ApiPaths;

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
    private ResultListener callback6;
    private native void h(int code, String o, String path, Class clazz);
    private native void i(int code, String o, String path, Class clazz,boolean flag);
    public EditBillDetailsModel(Context context) {
        super(context);
    }

    public static native EditBillDetailsModel g(Context context);

    public native void o(ResultListener l);

    public native void e(String costId, int invoiceId);

    public native void f(String invoiceId, int templateId);

    /**
     * A null or empty id list sends nothing and produces no callback. templateId is passed as the
     * request code.
     */
    public void queryOcrBillDetails(List<String> idList, int templateId) {
        if(idList!=null&&idList.size()>0){
            String o=RequestJsonBuilder.create().putStringList("idList",idList).build();
            h(templateId,o, ApiPaths.ocrRecognition, OcrBillDetailsBean.class);
        }
    }

    /**
     * paths must not be null. If any path is empty or its file is missing, the whole upload stops
     * silently, and files already read are dropped too.
     */
    public void uploadBillImages(List<String> paths, int code) {
        List<BillImageBean> list=new ArrayList<>();
        for (int i=0;i<paths.size();i++){
            String path=paths.get(i);
            if(TextUtils.isEmpty(path)){
                return;
            }
            File file=new File(path);
            if(!file.exists()){
                return;
            }
            BillImageBean bean=new BillImageBean();
            // Each file is read fully into memory before Base64 encoding, so large images cost
            // memory.
            bean.setImgBase64Str(Base64Util.encode(FileUtil.readBytes(file)));
            // The extension keeps its dot: "scan.jpg" gives ".jpg". A name without a dot makes
            // substring(-1) throw.
            bean.setExt(file.getName().substring(file.getName().lastIndexOf(".")));
            bean.setFileName(file.getName());
            list.add(bean);
        }
        // The list is serialized and then reparsed so that imageList goes in as a JSONArray value.
        String s= JsonUtils.toJson3(list);
        try {
            JSONArray array=new JSONArray(s);
            // reimbNo comes from the session singleton, not from a parameter.
            String o=RequestJsonBuilder.create().putObject("reimbNo", ReimburseSession.getInstance().getReimbNumber()).putObject("imageList",array).build();



            i(code,o,ApiPaths.ocrRecognition, OcrBillDetailsBean.class,false);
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
        String o=RequestJsonBuilder.create()
                .putTemplates("template",templates)
                .putFromBodies("content",data)
                .putInt("templateId",i)
                .putObject("costId",costId)
                .putObject("imageUrl",url)
                .putObject("id",invoiceId)
                .putDouble("invoiceSeq",System.currentTimeMillis())
                .putObject("invoiceFolderId",invoiceFolderId)
                .build();
        h(code,o, ApiPaths.invoiceInfoSave, BillItemBean.class);
    }

    public native void j(String id, int code);

    public native void k(int code);
}

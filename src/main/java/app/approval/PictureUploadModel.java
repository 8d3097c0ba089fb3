/*
 * Uploads image files and reports progress, success or failure to the screen. uploadImage and
 * uploadImageV2 run the upload on a new thread. That thread posts Messages to a main-looper
 * Handler: what 0 carries progress, 1 carries the converted result and -1 marks failure, and arg1
 * holds the request code. handleMessage then calls the SeekCallback for progress and the
 * DataCallback for results on the main thread. uploadReimbEnclosure instead sends the image Base64
 * encoded through the session client.
 */
package app.approval;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.callback3.SeekCallback;
import app.util.LogUtils2;
import app.http.NetworkExtendKt;
import app.upload.UploadApi;
import codec.Base64Util;
import toast.FileUtil;
import toast.ToastUtils2;

import com.evtevia.trip.net.bean.KBaseBean;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ColokInFileUpdateBean;
import com.daltaza.fkb.saas.android.bean.KUploadResultBean;
import com.daltaza.fkb.saas.android.bean.KUploadResultBeanKt;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureUploadModel extends BaseModel {
    /**
     * Progress listener set through setCallback. When it is null, progress messages are dropped,
     * while results still reach the DataCallback.
     */
    private SeekCallback callback1;
    /**
     * Bound to the main looper, so messages posted from the upload threads are handled on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public PictureUploadModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    // what: 0 上传进度, 1 上传成功, -1 上传失败
    private boolean handleMessage(Message msg) {
        // msg.obj is a Float fraction for what 0 and a PictureUploadBean for what 1. For what -1
        // it is unset, so only the request code is reported.
        switch (msg.what) {
            case 0:
                if (callback1 != null) {
                    LogUtils2.logInfoWithTag("PictureUploadModel", "handler msg, progress = " + ((float) msg.obj) * 100.0f + "%");
                    callback1.onSeekChanged(((float) msg.obj), msg.arg1
                    );
                }
                break;
            case 1:
                callback.onData(msg.obj, msg.arg1);
                break;
            case -1:
                callback.onError3(msg.arg1);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; the plain Handler does
        // nothing there.
        return false;
    }

    public void uploadImageSimple(String path, int request) {
        // Passes docType 0, which selects the image/sample endpoint.
        uploadImage(path, request, 0);
    }

    public void uploadImage(String path, int request, int docType) {
        File f = new File(path);
        // A missing file shows a toast and returns without calling either callback.
        if (!f.exists()) {
            ToastUtils2.show("图片不存在");
            return;
        }
        String url;

        // Only docType 10 selects the document endpoint; any other value, such as 0, uses the
        // image one.
        if (docType == 10) {
            url = "fastdfs/upload/doc/business";
        } else {
            url = "fastdfs/upload/image/sample";
        }
        // Each call starts its own thread; the result arrives later through the handler.
        new Thread(() -> uploadPicture(request, url, f)).start();
    }

    private void uploadPicture(int requestCode, String url, File f) {
        try {
            UploadApi uploadApi = UploadApi.Companion.getInstance();
            // Registers a listener that forwards every progress value for this request code
            // through postProgress.
            NetworkExtendKt.setProgressCallback(progress -> postProgress(requestCode, progress));
            KBaseBean<KUploadResultBean> responseBean = uploadApi.upload(url, f.getPath());
            // Success requires a non-null bean with status 200. A null bean, a null status or any
            // other status posts what -1.
            if (responseBean != null && responseBean.getStatusCode() != null
                    && 200 == responseBean.getStatusCode()) {
                PictureUploadBean result = new PictureUploadBean();
                if (responseBean.getStatusCode() == null) {
                    result.setStatusCode(-1);
                } else {
                    result.setStatusCode(responseBean.getStatusCode());
                }
                // A missing message becomes "", so the screen never receives a null msg.
                if (responseBean.getMsg() == null) {
                    result.setMsg("");
                } else {
                    result.setMsg(responseBean.getMsg());
                }
                KUploadResultBean fileInfos = responseBean.getData();
                if (fileInfos == null) {
                    result.setData(null);
                } else {
                    // The upload result is converted to the older upload bean shape; missing data
                    // stays null.
                    result.setData(KUploadResultBeanKt.toOldUploadDataBean(fileInfos));
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = requestCode;
                msg.obj = result;
                handler.sendMessage(msg);
            } else {

                Message msg = Message.obtain();
                msg.what = -1;
                msg.arg1 = requestCode;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {

            // Any exception, including a network failure, posts what -1 before the stack trace is
            // logged, so the screen still gets onError3.
            Message msg = Message.obtain();
            msg.what = -1;
            msg.arg1 = requestCode;
            handler.sendMessage(msg);
            LogUtils2.logStackTrace(e);
        }
    }

    private kotlin.Unit postProgress(int requestCode, Float progress) {
        // The fraction is logged as a percentage; for example, 0.25 prints as 25.0%.
        LogUtils2.logInfoWithTag("PictureUploadModel", "before send msg, progress = " + ((float) progress) * 100.0f + "%");
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = requestCode;
        msg.obj = progress;
        handler.sendMessage(msg);
        // The Unit return type lets this method act as the Kotlin progress callback; the value
        // returned is null.
        return null;
    }

    /**
     * Same flow as uploadImage, but it uses the /v2 endpoints.
     */
    public void uploadImageV2(String path, int request, int docType) {
        File f = new File(path);
        if (!f.exists()) {
            ToastUtils2.show("图片不存在");
            return;
        }
        String url;
        if (docType == 10) {
            url = "fastdfs/upload/doc/business/v2";
        } else {
            url = "fastdfs/upload/image/sample/v2";
        }
        new Thread(() -> uploadPictureV2(request, url, f)).start();
    }

    /**
     * Mirrors uploadPicture step for step, posting progress through postProgressV2.
     */
    private void uploadPictureV2(int requestCode, String url, File f) {
        try {
            UploadApi uploadApi = UploadApi.Companion.getInstance();
            NetworkExtendKt.setProgressCallback(progress -> postProgressV2(requestCode, progress));
            KBaseBean<KUploadResultBean> responseBean = uploadApi.upload(url, f.getPath());
            if (responseBean != null && responseBean.getStatusCode() != null
                    && 200 == responseBean.getStatusCode()) {
                PictureUploadBean result = new PictureUploadBean();
                if (responseBean.getStatusCode() == null) {
                    result.setStatusCode(-1);
                } else {
                    result.setStatusCode(responseBean.getStatusCode());
                }
                if (responseBean.getMsg() == null) {
                    result.setMsg("");
                } else {
                    result.setMsg(responseBean.getMsg());
                }
                KUploadResultBean fileInfos = responseBean.getData();
                if (fileInfos == null) {
                    result.setData(null);
                } else {
                    result.setData(KUploadResultBeanKt.toOldUploadDataBean(fileInfos));
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = requestCode;
                msg.obj = result;
                handler.sendMessage(msg);
            } else {
                // 返回错误信息给页面
                Message msg = Message.obtain();
                msg.what = -1;
                msg.arg1 = requestCode;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // 返回异常信息给页面
            Message msg = Message.obtain();
            msg.what = -1;
            msg.arg1 = requestCode;
            handler.sendMessage(msg);
            LogUtils2.logStackTrace(e);
        }
    }

    private kotlin.Unit postProgressV2(int requestCode, Float progress) {
        LogUtils2.logInfoWithTag("PictureUploadModel", "before send msg, progress = " + ((float) progress) * 100.0f + "%");
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = requestCode;
        msg.obj = progress;
        handler.sendMessage(msg);
        return null;
    }

    /**
     * Sets only the progress listener; results still go to the DataCallback given to the
     * constructor.
     */
    public void setCallback(SeekCallback callback) {
        this.callback1 = callback;
    }


    /**
     * 上传图片
     *
     * @param path        图片文件路径
     * @param requestCode 网络请求标识
     */
    public void uploadReimbEnclosure(String path, int requestCode) {
        // Runs on the caller's thread: the file is read and encoded before the request is queued.
        File f = new File(path);
        if (!f.exists()) {
            ToastUtils2.show("图片不存在");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("imgBase64Str", Base64Util.encode(FileUtil.readBytes(f)));
            // A path without a dot gives an empty extension. The extension keeps the dot and is
            // lowercased. For example, "a/IMG.JPG" gives ".jpg".
            int dot = path.lastIndexOf(".");
            String imgType = dot >= 0 ? path.substring(dot) : "";
            imgType = imgType.toLowerCase();
            params.put("ext", imgType);
            params.put("fileName", f.getName());
            params.put("fileSize", f.length());
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked instead of being reported, so no request is
            // sent.
            throw new RuntimeException(e);
        }
        // The caller's requestCode is used as the request id and comes back in both handlers.
        ClientFactory.getInstance().createSessionClient()//
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .setId(requestCode)//
                .setClazz(ColokInFileUpdateBean.class)//
                .setUrl(ServerConfig.apiBaseUrl + "clockin/reimbEnclosure/add")//
                .setContent(params.toString())//
                .asBuilder().request(new SimpleResponseCallback<ColokInFileUpdateBean>() {
                    @Override
                    public void onSuccess(ColokInFileUpdateBean responseBean, int code) {
                        if (checkResponse(responseBean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(responseBean, code);
                        }
                    }

                    @Override
                    public void onError(Exception e, int code, String responseString) {
                        // The exception is not passed to handleException; only onError3 is called.
                        callback.onError3(code);
                    }
                });
    }


}

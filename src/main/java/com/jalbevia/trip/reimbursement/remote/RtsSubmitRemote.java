/*
 * Sends the requests of one reimbursement form (create, reload, fetch by id, save, commit and
 * picture upload) and reports each answer to the inherited callback. The request codes are 1 for
 * create and both loads, 2 for save, 3 for commit, and the caller's upload id for pictures. Most
 * requests go through send on a quick client, while submit and save build their own clients with
 * anonymous callbacks. Every path reports code 3 when onError fires and code 2 for a flagged
 * answer, except that commit status 10002 counts as success.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import adapter.ClientFactory;
import api.paths.ApiConfig;
import api.paths.ApiPaths;
import rts.RtsHeadHelper;

import callback.ActivityInitializer;
import callback.SimpleResponseCallback;

import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;
import com.jalbevia.trip.reimbursement.bean.RTSPicBean;
import com.jalbevia.trip.reimbursement.bean.RTSSubmitBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageDialog;

import java.util.Iterator;
import java.util.List;

/**
 * Each request carries RtsHeadHelper's headers and posts to ApiConfig.apiBaseUrl plus an ApiPaths
 * entry, and the bean class given to setClazz must match the chosen callback.
 */
public class RtsSubmitRemote extends BaseRemote {
    /**
     * 提交
     */
    public void submit(RTSCreateBean paramRTSCreateBean, List<Template> paramList) {
        // An empty content list ends submit here with no request and no callback, so the caller
        // hears nothing; a null list passes this check, and removeInvalidFields returns early for
        // it.
        List<FromBody> list = paramRTSCreateBean.getData().getContent();
        if (list != null && list.size() == 0) {
            return;
        }
        // Filtering happens in place before the body is built, so the bean's own list loses the
        // items too; for example, componentIds 4, 0 and -2 leave only the item with 4.
        removeInvalidFields(paramRTSCreateBean.getData().getContent());
        String str =
                RequestJsonBuilder.create()
                        .putFromBodies("formData", paramRTSCreateBean.getData().getContent())
                        .putInt("id", paramRTSCreateBean.getData().getId())
                        .build();
        // The commit answers under code 3 and is parsed into RTSSubmitBean.
        ClientFactory.getInstance()
                .createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(RTSSubmitBean.class)
                .setId(3)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbCommit)
                .setContent(str)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<RTSSubmitBean>() {
                            @Override
                            public void onError(Exception param1Exception, int param1Int, String param1String) {
                                RtsSubmitRemote.this.handleError(param1Exception, param1String);
                                RtsSubmitRemote.this.callback.onFailure(param1Int, 3);
                            }

                            @Override
                            public void onSuccess(RTSSubmitBean param1RTSSubmitBean, int param1Int) {
                                boolean bool;
                                // checkError gets false only for status 10002, and true for every
                                // other status.
                                if (param1RTSSubmitBean.getStatusCode() != 10002) {
                                    bool = true;
                                } else {
                                    bool = false;
                                }
                                // Example: status 10002 flagged by checkError shows the hint and
                                // reports success, 10002 not flagged goes to onSuccess below, and
                                // status 500 flagged reports code 2; so 10002 ends in onSuccess on
                                // both branches.
                                if (RtsSubmitRemote.this.checkError(param1RTSSubmitBean, bool)) {
                                    // 状态码 10002 时弹出提示框，并仍按成功回调
                                    if (param1RTSSubmitBean.getStatusCode() == 10002) {
                                        // The dialog receives the server's msg under message, with
                                        // tag 1; the inherited context must be a FragmentActivity,
                                        // or the cast throws ClassCastException.
                                        BaseDialogFragment baseDialogFragment = HintMessageDialog.newInstance();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("message", param1RTSSubmitBean.getMsg());
                                        bundle.putInt("tag", 1);
                                        baseDialogFragment.showDialog(
                                                (FragmentActivity) RtsSubmitRemote.this.context, bundle, "");
                                        RtsSubmitRemote.this.callback.onSuccess(param1RTSSubmitBean, param1Int);
                                        // Returning here keeps the code 2 failure below from also
                                        // reaching the callback.
                                        return;
                                    }
                                    RtsSubmitRemote.this.callback.onFailure(param1Int, 2);
                                } else {
                                    RtsSubmitRemote.this.callback.onSuccess(param1RTSSubmitBean, param1Int);
                                }
                            }
                        });
    }

    /**
     * Removes in place every item whose componentId is zero or negative, and leaves null or empty
     * lists untouched; the list must support removal, or iterator.remove throws
     * UnsupportedOperationException.
     */
    public void removeInvalidFields(List<FromBody> paramList) {
        if (paramList == null || paramList.size() == 0) return;
        Iterator<FromBody> iterator = paramList.listIterator();
        // 移除 componentId 无效的表单项
        while (iterator.hasNext()) {
            // Removing through the iterator rather than the list avoids the
            // ConcurrentModificationException that fail-fast lists throw when they are changed
            // during iteration.
            FromBody fromBody = iterator.next();
            if (fromBody.getComponentId() <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Saves the form under code 2 with a BaseBean answer. Unlike submit, it keeps items with a
     * non-positive componentId and treats no status specially, so any bean flagged by hasError
     * becomes code 2.
     */
    public void save(RTSCreateBean paramRTSCreateBean, List<Template> paramList) {
        List<FromBody> list = paramRTSCreateBean.getData().getContent();
        if (list != null && list.size() == 0) {
            return;
        }
        String str =
                RequestJsonBuilder.create()
                        .putFromBodies("formData", paramRTSCreateBean.getData().getContent())
                        .putInt("id", paramRTSCreateBean.getData().getId())
                        .build();
        ClientFactory.getInstance()
                .createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbSave)
                .setContent(str)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<BaseBean>() {
                            @Override
                            public void onError(Exception param1Exception, int param1Int, String param1String) {
                                RtsSubmitRemote.this.handleError(param1Exception, param1String);
                                RtsSubmitRemote.this.callback.onFailure(param1Int, 3);
                            }

                            @Override
                            public void onSuccess(BaseBean param1BaseBean, int param1Int) {
                                if (RtsSubmitRemote.this.hasError(param1BaseBean)) {
                                    RtsSubmitRemote.this.callback.onFailure(param1Int, 2);
                                } else {
                                    RtsSubmitRemote.this.callback.onSuccess(param1BaseBean, param1Int);
                                }
                            }
                        });
    }

    /**
     * Creates a new reimbursement of one first-level cost type; the answer comes under code 1.
     */
    public void createRts(String costTypeName, String costTypeCode) {
        String str = RequestJsonBuilder.create().putObject("firstCostTypeName", costTypeName)
                .putObject("firstCostTypeCode", costTypeCode).build();
        // createRts, loadRtsDetail and loadWithReimburse all use code 1 and
        // RtsSubmitCreateCallback, so an answer's code does not show which of them was sent.
        send(1, str, ApiPaths.reimbCreate, RTSCreateBean.class, new RtsSubmitCreateCallback(this));
    }

    public native void g(String paramString1, String paramString2);

    /**
     * Loads a saved reimbursement by its id; the answer comes under code 1.
     */
    public void loadRtsDetail(String id) {
        // The id is sent as a string through putObject, while submit and save send the numeric id
        // through putInt.
        String str = RequestJsonBuilder.create().putObject("id", id).build();
        send(1, str, ApiPaths.reimbGet, RTSCreateBean.class, new RtsSubmitCreateCallback(this));
    }

    public native void i(String paramString);

    /**
     * Uploads one attachment picture, Base64-encoded, into a group of the reimbursement; the answer
     * comes under the picture's upload id.
     */
    public void uploadPicture(String path, int upId, String reimbNo, String groupName, String fileSize) {
        java.io.File file = new java.io.File(path);
        // A missing file is reported at once as failure code 3 under the upload id, and no request
        // is made.
        if (!file.exists()) {
            callback.onFailure(upId, 3);
            return;
        }
        // The whole file is read into memory and Base64-encoded, so the body holds about four
        // thirds of the file size as text; fileSize is sent as the caller passed it, and only
        // fileName comes from the file.
        String str = RequestJsonBuilder.create().putObject("reimbNo", reimbNo).putObject("groupName", groupName)
                .putObject("fileName", file.getName()).putObject("fileSize", fileSize)
                .putObject("imgBase64Str", codec.Base64Util.encode(toast.FileUtil.readBytes(file))).build();
        // createClientWithTimeout(60) takes the place of the quick client here, and setId(upId)
        // lets several uploads in flight answer under their own ids.
        ClientFactory.getInstance()
                .createClientWithTimeout(60)
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(RTSPicBean.class)
                .setId(upId)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbEnclosureAdd)
                .setContent(str)
                .asBuilder()
                .request(new RtsSubmitPicCallback(this));
    }

    /**
     * Rebuilds the form from another reimbursement's last edit; the answer comes under code 1.
     */
    public void loadWithReimburse(String costTypeName, String costTypeCode, String reimburseId, String reimbNo) {
        String str = RequestJsonBuilder.create().putObject("firstCostTypeName", costTypeName)
                .putObject("firstCostTypeCode", costTypeCode).putObject("reimburseId", reimburseId)
                .putObject("reimbNo", reimbNo).build();
        send(1, str, ApiPaths.reimbReload, RTSCreateBean.class, new RtsSubmitCreateCallback(this));
    }

    /**
     * Raw types let one helper take any bean class with any callback, but the compiler does not
     * check that clazz matches the callback's bean type. Each caller must pair them, as createRts
     * pairs RTSCreateBean with RtsSubmitCreateCallback.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String str, String path, Class clazz, SimpleResponseCallback responseCallback) {
        ClientFactory.getInstance()
                .createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ApiConfig.apiBaseUrl + path)
                .setContent(str)
                .asBuilder()
                .request(responseCallback);
    }

    public native void m(String  paramString1, String  paramString2);


    public RtsSubmitRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }
}

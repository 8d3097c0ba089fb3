/*
 * Loads one page of transformer substations for a reimbursement id and turns each outcome into a
 * status code for the DataCallback. Pages are fixed at 20 rows, and the codes separate page 1 from
 * other pages. onData receives 1 for a filled page 1, 2 for a filled page other than 1, and 3 for
 * an empty page 1. onError3 receives -1 when the body cannot be built, and 3, 4 or 6 for failed or
 * empty replies.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.TransformerBean;

import java.util.List;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class TransformerModel extends BaseModel {
    public TransformerModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadTransformers(String reimbursementId, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        // step reaches 2 only if every put succeeds; otherwise onError3(-1) is reported and no
        // request is made.
        int step = 1;
        try {
            // usePage is sent as the string "1", while pageIndex and pageSize go in as numbers.
            jsonObject.put("usePage", "1");
            jsonObject.put("transformer", reimbursementId);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 20);
            step = 2;
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        switch (step) {
            case 1:
                callback.onError3(-1);
                break;
            case 2:
                ClientFactory.getInstance()
                        .createSessionClient()
                        .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                        .setClazz(TransformerBean.class)
                        .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/findTransformerSubstationByPage")
                        .setContent(jsonObject.toString())
                        .asBuilder()
                        .request(new SimpleResponseCallback<TransformerBean>() {
                            @Override
                            public void onError(Exception e, int i, String s) {
                                handleException(e);
                                // The failure code depends on the page: a transport error on
                                // pageIndex 3 reports 4, while on pageIndex 1 it reports 6.
                                if (pageIndex > 1) {
                                    callback.onError3(4);
                                } else {
                                    callback.onError3(6);
                                }
                            }

                            @Override
                            public void onSuccess(TransformerBean header, int headerCode) {
                                if (checkResponse(header)) {
                                    // A flagged reply reports 4 on later pages and 3 on page 1 or
                                    // below, so 3 reaches onError3 here but onData for an empty
                                    // first page.
                                    if (pageIndex > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                } else {
                                    // An empty or null list on page 1 still goes to onData with
                                    // code 3, but on a later page it is reported as error 4. For
                                    // example, pageIndex 2 with no rows gives onError3(4).
                                    List list = header.getData().getList();
                                    if (list != null && list.size() > 0) {
                                        // The test is == 1 rather than <= 1, so a non-empty reply
                                        // for pageIndex 0 gets code 2, not 1.
                                        if (pageIndex == 1) {
                                            callback.onData(header, 1);
                                        } else {
                                            callback.onData(header, 2);
                                        }
                                    } else {
                                        if (pageIndex > 1) {
                                            callback.onError3(4);
                                        } else {
                                            callback.onData(header, 3);
                                        }
                                    }
                                }
                            }
                        });
                break;
        }
    }

}

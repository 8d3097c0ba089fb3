/*
 * Backs a paged list of business documents: loading a page, searching with a keyword and deleting
 * one document, all posted through a session client with the shared request headers.
 * loadBusinessList and searchBusiness map the screen's document type to the server's listType in
 * the same way and nest the paging fields in a pageView object. Their replies are not passed on
 * with the client's handle code. Instead, fixed codes tell the DataCallback whether a first page
 * or a later page arrived, or whether nothing was found. deleteBusiness reports its own fixed
 * codes.
 */
package app.approval;

import android.content.Context;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Overview : 业务单据列表
 */
public class BusinessListModel extends BaseModel {

    public BusinessListModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 删除单据
     *
     * @param xmlOrderNo 单据id
     */
    public void deleteBusiness(String xmlOrderNo) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("xmlOrderNo", xmlOrderNo);
        } catch (Exception e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        // The code -1 marks a body that could not be built; no request goes out in that case.
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BusinessListBean.class)
                .setId(7)
                .setUrl(ServerConfig.apiBaseUrl + "individ/individinfo/delete")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessListBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // A transport failure always reports code 6, whatever handleCode the
                        // client supplies, while accepted and rejected replies pass the client's
                        // handleCode on.
                        handleException(e);
                        callback.onError3(6);
                    }

                    @Override
                    public void onSuccess(BusinessListBean response, int handleCode) {
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }

    /**
     * 获取单据列表
     *
     * @param type      单据的类型
     * @param pageIndex 当前页
     * @param pageSize  当前页显示多少条
     */
    public void loadBusinessList(int type, final int pageIndex, int pageSize) {
        // 单据类型转换为接口的 listType
        int listType;
        // Types 1 to 5 map to listType 1, 0, 2, 3 and 4. Type 2 and any unknown type both yield 0,
        // so type 3 sends listType 2 and type 9 is sent like type 2.
        switch (type) {
            case 1:
                listType = 1;
                break;
            case 2:
                listType = 0;
                break;
            case 3:
                listType = 2;
                break;
            case 4:
                listType = 3;
                break;
            case 5:
                listType = 4;
                break;
            default:
                listType = 0;
                break;
        }
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("listType", listType);
            // The paging fields are nested in pageView here, unlike the flat body of the trip
            // list; usePage is the string "1" and the page values are numbers.
            JSONObject pageView = new JSONObject();
            pageView.put("usePage", "1");
            pageView.put("pageIndex", pageIndex);
            pageView.put("pageSize", pageSize);
            object.put("pageView", pageView);
        } catch (Exception e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }
        // Only a failed body build yields -1; every other outcome uses the codes chosen in the
        // callbacks below.
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BusinessListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "individ/reim/list")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessListBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // On a transport failure, a later page reports 4 and a pageIndex of 1 or
                        // less reports 6, so a failed first load and a failed later load get
                        // distinct codes.
                        handleException(e);
                        if (pageIndex > 1) {
                            callback.onError3(4);
                        } else {
                            callback.onError3(6);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessListBean response, int handleCode) {
                        // A rejected reply uses the same codes as an empty result: 4 past page 1,
                        // otherwise 3.
                        if (checkResponse(response)) {
                            if (pageIndex > 1) {
                                callback.onError3(4);
                            } else {
                                callback.onError3(3);
                            }
                        } else {
                            BusinessListBean.DataBean data = response.getData();
                            // This check tests pageIndex == 1 rather than > 1, so a pageIndex of 0
                            // reaches 4 here, whereas the checks using > 1 send it to 3.
                            if (data == null) {
                                if (pageIndex == 1) {//当前页为第一页
                                    callback.onError3(3);
                                } else {
                                    callback.onError3(4);
                                }
                                return;
                            }

                            List<BusinessListBean.DataBean.ListBean> list = data.getList();
                            // Data is delivered with code 1 for page 1 and code 2 for any other
                            // page, in place of handleCode. For example, pageIndex 3 with five
                            // rows gives onData(response, 2).
                            if (list != null && list.size() > 0) {//当前数据有结果
                                if (pageIndex == 1) {//当前页为第一页
                                    callback.onData(response, 1);
                                } else {
                                    callback.onData(response, 2);
                                }
                            } else {//当前数据无结果
                                // An empty or null list ends paging: pageIndex 2 gives onError3(4)
                                // and pageIndex 1 gives onError3(3).
                                if (pageIndex > 1) {//当前页大于第一页
                                    callback.onError3(4);
                                } else {//当前页为第一页
                                    callback.onError3(3);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 搜索单据
     *
     * @param type        单据的类型
     * @param searchWord  查询的关键字
     * @param searchCount 请求中的 dateCount
     * @param pageIndex   当前页
     * @param pageSize    当前页显示多少条
     */
    public void searchBusiness(String type, String searchWord, String searchCount, int pageIndex, int pageSize) {
        // Because the switch sits inside the try, a null type throws NullPointerException, and the
        // catch turns it into onError3(-1). Otherwise the mapping matches loadBusinessList, and
        // unknown strings give 0.
        int listType;
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            switch (type) {
                case "1":
                    listType = 1;
                    break;
                case "2":
                    listType = 0;
                    break;
                case "3":
                    listType = 2;
                    break;
                case "4":
                    listType = 3;
                    break;
                case "5":
                    listType = 4;
                    break;
                default:
                    listType = 0;
                    break;
            }
            object.put("listType", listType);
            // The keyword goes under searchContext and searchCount under dateCount, both as
            // strings; with org.json a null value leaves its key out.
            object.put("searchContext", searchWord);
            object.put("dateCount", searchCount);
            JSONObject pageView = new JSONObject();
            pageView.put("usePage", "1");
            pageView.put("pageIndex", pageIndex);
            pageView.put("pageSize", pageSize);
            object.put("pageView", pageView);
        } catch (Exception e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BusinessListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "individ/reim/search")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessListBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // The code choice matches loadBusinessList: 4 for a later page, otherwise
                        // 6.
                        handleException(e);
                        if (pageIndex > 1) {
                            callback.onError3(4);
                        } else {
                            callback.onError3(6);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessListBean response, int handleCode) {
                        // From here on the reply handling repeats loadBusinessList, so a search
                        // page uses the same data codes 1 and 2 and the same empty codes 3 and 4.
                        if (checkResponse(response)) {
                            if (pageIndex > 1) {
                                callback.onError3(4);
                            } else {
                                callback.onError3(3);
                            }
                        } else {
                            BusinessListBean.DataBean data = response.getData();
                            if (data == null) {
                                if (pageIndex == 1) {//当前页为第一页
                                    callback.onError3(3);
                                } else {
                                    callback.onError3(4);
                                }
                                return;
                            }

                            List<BusinessListBean.DataBean.ListBean> list = data.getList();
                            if (list != null && list.size() > 0) {//当前数据有结果
                                if (pageIndex == 1) {//当前页为第一页
                                    callback.onData(response, 1);
                                } else {
                                    callback.onData(response, 2);
                                }
                            } else {//当前数据无结果
                                if (pageIndex > 1) {//当前页大于第一页
                                    callback.onError3(4);
                                } else {//当前页为第一页
                                    callback.onError3(3);
                                }
                            }
                        }
                    }
                });

    }

}

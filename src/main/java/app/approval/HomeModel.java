/*
 * Issues a set of independent network requests: banners, bulletins, trips, quick bookings, counts,
 * the app version check and several jump links. Each public method builds a JSON body and sends it
 * through a session client from ClientFactory, using freshly read request headers and a fixed or
 * caller-chosen id. The parsed bean goes to the DataCallback inherited from BaseModel: success
 * goes to callback.onData and failure to callback.onError3, both with the request code, so one
 * callback receives every reply and tells them apart by code. Most methods treat a true result
 * from checkResponse or checkResponseWithToast as failure; the banner, tour and iscsso requests
 * test statusCode == 200 instead. The personal points request is reachable only through
 * startDelayedLoad, which posts a delayed message handled by callback2.
 */
package app.approval;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.user.UserManager;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.daltaza.fkb.saas.android.bean.BulletinBean;
import com.daltaza.fkb.saas.android.bean.EhaiBean;
import com.daltaza.fkb.saas.android.bean.InsuranceBean;
import com.daltaza.fkb.saas.android.bean.IscssoBean;
import com.daltaza.fkb.saas.android.bean.MessageHomeBean;
import com.daltaza.fkb.saas.android.bean.MyIntegralBean;
import com.daltaza.fkb.saas.android.bean.MyTripBean;
import com.daltaza.fkb.saas.android.bean.TourProduceBean;
import com.daltaza.fkb.saas.android.bean.WaitBillCountBean;

import org.json.JSONObject;

public class HomeModel extends BaseModel {
    /**
     * Optional observer set through setListener and null until then, so each use is null-checked.
     * Only the transport-error paths of loadMyTrips and loadQuickBookings notify it, passing
     * isOffline() and the request code.
     */
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public HomeModel(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * Handler callback for the message that startDelayedLoad posts; it ignores the message's
     * contents and starts the points request. Returning false tells Android's Handler the message
     * is not fully consumed, so Handler.handleMessage also runs, and that does nothing on a plain,
     * unsubclassed Handler.
     */
    private Handler.Callback callback2 = message -> {
        loadPersonalTrends();
        return false;
    };


    /**
     * 获取个人积分
     */
    private void loadPersonalTrends() {
        JSONObject json = new JSONObject();
        ClientFactory.getInstance().createSessionClient()
                .setId(13)
                .setUrl(ServerConfig.apiBaseUrl + "user/other/personaltrends")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(MyIntegralBean.class)
                .asBuilder().request(new SimpleResponseCallback<MyIntegralBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {

            }

            @Override
            public void onSuccess(MyIntegralBean entity, int requestCode) {
                // Three outcomes: a passing check with non-null data reaches onData, a failing
                // check reaches onError3, and a passing check whose getData() is null produces no
                // callback at all.
                if (!checkResponseWithToast(entity, false)) {
                    if (entity.getData() != null) {
                        callback.onData(entity, requestCode);
                    }
                } else {
                    callback.onError3(requestCode);
                }
            }
        });

    }

    /**
     * 最新App版本.
     *
     * @param appVersion 当前App版本
     */
    public void checkAppVersion(String appVersion) {
        JSONObject json = new JSONObject();
        // The body carries the caller's version string plus a deviceType that is always 1; the
        // reply is requested as String.class, so onData receives the raw response text unparsed.
        JsonObjectExtensionsKt.putObject(json, "appVersion", appVersion);
        JsonObjectExtensionsKt.putInt(json, "deviceType", 1);
        ClientFactory.getInstance().createSessionClient()
                .setId(14)
                .setUrl(ServerConfig.apiBaseUrl + "example/app/test/version")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(String.class)
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(String entity, int requestCode) {
                // Inverted compared with the Ehai or insurance checks: a true result from
                // checkResponseWithToast means failure. The second argument is false in every
                // checkResponseWithToast call in this class.
                if (checkResponseWithToast(entity, false)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(entity, requestCode);
                }
            }
        });
    }


    /**
     * 生成 Ehai 跳转链接
     */

    public void loadEhaiUrl() {
        JSONObject json = new JSONObject();
        ClientFactory.getInstance().createSessionClient()
                .setId(21)
                .setUrl(ServerConfig.apiBaseUrl + "/businessctrip/ehai/generateUrlLink")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(EhaiBean.class)
                .asBuilder().request(new SimpleResponseCallback<EhaiBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(EhaiBean entity, int requestCode) {
                // checkResponse returning false means the reply is usable, so it goes to onData;
                // true sends only the request code to onError3.
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                } else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 广告横幅.
     */

    public void loadBanners(int entranceCode) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "pushingType", "1");
        // Worked example: entranceCode 4 sends {"pushingType":"1","contentType":"4"}, while any
        // other value, such as 1, sends only {"pushingType":"1"}. Both values are strings, not
        // numbers.
        if (entranceCode == 4) {
            JsonObjectExtensionsKt.putObject(json, "contentType", "4");
        }

        ClientFactory.getInstance().createSessionClient()
                .setId(9)
                .setUrl(ServerConfig.apiBaseUrl + "example/shopAdvertisement/bannerList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(BannerDataBean.class)
                .asBuilder().request(new SimpleResponseCallback<BannerDataBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(BannerDataBean entity, int requestCode) {
                // Success here depends only on statusCode being exactly 200 and checkResponse is
                // not consulted, so a reply with code 401 or 500 goes to onError3 even if it has a
                // body.
                if (entity.getStatusCode() == 200) {
                    callback.onData(entity, requestCode);
                } else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 获取公告栏列表.
     */

    public void loadBulletins() {
        // The body is the literal text {} rather than a built JSONObject, which matches what an
        // empty JSONObject's toString produces. The builder setters are called in a different
        // order from the other methods, which has no effect because the request is only sent by
        // request().
        ClientFactory
                .getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(8)
                .setClazz(BulletinBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "example/information/carousel/list")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<BulletinBean>() {
                    @Override
                    public void onSuccess(BulletinBean entity, int requestCode) {
                        if (!checkResponse(entity)) {
                            callback.onData(entity, requestCode);
                        } else {
                            callback.onError3(requestCode);
                        }
                    }

                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        callback.onError3(requestCode);
                    }
                });
    }

    /**
     * 获取出行产品跳转链接.
     */

    public void loadTourUrl() {
        JSONObject json = new JSONObject();


        ClientFactory
                .getInstance()
                .createSessionClient()
                .setId(18)
                .setUrl(ServerConfig.apiBaseUrl + "businessctrip/baemctrip/getUrl")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(TourProduceBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TourProduceBean>() {
                    @Override
                    public void onSuccess(TourProduceBean entity, int requestCode) {
                        // Same rule as loadBanners: only statusCode 200 reaches onData.
                        if (entity.getStatusCode() == 200) {
                            callback.onData(entity, requestCode);
                        } else {
                            callback.onError3(requestCode);
                        }
                    }

                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        callback.onError3(requestCode);
                    }
                });
    }

    /**
     * 获取 iscsso 跳转链接
     */

    public void loadIscssoUrl() {
        JSONObject json = new JSONObject();


        ClientFactory
                .getInstance()
                .createSessionClient()
                .setId(19)
                .setUrl(ServerConfig.apiBaseUrl + "erp/iscsso/getUrl")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(IscssoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<IscssoBean>() {
                    @Override
                    public void onSuccess(IscssoBean entity, int requestCode) {
                        // As in loadTourUrl, success is decided by statusCode 200 alone.
                        if (entity.getStatusCode() == 200) {
                            callback.onData(entity, requestCode);
                        } else {
                            callback.onError3(requestCode);
                        }
                    }

                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        callback.onError3(requestCode);
                    }
                });
    }

    /**
     * 延迟 2 秒加载个人积分
     */
    public void startDelayedLoad() {
        // Users for whom hasAssistFunction() is false never schedule the points load, so
        // loadPersonalTrends runs only for users who have it.
        if (!UserManager.getInstance(context).hasAssistFunction()) {
            return;
        }
        // Each call creates a new main-looper Handler and posts message 1 after 2000 ms. Two calls
        // therefore schedule two loads, and nothing here keeps a reference that could cancel a
        // pending one.
        new Handler(Looper.getMainLooper(), callback2).sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * 获取常用行程列表
     *
     * @param pageSize 每页数量
     * @param index    页码
     */

    public void loadMyTrips(int pageSize, int index, int requestId) {
        // The request id comes from the caller, so separate uses of this endpoint can be told
        // apart in the shared callback by the code they chose. Example: pageSize 10 and index 1
        // send pageIndex 1 and pageSize 10.
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putInt(json, "pageIndex", index);
        JsonObjectExtensionsKt.putInt(json, "pageSize", pageSize);
        ClientFactory.getInstance().createSessionClient()
                .setId(requestId)
                .setUrl(ServerConfig.apiBaseUrl + "dttrip/trip/myTravel")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(MyTripBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<MyTripBean>() {
                    @Override
                    public void onError(Exception error, int requestCode, String desc) {

                        // Steps run in order: handleException sees the error first, then the
                        // callback gets the code, then the listener receives isOffline() as read
                        // after handleException has run.
                        handleException(error);
                        callback.onError3(requestCode);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(MyTripBean bean, int requestCode) {
                        // checkResponse returning true is the failure case here, so the branches
                        // are ordered error-first.
                        if (checkResponse(bean)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(bean, requestCode);
                        }
                    }
                });
    }


    /**
     * 更新代办状态
     *
     * @param isFirst true 首次打开首页，需要调用接口获取个数
     */
    public void loadWaitBillCount(boolean isFirst) {
        // When isFirst is false the method returns without sending anything or calling back, so
        // the count is fetched only when the caller marks a call as the first one.
        if (isFirst) {
            ClientFactory.getInstance().createSessionClient()
                    .setId(200)
                    .setUrl(ServerConfig.apiBaseUrl + "integrate/process/num")
                    .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                    .setContent("{}")
                    .setClazz(WaitBillCountBean.class)
                    .asBuilder()
                    .request(new SimpleResponseCallback<WaitBillCountBean>() {
                        @Override
                        public void onError(Exception error, int requestCode, String desc) {
                            callback.onError3(requestCode);
                        }

                        @Override
                        public void onSuccess(WaitBillCountBean entity, int requestCode) {
                            if (checkResponseWithToast(entity, false)) {
                                callback.onError3(requestCode);
                            } else {
                                callback.onData(entity, requestCode);
                            }
                        }
                    });
        }
    }

    /**
     * 获取常用事项
     *
     * @param quicKEntrySoft 快捷入口排序
     */

    public void loadQuickBookings(int pageSize, int index, int quicKEntrySoft,int requestId) {
        JSONObject json = new JSONObject();


        // The caller's quicKEntrySoft is sent under the key quickEntrySort. Example: pageSize 10,
        // index 2 and sort 0 give a body with quickEntrySort 0, pageSize 10 and pageIndex 2.
        JsonObjectExtensionsKt.putInt(json, "quickEntrySort", quicKEntrySoft);
        JsonObjectExtensionsKt.putInt(json, "pageSize", pageSize);
        JsonObjectExtensionsKt.putInt(json, "pageIndex", index);


        ClientFactory.getInstance().createSessionClient()
                .setId(requestId)
                .setUrl(ServerConfig.apiBaseUrl + "dttrip/trip/quickBooking")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(ApplyListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        // Same error sequence as loadMyTrips: handleException, then onError3, then
                        // the optional listener with isOffline().
                        handleException(error);
                        callback.onError3(requestCode);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean bean, int requestCode) {
                        // A null callback makes a successful reply be dropped silently. This check
                        // exists only in onSuccess; onError calls callback directly.
                        if (callback == null) {
                            return;
                        }
                        if (checkResponse(bean)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(bean, requestCode);
                        }
                    }
                });
    }

    /**
     * 获取待办数
     */

    public void loadBacklogCount() {
        JSONObject json = new JSONObject();


        // Requested as String.class, so onData receives the raw response text of the backlog
        // count, and checkResponseWithToast decides on that text.
        ClientFactory.getInstance().createSessionClient()
                .setId(10)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/countBackLog")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(String entity, int requestCode) {
                        if (checkResponseWithToast(entity, false)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(entity, requestCode);
                        }
                    }
                });
    }

    /**
     * 我的消息未读总数
     */

    public void loadUnreadMessageSum() {
        ClientFactory.getInstance().createSessionClient()
                .setId(12)
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/unReadSum")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(MessageHomeBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<MessageHomeBean>() {
                    @Override
                    public void onError(Exception error, int requestCode, String desc) {
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(MessageHomeBean entity, int requestCode) {
                        // A true result from checkResponseWithToast is failure, so the
                        // unread-count bean reaches onData only when the check returns false.
                        if (checkResponseWithToast(entity, false)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(entity, requestCode);
                        }
                    }
                });
    }

    /**
     * 生成保险跳转链接.
     */

    public void loadInsuranceUrl(String insrueType) {
        JSONObject json = new JSONObject();
        // The caller's insrueType is sent under the key insureType; a passing checkResponse
        // delivers the InsuranceBean to onData.
        JsonObjectExtensionsKt.putObject(json, "insureType", insrueType);
        ClientFactory.getInstance().createSessionClient()
                .setId(20)
                .setUrl(ServerConfig.apiBaseUrl + "/businessctrip/insurance/generateUrlLink")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json.toString())
                .setClazz(InsuranceBean.class)
                .asBuilder().request(new SimpleResponseCallback<InsuranceBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                callback.onError3(requestCode);
            }

            @Override
            public void onSuccess(InsuranceBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                } else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

}

/*
 * Turns calls to the cashier back end into callback-style requests. Each public method writes the
 * configured HTTP domain and an endpoint path into the caller's ApiRequestParam, passes it to
 * HtjcHttpRequestDefault, and relays the resulting String stream to the caller's Observer. Most
 * methods parse each response body with fastjson into their own entity class and turn a null parse
 * result into an ApiException with code 10001; subscription, completion and upstream errors pass
 * straight through. All callers share one lazily created instance through getInstance. The request
 * object is changed in place, so its address and path end up set by the last method it was passed
 * to.
 */
package com.evdara.sop.http.httpImp;

import com.alibaba.fastjson.JSON;
import com.evdara.sop.http.ApiException;
import com.evdara.sop.http.RetrofitServiceManager;
import com.evdara.sop.http.httpImp.Entity.AliPayPreEntity;
import com.evdara.sop.http.httpImp.Entity.BalancePayEntity;
import com.evdara.sop.http.httpImp.Entity.BankCardIsUpgradeEntity;
import com.evdara.sop.http.httpImp.Entity.BankCardPreQueryEntity;
import com.evdara.sop.http.httpImp.Entity.BankCardUpgradeEntity;
import com.evdara.sop.http.httpImp.Entity.BankcardQuickbindEntity;
import com.evdara.sop.http.httpImp.Entity.CheckAvoidLevelEntity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.DCPaypreEntity;
import com.evdara.sop.http.httpImp.Entity.DCPubWalletEntity;
import com.evdara.sop.http.httpImp.Entity.HtjcPayQuickCardEntity;
import com.evdara.sop.http.httpImp.Entity.HtjcpayQuicksmsEntity;
import com.evdara.sop.http.httpImp.Entity.IdentityEntity;
import com.evdara.sop.http.httpImp.Entity.IsModifyAbleEntity;
import com.evdara.sop.http.httpImp.Entity.JFYOnePayEntity;
import com.evdara.sop.http.httpImp.Entity.JFYThreePayEntity;
import com.evdara.sop.http.httpImp.Entity.KeyBoardSystemDateEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordFindPayCheckEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordFindpayEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordFindpaysmsEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordNewSetPayEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordPaypswStatusEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordSetpaysmsEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordVerifyEntity;
import com.evdara.sop.http.httpImp.Entity.ProtocolItemEntity;
import com.evdara.sop.http.httpImp.Entity.SupportBankEntity;
import com.evdara.sop.http.httpImp.Entity.WeChatPayPreEntity;
import com.evdara.sop.http.httpImp.Entity.sendPhoneCodeEntity;
import com.evdara.sop.payConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

/**
 * Holds one public method per cashier endpoint. The domain is read from payConfig on each call, so
 * changing it there redirects the next request sent from here without rebuilding this object.
 */
public class NetworkData {
    /**
     * Filled lazily by getInstance and never reset in this class, so all callers share the one
     * object created on first use.
     */
    private static NetworkData Instance;
    /**
     * A Retrofit-built ApiService, created once in the constructor through RetrofitServiceManager
     * and kept for the life of the instance.
     */
    private ApiService API_SERVICE;

    /**
     * Private, so getInstance is the only way to obtain an instance; building the ApiService here
     * means the first getInstance call does that setup.
     */
    private NetworkData() {
        API_SERVICE = RetrofitServiceManager.getInstance().creat(ApiService.class);
    }

    /**
     * Subscribes Observer to Api with the upstream work on the io scheduler, delivery also on io,
     * and disposal sent to the Android main thread. Because delivery stays on io, an Observer that
     * updates views has to move to the main thread itself.
     */
    private <T> void API_Execute(Observable<T> Api, Observer<T> Observer) {
        Api.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(Observer);
    }

    /**
     * Double-checked lazy creation. The unlocked null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building their own instance.
     */
    public static NetworkData getInstance() {
        if (Instance == null) {
            synchronized (NetworkData.class) {
                if (Instance == null) {
                    Instance = new NetworkData();
                }
            }
        }
        return Instance;
    }

    /**
     * Sends param to cashierweb/otherpay/alipaypre and relays one AliPayPreEntity per response
     * body. Address and path are set on param before HttpRequest runs, so the request built from
     * param targets this endpoint. Passing the same param object later to another method here
     * overwrites both values with that method's.
     */
    public void AliPayPre(ApiRequestParam param, final Observer<AliPayPreEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/otherpay/alipaypre");
        // The anonymous Observer<String> works as an adapter: it receives raw body strings and
        // re-emits them to the typed observer. subscribe is called at once, so the request starts
        // when this method is called, and results reach the caller only through observer.
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // fastjson maps the body onto AliPayPreEntity. A non-null result is handed on, and
                // the early return stops the error branch below from also firing for the same
                // body.
                AliPayPreEntity AliPayPreEntity = JSON.parseObject(responBody, AliPayPreEntity.class);
                if (AliPayPreEntity != null) {
                    observer.onNext(AliPayPreEntity);
                    return;
                }
                // Reached only when parsing gives null. The caller then gets ApiException code
                // 10001 with a fixed message through onError, the same channel used for network
                // failures, so callers tell the two apart by exception type and code.
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                // Completion from the request stream is passed on unchanged. Nothing is buffered
                // here, so the caller's onComplete keeps its place after any values already
                // forwarded.
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The caller receives the upstream Disposable itself and can dispose the request
                // stream with it; this adapter keeps no reference of its own.
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Works like AliPayPre but targets cashierweb/bankcard/prequery and returns a
     * BankCardPreQueryEntity.
     */
    public void BankCardPreQuery(ApiRequestParam param, final Observer<BankCardPreQueryEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/prequery");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // The entity is passed on without reading any of its fields. A well-formed body
                // that carries a business-level refusal therefore still arrives through onNext,
                // not onError, and the caller must check the entity's contents.
                BankCardPreQueryEntity BankCardPreQueryEntity = JSON.parseObject(responBody, BankCardPreQueryEntity.class);
                if (BankCardPreQueryEntity != null) {
                    observer.onNext(BankCardPreQueryEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the HttpRequest stream pass through as they are. Only the parse
                // branch above wraps a failure in ApiException, so a network error reaches the
                // caller with its own type, not code 10001.
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/bankcard/ismodifiable; each body that parses to an
     * IsModifyAbleEntity reaches observer once.
     */
    public void IsModifyAble(ApiRequestParam param, final Observer<IsModifyAbleEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/ismodifiable");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                IsModifyAbleEntity IsModifyAbleEntity = JSON.parseObject(responBody, IsModifyAbleEntity.class);
                if (IsModifyAbleEntity != null) {
                    observer.onNext(IsModifyAbleEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Fetches from cashierweb/bankcard/supportbanks. The whole body is parsed as a single
     * SupportBankEntity object, so any collection in the reply is reached through that entity's
     * fields rather than being emitted item by item.
     */
    public void SupportBankList(ApiRequestParam param, final Observer<SupportBankEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/supportbanks");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                SupportBankEntity SupportBankEntity = JSON.parseObject(responBody, SupportBankEntity.class);
                if (SupportBankEntity != null) {
                    observer.onNext(SupportBankEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/balance and delivers a BalancePayEntity. Nothing here
     * retries or filters duplicate calls, so calling it twice with the same param sends two
     * requests.
     */
    public void balancePay(ApiRequestParam param, final Observer<BalancePayEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/balance");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                BalancePayEntity BalancePayEntity = JSON.parseObject(responBody, BalancePayEntity.class);
                if (BalancePayEntity != null) {
                    observer.onNext(BalancePayEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Queries cashierweb/bankcard/isupgrade. The reply comes back as a BankCardIsUpgradeEntity
     * whose fields are read by the caller, not here.
     */
    public void bankCardIsUpgrade(ApiRequestParam param, final Observer<BankCardIsUpgradeEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/isupgrade");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                BankCardIsUpgradeEntity BankCardIsUpgradeEntity = JSON.parseObject(responBody, BankCardIsUpgradeEntity.class);
                if (BankCardIsUpgradeEntity != null) {
                    observer.onNext(BankCardIsUpgradeEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/bankcard/quicksms but does not parse the reply; the caller's
     * Observer<String> only learns that a body arrived.
     */
    public void bankCardQuicksms(ApiRequestParam param, final Observer<String> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/quicksms");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // Emits an empty string for each body whatever it contains, so this path never
                // raises the 10001 parse error. For example, a body holding any JSON still reaches
                // the caller as "" followed by the forwarded onComplete.
                observer.onNext("");
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/bankcard/upgrade and relays the parsed BankCardUpgradeEntity. If
     * parsing yields null, observer receives an error instead.
     */
    public void bankCardUpgrade(ApiRequestParam param, final Observer<BankCardUpgradeEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/upgrade");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                BankCardUpgradeEntity BankCardUpgradeEntity = JSON.parseObject(responBody, BankCardUpgradeEntity.class);
                if (BankCardUpgradeEntity != null) {
                    observer.onNext(BankCardUpgradeEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/bankcard/quickbind and relays a BankcardQuickbindEntity.
     */
    public void bankcardQuickbind(ApiRequestParam param, final Observer<BankcardQuickbindEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/bankcard/quickbind");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // Trace: a body that parses gives observer.onNext(entity) and then returns; a
                // parse that gives null leads to observer.onError with ApiException(10001, ...)
                // and no onNext for that body.
                BankcardQuickbindEntity BankcardQuickbindEntity = JSON.parseObject(responBody, BankcardQuickbindEntity.class);
                if (BankcardQuickbindEntity != null) {
                    observer.onNext(BankcardQuickbindEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/checkAvoidLevel and returns a CheckAvoidLevelEntity.
     */
    public void checkAvoidLevel(ApiRequestParam param, final Observer<CheckAvoidLevelEntity> observer) {
        // getHttpDomain is read here on every call rather than cached in this singleton, so a
        // domain switch in payConfig applies from the next request onward.
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/checkAvoidLevel");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                CheckAvoidLevelEntity CheckAvoidLevelEntity = JSON.parseObject(responBody, CheckAvoidLevelEntity.class);
                if (CheckAvoidLevelEntity != null) {
                    observer.onNext(CheckAvoidLevelEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/otherpay/dcpaypre and relays a DCPaypreEntity, following the same
     * parse-or-10001 rule as the other endpoints.
     */
    public void dcpaypre(ApiRequestParam param, final Observer<DCPaypreEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/otherpay/dcpaypre");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                DCPaypreEntity DCPaypreEntity = JSON.parseObject(responBody, DCPaypreEntity.class);
                if (DCPaypreEntity != null) {
                    observer.onNext(DCPaypreEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Despite the method name, the path is cashierweb/keyboard/ccsk/publickey; the reply is parsed
     * as KeyBoardSystemDateEntity and handed to observer.
     */
    public void getKeyBoardSystemDate(ApiRequestParam param, final Observer<KeyBoardSystemDateEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/keyboard/ccsk/publickey");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                KeyBoardSystemDateEntity KeyBoardSystemDateEntity = JSON.parseObject(responBody, KeyBoardSystemDateEntity.class);
                if (KeyBoardSystemDateEntity != null) {
                    observer.onNext(KeyBoardSystemDateEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/quickcard and delivers an HtjcPayQuickCardEntity.
     */
    public void htjcPayQuickCard(ApiRequestParam param, final Observer<HtjcPayQuickCardEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/quickcard");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                HtjcPayQuickCardEntity HtjcPayQuickCardEntity = JSON.parseObject(responBody, HtjcPayQuickCardEntity.class);
                if (HtjcPayQuickCardEntity != null) {
                    observer.onNext(HtjcPayQuickCardEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/quicksms. Unlike bankCardQuicksms, which discards its
     * body, this method parses the reply into HtjcpayQuicksmsEntity, so a null parse surfaces as
     * the 10001 error.
     */
    public void htjcpayQuicksms(ApiRequestParam param, final Observer<HtjcpayQuicksmsEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/quicksms");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                HtjcpayQuicksmsEntity HtjcpayQuicksmsEntity = JSON.parseObject(responBody, HtjcpayQuicksmsEntity.class);
                if (HtjcpayQuicksmsEntity != null) {
                    observer.onNext(HtjcpayQuicksmsEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/jfyThree, with the path in mixed case as written, and
     * parses the reply as JFYThreePayEntity.
     */
    public void jfyThreePay(ApiRequestParam param, final Observer<JFYThreePayEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/jfyThree");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                JFYThreePayEntity JFYThreePayEntity = JSON.parseObject(responBody, JFYThreePayEntity.class);
                if (JFYThreePayEntity != null) {
                    observer.onNext(JFYThreePayEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Same shape as jfyThreePay, differing only in the path cashierweb/htjcpay/jfyOne and the
     * entity type JFYOnePayEntity.
     */
    public void jfyonepay(ApiRequestParam param, final Observer<JFYOnePayEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/jfyOne");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                JFYOnePayEntity JFYOnePayEntity = JSON.parseObject(responBody, JFYOnePayEntity.class);
                if (JFYOnePayEntity != null) {
                    observer.onNext(JFYOnePayEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/findpaycheck and relays a PasswordFindPayCheckEntity.
     */
    public void passwordFindPayCheck(ApiRequestParam param, final Observer<PasswordFindPayCheckEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/findpaycheck");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordFindPayCheckEntity PasswordFindPayCheckEntity = JSON.parseObject(responBody, PasswordFindPayCheckEntity.class);
                if (PasswordFindPayCheckEntity != null) {
                    observer.onNext(PasswordFindPayCheckEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/findpay and relays a PasswordFindpayEntity; everything
     * else in param is sent as the caller built it.
     */
    public void passwordFindpay(ApiRequestParam param, final Observer<PasswordFindpayEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/findpay");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordFindpayEntity PasswordFindpayEntity = JSON.parseObject(responBody, PasswordFindpayEntity.class);
                if (PasswordFindpayEntity != null) {
                    observer.onNext(PasswordFindpayEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/findpaysms. The reply is parsed into
     * PasswordFindpaysmsEntity rather than discarded as in bankCardQuicksms.
     */
    public void passwordFindpaysms(ApiRequestParam param, final Observer<PasswordFindpaysmsEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/findpaysms");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordFindpaysmsEntity PasswordFindpaysmsEntity = JSON.parseObject(responBody, PasswordFindpaysmsEntity.class);
                if (PasswordFindpaysmsEntity != null) {
                    observer.onNext(PasswordFindpaysmsEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    public void dcSubWallet(ApiRequestParam param, Observer<DCPubWalletEntity> observer) {
    }

    /**
     * Sends param to cashierweb/password/identity and relays an IdentityEntity.
     */
    public void passwordIdentity(ApiRequestParam param, final Observer<IdentityEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/identity");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                IdentityEntity IdentityEntity = JSON.parseObject(responBody, IdentityEntity.class);
                if (IdentityEntity != null) {
                    observer.onNext(IdentityEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/newsetpay and relays a PasswordNewSetPayEntity.
     */
    public void passwordNewSetPay(ApiRequestParam param, final Observer<PasswordNewSetPayEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/newsetpay");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordNewSetPayEntity PasswordNewSetPayEntity = JSON.parseObject(responBody, PasswordNewSetPayEntity.class);
                if (PasswordNewSetPayEntity != null) {
                    observer.onNext(PasswordNewSetPayEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Marked deprecated, but it still sends to cashierweb/password/paypswstatus and relays a
     * PasswordPaypswStatusEntity in the same way as the other endpoints.
     */
    @Deprecated
    public void passwordPaypswstatus(ApiRequestParam param, final Observer<PasswordPaypswStatusEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/paypswstatus");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordPaypswStatusEntity PasswordPaypswStatusEntity = JSON.parseObject(responBody, PasswordPaypswStatusEntity.class);
                if (PasswordPaypswStatusEntity != null) {
                    observer.onNext(PasswordPaypswStatusEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/setpaysms and relays a PasswordSetpaysmsEntity.
     */
    public void passwordSetpaysms(ApiRequestParam param, final Observer<PasswordSetpaysmsEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/setpaysms");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordSetpaysmsEntity PasswordSetpaysmsEntity = JSON.parseObject(responBody, PasswordSetpaysmsEntity.class);
                if (PasswordSetpaysmsEntity != null) {
                    observer.onNext(PasswordSetpaysmsEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/password/verify and relays a PasswordVerifyEntity. Only address
     * and path are overwritten here; the rest of param goes out as the caller built it.
     */
    public void passwordVerify(ApiRequestParam param, final Observer<PasswordVerifyEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/password/verify");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                PasswordVerifyEntity PasswordVerifyEntity = JSON.parseObject(responBody, PasswordVerifyEntity.class);
                if (PasswordVerifyEntity != null) {
                    observer.onNext(PasswordVerifyEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/payment/initialize2 and relays a CounterModelEntity2.
     */
    public void paymentInitialize2(ApiRequestParam param, final Observer<CounterModelEntity2> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/payment/initialize2");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // The local is named without the trailing 2, but it holds the CounterModelEntity2
                // parse result that goes to observer.
                CounterModelEntity2 CounterModelEntity = JSON.parseObject(responBody, CounterModelEntity2.class);
                if (CounterModelEntity != null) {
                    observer.onNext(CounterModelEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * The path names a list, but the body is parsed as a single ProtocolItemEntity object and
     * delivered once per body.
     */
    public void protocolList(ApiRequestParam param, final Observer<ProtocolItemEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/protocol/list");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                ProtocolItemEntity ProtocolItemEntity = JSON.parseObject(responBody, ProtocolItemEntity.class);
                if (ProtocolItemEntity != null) {
                    observer.onNext(ProtocolItemEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/htjcpay/sendPhoneCode and relays a sendPhoneCodeEntity, a type
     * whose name starts in lower case.
     */
    public void sendPhoneCode(ApiRequestParam param, final Observer<sendPhoneCodeEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/htjcpay/sendPhoneCode");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                sendPhoneCodeEntity sendPhoneCodeEntity = JSON.parseObject(responBody, sendPhoneCodeEntity.class);
                if (sendPhoneCodeEntity != null) {
                    observer.onNext(sendPhoneCodeEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }

    /**
     * Sends param to cashierweb/otherpay/wechatpaypre and relays a WeChatPayPreEntity.
     */
    public void weChatPayPre(ApiRequestParam param, final Observer<WeChatPayPreEntity> observer) {
        param.setAddress(payConfig.getInstance().getHttpDomain());
        param.setPath("cashierweb/otherpay/wechatpaypre");
        HtjcHttpRequestDefault.getInstance().HttpRequest(param).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responBody) {
                // As in every parsing endpoint here, only a null result is screened out. An entity
                // whose fields are all empty still goes to onNext.
                WeChatPayPreEntity weChatPayPreEntity = JSON.parseObject(responBody, WeChatPayPreEntity.class);
                if (weChatPayPreEntity != null) {
                    observer.onNext(weChatPayPreEntity);
                    return;
                }
                ApiException exception = new ApiException(10001, "服务器数据错误");
                observer.onError(exception);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        });
    }
}

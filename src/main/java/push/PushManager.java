/*
 * Wraps one PushAPI instance and five manager objects that all share it, the application context
 * and an optional two-thread scheduled executor. Each public call writes its arguments into one
 * manager through setters, sometimes with a fixed mode number, then returns that manager's
 * execute() result. Managers are reused across calls, and nothing here resets a field such as
 * payload or flag that an earlier call set. uploadFile alone skips the managers and calls PushAPI
 * directly.
 */
package push;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.api.PushAPI;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.meizu.cloud.pushsdk.networking.common.ANResponse;
import push.manager.AliasManager;
import push.manager.RegisterManager;
import push.manager.StatusManager;
import push.manager.TagManager;
import push.manager.UnbindManager;

public class PushManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PushManager instance;
    private Context appContext;

    private PushAPI pushApi;
    private RegisterManager registerManager;
    private UnbindManager unbindManager;
    private TagManager tagManager;
    private AliasManager aliasManager;
    private StatusManager statusManager;
    /**
     * Left null when the constructor is called with useExecutor false, and that null is what each
     * manager receives.
     */
    private ScheduledExecutorService executor;

    /**
     * Public, so callers can build instances apart from the singleton, each with its own PushAPI
     * and managers.
     */
    public PushManager(Context context, boolean useExecutor) {
        // Keeping the application context rather than the given one avoids holding on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        pushApi = new PushAPI(appContext);
        if (useExecutor) {
            executor = Executors.newScheduledThreadPool(2);
        }
        registerManager = new RegisterManager(appContext, pushApi, executor);
        unbindManager = new UnbindManager(appContext, pushApi, executor);
        tagManager = new TagManager(appContext, pushApi, executor);
        aliasManager = new AliasManager(appContext, pushApi, executor);
        statusManager = new StatusManager(appContext, pushApi, executor);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore their argument. The singleton always gets an executor.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context, true);
                }
            }
        }
        return instance;
    }

    // ------------------------ 调用封装方法 ------------------------

    public boolean registerPush(String appId, String appKey, String pushId, String msgId) {
        // Goes to tagManager with mode 2; registerPushWithMode and registerPushWithFlag also use
        // tagManager and additionally set the flag.
        tagManager.setAppId(appId);
        tagManager.setAppKey(appKey);
        tagManager.setPushId(pushId);
        tagManager.setMsgId(msgId);
        tagManager.setMode(2);
        return tagManager.execute();
    }

    /**
     * Goes to statusManager with mode 2; the WithPayload and WithExtra variants use modes 0 and 1
     * on the same manager.
     */
    public boolean registerPushAlias(String appId, String appKey, String pushId, String alias) {
        statusManager.setAppId(appId);
        statusManager.setAppKey(appKey);
        statusManager.setPushId(pushId);
        statusManager.setAlias(alias);
        statusManager.setMode(2);
        return statusManager.execute();
    }

    /**
     * Goes to aliasManager with mode 3; bindPushTag uses mode 2 and the payload variants use modes
     * 0 and 1 on this same manager.
     */
    public boolean registerPushTag(String appId, String appKey, String pushId, String condition) {
        aliasManager.setAppId(appId);
        aliasManager.setAppKey(appKey);
        aliasManager.setPushId(pushId);
        aliasManager.setCondition(condition); // 注意此处是 setCondition
        aliasManager.setMode(3);
        return aliasManager.execute();
    }

    /**
     * Applies the setting to all five managers.
     */
    public void setLogEnabled(boolean enabled) {
        registerManager.setLogEnabled(enabled);
        unbindManager.setLogEnabled(enabled);
        tagManager.setLogEnabled(enabled);
        statusManager.setLogEnabled(enabled);
        aliasManager.setLogEnabled(enabled);
    }

    /**
     * Uses registerManager, and no mode is set for it anywhere here.
     */
    public boolean unregisterPush(String appId, String appKey, String pushId) {
        registerManager.setAppId(appId);
        registerManager.setAppKey(appKey);
        registerManager.setPushId(pushId);
        return registerManager.execute();
    }

    public boolean registerPushAliasWithPayload(String appId, String appKey, String pushId, String alias, String payload) {
        statusManager.setAppId(appId);
        statusManager.setAppKey(appKey);
        statusManager.setPushId(pushId);
        statusManager.setAlias(alias);
        statusManager.setMode(0);
        statusManager.setPayload(payload);
        return statusManager.execute();
    }

    public boolean registerPushTagWithPayload(String appId, String appKey, String pushId, String tag, String payload) {
        aliasManager.setAppId(appId);
        aliasManager.setAppKey(appKey);
        aliasManager.setPushId(pushId);
        aliasManager.setCondition(tag); // 注意此处是 setCondition
        aliasManager.setMode(0);
        aliasManager.setPayload(payload);
        return aliasManager.execute();
    }

    /**
     * The only call where the caller picks the mode; the value is passed through unchecked.
     */
    public boolean registerPushWithMode(String appId, String appKey, String pushId, String msgId, int mode, boolean flag) {
        tagManager.setAppId(appId);
        tagManager.setAppKey(appKey);
        tagManager.setPushId(pushId);
        tagManager.setMsgId(msgId);
        tagManager.setMode(mode);
        tagManager.setFlag(flag);
        return tagManager.execute();
    }

    public boolean registerPushWithFlag(String appId, String appKey, String pushId, String msgId, boolean flag) {
        tagManager.setAppId(appId);
        tagManager.setAppKey(appKey);
        tagManager.setPushId(pushId);
        tagManager.setMsgId(msgId);
        tagManager.setMode(3);
        tagManager.setFlag(flag);
        return tagManager.execute();
    }

    /**
     * Uses unbindManager, which, like registerManager, gets no mode here.
     */
    public boolean unregisterPushAlias(String appId, String appKey, String pushId) {
        unbindManager.setAppId(appId);
        unbindManager.setAppKey(appKey);
        unbindManager.setPushId(pushId);
        return unbindManager.execute();
    }

    /**
     * The extra argument is stored through setPayload, so it shares the payload field with
     * registerPushAliasWithPayload.
     */
    public boolean registerPushAliasWithExtra(String appId, String appKey, String pushId, String alias, String extra) {
        statusManager.setAppId(appId);
        statusManager.setAppKey(appKey);
        statusManager.setPushId(pushId);
        statusManager.setAlias(alias);
        statusManager.setMode(1);
        statusManager.setPayload(extra);
        return statusManager.execute();
    }

    public boolean bindPushTag(String appId, String appKey, String pushId, String tag) {
        aliasManager.setAppId(appId);
        aliasManager.setAppKey(appKey);
        aliasManager.setPushId(pushId);
        aliasManager.setCondition(tag); // 注意此处是 setCondition
        aliasManager.setMode(2);
        return aliasManager.execute();
    }

    public boolean bindPushTagWithPayload(String appId, String appKey, String pushId, String tag, String payload) {
        aliasManager.setAppId(appId);
        aliasManager.setAppKey(appKey);
        aliasManager.setPushId(pushId);
        aliasManager.setCondition(tag); // 注意此处是 setCondition
        aliasManager.setMode(1);
        aliasManager.setPayload(payload);
        return aliasManager.execute();
    }

    /**
     * Returns whatever PushAPI.uploadLogFile returns, without any manager or the executor in
     * between.
     */
    public ANResponse<String> uploadFile(String appId, String appKey, String pushId, File file) {
        return pushApi.uploadLogFile(appId, appKey, pushId, file);
    }
}

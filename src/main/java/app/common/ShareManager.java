/*
 * A lazily created single instance that forwards share and cancel requests to callbacks registered
 * elsewhere. Each call does nothing until its callback has been set.
 */
package app.common;

import android.content.Context;

import share.ShareCallback;
import share.TaskCanceller;

public class ShareManager {
    private static ShareManager instance;
    private ShareCallback shareCallback;
    /**
     * This is the task canceller that cancel() delegates to.
     */
    private TaskCanceller callback;

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * The context, base64 payload and password are passed through unchanged to whichever
     * ShareCallback is registered.
     */
    public void share(Context context, String base64,String password) {
        if (shareCallback != null) {
            shareCallback.onShare(context,base64,password);
        }
    }

    public void cancel(){
        if (callback!=null){
            callback.cancel();
        }
    }

    private ShareManager() {
    }

    /**
     * Setting a new callback replaces the previous one, and passing null turns share into a no-op.
     */
    public void setShareCallback(ShareCallback shareCallback){
        this.shareCallback = shareCallback;
    }

    public void setCallback(TaskCanceller callback){
        this.callback = callback;
    }
}

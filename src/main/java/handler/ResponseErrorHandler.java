package handler;

import android.app.Activity;
import android.text.TextUtils;

import com.evtevia.trip.net.bean.KBaseBean;

import navigation.ActivityJump;
import toast.ToastUtils2;

/**
 * Handles a server answer that is not a success: the session codes 90001 and 90003 lead back to
 * the login screen and close the activity, any other code shows the server's message.
 */
public class ResponseErrorHandler {

    private ResponseErrorHandler() {
    }

    public static void handle(Activity activity, KBaseBean<?> bean) {
        Integer code = bean.getStatusCode();
        if (code != null && code == 90001) {
            ActivityJump.jumpLoginAndDeleteAll(activity, true);
            activity.finish();
        } else if (code != null && code == 90003) {
            ActivityJump.jumpLoginAndDeleteSetting(activity, true);
            activity.finish();
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils2.show(bean.getMsg());
        }
    }
}

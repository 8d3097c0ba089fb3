package push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The push registration id of this installation, which the home screen registers with the
 * server's message channel.
 */
public class PushHelper {

    private PushHelper() {
    }

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}

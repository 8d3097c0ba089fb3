/*
 * Shows toasts from any thread through one private path. post skips empty text and uses the
 * caller's application context or, without one, the application found at run time. It shows the
 * toast at once on the main thread, or posts it to a main-thread handler. Resource-id variants
 * resolve the string first. The many remaining public names only forward to show or toastLong.
 */
package toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short and long toasts with the application context, from any thread. Empty texts are not
 * shown.
 */
public class ToastUtils2 {

    /**
     * Filled on the first toast without a context and kept for the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Looks up the running application by reflection only while nothing is cached; any reflection
     * failure leaves it null, and the toast is then skipped.
     */
    private static Context context() {
        if (appContext == null) {
            try {
                // the running application, as the framework knows it
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    appContext = app;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }

    /**
     * The empty-text check comes before any context lookup, so empty calls never touch reflection.
     */
    private static void post(Context context, CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Taking the application context keeps the handler's pending runnable from holding an
        // activity.
        Context ctx = context != null ? context.getApplicationContext() : context();
        if (ctx == null) {
            return;
        }
        Runnable r = () -> {
            Toast.makeText(ctx, text, duration).show();
        };
        // On the main thread the toast shows synchronously; from a worker thread it appears later,
        // in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /**
     * A zero id or no context shows nothing; the string is resolved on the calling thread before
     * the hop to the main thread.
     */
    private static void postRes(int resId, int duration) {
        Context ctx = context();
        if (ctx != null && resId != 0) {
            post(ctx, ctx.getString(resId), duration);
        }
    }

    /**
     * Every CharSequence alias below reaches here with LENGTH_SHORT and no context.
     */
    public static void show(CharSequence text) {
        post(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        postRes(resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        post(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showWithContext(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showResId(int resId) {
        show(resId);
    }

    public static void toast(int resId) {
        show(resId);
    }

    public static void toastShort(int resId) {
        show(resId);
    }

    public static void toastShort(CharSequence text) {
        show(text);
    }

    /**
     * Same path as show, only with LENGTH_LONG.
     */
    public static void toastLong(CharSequence text) {
        post(null, text, Toast.LENGTH_LONG);
    }

    public static void toastLong(int resId) {
        postRes(resId, Toast.LENGTH_LONG);
    }

    /** A long toast shown twice in a row, for texts too long to read in one. */
    public static void toastLongLong(CharSequence text) {
        // Two separate LENGTH_LONG requests through the same path, the second right after the
        // first.
        toastLong(text);
        toastLong(text);
    }
}

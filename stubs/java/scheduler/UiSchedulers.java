// Stand-in for RxAndroid's AndroidSchedulers: runs work on the main thread.
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class UiSchedulers {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Executor mainThread() {
        return MAIN::post;
    }
}

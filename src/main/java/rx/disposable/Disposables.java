/*
 * Static factories for Disposable instances, each built as a RunnableDisposable around a Runnable.
 */
package rx.disposable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Disposable工具类集合
 */
public final class Disposables {

    /**
     * 用Runnable构建Disposable
     */
    public static Disposable fromRunnable(Runnable run) {
        // A null Runnable is rejected here with NullPointerException, before any object is built.
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
    /**
     * 返回新的空Disposable实例
     */
    public static Disposable empty() {
        // Every call returns a new instance.
        return new RunnableDisposable(Functions.EMPTY_RUNNABLE);
    }

}

package rx.disposable;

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
        // A null Runnable is rejected here, not when dispose later runs it.
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
    /**
     * 返回共享的空Disposable实例
     */
    public static Disposable empty() {
        // Every call returns the same shared instance.
        return EmptyDisposable.INSTANCE;
    }

}

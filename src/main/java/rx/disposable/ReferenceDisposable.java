/*
 * Base for Disposables that hold one non-null value in an AtomicReference. Setting the reference
 * to null is what marks them disposed, and subclasses receive the value once through onDisposed.
 */
package rx.disposable;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 持有一个引用的Disposable基类
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;


    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet clears the reference atomically, so when several threads call dispose,
            // only one gets the value and onDisposed runs at most once; the get() check first
            // avoids a write when already disposed.
            T object = getAndSet(null);
            if (object != null) {
                onDisposed(object);
            }
        }
    }

    /**
     * 构建指定value的ReferenceDisposable
     */
    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }
    /**
     * 当value被处置调用
     */
    protected abstract void onDisposed(T value);


    @Override
    public final boolean isDisposed() {
        return get() == null;
    }


}

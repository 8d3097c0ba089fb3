// Stand-in for RxJava's ObservableEmitter: hands each value to the subscriber until disposed.
package rx;

import rx.disposable.Disposable;

public class StreamEmitter<T> implements Disposable {

    private final EventStream.Consumer<? super T> downstream;
    private volatile boolean disposed;
    private Runnable onDispose;

    StreamEmitter(EventStream.Consumer<? super T> downstream) {
        this.downstream = downstream;
    }

    public void onNext(T value) {
        if (disposed) return;
        try {
            downstream.accept(value);
        } catch (Exception e) {
            dispose();
        }
    }

    void setOnDispose(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        if (disposed) return;
        disposed = true;
        if (onDispose != null) onDispose.run();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}

// Stand-in for RxJava's Observable: create, doOnDispose, debounce, observeOn and subscribe.
package rx;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import rx.disposable.Disposable;

public class EventStream<T> {

    public interface OnSubscribe<T> {
        void subscribe(StreamEmitter<T> emitter) throws Exception;
    }

    public interface Consumer<T> {
        void accept(T value) throws Exception;
    }

    public interface Action {
        void run() throws Exception;
    }

    private interface Source<T> {
        StreamEmitter<?> open(Consumer<? super T> downstream);
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "EventStream-debounce");
        t.setDaemon(true);
        return t;
    });

    private final Source<T> source;

    private EventStream(Source<T> source) {
        this.source = source;
    }

    public static <T> EventStream<T> create(OnSubscribe<T> onSubscribe) {
        return new EventStream<>(downstream -> {
            StreamEmitter<T> emitter = new StreamEmitter<>(downstream);
            try {
                onSubscribe.subscribe(emitter);
            } catch (Exception e) {
                emitter.dispose();
            }
            return emitter;
        });
    }

    /** Runs the action when the subscription is disposed. */
    public EventStream<T> doOnDispose(Action action) {
        return new EventStream<>(downstream -> {
            StreamEmitter<?> upstream = source.open(downstream);
            upstream.setOnDispose(() -> {
                try {
                    action.run();
                } catch (Exception ignored) {
                }
            });
            return upstream;
        });
    }

    /** Passes a value on only after no newer one came for the given time. */
    public EventStream<T> debounce(long timeout, TimeUnit unit) {
        return new EventStream<>(downstream -> {
            final ScheduledFuture<?>[] pending = new ScheduledFuture<?>[1];
            return source.open(value -> {
                synchronized (pending) {
                    if (pending[0] != null) pending[0].cancel(false);
                    pending[0] = TIMER.schedule(() -> {
                        try {
                            downstream.accept(value);
                        } catch (Exception ignored) {
                        }
                    }, timeout, unit);
                }
            });
        });
    }

    /** Delivers the values on the given executor (e.g. the main thread). */
    public EventStream<T> observeOn(Executor executor) {
        return new EventStream<>(downstream -> source.open(value -> executor.execute(() -> {
            try {
                downstream.accept(value);
            } catch (Exception ignored) {
            }
        })));
    }

    public Disposable subscribe(Consumer<? super T> consumer) {
        return source.open(consumer);
    }
}

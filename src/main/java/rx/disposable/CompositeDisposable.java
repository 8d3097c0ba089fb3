/*
 * Collects Disposable objects in a lazily created OpenHashSet and disposes them together, guarded
 * by a volatile disposed flag and double-checked locking on this. Once dispose() runs, the
 * container stays closed: later add calls dispose their argument at once, and contains and remove
 * report false. clear() disposes the current members but leaves the container open for new ones.
 */
package rx.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一组Disposable，可统一处置
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * 保存资源的容器
     */
    OpenHashSet<Disposable> resources;
    /**
     * 是否已关闭
     */
    volatile boolean disposed;

    /**
     * 把{@link Disposable}对象从组中移除并处置它们
     */
    @Override
    public boolean remove(Disposable d) {
        // contains takes d out of the set as a side effect, so a true result means d was a member
        // and has now been removed; only then is it disposed.
        if (contains(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * 从集合中移除disposable对象（不处置），移除成功时返回true
     */
    @Override
    public boolean contains(Disposable d) {
        // A null argument throws NullPointerException with this message before any state is read.
        ObjectHelper.requireNonNull(d, "disposables is null");

        // The unlocked read of the volatile flag skips locking once the container is closed; the
        // second check inside the lock catches a dispose that happened in between.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set != null && set.remove(d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 向集合中添加一个disposable对象
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the caller's resource is
        // disposed rather than left active.
        disposable.dispose();
        return false;
    }

    /**
     * 处置集合中的所有disposable对象，并清空集合
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = resources;
            // The set is detached under the lock and disposed outside it, so member dispose code
            // never runs while this monitor is held.
            resources = null;
        }

        disposeAll(set);
    }


    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag is set in the same critical section that detaches the set, so no add can
            // insert into a set that has already been taken.
            disposed = true;
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // keys() exposes the hash table's slots, and the instanceof test also skips the empty null
        // slots.
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; others are collected, so every remaining
                    // member still gets disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown on its own, wrapped if it is a checked exception; two
            // or more are combined into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}

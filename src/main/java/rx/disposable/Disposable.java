package rx.disposable;

/**
 * 可被处置的资源
 */
public interface Disposable {
    /**
     * 处置该资源
     */
    void dispose();
    /**
     * 是否已被处置
     */
    boolean isDisposed();
}

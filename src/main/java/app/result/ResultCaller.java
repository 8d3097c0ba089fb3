package app.result;

/**
 * Provides the registry that activity results are registered with.
 */
public interface ResultCaller {
    /**
     * Registry that activity result contracts are registered with.
     */
    ResultRegistry getActivityResultRegistry();
}

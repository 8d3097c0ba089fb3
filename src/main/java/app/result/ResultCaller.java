package app.result;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Provides the registry that activity results are registered with.
 */
public interface ResultCaller {
    /**
     * Registry that activity result contracts are registered with.
     */
    ActivityResultRegistry getActivityResultRegistry();
}

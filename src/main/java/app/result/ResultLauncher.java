package app.result;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Launches a registered activity contract with an input.
 *
 * @param <I> The input type required to launch the registered activity contract.
 */
public abstract class ResultLauncher<I> {

    /**
     * Launch's the registered activity contract with the {@code input} and an optional
     * {@link ActivityOptionsCompat} object.
     *
     * @param input the input required to execute the contract.
     */
    public abstract void launchWithOptions(@SuppressLint("UnknownNullness") I input, ActivityOptionsCompat options);

    /**
     * Launch's the registered activity contract with the {@code input}.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        // Null options means the contract is launched without extra options.
        launchWithOptions(input, null);
    }

    /**
     * Unregisters the registration behind this launcher.
     */
    public abstract void unregister();
}

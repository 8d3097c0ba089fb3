package app.core;

import app.config.ServerConfig;
import app.config.ServerEnvironment;

/**
 * Holds the code of the chosen server environment and points ServerConfig at it, so every base
 * address of the app follows one choice.
 */
public class ConfigManager {

    public static final ConfigManager instance = new ConfigManager();

    private int code = -1;

    /** Chooses the environment with this code; an unknown code keeps the current one. */
    public void applyCode(int code) {
        this.code = code;
        ServerEnvironment environment = ServerEnvironment.fromCode(code);
        if (environment != null) {
            ServerConfig.switchEnvironment(environment);
        }
    }

    public int getCode() {
        return code;
    }
}

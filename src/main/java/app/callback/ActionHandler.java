package app.callback;

/**
 * A row's action that its adapter carries out (e.g. the voyage row's details or rule link).
 */
public interface ActionHandler {
    void onAction();
}

// Stand-in for the runtime-permission library's result callback.
package permission;

import java.util.List;

public interface PermissionCallback {
    /** Called with the permissions granted; all is true when every one asked for was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions refused; never is true when one was refused for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

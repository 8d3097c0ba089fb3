package app.callback3;

import java.util.List;

/**
 * 权限请求结果回调
 */
public interface PermissionCallback {
    /**
     * 权限被授予时回调
     * @param permissions 被授予的权限列表
     * @param allGranted 是否所有权限都被授予
     */
    void onPermissionsGranted(List<String> permissions, boolean allGranted);

    /**
     * 权限被拒绝时回调
     * @param permissions 被拒绝的权限列表
     * @param includesForeverDenied 是否包含永久拒绝的权限
     */
    void onPermissionsDenied(List<String> permissions, boolean includesForeverDenied);

    /**
     * 权限被永久拒绝时回调
     * @param permissions 被永久拒绝的权限列表
     */
    void onPermissionsNeverAsk(List<String> permissions);
}

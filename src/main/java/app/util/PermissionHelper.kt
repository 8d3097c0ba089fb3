/*
 * Checks and requests runtime permissions through PermissionRequester, and holds fixed location
 * and storage permission sets. requestPermissionsAwait suspends the caller until
 * PermissionResultCallback resumes it with a Triple of status code, permission list and flag. The
 * code is 200 from onGranted and -200 from onDenied.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.Log
import app.ext.NetworkGuard
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import permission.PermissionCallback
import permission.PermissionRequester

object PermissionHelper {

    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty array counts as not granted rather than as vacuously granted.
        return if (permissions.isEmpty()) {
            false
        } else {
            // Logging of each permission is wrapped in NetworkGuard.runIfNetworkAvailable and has
            // no effect on the result.
            permissions.forEach {
                NetworkGuard.runIfNetworkAvailable {
                    Log.d("PermissionWrapper","权限：$it")
                }
            }
            PermissionRequester.areGranted(context, permissions)
        }
    }

    /**
     * 使用协程接入
     */
    suspend fun requestPermissionsAwait(context: Context, permissions: Array<String>) =
        suspendCoroutine<Triple<Int, List<String>, Boolean>> { continuation ->
            PermissionRequester.requester(context)
                .permissionGroups(permissions)
                .listen(PermissionResultCallback(continuation))
        }

    fun openAppSettings(activity: Activity, permissions: List<String>) {
        PermissionRequester.openSettings(activity, permissions)
    }

    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    class PermissionResultCallback(
        private val continuation: Continuation<Triple<Int, List<String>, Boolean>>
    ) : PermissionCallback {

        // suspendCoroutine allows only one resume, so a second callback for the same request would
        // throw IllegalStateException.
        override fun onDenied(grantedPermissions: List<String>, allGranted: Boolean) {
            continuation.resume(Triple(-200, grantedPermissions, allGranted))
        }

        override fun onGranted(deniedList: List<String>, isPermanentlyDenied: Boolean) {
            continuation.resume(Triple(200, deniedList, isPermanentlyDenied))
        }

    }

}

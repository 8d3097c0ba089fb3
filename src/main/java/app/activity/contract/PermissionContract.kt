/*
 * Requests a single runtime permission and yields true when it is granted. createIntent wraps the
 * one permission in an array for ContractHelper, and parseResult reads the grant-result array from
 * the returned intent.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts

class PermissionContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request, or a result without data, counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // Only one permission was requested, so any() is true only when that entry is granted; a
        // missing array also gives false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }


    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        // When the permission is already held, true is returned here with no request.
        return if (ContextCompat.checkSelfPermission(
                context,
                input
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            SynchronousResult(true)
        } else {
            null
        }
    }
}

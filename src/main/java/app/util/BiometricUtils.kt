/*
 * Checks whether weak biometrics are usable and runs a fingerprint prompt from a fragment or an
 * activity, reporting each outcome through a callback. One shared field holds the most recent
 * prompt. Each authenticate call replaces that prompt and registers a lifecycle observer on its
 * owner. The observer clears the field when that owner is destroyed, but only if no newer prompt
 * has replaced it. The callback gets 200 on success, -200 for an unrecognised attempt, or the
 * platform error code; a tap on the cancel button is only logged. cancelAuthentication acts on
 * whichever prompt is current at the time it is called.
 */
package app.util

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.toast.ToastUtils

object BiometricUtils {
    /**
     * Latest prompt from either authenticate method; null before the first call or after its owner
     * was destroyed.
     */
    private var prompt: BiometricPrompt? = null

    fun checkBiometricStatus(context: Context, action: (status: Int) -> Unit) {
        val state = BiometricManager.from(context)
            .canAuthenticate(BIOMETRIC_WEAK)
        // Every branch passes the status to action first; each branch except success then shows a
        // toast describing that status.
        when (state) {
            BIOMETRIC_SUCCESS -> action(state)
            BIOMETRIC_ERROR_UNSUPPORTED -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "当前Android系统版本不支持，无法进行身份认证。", Toast.LENGTH_SHORT)
                    .show()
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "生物识别功能当前不可用。", Toast.LENGTH_SHORT)
                    .show()
            }
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "用户没有录入生物识别数据。", Toast.LENGTH_SHORT)
                    .show()
            }
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "指定生物识别传感器存在安全漏洞，在修复之前生物识别不可用。", Toast.LENGTH_SHORT)
                    .show()
            }
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "该设备上没有搭载可用的生物特征功能。", Toast.LENGTH_SHORT)
                    .show()
            }
            BIOMETRIC_STATUS_UNKNOWN -> {
                action.invoke(state)
                Toast
                    .makeText(context.applicationContext, "无法确认是否可以进行身份认证。", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // Codes not listed above still reach action, followed by a generic cancellation
                // toast sent through ToastUtils instead of Toast.
                action.invoke(state)
                ToastUtils.show( "检测已取消")
            }
        }
    }

    /**
     * @param action    第一个参数是错误码，success(200)
     */
    fun authenticateFromFragment(fragment: Fragment, action: (code: Int, desc: CharSequence) -> Unit) {
        // With no attached activity the method returns at once, and action is never called.
        val activity = fragment.activity ?: return
        val executor = ContextCompat.getMainExecutor(activity)
        // The callback runs on the main executor, so action is invoked on the main thread.
        prompt = BiometricPrompt(fragment,executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // A tap on the negative button arrives as an error; it is only logged, so the
                // caller receives no result for it.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    action.invoke(errorCode, errString)
                } else {
                    Log.e("BiometricDataUtils", "用户主动点击Negative Button = $errString")
                }
            }

            // Called when a biometric was read but not recognised; the prompt stays open, so -200
            // can arrive several times before a final result.
            override fun onAuthenticationFailed() {
                action.invoke(-200, "authenticate failed!")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                action.invoke(200, "authenticate success!")
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹身份验证")
            .setNegativeButtonText("取消")
            .build()

        // Clears the shared field when this fragment's lifecycle reaches onDestroy.
        prompt?.let { clearOnDestroy(fragment, it) }
        prompt?.authenticate(promptInfo)
    }

    /**
     * Same flow as the fragment variant, but the negative button tap is logged at debug level.
     */
    fun authenticateFromActivity(activity: FragmentActivity, action: (code: Int, desc: CharSequence) -> Unit) {
        val executor = ContextCompat.getMainExecutor(activity)
        prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    action.invoke(errorCode, errString)
                } else {
                    Log.d("BiometricDataUtils", "errString = $errString")
                }
            }
            override fun onAuthenticationFailed() {
                action.invoke(-200, "authenticate failed!")
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                action.invoke(200, "authenticate success!")
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹身份验证")
            .setNegativeButtonText("取消")
            .build()

        prompt?.let { clearOnDestroy(activity, it) }
        prompt?.authenticate(promptInfo)
    }

    /**
     * Compares by identity so that a destroyed owner does not clear a prompt created later for
     * another screen.
     */
    private fun clearOnDestroy(owner: LifecycleOwner, current: BiometricPrompt) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (prompt === current) prompt = null
            }
        })
    }

    /**
     * Does nothing when no prompt is current, for example after its owner was destroyed.
     */
    fun cancelAuthentication() {
        prompt?.cancelAuthentication()
    }

}

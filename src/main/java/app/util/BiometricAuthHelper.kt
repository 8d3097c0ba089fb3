/*
 * Wraps androidx BiometricPrompt to check weak-biometric capability and to run authentication from
 * a Fragment or an Activity. Results are reported to a caller lambda as (code, message). Each
 * authenticate call builds a new prompt and stores it in shared state, so `cancelAuthentication`
 * only affects the most recent prompt.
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
import com.hjq.toast.ToastUtils

/**
 * 生物识别认证工具类
 */
object BiometricAuthHelper {
    /**
     * Holds only the last prompt created. A second authenticate call replaces the reference
     * without cancelling the earlier prompt.
     */
    private var prompt: BiometricPrompt? = null

    /**
     * 检查设备的生物识别认证能力
     */
    fun checkBiometricStatus(context: Context, action: (Int) -> Unit) {
        // The action is invoked for every status before any message is chosen. Success returns
        // without a toast. Unlisted codes show a separate cancel toast and also return.
        val msg = when (val statusCode = BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK)) {
            BIOMETRIC_ERROR_UNSUPPORTED -> {
                action.invoke(statusCode)
                "当前Android系统版本不支持，无法进行身份认证。"
            }
            BIOMETRIC_STATUS_UNKNOWN -> {
                action.invoke(statusCode)
                "无法确认是否可以进行身份认证。"
            }
            BIOMETRIC_SUCCESS -> {
                action.invoke(statusCode)
                return
            } // 可以进行生物识别验证
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                action.invoke(statusCode)
                "用户没有录入生物识别数据。"
            }
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                action.invoke(statusCode)
                "该设备上没有搭载可用的生物特征功能。"
            }
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                action.invoke(statusCode)
                "指定生物识别传感器存在安全漏洞，在修复之前生物识别不可用。"
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                action.invoke(statusCode)
                "生物识别功能当前不可用。"
            }
            else -> {
                action.invoke(statusCode)
                ToastUtils.show("检测已取消")
                return
            }
        }
        // Uses the application context so the toast does not hold on to an Activity context.
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 在Fragment中调用，只需要重写[BiometricPrompt.AuthenticationCallback.onAuthenticationSucceeded]
     * [BiometricPrompt.AuthenticationCallback.onAuthenticationFailed]
     * [BiometricPrompt.AuthenticationCallback.onAuthenticationError]便可以获取三个方法的回调
     * @param fragment 调起验证的Fragment
     * @param action 对验证结果进行处理
     */
    fun authenticateFromFragment(fragment: Fragment, action: (Int, CharSequence) -> Unit) {
        // A fragment that is not attached gives no activity, so nothing is shown and the action is
        // never called.
        val activity = fragment.activity ?: return
        // The main executor makes every callback, and therefore the action, run on the main
        // thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val authenticationCallback = ErrorLogAuthCallback(action)
        prompt = BiometricPrompt(fragment, executor, authenticationCallback)
        //验证框的显示信息 比如标题
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹身份验证")
            .setNegativeButtonText("取消")
            .build()

        // The prompt has a negative button and no device-credential fallback, so dismissing it
        // with "取消" arrives as error code 13.
        prompt?.authenticate(promptInfo)
    }

    /**
     * 在Activity中调用，必须是继承于[FragmentActivity]和[AppCompatActivity]
     * @param activity 调起验证的宿主activity
     * @param action 对验证结果进行处理
     */
    fun authenticateFromActivity(activity: FragmentActivity, action: (Int, CharSequence) -> Unit) {
        val executor = ContextCompat.getMainExecutor(activity)
        val authenticationCallback = DebugLogAuthCallback(action)
        prompt = BiometricPrompt(activity, executor, authenticationCallback)
        //验证框的显示信息 比如标题
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹身份验证")
            .setNegativeButtonText("取消")
            .build()

        prompt?.authenticate(promptInfo)
    }

    /**
     * 取消验证
     * 可以在调用 [Fragment.onDestroyView]和[Activity.onDestroy]中进行调用
     *
     */
    fun cancelAuthentication() {
        // Does nothing if no authenticate call has run yet.
        prompt?.cancelAuthentication()
        prompt = null
    }

    /**
     * 验证过程中的回调
     * 使用者只需监听 [action] 即可
     * @param action int 回调的状态 [200]为验证成功 [-200]为验证失败
     * CharSequence 回调的提示信息
     */
    private class ErrorLogAuthCallback(private val action: (Int, CharSequence) -> Unit) :
        BiometricPrompt.AuthenticationCallback() {
        //验证出错
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Pressing the cancel button is only logged at error level and never reaches the
            // action. Every other error code and message is passed through unchanged.
            if (errorCode == 13) {//BiometricPrompt.ERROR_NEGATIVE_BUTTON
                Log.e("BiometricDataUtils", "用户主动点击Negative Button = $errString")
            } else {
                action.invoke(errorCode, errString)
            }
        }

        //指纹验证失败
        override fun onAuthenticationFailed() {
            // This is called for a biometric that was read but not recognised. The prompt stays
            // open, so -200 can arrive several times before a success or an error.
            action.invoke(-200, "authenticate failed!")
        }

        //验证成功
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            // The AuthenticationResult is ignored; callers only receive the fixed 200 code.
            action.invoke(200, "authenticate success!")
        }
    }

    /**
     * 验证过程中的回调
     * 使用者只需监听 [action] 即可
     * @param action int 回调的状态 [200]为验证成功 [-200]为验证失败
     * CharSequence 回调的提示信息
     */
    private class DebugLogAuthCallback(private val action: (Int, CharSequence) -> Unit) :
        BiometricPrompt.AuthenticationCallback() {
        //验证出错
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Same mapping as ErrorLogAuthCallback; only the log level for the cancel button
            // differs.
            if (errorCode != 13) {//BiometricPrompt.ERROR_NEGATIVE_BUTTON
                action.invoke(errorCode, errString)
            } else {
                Log.d("BiometricDataUtils", "errString = $errString")
            }
        }

        //指纹验证失败
        override fun onAuthenticationFailed() {
            action.invoke(-200, "authenticate failed!")
        }

        //验证成功
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            action.invoke(200, "authenticate success!")
        }
    }
}

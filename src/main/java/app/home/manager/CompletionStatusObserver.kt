/*
 * Watches a lifecycle owner and, on each resume, reads the current user from UserManager and
 * unselects tab index 1 on the TabCallback when both personal information and credentials are
 * complete, or selects it otherwise. One shared instance lives in the companion object. obtain
 * builds it only on the first call, and later calls return it unchanged, ignoring their arguments.
 * obtain does not register the observer; the caller must add it to a lifecycle. On destroy it
 * removes itself from an AppCompatActivity's lifecycle and clears the shared instance, so the next
 * obtain builds a fresh observer.
 */
package app.home.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback3.TabCallback
import app.user.UserManager
import java.lang.ref.WeakReference

/**
 * 资料完善相关的改变
 */
class CompletionStatusObserver private constructor(context: Context,
                                                   private val viewHandlerListener: TabCallback) :
    DefaultLifecycleObserver { // 需要监听activity或fragment的生命周期进行取消注册

    companion object {

        private var instance: CompletionStatusObserver? = null

        /**
         * 这里采用单例模式，只有第一次调用时会创建实例
         */
        @JvmStatic
        fun obtain(
            context: Context,
            viewHandlerListener: TabCallback
        ): CompletionStatusObserver {
            if (instance == null) {
                instance = CompletionStatusObserver(
                    context,
                    viewHandlerListener
                )
            }
            return instance!!
        }


    }

    /**
     * A weak reference does not stop the context from being garbage collected while this shared
     * instance is still held.
     */
    private val contextRef: WeakReference<Context>

    private val userManager: UserManager


    init {
        this.contextRef = WeakReference(context)
        userManager = UserManager.getInstance(context)

    }


    override fun onResume(owner: LifecycleOwner) {
        // With no current user it returns without calling the callback, so the tab keeps its
        // previous state.
        val user = userManager.getUser2() ?: return
        val isPersonalInformCompletely = user.isPersonalInformCompletely()
        val isCredentialsCompletely =
            user.isCredentialsCompletely()

        if (isPersonalInformCompletely && isCredentialsCompletely) {
            viewHandlerListener?.onPageUnselected(1)
        } else {
            viewHandlerListener?.onPageSelected(1)
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // If the context has already been collected, this returns before the instance is cleared,
        // so obtain keeps handing back this same observer.
        val context = contextRef?.get() ?: return
        if (context is AppCompatActivity) {
            val lifecycle = context.lifecycle
            lifecycle.removeObserver(this)
        }
        instance = null
    }
}

/*
 * Keeps one shared lifecycle observer that reads the current user from UserManager on each resume
 * and tells the listener to show or hide hint 1. getOrCreate builds the instance only once, so
 * later calls get back the first context and listener even if they pass different ones. The caller
 * must add the returned observer to a lifecycle. onDestroy removes it from the held activity's
 * lifecycle and clears the instance, so the next getOrCreate builds a fresh one.
 */
package com.evtevia.trip.business.main.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config2.UserManager
import listener.UserDataListener
import java.lang.ref.WeakReference

/**
 * 该类添加到Activity生命周期，实现了DefaultLifecycleObserver 接口，简化处理逻辑，只在onResume方法中进行了处理
 * Activity或Fragment可见之后，加载完成数据之后，调用onResume方法中的showHint发现信息是否完善红点显示
 */
class ActivityHintManager private constructor(
    context: Context,
    listener: UserDataListener
) : DefaultLifecycleObserver {

    private val listener: UserDataListener
    /**
     * Held weakly so that the shared instance does not keep the activity reachable.
     */
    private val contextRef: WeakReference<Context?>?
    private val userSettingHelper: UserManager

    init {
        contextRef = WeakReference<Context?>(context)
        userSettingHelper = UserManager.getInstance(context)
        this.listener = listener
    }

    override fun onResume(owner: LifecycleOwner) {
        // With no user loaded, neither showHint nor hideHint runs, so the hint keeps whatever
        // state it had.
        val userBean = userSettingHelper.user2
            ?: return
        val informCompletely: Boolean = userBean.isPersonalInformCompletely
        val credentialsCompletely: Boolean = userBean.isCredentialsCompletely
        // Hint 1 is shown only when both the personal-information flag and the credentials flag
        // are true; if either is false, it is hidden.
        if (informCompletely && credentialsCompletely) {
            listener.showHint(1)
        } else {
            listener.hideHint(1)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val context: Context? = contextRef?.get()
            ?: return
        // The observer is removed only when the context is an AppCompatActivity, since only then
        // is a lifecycle available here.
        if (context is AppCompatActivity) {
            val activity: AppCompatActivity = context
            val lifeCycle: Lifecycle = activity.lifecycle
            lifeCycle.removeObserver(this)
        }
        // Clearing the singleton lets the next getOrCreate bind to the new activity and listener.
        instance = null
    }

    companion object {
        private var instance: ActivityHintManager? = null

        @JvmStatic
        fun getOrCreate(context: Context, onViewHandlerListener: UserDataListener): ActivityHintManager {
            if (instance == null) {
                instance = ActivityHintManager(
                    context,
                    onViewHandlerListener
                )
            }
            return instance!!
        }
    }
}

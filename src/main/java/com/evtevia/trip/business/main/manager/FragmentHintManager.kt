/*
 * Keeps one shared lifecycle observer that drives two hints through the listener each time a
 * still-reachable fragment resumes. Hint 1 follows the user's personal-information flag and hint 2
 * follows the credentials flag, both read from UserManager. getOrCreate returns the same instance
 * until onDestroy clears it, so the fragment and listener passed first stay in use. The caller
 * adds the observer to a lifecycle, and onDestroy removes it from the held fragment's lifecycle.
 */
package com.evtevia.trip.business.main.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config2.UserManager
import listener.UserDataListener
import java.lang.ref.WeakReference

/**
 * 该类添加到Fragment生命周期，实现了DefaultLifecycleObserver 接口，简化处理逻辑，只在onResume方法中进行了处理
 * Activity或Fragment可见之后，加载完成数据之后，调用onResume方法中的showHint发现信息是否完善红点显示
 */
class FragmentHintManager private constructor(
    fragment: Fragment,
    listener: UserDataListener
) : DefaultLifecycleObserver {
    private val listener: UserDataListener
    /**
     * Weak so that the shared instance does not keep the fragment reachable after it is gone.
     */
    private val fragmentRef: WeakReference<Fragment?>
    private val userSettingHelper: UserManager

    init {
        fragmentRef = WeakReference<Fragment?>(fragment)
        // UserManager is looked up once, from the fragment's activity at construction time.
        userSettingHelper = UserManager.getInstance(fragment.activity)
        this.listener = listener
    }

    override fun onResume(owner: LifecycleOwner) {
        val fragment: Fragment? = fragmentRef.get()
        // Once the fragment has been collected, resume does nothing.
        if (fragment == null) {
            return
        }
        val userBean = userSettingHelper.user2
        // A missing user counts as incomplete on both flags, so both hints get hidden.
        val personalInformCompletely: Boolean =
            if (userBean == null) false else userBean.isPersonalInformCompletely
        val credentialsCompletely: Boolean =
            if (userBean == null) false else userBean.isCredentialsCompletely

        if (personalInformCompletely) {
            listener.showHint(1)
        } else {
            listener.hideHint(1)
        }

        if (credentialsCompletely) {
            listener.showHint(2)
        } else {
            listener.hideHint(2)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val fragment: Fragment? = fragmentRef.get()
        // If the fragment is already gone, the observer is not removed and the singleton is kept.
        if (fragment == null) {
            return
        }
        val lifeCycle: Lifecycle = fragment.lifecycle
        lifeCycle.removeObserver(this)
        instance = null
    }

    companion object {
        private var instance: FragmentHintManager? = null
        fun getOrCreate(fragment: Fragment, onViewHandlerListener: UserDataListener): FragmentHintManager {
            if (instance == null) {
                instance = FragmentHintManager(
                    fragment, onViewHandlerListener
                )
            }
            return instance!!
        }
    }
}

/*
 * Fragment-scoped variant of the completion observer that reports the two checks separately. On
 * resume, index 1 follows personal-information completeness and index 2 follows credentials
 * completeness: complete unselects the index, incomplete selects it. As in the activity version,
 * obtain keeps one shared instance built from the first call's arguments, and onDestroy
 * unregisters it from the fragment's lifecycle and clears that instance.
 */
package app.home.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback3.TabCallback
import app.user.UserManager
import java.lang.ref.WeakReference

class FragmentCompletionStatusObserver private constructor(
    fragmentIn: Fragment,
    private val viewHandlerListener: TabCallback
) : DefaultLifecycleObserver {


    // 需要监听fragment的生命周期进行取消注册
    companion object {

        private var instance: FragmentCompletionStatusObserver? = null

        fun obtain(
            fragment: Fragment,
            viewHandlerListener: TabCallback
        ): FragmentCompletionStatusObserver {
            if (instance == null) {
                instance = FragmentCompletionStatusObserver(
                    fragment,
                    viewHandlerListener
                )
            }
            return instance!!
        }
    }

    private val fragmentRef: WeakReference<Fragment>

    private val userManager: UserManager


    init {
        this.fragmentRef = WeakReference(fragmentIn)

        // The fragment's activity is read only once, here at construction, to get the UserManager.
        userManager = UserManager.getInstance(fragmentIn.activity)
    }


    override fun onResume(owner: LifecycleOwner) {
        // Once the fragment has been collected, no callbacks are sent.
        fragmentRef.get() ?: return
        val user = userManager.getUser2()
        // A missing user counts as incomplete, so both index 1 and index 2 are then selected.
        val isPersonalInformCompletely =
            user?.isPersonalInformCompletely() ?: false
        val isCredentialsCompletely =
            user?.isCredentialsCompletely() ?: false

        // 个人信息
        if (isPersonalInformCompletely) {
            viewHandlerListener?.onPageUnselected(1)
        } else {
            viewHandlerListener?.onPageSelected(1)
        }

        // 证件信息
        if (isCredentialsCompletely) {
            viewHandlerListener?.onPageUnselected(2)
        } else {
            viewHandlerListener?.onPageSelected(2)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // removeObserver returns Unit, so the elvis operator fires only when the fragment is gone;
        // in that case the instance is not cleared.
        fragmentRef.get()?.lifecycle?.removeObserver(this) ?: return
        instance = null
    }
}

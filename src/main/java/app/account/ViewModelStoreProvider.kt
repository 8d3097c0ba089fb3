/*
 * Returns the host activity's ViewModelStore for activity-scoped view models; it throws when the
 * fragment is detached.
 */
package app.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}

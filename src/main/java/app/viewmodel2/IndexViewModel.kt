/*
 * Exposes a loading flag and a refresh trigger as read-only LiveData backed by private mutable
 * copies.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.NetworkGuard

class IndexViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = mutableLoading

    private val mutableRefreshTrigger = MutableLiveData<Int>()

    val refreshTrigger: LiveData<Int> = mutableRefreshTrigger

    /**
     * Sets the trigger to 1 on every call, independent of the guarded action; LiveData notifies
     * observers even when the value repeats. setValue requires the main thread.
     */
    fun triggerRefresh() {
        val refreshAction: () -> Unit = {
            Log.d("IndexViewModel", "发送刷新底栏事件")
        }
        NetworkGuard.runIfNetworkAvailable(refreshAction)

        mutableRefreshTrigger.value = 1
    }

    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }

}

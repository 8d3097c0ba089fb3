/*
 * Exposes a Bundle as read-only LiveData; setBundle uses setValue, so it must be called on the
 * main thread.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BundleViewModel : ViewModel() {
    private val mutableBundle = MutableLiveData<Bundle?>()
    val bundle: LiveData<Bundle?> = mutableBundle

    fun setBundle(newValue: Bundle) {
        mutableBundle.setValue(newValue)
    }
}

/*
 * Carries a boolean flag and a bottom-tab index to observers through read-only LiveData backed by
 * private mutable holders.
 */
package viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.json.LoginGuard

class IndexViewModel : ViewModel() {

    private val _flag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = _flag

    private val _bottomTab = MutableLiveData<Int>()
    val bottomTab: LiveData<Int> = _bottomTab

    fun refreshBottomBar() {
        LoginGuard.runIfLoggedIn {
            Log.d("IndexViewModel", "发送刷新底栏事件")
        }
        // Set to 1 on every call, whether or not the guarded log block ran.
        _bottomTab.value = 1
    }

    fun setFlag(newFlag:Boolean) {
        _flag.value = newFlag
    }
}

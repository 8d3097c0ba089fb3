/*
 * Holds display state for a tips area as LiveData: whether it is visible, whether it is enabled, a
 * tips text, and a pair of strings. Callers write through the set methods and read through the get
 * methods and tipsPairLive.
 */
package booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TipsViewModel : ViewModel() {

    private val visibleFlag: MutableLiveData<Boolean> = MutableLiveData()

    private val visibleFlagLive: LiveData<Boolean> = visibleFlag

    private val enabledFlag: MutableLiveData<Boolean> = MutableLiveData()

    private val enabledFlagLive: LiveData<Boolean> = enabledFlag

    /**
     * 话术
     */
    @get:JvmName("tipsAllLive")
    private val tipsAllLive: LiveData<String> get() = tipsAllStr

    private val tipsAllStr: MutableLiveData<String> = MutableLiveData()

    //这里需要判断
    //第一个空的，表示正常情况
    //第一个非空，表示提前或停止销售的情况
    private val tipsPairState = MutableLiveData<Pair<String, String>>()
    val tipsPairLive: LiveData<Pair<String, String>> = tipsPairState


    fun getEnabledFlagLive(): LiveData<Boolean> = enabledFlagLive

    fun getVisibleFlagLive(): LiveData<Boolean> = visibleFlagLive

    fun getTipsAllLive(): LiveData<String> = tipsAllLive


    fun setEnabledFlag(status: Boolean) {
        // Assigning value works only on the main thread, and the same holds for every setter here;
        // observers receive the new value at once.
        enabledFlag.value = status
    }

    fun setVisibleFlag(status: Boolean) {
        visibleFlag.value = status
    }

    fun setTipsAllStr(tipsAllStr: String) {
        this.tipsAllStr.value = tipsAllStr
    }

    fun setTipsPair(newValue: Pair<String, String>) {
        tipsPairState.value = newValue
    }
}

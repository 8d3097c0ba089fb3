/*
 * Holds process-wide login flags in one singleton: network connectivity, which starts true, and
 * two flags that both start false, one for starting a new login activity and one for whether that
 * start is ready. Each flag is a private property delegated to an ObservableProperty. Its
 * afterChange logs the old and new value under the tag "Variables", but only while logging is
 * enabled. Callers can change a flag only through its setter. They read it through the getter
 * ending in 2, or through isNetworkConnected for connectivity.
 */
package app.login

import android.util.Log
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

object LoginState {

    /** The state itself, for callers that reach it as LoginState.instance. */
    @JvmField
    val instance: LoginState = this

    /**
     * Starts false, so no flag change is logged until setLoggingEnabled(true) is called.
     */
    private var loggingEnabled: Boolean = false
    fun setLoggingEnabled(value: Boolean) {
        loggingEnabled = value
    }

    fun isLoggingEnabled(): Boolean = loggingEnabled

    private val networkConnectedDelegate : ObservableProperty<Boolean> = object :
        ObservableProperty<Boolean>(true) {
        // callback for when property's value is updated.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // afterChange runs on every assignment, not only on real changes, so calling
            // setNetworkConnected(true) while the flag is true still logs "oldValue =
            // true,newValue = true".
            if(LoginState.isLoggingEnabled()) Log.d("Variables", "isNetworkConnected oldValue = $oldValue,newValue = $newValue")
        }
    }

    private var networkConnectedValue : Boolean by networkConnectedDelegate

    fun setNetworkConnected(value: Boolean){
        networkConnectedValue = value
    }

    fun isNetworkConnected2() : Boolean {
        return networkConnectedValue
    }

    /**
     * Returns the same value as isNetworkConnected2(), exposed as a property.
     */
    val isNetworkConnected: Boolean
        get() = networkConnectedValue

    private val startNewLoginActivityDelegate : ObservableProperty<Boolean> = object :
        ObservableProperty<Boolean>(false) {
        // callback for when property's value is updated.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if(LoginState.isLoggingEnabled()) Log.d("Variables", "isStartNewLoginActivity oldValue = $oldValue,newValue = $newValue")
        }
    }

    private var startNewLoginActivityValue : Boolean by startNewLoginActivityDelegate

    fun setStartNewLoginActivity(value: Boolean){
        startNewLoginActivityValue = value
    }

    fun isStartNewLoginActivity2() : Boolean {
        return startNewLoginActivityValue
    }


    /**
     * Starts false and is tracked separately from startNewLoginActivityValue.
     */
    private val readyStartNewLoginActivityDelegate : ObservableProperty<Boolean> = object :
        ObservableProperty<Boolean>(false) {
        // callback for when property's value is updated.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if(LoginState.isLoggingEnabled()) Log.d("Variables", "isReadyStartNewLoginActivity oldValue = $oldValue,newValue = $newValue")
        }
    }
    /**
     * Setting this flag never changes startNewLoginActivityValue, and setting that one never
     * changes this, so callers must keep the two in step themselves.
     */
    private var readyStartNewLoginActivityValue : Boolean by readyStartNewLoginActivityDelegate

    fun setReadyStartNewLoginActivity(value: Boolean){
        readyStartNewLoginActivityValue = value
    }

    fun isReadyStartNewLoginActivity2() : Boolean {
        return readyStartNewLoginActivityValue
    }
}

/*
 * Builder shell around an Application: each setter returns the same instance through apply without
 * storing its argument, reset does nothing, and build returns this unchanged.
 */
package app.builder

import android.app.Application
import java.util.ArrayList
import java.util.LinkedHashMap

class AppConfigBuilder(private val app: Application) {
    private var title = ""
    private var items: List<Any> = ArrayList()
    private var sections: LinkedHashMap<String, List<Any>> = LinkedHashMap()

    fun setDebug(debug: Boolean) = apply { }
    fun setCallback(callback: BankDialog) = apply { }
    fun setAlwaysShow(alwaysShow: Boolean) = apply { }
    fun reset() {}
    fun build(): AppConfigBuilder {
        return this
    }
}

/*
 * Chooses a window-layout backend implementation according to the vendor extensions API level
 * reported by the device.
 */
package app.window

import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.layout.adapter.WindowBackend
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2

abstract class WindowBackendProvider : WindowBackend {

    companion object Factory {
        /**
         * 根据扩展版本创建对应的`WindowBackend`实例
         */
        fun create(
            component: WindowLayoutComponent,
            adapter: ConsumerAdapter,
        ): WindowBackend {
            // Level 2 or higher gets the Api2 backend with only the component, level 1 also passes
            // the adapter, and any other level, for example 0, gets Api0, which takes neither.
            val extensionsVersion = ExtensionsUtil.safeVendorApiLevel
            return when {
                extensionsVersion >= 2 -> {
                    ExtensionWindowBackendApi2(component)
                }
                extensionsVersion == 1 -> {
                    ExtensionWindowBackendApi1(component, adapter)
                }
                else -> {
                    ExtensionWindowBackendApi0()
                }
            }
        }
    }

}

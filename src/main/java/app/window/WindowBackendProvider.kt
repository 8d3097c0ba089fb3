package app.window

import androidx.window.extensions.layout.WindowLayoutComponent
import windowcore.WindowAdapter
import windowcore.WindowExtensionsVersion
import windowbackend.WindowBackend

class WindowBackendProvider : WindowBackend {

    companion object Factory {
        /**
         * 根据扩展版本创建对应的`WindowBackend`实例
         */
        fun create(
            component: WindowLayoutComponent,
            adapter: WindowAdapter,
        ): WindowBackend {
            val extensionsVersion = WindowExtensionsVersion.instance.version()
            // Version 2 or higher uses V2, exactly 1 uses V1 with the adapter, and anything lower
            // falls back.
            return when {
                extensionsVersion >= 2 -> {
                    WindowBackendV2(component)
                }
                extensionsVersion == 1 -> {
                    WindowBackendV1(component, adapter)
                }
                else -> {
                    WindowBackendFallback()
                }
            }
        }
    }

}

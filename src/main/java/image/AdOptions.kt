package image

import app.ui.listener.AdCallback

/**
 * How ImageLoader shows one picture: the drawables for loading, failure and a missing address,
 * the corner radius in pixels and who hears when the picture shows or fails.
 */
class AdOptions {
    var placeholder: Int = 0
    var error: Int = 0
    var fallback: Int = 0
    var cornerRadius: Int = 0
    var listener: AdCallback? = null

    fun setErrorImage(res: Int) {
        error = res
    }

    fun setFallbackImage(res: Int) {
        fallback = res
    }

    fun setRadius(px: Int) {
        cornerRadius = px
    }
}

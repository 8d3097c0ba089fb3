/*
 * Loads a picture by address into an ImageView with Glide; every overload leads into one of two
 * paths. load with a placeholder uses one drawable while loading, on failure and for a null
 * address. loadImage with AdOptions sets each of those drawables separately, can round the corners
 * and reports the outcome to a listener. Both paths return without loading when the view is null,
 * or when the context is null or an Activity that is finishing or destroyed.
 */
package image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads pictures by address into image views (Glide), with an optional placeholder shown while
 * loading and on failure.
 */
object ImageLoader {

    /**
     * Glide.with rejects a destroyed Activity, so such a context is turned away here before any
     * request is made. Any other context only has to be non-null.
     */
    private fun usable(context: Context?): Boolean {
        if (context == null) return false
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?) {
        load(context, url, 0, imageView)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) {
        if (!usable(context) || imageView == null) return
        // The !! cannot fail here, because usable has already returned false for a null context.
        var request = Glide.with(context!!).load(url)
        if (placeholder != 0) {
            // A placeholder of 0 means none. Any other value is shown while loading, when loading
            // fails and when url is null.
            request = request.placeholder(placeholder).error(placeholder).fallback(placeholder)
        }
        request.into(imageView)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, options: AdOptions?) {
        loadImage(context, url, imageView, options)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        load(context, url, 0, imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) {
        load(context, url, placeholder, imageView)
    }

    /** Loads with the options' drawables and corners, and tells their listener how it went. */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, options: AdOptions?) {
        if (!usable(context) || imageView == null) return
        // Null options act as defaults with no drawables, no corners and no listener, so the load
        // then behaves like the plain overload.
        val o = options ?: AdOptions()
        var request = Glide.with(context!!).load(url)
        if (o.placeholder != 0) request = request.placeholder(o.placeholder)
        if (o.error != 0) request = request.error(o.error)
        if (o.fallback != 0) request = request.fallback(o.fallback)
        // CenterCrop runs before RoundedCorners, so the picture is first cropped to the view and
        // then has its corners cut. A radius of 0 or less adds no transform.
        if (o.cornerRadius > 0) request = request.transform(CenterCrop(), RoundedCorners(o.cornerRadius))
        val listener = o.listener
        if (listener != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener.onAdError()
                    // Returning false lets Glide carry on as usual and show the error drawable;
                    // the listener is only informed.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener.onAdShow()
                    // Returning false keeps Glide's normal handling, so the drawable is still set
                    // into the view.
                    return false
                }
            })
        }
        request.into(imageView)
    }
}

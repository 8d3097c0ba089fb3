package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Plays an animated (GIF) drawable resource in an image view, with a drawable for failure. */
object AnimationImageLoader {

    @JvmStatic
    fun load(context: Context?, res: Int, errorRes: Int, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).asGif().load(res).error(errorRes).into(imageView)
    }
}

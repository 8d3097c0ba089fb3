package app.picture

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import picture.GlideEngine

/**
 * Opens the gallery for images only and hands the picked files to a callback.
 */
object LocalMediaSelector {

    /**
     * Up to maxCount images (at least 1) may be picked; selected marks the files already picked.
     * A cancelled pick calls nothing.
     */
    @JvmStatic
    fun select(activity: Activity, maxCount: Int, selected: List<LocalMedia>, callback: (List<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(Math.max(maxCount, 1))
            .isCamera(false)
            .isCompress(true)
            .selectionData(selected)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    callback(result.orEmpty())
                }

                override fun onCancel() {
                }
            })
    }
}

/*
 * Shows one picture thumbnail and drives its upload state on the bound `PublicFlightPictureBean`.
 * The owner calls `bind`, then reports progress through `updateProgress`, success through
 * `onUploadSuccess` and failure through `showRetry`. These set `status` to 1 on success and 2 on
 * failure, and a confirmed retry sets it to 0. Tapping the progress label opens a dialog whose
 * confirm resets the cell and asks `uploadListener` to upload again. Taps on an uploaded thumbnail
 * or on the delete area go to `clickListener` with the adapter position.
 */
package app.flight.picture

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.util.ScreenUtils
import app.window.api.StatusListener
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PictureUploadBean
import com.android.sgcc.flightlib.bean.PublicFlightPictureBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.evtevia.ui.dialog.IOSDialog
import java.io.File
import java.text.MessageFormat

class PictureUploadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until `bind`. Every handler checks it, so events before binding only touch views.
     */
    private var picture: PublicFlightPictureBean? = null

    private val thumbnailView: ShapeableImageView by lazy { itemView.findViewById(R.id.item_public_flight_thumbnail_view) }
    private val deleteView: View by lazy { itemView.findViewById(R.id.deleteLayout) }
    private val progressView: TextView by lazy { itemView.findViewById(R.id.progress) }
    /**
     * Although lazy, the dialog is created at construction because `init` configures it at once.
     */
    private val dialog: IOSDialog by lazy { IOSDialog(itemView.context) }
    private val maskView: View by lazy { itemView.findViewById(R.id.mask_bg) }
    private val fileNameView: TextView by lazy { itemView.findViewById(R.id.fileNameTV) }
    private var uploadListener: StatusListener? = null
    private var clickListener: ItemBinder? = null

    init {
        dialog.setNegativeButtonWithLayout(itemView.context.resources.getString(R.string.public_flight_str_cancel), null)
        dialog.setMessageCentered(itemView.context.getString(R.string.public_flight_str_upload_failed_and_re_upload))
        dialog.setPositiveButtonAndDismiss(itemView.context.resources.getString(R.string.public_flight_str_ok)) { _, _ ->
            picture?.let {
                // Without a local compressed file there is nothing to upload again, so confirming
                // only closes the dialog.
                if (it.compressPath == null) {
                    return@let
                }
                progressView.text = itemView.context.resources.getString(R.string.public_flight_str_uploading)
                maskView.setBackgroundResource(R.color.color_transparent)
                it.status = 0
                progressView.setTextColor(Color.WHITE)
                // Hands back path, id and file type so the owner can restart this picture's
                // upload.
                uploadListener?.onStatus(it.compressPath, it.id, it.fileType)
            }
        }

        thumbnailView.setOnClickListener { view ->
            picture?.let {
                // Only a successfully uploaded picture (status 1) forwards thumbnail taps.
                // Pictures that are uploading or failed ignore them.
                if (it.status == 1) {
                    clickListener?.bindView(view, adapterPosition)
                }
            }
        }
        deleteView.setOnClickListener {
            // Delete taps are forwarded whatever the status. `clickListener` tells the two apart
            // by the view it receives.
            clickListener?.bindView(it, adapterPosition)
        }
        progressView.setOnClickListener { dialog.show() }
    }

    private fun loadThumbnail() {
        fileNameView.visibility = View.GONE
        picture?.let {
            // A remote `url` is used only when there is no local compressed path.
            val url = if (TextUtils.isEmpty(it.compressPath)) it.url else it.compressPath
            if (TextUtils.isEmpty(it.compressPath)) {
                // A query asking for 120*120 is appended to the remote url. Disk and memory
                // caching are off, so reused cells always reload.
                Glide.with(itemView.context).load(String.format("%s?size=120*120", url)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(thumbnailView)
            } else {
                // A local file is loaded by prefixing its path with the file scheme.
                Glide.with(itemView.context).load("file://" + File(it.compressPath)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(thumbnailView)
            }
        }
    }

    /**
     * Only the picture reference and thumbnail change here. Progress text, mask and delete
     * visibility keep whatever earlier calls set.
     */
    fun bind(picture: PublicFlightPictureBean?) {
        this.picture = picture
        loadThumbnail()
    }

    fun onUploadSuccess(result: PictureUploadBean.DataBean.ResultBean?) {
        picture?.let {
            // Matches on the file name after the last '/'. For example, "/a/b/img_1.jpg" gives
            // "img_1.jpg", which must equal `picFileName`, so results meant for another cell leave
            // this one unchanged.
            if (result != null && it.compressPath.substring(it.compressPath.lastIndexOf("/") + 1) == result.picFileName) {
                it.id = result.picId
                it.status = 1
                progressView.text = itemView.context.resources.getString(R.string.public_flight_str_uploaded)
                maskView.setBackgroundResource(R.mipmap.public_flight_mask_bg)
                val lp = maskView.layoutParams
                // On success the mask takes its full 76dp height with the overlay image.
                lp.height = ScreenUtils.dpToPx(itemView.context, 76f)
                maskView.layoutParams = lp
                deleteView.visibility = View.VISIBLE

                // Disabling the label stops the retry dialog from opening once the upload has
                // succeeded.
                progressView.isEnabled = false
            }
        }
    }

    fun showRetry() {
        deleteView.visibility = View.VISIBLE
        // Status 2 marks failure. `showRetry` re-enables the label so the retry dialog can open.
        picture?.status = 2
        progressView.isEnabled = true
        maskView.setBackgroundResource(R.color.color_tr_50_black)
        progressView.text = itemView.context?.resources?.getString(R.string.public_flight_str_retry)
        progressView.setTextColor(Color.RED)

    }

    fun updateProgress(progress: Float) {
        // `progress` is a fraction, so 0.42 shows "42%" and sets the mask to 42% of 76dp.
        progressView.text = MessageFormat.format("{0}%", (progress * 100).toInt())
        val lp = maskView.layoutParams
        lp?.height = (ScreenUtils.dpToPx(itemView.context, 76f) * progress).toInt()
        maskView.layoutParams = lp
    }

    /**
     * Receives thumbnail taps on uploaded pictures and all delete taps.
     */
    fun setClickListener(clickListener: ItemBinder?) {
        this.clickListener = clickListener
    }

    /**
     * Called when the user confirms a re-upload.
     */
    fun setUploadListener(uploadListener: StatusListener?) {
        this.uploadListener = uploadListener
    }

}

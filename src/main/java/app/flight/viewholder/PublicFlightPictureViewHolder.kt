/*
 * Shows one picture cell in an upload list: a thumbnail, a delete control, and a progress label
 * over a mask whose height follows upload progress. Taps on the thumbnail and on the delete
 * control go to the OnItemClickListener with the adapter position. A tap on the progress label
 * opens a confirmation dialog, and its positive button sends the picture's compressed file through
 * the PictureListener again. showRetryState and onUploadConfirmed change the shared picture's
 * status between 2 and 0 and restyle the label and mask to match. Listener and presenter are
 * called through safe calls, so a tap before they are set does nothing beyond the tracking call.
 */
package app.flight.viewholder

import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PictureUploadBean
import com.android.sgcc.flightlib.bean.PublicFlightPictureBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog
import java.io.File
import java.text.MessageFormat
import listener.OnItemClickListener
import app.ui.widget.PictureListener
import app.util.ScreenUtils

class PublicFlightPictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    //缩略图
    private val imageView: ShapeableImageView by lazy { itemView.findViewById(R.id.item_public_flight_thumbnail_view) }

    //删除按钮
    private val deleteView: View by lazy { itemView.findViewById(R.id.deleteLayout) }

    //上传进度
    private val progressView: TextView by lazy { itemView.findViewById(R.id.progress) }
    /**
     * Built once per holder and configured in init, so every retry tap shows the same dialog with
     * the same buttons.
     */
    private val dialogLazy: IOSDialog by lazy { IOSDialog(itemView.context) }
    private val maskView: View by lazy { itemView.findViewById(R.id.mask_bg) }
    private val fileNameView: TextView by lazy { itemView.findViewById(R.id.fileNameTV) }
    /**
     * Read when the thumbnail is tapped and written by the retry and re-upload paths; every use
     * goes through a safe call, so while it is null those paths only track the tap.
     */
    private var picture: PublicFlightPictureBean? = null
    private var listener: OnItemClickListener? = null

    private var presenter: PictureListener? = null

    /**
     * Handlers are registered once per holder and read picture at tap time, so binding a new
     * picture needs no re-registration.
     */
    init {
        // 初始话组件
        dialogLazy.apply {
            setNegativeButton(itemView.context.resources.getString(R.string.public_flight_str_cancel), null)
            setMessageCentered(itemView.context.getString(R.string.public_flight_str_upload_failed_and_re_upload))
            setPositiveButtonAndDismiss(itemView.context.resources.getString(R.string.public_flight_str_ok)) { dialog, which ->
                onUploadConfirmed(itemView, dialog, which)
            }
        }

        // 点击图片事件
        imageView.setOnClickListener { onThumbnailClick(it) }

        // 点击删除事件
        deleteView.setOnClickListener { onDeleteClick(it) }

        // 点击重新上传图片
        progressView.setOnClickListener { onProgressClick(it) }
    }

    /**
     * 设置图片列表的单击事件
     *
     * @param listener 监听器
     */
    fun setItemActionListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setUploadPresenter(presenter: PictureListener) {
        this.presenter = presenter
    }

    /**
     * 加载缩略图
     */
    private fun loadThumbnail() {
        fileNameView.visibility = View.GONE
        picture?.let {
            // A non-empty compressPath wins; otherwise the remote url is used.
            val path =
                if (TextUtils.isEmpty(it.compressPath)) it.url
                else it.compressPath
            if (TextUtils.isEmpty(it.compressPath)) {
                // The remote path gets a size query, so a url u is requested as "u?size=120*120".
                val url = String.format("%s?size=120*120", path)
                // Both branches bypass Glide's disk and memory caches, so each load fetches or
                // decodes the image again.
                Glide.with(itemView.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            } else {
                Glide.with(itemView.context)
                    .load("file://${it.compressPath?.let { compressPath -> File(compressPath).path }}")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            }
        }
    }

    fun updateProgress(f: Float) {
        // f is a fraction that is not clamped; 0.375 becomes 37 through truncation and shows as
        // "37%".
        val value = (f * 100).toInt()
        progressView.text = MessageFormat.format("{0}%", value)
        val layoutParams = maskView.layoutParams
        // The mask height is 76 dp in pixels times f, so f = 0.5 gives half that height.
        val totalHeight = ScreenUtils.dpToPx(itemView.context, 76.0f)
        val lastHeight = totalHeight * f
        // When the mask has no layout params, the height is not set.
        if (null != layoutParams) {
            layoutParams.height = lastHeight.toInt()
        }
        // Setting the layout params again makes the view request a layout with the new height.
        maskView.layoutParams = layoutParams
    }

    fun showRetryState() {
        // Retry state shows the delete control and enables the label, which lets a tap on it open
        // the dialog.
        deleteView.visibility = View.VISIBLE
        progressView.isEnabled = true
        maskView.setBackgroundResource(R.color.color_tr_50_black)
        progressView.text = itemView.context?.resources?.getString(R.string.public_flight_str_retry)
        progressView.setTextColor(Color.RED)

        // With status 2, thumbnail taps are no longer forwarded, because only status 1 passes.
        picture?.status = 2
    }

    /**
     * 上传成功：记录地址和编号，遮罩铺满，隐藏进度
     */
    fun onUploadSuccess(resultBean: PictureUploadBean.DataBean.ResultBean?) {
        val bean = picture ?: return
        if (resultBean == null) return
        bean.status = 1
        bean.url = resultBean.httpUrl
        bean.upId = resultBean.fileInfoId
        // A finished upload can no longer open the retry dialog.
        progressView.isEnabled = false
        progressView.visibility = View.GONE
        maskView.setBackgroundResource(R.color.color_transparent)
        deleteView.visibility = if (bean.isCanDelete) View.VISIBLE else View.GONE
    }

    /**
     * Shows the picture's state: 0 uploading (progress over a dark mask), 1 uploaded, 2 failed
     * (retry), then loads the thumbnail.
     */
    fun bind(pictureBean: PublicFlightPictureBean) {
        picture = pictureBean
        when (pictureBean.status) {
            0 -> {
                progressView.visibility = View.VISIBLE
                progressView.isEnabled = false
                progressView.setTextColor(Color.WHITE)
                maskView.setBackgroundResource(R.color.color_tr_50_black)
                updateProgress(pictureBean.progress)
            }
            1 -> {
                progressView.visibility = View.GONE
                progressView.isEnabled = false
                maskView.setBackgroundResource(R.color.color_transparent)
                deleteView.visibility = if (pictureBean.isCanDelete) View.VISIBLE else View.GONE
            }
            2 -> {
                progressView.visibility = View.VISIBLE
                showRetryState()
            }
        }
        loadThumbnail()
    }

    /**
     * 上传确认
     */
    @SensorsDataInstrumented
    private fun onUploadConfirmed(itemView: View, dialog: DialogInterface, which: Int) {
        picture?.let {
            // Only a picture with a compressed file is sent again; it is restyled as uploading,
            // with a transparent mask and white text, and its status becomes 0 before
            // presenter.upload gets the path, id and file type.
            if (it.compressPath != null) {
                progressView.text = itemView.context.resources.getString(R.string.public_flight_str_uploading)
                maskView.setBackgroundResource(R.color.color_transparent)
                it.status = 0
                progressView.isEnabled = false
                progressView.setTextColor(Color.WHITE)
                presenter?.upload(it.compressPath, it.id, it.fileType)
            }
        }
        // Tracking runs even when nothing was uploaded.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    /**
     * 缩略图点击
     */
    @SensorsDataInstrumented
    private fun onThumbnailClick(view: View) {
        picture?.let {
            // Only status 1 forwards the tap; pictures with any other status ignore it.
            if (it.status == 1)
                listener?.onItemClick(view, adapterPosition)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 删除按钮点击
     */
    @SensorsDataInstrumented
    private fun onDeleteClick(view: View) {
        // Delete forwards the same listener call as the thumbnail, so the listener tells them
        // apart by the view it receives.
        listener?.onItemClick(view, adapterPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 重新上传图片
     */
    @SensorsDataInstrumented
    private fun onProgressClick(view: View) {
        // The label only gets taps while enabled, which showRetryState turns on.
        dialogLazy.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

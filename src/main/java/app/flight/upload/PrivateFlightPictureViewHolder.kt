/*
 * Shows one picture in a private-flight upload list and moves it through uploading, failure and
 * retry. The bean's status field holds that state: 0 while uploading, 1 after success and 2 after
 * failure. bind draws the view for whatever status the bean holds, while showUploadProgress,
 * onUploadSucceeded and showRetryState update a bound item as upload events arrive. Thumbnail and
 * delete taps go to the ItemBinder, and confirming the retry dialog hands the compressed file back
 * through the StatusListener to start a new upload. bind must run before the other calls, since
 * they act on the bean it stores.
 */
package app.flight.upload

import android.graphics.Color
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightPictureBean
import com.evtevia.tmc.flight.bean.PrivateFlightPictureUploadBean
import com.evtevia.ui.dialog.IOSDialog
import app.invoice.ItemBinder
import app.window.api.StatusListener
import app.util.ScreenUtils
import java.io.File
import java.text.MessageFormat

/**
 * 因私上传图片的 [RecyclerView.ViewHolder] 的实现
 *
 */
class PrivateFlightPictureViewHolder(itemView: View) :
  RecyclerView.ViewHolder(itemView) {
  /**
   * Views are looked up lazily, but init touches the three clickable ones, so those lookups run
   * during construction.
   */
  private val imageView: ShapeableImageView by lazy {
    itemView.findViewById(
      R.id.item_prf_upload_normal_thumbnail_view
    )
  }

  private val deleteView: View by lazy {
    itemView.findViewById(R.id.item_prf_upload_normal_delete_layout)
  }

  private val progressView: TextView by lazy {
    itemView.findViewById(R.id.item_prf_upload_normal_progress_view)
  }

  private val maskView: View by lazy {
    itemView.findViewById(R.id.item_prf_upload_normal_mask_view)
  }

  private val fileNameView: TextView by lazy {
    itemView.findViewById(R.id.item_prf_upload_normal_file_name_view)
  }

  /**
   * Current bean. The dialog and click handlers read it when the event fires, so they act on
   * whichever item was bound last.
   */
  private var pictureBean: PrivateFlightPictureBean? = null
  private var itemClickListener: ItemBinder? = null
  private var uploadCallback: StatusListener? = null

  /**
   * Built once per holder. On OK it resets the bean to uploading (status 0), clears the mask and
   * passes compressPath, id and fileType to the upload callback, but only when compressPath is
   * non-empty.
   */
  private val dialog = IOSDialog(itemView.context).apply {
    setNegativeButtonWithLayout(
      itemView.context.resources.getString(R.string.ui_str_cancel),
      null
    )
    setMessageCentered(itemView.context.getString(R.string.prf_str_upload_failed_and_re_upload))
    setPositiveButtonAndDismiss(
      itemView.context.resources.getString(R.string.ui_str_ok)
    ) { di:DialogInterface, i:Int ->
      pictureBean?.let {
        if (!it.compressPath.isNullOrEmpty()) {
          progressView.text = itemView.context.resources.getString(R.string.prf_str_uploading)
          maskView.setBackgroundResource(R.color.color_transparent)
          it.status = 0
          progressView.isEnabled = false
          progressView.setTextColor(Color.WHITE)
          uploadCallback?.onStatus(
            it.compressPath, it.id, it.fileType
          )
        }
      }
      SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
  }

  init {
    imageView.setOnClickListener(this::onThumbnailClick)
    deleteView.setOnClickListener(this::onDeleteClick)
    // A disabled view does not deliver clicks, and only bind and showRetryState enable the
    // progress view in the failed state, so the retry dialog opens only from there.
    progressView.setOnClickListener(this::onProgressClick)
  }

  private fun loadThumbnail() {
    fileNameView.visibility = View.GONE

    pictureBean?.let {
      // A non-empty compressPath is loaded as a local file URI; otherwise the remote url is
      // requested with a size=120*120 query appended. Both branches skip Glide's disk and memory
      // caches.
      val file: File? =
        if ((TextUtils.isEmpty(it.compressPath))) null else File(it.compressPath)
      val path = if (file != null) file.path else it.url

      if (TextUtils.isEmpty(it.compressPath)) {
        Glide.with(itemView.context)
          .load(String.format("%s?size=120*120", path))
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(imageView)
      } else {
        Glide.with(itemView.context)
          .load("file://" + path)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(imageView)
      }
    }
  }

  @SensorsDataInstrumented
  private fun onThumbnailClick(view: View) {
    pictureBean?.let {
      // Thumbnail taps are forwarded only for uploaded items (status 1), while delete taps are
      // always forwarded; the listener tells them apart by the view it receives.
      if (it.status == 1) {
        itemClickListener?.bindView(view, bindingAdapterPosition)
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  @SensorsDataInstrumented
  private fun onDeleteClick(view: View) {
    itemClickListener?.bindView(view, bindingAdapterPosition)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * 显示上传结果的进度
   */
  fun showUploadProgress(progress: Float) {
    // Example: progress 0.5 shows "50%" and sets the mask height to half of 76dp converted to
    // pixels.
    val percent = (progress * 100).toInt()
    progressView.text = MessageFormat.format("{0}%", percent)

    val lp = maskView.getLayoutParams()
    val dimension = ScreenUtils.dpToPx(itemView.context, 76F)
    lp?.height = (dimension * progress).toInt()
    maskView.setLayoutParams(lp)
  }

  /**
   * 绑定上传成功的数据
   */
  fun onUploadSucceeded(resultBean: PrivateFlightPictureUploadBean.DataBean.ResultBean) {
    // Stores the server URL and file id on the bean so anything reading it later sees the uploaded
    // file; delete is shown here regardless of isCanDelete.
    progressView.isEnabled = false
    pictureBean?.status = 1
    pictureBean?.url = resultBean.httpUrl
    pictureBean?.upId = resultBean.fileInfoId
    maskView.setBackgroundResource(R.color.color_transparent)
    progressView.visibility = View.GONE
    deleteView.visibility = View.VISIBLE
  }

  /**
   * 绑定上传数据的视图显示状态，并加载图片
   */
  fun bind(publicFlightPictureBean: PrivateFlightPictureBean) {
    this.pictureBean = publicFlightPictureBean

    pictureBean?.let {
      // Uploading items get the color_tr_40_black mask at 0.8 alpha; every other status starts
      // with a transparent mask before the status-specific blocks below.
      if (it.status == 0) {
        progressView.isEnabled = false
        progressView.visibility = View.VISIBLE
        maskView.alpha = 0.8f
        progressView.setTextColor(Color.WHITE)
        maskView.setBackgroundResource(R.color.color_tr_40_black)
      } else {
        maskView.setBackgroundResource(R.color.color_transparent)
      }

      if (pictureBean != null && pictureBean!!.status == 2) {
        progressView.isEnabled = true
        progressView.text = (itemView.context?.resources?.getString(R.string.prf_str_retry))
        progressView.visibility = View.VISIBLE
        deleteView.visibility = View.VISIBLE
        progressView.setTextColor(Color.RED)
      }

      if (pictureBean != null && pictureBean!!.status == 1) {
        progressView.text = ""
        progressView.visibility = View.GONE
        progressView.setTextColor(Color.RED)
        // Uploaded items show the delete button only when the bean allows deletion.
        if (pictureBean != null && pictureBean!!.isCanDelete) {
          deleteView.visibility = View.VISIBLE
        } else {
          deleteView.visibility = View.GONE
        }
      }
    }

    // The thumbnail is loaded last, whatever the status.
    loadThumbnail()
  }

  /**
   * 切换为上传失败、可重试的状态
   */
  fun showRetryState() {
    deleteView.visibility = View.VISIBLE
    progressView.isEnabled = true
    maskView.setBackgroundResource(R.color.color_tr_50_black)
    progressView.text = (itemView.context?.resources?.getString(R.string.prf_str_retry))
    progressView.setTextColor(Color.RED)
    // Saving status 2 on the bean lets a later bind redraw the same retry state after the view is
    // recycled.
    pictureBean?.status = 2
  }

  @SensorsDataInstrumented
  private fun onProgressClick(view: View) {
    dialog.show()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Both listeners may be null; every call through them is null-safe, so events are simply dropped
   * while no listener is set.
   */
  fun setItemClickListener(listener: ItemBinder?) {
    itemClickListener = listener
  }

  fun setUploadCallback(callback: StatusListener?) {
    uploadCallback = callback
  }
}

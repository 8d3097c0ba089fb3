/*
 * Shows one attachment page. onViewCreated picks a branch from how the "url" argument ends: an
 * image goes straight to Glide, anything else goes to loadPdf, which downloads it in preview mode
 * and renders the file once it is saved. previewPath remembers that cache file so onDestroy can
 * delete it. download() is a separate save of "originalUrl" that the host calls; it only reports
 * the outcome by toast. AndroidDownloadManager posts its callbacks to the main thread, so they
 * touch views directly.
 */
package fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ext.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.barteksc.pdfviewer.PDFView
import com.github.chrisbanes.photoview.PhotoView
import com.jalbevia.trip.common_utils.R
import download.DownloadCallback
import helper.AndroidDownloadManager
import java.io.File

/**
 * One attachment page: the "url" argument is shown as an image (.jpg, .png, jpeg) or downloaded
 * into the cache and shown as a PDF; download() saves the "originalUrl" argument into Download.
 */
class PdfFragment : Fragment() {

  /**
   * The views stay null until onViewCreated, and showError uses safe calls, so an earlier call
   * does nothing.
   */
  private var pdfView: PDFView? = null
  private var picView: PhotoView? = null
  private var tvError: TextView? = null

  /** The preview file, deleted when the page goes away. */
  private var previewPath: String? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_open_more_about_pdf, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    pdfView = view.findViewById(R.id.pdf_view)
    picView = view.findViewById(R.id.image_iv)
    tvError = view.findViewById(R.id.tv_error)
    val url = arguments?.getString("url")
    // isEmpty is true for null as well, so past this check the !! on the url holds.
    if (TextUtils.isEmpty(url)) {
      showError()
      return
    }
    // The endings are matched case-sensitively, so "a.JPG" takes the PDF branch.
    if (url!!.endsWith(".jpg") || url.endsWith(".png") || url.endsWith("jpeg")) {
      picView?.visible()
      // Glide keeps no disk copy of the image, so each open loads it from the url again.
      val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
      Glide.with(this).load(url).apply(options).into(picView!!)
    } else {
      pdfView?.visible()
      loadPdf(url)
    }
  }

  private fun loadPdf(url: String) {
    val manager = AndroidDownloadManager(requireContext(), url)
    // The path is read before start(0), while mode still has its default 0, so it names
    // <cacheDir>/download/<last path segment>, the same file that onDestroy deletes.
    previewPath = manager.path
    manager.setCallback(object : DownloadCallback {
      override fun onStart() {}

      override fun onProgress(progress: Int) {}

      override fun onSuccess(filePath: String) {
        val file = File(manager.path)
        // The download can finish after the fragment has left its activity. A missing or
        // zero-length file counts as a failed preview.
        if (!isAdded || !file.exists() || file.length() <= 0) {
          showError()
          return
        }
        pdfView?.fromFile(file)
          ?.enableAnnotationRendering(true)
          ?.onPageError { _, t -> if (t != null) showError() }
          ?.load()
      }

      override fun onFailure(throwable: Throwable) {
        showError()
      }
    })
    // Mode 0 saves into the cache folder, not into the public Download folder.
    manager.start(0)
  }

  /** Saves the original file into the public Download folder and tells where. */
  fun download() {
    val originalUrl = arguments?.getString("originalUrl")
    // Only a url starting with "http" (http or https) is fetched; null or any other value returns
    // without a toast.
    if (originalUrl == null || !originalUrl.startsWith("http")) {
      return
    }
    val context = context ?: return
    val manager = AndroidDownloadManager(context, originalUrl)
    manager.setCallback(object : DownloadCallback {
      override fun onStart() {}

      override fun onProgress(progress: Int) {}

      override fun onSuccess(filePath: String) {
        // Here mode is 1, so path is the file in the public Download folder.
        var path: String = manager.path
        if (path.contains("/Download/")) {//只显示从Download开始的路径
          path = path.substring(path.indexOf("Download"))
        }
        Toast.makeText(context, "下载成功，下载路径：$path", Toast.LENGTH_SHORT).show()
      }

      override fun onFailure(throwable: Throwable) {
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
      }
    })
    manager.start(1)
  }

  private fun showError() {
    // Only the PDF view is hidden; the image branch never calls this.
    tvError?.visibility = View.VISIBLE
    pdfView?.visibility = View.GONE
  }

  override fun onDestroy() {
    super.onDestroy()
    // previewPath is set only after a PDF load began, so an image page deletes nothing.
    previewPath?.let { File(it).delete() }
  }
}

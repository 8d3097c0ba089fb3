/*
 * Previews the file at the "url" argument. URLs that look like images load into a zoomable
 * PhotoView through Glide with no disk cache. Any other URL is downloaded by
 * AndroidDownloadManager and rendered in a PDFView. downloadState is read by the load path, by each
 * download as it starts and by onDestroy, and it decides what a finished download means. At 0 the file is
 * rendered and then deleted on destroy. At 1 the saved path is only shown in a toast. Failures
 * while previewing swap the PDF view for the error text.
 */
package app.pdf.preview

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.json.visible
import app.util.ScreenUtils
import download.DownloadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.chrisbanes.photoview.PhotoView
import com.jalbevia.trip.common_utils.R
import helper.AndroidDownloadManager
import java.io.File

/**
 * 描述：pdf/图片预览加载内容
 */
class AboutPdfFragment : Fragment() {
    /**
     * A new manager is made for each download. This field holds the latest preview download, which
     * onDestroy deletes.
     */
    private lateinit var androidDownloadManager: AndroidDownloadManager
    private val logTag = "OpenAboutPdfActivity"

    /**
     * 渲染状态 0 下载本地再渲染，1 仅下载到本地
     */
    private var downloadState: Int = 1
    private lateinit var pdfView: PDFView
    private lateinit var picView: PhotoView
    private lateinit var tvError: TextView

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_open_more_about_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pdfView = view.findViewById(R.id.pdf_view)
        picView = view.findViewById(R.id.image_iv)
        tvError = view.findViewById(R.id.tv_error)
        loadContent()
    }

    /**
     * 加载内容
     */
    private fun loadContent() {
        // The "url" argument is required, because a missing value fails the non-null cast.
        val url = arguments?.getString("url") as String

        // This is a plain substring test anywhere in the URL, so "a.png?x=1" counts as an image,
        // and "jpeg" matches without a dot.
        if (url.contains(".jpg") || url.contains(".png") || url.contains("jpeg")) {
            picView.visible()
            context?.let {
                // Width is capped at the real screen width, and this step is skipped when no
                // context is attached.
                picView.maxWidth = ScreenUtils.getRealScreenWidth(it)
            }
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(this).load(url).apply(options).into(picView)
        } else {
            pdfView.visible()
            // This is set before downloading so that the callback renders the file and onDestroy
            // deletes the temporary copy.
            downloadState = 0
            downloadAndShow(url)
        }
    }

    /**
     * 下载并展示
     */
    private fun downloadAndShow(url: String) {
        val state = downloadState
        val manager = AndroidDownloadManager(context, url)
        if (state == 0) androidDownloadManager = manager
        val downloadCallback: DownloadCallback = object : DownloadCallback {
            override fun onStart() {}
            override fun onProgress(p: Int) {}
            override fun onSuccess(path: String) {
                if (state == 0) { // 下载后展示
                    val coverUrl: String = manager.getPath()
                    // Rendering goes ahead only for a non-empty path to an existing, non-empty
                    // file. Otherwise the screen stays as it is.
                    if (!TextUtils.isEmpty(coverUrl) && File(coverUrl).exists() && File(coverUrl).length() > 0) {
                        isRemoving
                        activity?.apply {
                            // A finishing activity gets the error text instead of a render.
                            if (!this.isFinishing) {
                                pdfView.fromFile(manager.getPath()?.let { File(it) })
                                    .onPageChange { _, _ -> }
                                    .enableAnnotationRendering(true)
                                    // 展示成功
                                    .onLoad { Log.e(logTag, "loadComplete") }
                                    .scrollHandle(DefaultScrollHandle(context))
                                    // 页面加载错误
                                    .onPageError { _, t: Throwable? ->
                                        if (t != null) {
                                            // Any page error hides the whole PDF view, not just
                                            // the failing page.
                                            tvError.visibility = View.VISIBLE
                                            pdfView.visibility = View.GONE
                                        }
                                    }
                                    .load()
                            } else {
                                tvError.visibility = View.VISIBLE
                                pdfView.visibility = View.GONE
                            }
                        }
                    }
                } else { // 下载到本地
                    var showUrl: String = manager.getPath()
                    // Only paths through a /Download/ folder are shortened for the toast, and
                    // other paths are shown in full.
                    if (showUrl.contains("/Download/")) {
                        showUrl = showUrl.substring(path.indexOf("Download"))
                    }
                    Toast.makeText(context, "下载成功，下载路径：${showUrl}", Toast.LENGTH_SHORT).show()
                }
            }

            // When previewing, a failure shows the error text, and in save-only mode it shows just
            // a toast.
            override fun onFailure(throwable: Throwable) {
                if (state == 0) {
                    tvError.visibility = View.VISIBLE
                    pdfView.visibility = View.GONE
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
        manager.setCallback(downloadCallback)
        // The same state also goes to the manager, since download takes it as its argument.
        manager.start(state)
    }

    // 下载原文件到本地
    fun reload() {
        // This is save-only mode, so the download of "originalUrl" is reported in a toast and not
        // rendered.
        val previousState = downloadState
        downloadState = 1
        downloadAndShow(arguments?.getString("originalUrl") ?: "")
        downloadState = previousState
    }

    // 销毁时删除预览下载的文件
    override fun onDestroy() {
        super.onDestroy()
        // Only preview downloads are deleted. In image mode no manager is created and the state
        // stays 1, so this is skipped.
        if (downloadState == 0) {
            val delete = androidDownloadManager.getPath()?.let { File(it) }!!.delete()
            if (delete)
                Log.e(logTag, "OpenAboutPdfActivity预览的文件下载之后删除")
        }
    }
}

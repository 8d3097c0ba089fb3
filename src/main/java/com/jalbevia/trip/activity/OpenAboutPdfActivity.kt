/*
 * Previews an attachment passed in the "url" extra. URLs ending in .jpg, .png or jpeg load into a
 * PhotoView through Glide with disk caching off. Any other URL is downloaded by
 * AndroidDownloadManager in mode 0 and rendered in the PDFView. The right title-bar button is
 * shown when DownloadConfig returns a non-empty download URL, and tapping it downloads the
 * "originalUrl" extra in mode 1, then reports the saved path in a toast. Each download's callback
 * keeps its own mode; finish() reads downloadMode, which stays on the preview's mode, to decide
 * whether the preview file is deleted.
 */
package com.jalbevia.trip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ext.visible
import app.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.chrisbanes.photoview.PhotoView
import com.jalbevia.trip.common_utils.R
import config.DownloadConfig
import helper.AndroidDownloadManager
import app.util2.StatusBarHelper
import download.DownloadCallback
import java.io.File

/**
 * @desc pdf与图片预览页面
 */
class OpenAboutPdfActivity : AppCompatActivity() {

    companion object Launcher{
        @JvmStatic
        fun launch(context: Context,url: String) {
            val intent = Intent(context, OpenAboutPdfActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        /**
         * Only this launcher supplies originalUrl; after plain launch, a tap on the download
         * button does nothing.
         */
        @JvmStatic
        fun launchWithOriginal(context: Context,url: String,originalUrl:String) {
            val intent = Intent(context, OpenAboutPdfActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("originalUrl", originalUrl)
            context.startActivity(intent)
        }
    }

    private val TAG="OpenAboutPdfActivity"

    private val pdfView: PDFView by lazy {
        findViewById(R.id.pdf_view)
    }

    private val picView: PhotoView by lazy {
        findViewById(R.id.image_iv)
    }

    private val tvError:TextView by lazy {
        findViewById(R.id.tv_error)
    }


    private val titleBar: TextView by lazy {
        findViewById(R.id.title_bar)
    }

    private val relBack: RelativeLayout by lazy {
        findViewById(R.id.back)
    }

    private val tvRight: TextView by lazy {
        findViewById(R.id.right_bar)
    }

    private lateinit var  androidDownloadManager:AndroidDownloadManager


    /**
     * Set just before each startDownload call; the preview mode is restored after a button
     * download, so finish() acts on the preview download.
     */
    private var downloadMode = 1 //0局部下载   1直接下载


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_about_pdf)
        StatusBarHelper.setup(this)

        titleBar.text="附件详情"

        val downloadUrl= DownloadConfig.getInstance().getDownloadUrl()

        relBack.setOnClickListener {
           finish()
        }

        // This only makes the button visible; its click listener is attached in loadContent.
        if(!TextUtils.isEmpty(downloadUrl)){
            tvRight.visibility=View.VISIBLE
            tvRight.text="下载"
            tvRight.setTextColor(ContextCompat.getColor(this,R.color.color_313333))
        }

        loadContent()

    }

    private fun loadContent(){

        val originalUrl=intent.getStringExtra("originalUrl")

        tvRight.setOnClickListener {
            // The tap needs a non-null originalUrl that starts with "http"; otherwise it is
            // ignored.
            if(originalUrl!=null){
               if(originalUrl.startsWith("http")){
                   val previewMode=downloadMode
                   downloadMode=1
                   startDownload(originalUrl)
                   downloadMode=previewMode
               }
            }
        }

        // The cast throws if the "url" extra is missing, so every launch path must put it.
        val url = intent.getStringExtra("url") as String


        // The suffix match is case-sensitive, so "a.PNG" takes the PDF branch. The jpeg test has
        // no dot, so any URL ending in "jpeg" counts as an image.
        if ((url.endsWith(".jpg")) || (url.endsWith(".png")) || url.endsWith("jpeg")) {
            picView.visible()
            picView.maxWidth = ScreenUtils.getRealScreenWidth(this)
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(this).load(url).apply(options).into(picView)
        } else {
            pdfView.visible()
            downloadMode=0
            startDownload(url)
        }

    }

    private fun startDownload(url:String){

        // Each call builds a new manager; the callback reads its own manager and mode, and only
        // the preview manager is kept for finish().
        val mode=downloadMode
        val manager= AndroidDownloadManager(this, url)
        if(mode==0) androidDownloadManager=manager

        val downloadCallback=object : DownloadCallback {
            override fun onStart() {

            }

            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(path: String) {

                // In mode 0 the file is rendered only if the path is non-empty, the file exists
                // and has bytes, and the activity is not finishing.
                if(mode==0){
                    val filePath: String = manager.path
                    if(!TextUtils.isEmpty(filePath)){
                        val file= File(filePath)
                        if(file.exists()&&file.length()>0){
                            if(!isFinishing){


                                pdfView.fromFile(manager.path?.let { File(it) })
                                    .onPageChange { page, pageCount ->
                                    }
                                    .enableAnnotationRendering(true)
                                    .onLoad {
                                        Log.e(TAG,"loadComplete")
                                    }
                                    .scrollHandle(DefaultScrollHandle(this@OpenAboutPdfActivity))
                                    .onPageError { page, t ->
                                        if(t!=null){
                                            // A page error that carries a throwable replaces the
                                            // viewer with the error text.
                                            tvError.visibility=View.VISIBLE
                                            pdfView.visibility=View.GONE
                                        }
                                    }
                                    .load()
                            }else{
                                tvError.visibility=View.VISIBLE
                                pdfView.visibility=View.GONE
                            }
                        }



                    }

                }else{
                    var filePath: String = manager.path
                    // For example, /storage/emulated/0/Download/a.pdf gives an index of 20 for
                    // "Download" and is shortened to Download/a.pdf. The index is looked up in the
                    // callback's path argument but applied to the manager's path.
                    if(filePath.contains("/Download/")){//只显示从Download开始的路径
                        val start=path.indexOf("Download")
                        filePath=filePath.substring(start)
                    }
                    Toast.makeText(this@OpenAboutPdfActivity,"下载成功，下载路径："+filePath,Toast.LENGTH_SHORT).show()
                }

            }

            override fun onFailure(throwable: Throwable) {
                // In preview mode a failure swaps the viewer for the error text; in mode 1 only a
                // toast reports it.
                if(mode==0){
                    tvError.visibility=View.VISIBLE
                    pdfView.visibility=View.GONE
                }else{
                    Toast.makeText(this@OpenAboutPdfActivity,"下载失败",Toast.LENGTH_SHORT).show()
                }
            }

        }

        manager.setCallback(downloadCallback)
        // The callback is registered first, and the current downloadMode is passed to start.
        manager.start(mode)

    }

    override fun finish() {
        super.finish()
        // In preview mode the downloaded file is deleted when the page closes, and the log fires
        // only when delete returns true. The image branch never sets mode 0, so it skips this.
        if(downloadMode==0){
            val delete= androidDownloadManager.path?.let { File(it) }?.delete()
            if(delete!!) Log.e(TAG,"OpenAboutPdfActivity预览的文件下载之后删除")
        }
    }
}

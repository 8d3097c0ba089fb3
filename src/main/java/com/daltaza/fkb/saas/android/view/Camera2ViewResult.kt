/*
 * Shows a captured picture and returns it to a picture picker. onCreate accepts the path extra
 * only if it lies under a fixed Pictures folder, ends in .jpg and is followed by a 14-digit name.
 * Otherwise photoFile stays null. An accepted file that is missing on disk makes the screen toast
 * and return before any button is wired. The cross button just finishes, and the check button
 * packs the path into a one-item LocalMedia list as the result.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalbevia.trip.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.File
import java.util.regex.Pattern
import toast.ToastUtils2

class Camera2ViewResult : Activity() {

    /**
     * 图片位置
     */
    private var photoFile: File? = null


    /**
     * matches() needs the whole input to fit the pattern, so the name must be exactly 14 digits.
     * Fifteen digits, or a letter anywhere, fails.
     */
    fun isTimestampName(name: String?): Boolean {
        val pattern: Pattern = Pattern.compile("[0-9]{14}")
        return pattern.matcher(name).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera2_view_result)
        val filePath = intent.getStringExtra("file_path")
        val picImg = findViewById<ImageView>(R.id.pic)
        // rootPath is 35 characters long, so substring(35, 49) takes the 14 characters right after
        // it, which is the part before ".jpg".
        val rootPath = File.separator + "storage" + File.separator + "emulated" + File.separator + "0" +
                File.separator + "Pictures" + File.separator + "示例图片集" + File.separator
        if (filePath != null && (filePath.startsWith(rootPath)) && filePath.endsWith(".jpg")) {
            val name = filePath.substring(35, minOf(49, filePath.length))
            if (isTimestampName(name)) {
                photoFile = File(filePath)
            }
        }
        // Setup stops here only for an accepted path whose file does not exist. In that case the
        // cross and check buttons are never wired.
        if (photoFile != null && !photoFile!!.exists()) {
            ToastUtils2.show("图片不存在")
            return
        }

        Glide.with(this).asBitmap().load(photoFile).into(picImg)
        val iv_cross = findViewById<View>(R.id.iv_cross)
        iv_cross.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val iv_check: View = findViewById(R.id.iv_check)
        iv_check.setOnClickListener {
            val selectList = ArrayList<LocalMedia>()
            val localMedia = LocalMedia()
            // The same path goes into both compressPath and path, and
            // PictureSelector.putIntentResult packs the list into the result intent.
            localMedia.compressPath = filePath
            localMedia.path = filePath
            selectList.add(localMedia)
            setResult(0, PictureSelector.putIntentResult(selectList))
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the push tracking helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object
}

/*
 * Shows a centered popup that fetches an AI comment for the hotel in hotelCode and reveals it one
 * character at a time. onCreate starts the frame animation on the loading image and asks
 * HotelCommentModel for the comment. The model reports back through httpResultCallBack: onStatus
 * toggles the loading, scroll and group views, and onSuccessBack chooses between the typed
 * comment, a closed notice and the bean's warm text. The typing steps and the confirm button share
 * one main-thread Handler, so dismissing clears any characters still queued. hotelCode must be set
 * before the popup is created, since onCreate reads it once.
 */
package com.android.sgcc.hotel.window

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelAICommentBean
import com.android.sgcc.hotel.bean.HotelDetailsBean
import com.android.sgcc.hotel.model.HotelCommentModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evtevia.ui.view.MaxHeightScrollView
import kotlinx.coroutines.launch
import listeners.CommentCallback

/**
 * 公务酒店ai点评弹窗
 */
class PublicHotelAICommentWindow(context: Context) : CenterPopupView(context) {

    private val loadingView: ImageView by lazy {
        findViewById(R.id.loadingImg)
    }
    private val group: Group by lazy {
        findViewById(R.id.group)
    }

    private val loadingLayout: LinearLayout by lazy {
        findViewById(R.id.loadingLayout)
    }

    private val aiRobotView: ImageView by lazy {
        findViewById(R.id.aiRobotImg)
    }

    private val loadingTextView: TextView by lazy {
        findViewById(R.id.loadingTextView)
    }

    private val scrollView: MaxHeightScrollView by lazy {
        findViewById(R.id.scrollView)
    }

    private val confirmView: TextView by lazy {
        findViewById(R.id.confirmView)
    }

    private val commentContentView: TextView by lazy {
        findViewById(R.id.commentContentTextView)
    }

    private val appCompatActivity: AppCompatActivity by lazy {
        context as AppCompatActivity
    }

    /**
     * Main-looper handler that holds every pending typing step; confirmView removes all of its
     * callbacks before dismissing, so no queued step writes to the text view afterwards.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val httpResultCallBack = object : CommentCallback {
        override fun onDetails(bean: HotelDetailsBean) {
        }

        override fun onStatus(code: Int) {
            // Status codes only switch visibility. 0 hides the loading row and image and shows the
            // loading text and scroll area. 1 shows the scroll area and group without the loading
            // text. 2 hides the text and group and shows the image. Any other code changes
            // nothing.
            when (code) {
                0 -> {
                    appCompatActivity.lifecycleScope.launch {
                        loadingLayout.visibility = View.GONE
                    }
                    loadingTextView.visibility = View.VISIBLE
                    scrollView.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE

                }

                1 -> {
                    loadingTextView.visibility = View.GONE
                    scrollView.visibility = View.VISIBLE
                    group.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                }

                2 -> {
                    loadingTextView.visibility = View.GONE
                    group.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                }
            }
        }

        override fun onSuccessBack(data: Any?, type: Int) {
            // Results that are not a HotelAICommentBean are ignored.
            val bean = data as? HotelAICommentBean ?: return
            appCompatActivity.lifecycleScope.launch {
                // openStatus 1 with non-empty content types the comment out, and openStatus 1 with
                // empty or null content shows a fixed closed message. Any other openStatus shows
                // aiWarmText.
                if (1 == bean.openStatus) {
                    val commentContent = bean.commentContent
                    if (!commentContent.isNullOrEmpty()) {
                        showCommentText(commentContent)
                    } else {
                        loadingLayout.visibility = View.GONE
                        commentContentView.text = "AI已关闭"
                    }
                } else {
                    loadingLayout.visibility = View.GONE
                    commentContentView.text = bean.aiWarmText
                }
            }
        }
    }

    /**
     * Kotlin runs property initialisers in declaration order, so httpResultCallBack is already
     * built when the model receives it here.
     */
    private val commentModel = HotelCommentModel(context, httpResultCallBack)

    override fun getImplLayoutId(): Int {
        return R.layout.popup_public_hotel_ai_comment_layout
    }

    /**
     * Caps the popup at 80% of the app height, e.g. 2000 px gives 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (0.8 * XPopupUtils.getAppHeight(context)).toInt()
    }

    var hotelCode: String = ""


    override fun onCreate() {
        super.onCreate()
        // The loading image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        val animation = loadingView.background as AnimationDrawable
        animation.start()

        // hotelCode is read once at creation; changing it later does not fetch again.
        commentModel.getAiComment(hotelCode)

        confirmView.setOnClickListener {
            loadingView.clearAnimation()
            handler.removeCallbacksAndMessages(null)
            dismiss()
        }

    }

    private fun showCommentText(aiComment: String) {
        // Strips one leading and one trailing ** marker, then whitespace, e.g. "**Good **" becomes
        // "Good".
        val commentContent = aiComment
            .removePrefix("**")
            .removeSuffix("**").trim()
        typeText(SpannableStringBuilder(commentContent))
    }

    // 逐字显示点评内容
    private fun typeText(builder: SpannableStringBuilder, delay: Long = 50L) {
        // Posts one step per prefix length, from the empty prefix at 0 up to the full text at
        // length, each delay*i ms from now. For 3 characters at 50 ms, 0, 1, 2 and 3 characters
        // appear at 0, 50, 100 and 150 ms.
        for (i in 0..builder.length) {
            handler.postDelayed({
                commentContentView.text = builder.subSequence(0, i)
            }, delay * i)
        }
    }

    companion object

}

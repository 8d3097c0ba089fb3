/*
 * Shows a centred popup that requests a review for one hotel and then displays it. onCreate starts
 * the loading animations and asks AICommentPresenter for the review of hotelCode, and the answer
 * comes back through httpResultCallBack. A non-empty result text or a failed request is shown at
 * once by showComment. Otherwise the list of name/value items is built into styled text, and
 * revealSpans types it out one character at a time on a main-thread handler. The confirm button
 * stops the spinner, drops pending reveal steps and dismisses the popup.
 */
package com.evtevia.tmc.hotel.window

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.tmc.hotel.bean.PrivateHotelAICommentBean
import com.evtevia.ui.R
import com.evtevia.ui.view.MaxHeightScrollView

import callback.UploadCallback

import image.AnimationImageLoader

import kotlinx.coroutines.launch

import presenter.AICommentPresenter

import app.util.LogUtils2
import app.ext.getScreenHeight

import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.visible
import ext.toResColor

/**
 * 酒店 AI点评弹窗
 */
class PrivateHotelAICommentWindow(context: Context) : CenterPopupView(context) {

    /**
     * Main-looper handler that holds every pending reveal step posted by revealSpans; the confirm
     * click empties it so no step runs after dismissal.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These lazy lookups call findViewById on first use, so none may be read before the popup
     * layout is inflated; every use here is in onCreate or in later callbacks.
     */
    private val aiRobotView by lazy { findViewById<ImageView>(R.id.window_ui_ai_robot_view) } //加载图标区域

    private val group by lazy { findViewById<Group>(R.id.window_ui_ai_comment_group) }
    private val loadingLayout by lazy { findViewById<LinearLayout>(R.id.window_ui_ai_comment_loading_layout) } //加载区域
    private val loadingView by lazy { findViewById<ImageView>(R.id.ui_ai_comment_loading_view) } //加载图标
    private val loadingTextView by lazy { findViewById<TextView>(R.id.ui_ai_comment_loading_text_view)} //加载提示文本
    private val scrollView by lazy { findViewById<MaxHeightScrollView>(R.id.window_ui_ai_comment_scroll_view) } //点评区域
    private val commentContentView by lazy { findViewById<TextView>(R.id.window_ui_ai_comment_content_view) } //点评内容
    private val confirmView by lazy { findViewById<TextView>(R.id.window_ui_ai_confirm_view) } //确认按钮

    /**
     * Null when the popup's context is not an AppCompatActivity, in which case the item-list
     * branch in onSuccessBack builds and shows nothing.
     */
    private val appCompatActivity: AppCompatActivity? by lazy { this@PrivateHotelAICommentWindow.context as? AppCompatActivity }

    /**
     * 点评回调
     */
    private val httpResultCallBack: UploadCallback = object : UploadCallback {

        /**
         * 点评成功回调
         *
         * @param obj  点评结果bean
         * @param flag 请求标识
         */
        override fun onSuccessBack(obj: Any?, flag: Int) {
            // Only flag 110 is handled; any other flag leaves the popup in its loading state.
            when (flag) {
                110 -> { //AI点评成功
                    group.setBackgroundResource(R.drawable.ui_image_ai_comment_long_bg) //设置长背景
                    loadingLayout.gone() //隐藏加载区域
                    commentContentView.visible() //显示点评内容

                    // The cast requires obj to be a non-null PrivateHotelAICommentBean; anything
                    // else throws ClassCastException.
                    val resultBean = obj as PrivateHotelAICommentBean

                    val content = resultBean.data?.resultTxt

                    // A missing or empty resultTxt selects the structured path, where the data
                    // list is rendered item by item instead of one text.
                    if (content.isNullOrEmpty()) {
                        //以下为详细AI点评文本布局
                        val robotIv = aiRobotView
                        AnimationImageLoader.load(context, R.drawable.ui_animation_ai_success, R.drawable.ui_animation_ai_failure, robotIv)

                        // The text is built in the activity's lifecycleScope, so this path is tied
                        // to that activity's lifecycle and does nothing without an
                        // AppCompatActivity.
                        appCompatActivity?.lifecycleScope?.launch {
                            //文本内容
                            val list = resultBean.data?.list ?: emptyList()
                            // A null list is treated as empty, which gives revealSpans nothing to
                            // post and leaves the content view blank.
                            SpannableStringBuilder().apply {
                                list.forEach { item ->
                                    this.append(
                                        SpannedString(
                                            SpannableStringBuilder().apply {
                                                // Each item gives two lines: the name in bold at
                                                // 14sp, then the value at 12sp, both in the same
                                                // colour. A null name or value still yields its line
                                                // break, so a null value gives an empty second line.
                                                val spans = arrayOf(
                                                    ForegroundColorSpan(R.color.color_313333.toResColor(this@PrivateHotelAICommentWindow.context)),
                                                    AbsoluteSizeSpan(14, true),
                                                    StyleSpan(Typeface.BOLD))
                                                // start is 0 in this fresh builder, so the spans
                                                // cover the whole name plus its newline. Wrapping it
                                                // in SpannedString before appending carries those
                                                // spans into the outer text at the right offset.
                                                val start = this.length
                                                this.append(item.name ?: "")
                                                this.append("\n")
                                                spans.forEachIndexed { _, span ->
                                                    this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                }
                                            }
                                        )
                                    )
                                    this.append(
                                        SpannedString(
                                            SpannableStringBuilder().apply {
                                                val spans = arrayOf(
                                                    ForegroundColorSpan(R.color.color_313333.toResColor(this@PrivateHotelAICommentWindow.context)),
                                                    AbsoluteSizeSpan(12, true)
                                                )
                                                val start = this.length
                                                this.append(item.value ?: "")
                                                this.append("\n")
                                                spans.forEachIndexed { _, span ->
                                                    this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                }
                                            }
                                        )
                                    )
                                }
                                // Called only after the whole text is built, so every reveal step
                                // slices the same finished builder.
                                revealSpans(this)
                            }
                        }
                    } else {
                        //以下为直接将AI点评文本显示
                        showComment(content)
                    }
                }
            }
        }

        /**
         * 点评失败回调
         *
         * @param flag 请求标识
         */
        override fun onFailBack(flag: Int) {
            showComment("该酒店暂无AI智能点评")
        }

    }

    /**
     * Must stay after httpResultCallBack: property initializers run top to bottom, so placing this
     * line above it would hand the presenter a null callback.
     */
    private val presenter = AICommentPresenter(context, httpResultCallBack)

    /**
     * Schedules one main-thread step per character. Step i runs i × delayTime ms from now and
     * shows the first i characters with their styling; for 120 characters at 50 ms, the last step
     * runs after 6000 ms. An empty spannable schedules nothing, and pending steps keep running
     * until the handler's callbacks are removed.
     */
    fun revealSpans(spannable: SpannableStringBuilder, delayTime: Long = 50L) {
        val totalLength = spannable.length
        // 逐字显示
        for (i in 1..totalLength) {
            handler.postDelayed({
                // partial is a plain copy of the first i characters, so its styling has to be set
                // again below.
                val partial = SpannableString(spannable.subSequence(0, i).toString())

                // 重新设置已显示的 Span
                spannable.getSpans(0, i, Any::class.java).forEach { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val flags = spannable.getSpanFlags(span)
                    // Spans that start at or after i are skipped and their ends are clipped to i,
                    // so every range fits inside partial; for example, at i = 5 a bold span over
                    // 0..9 is set on 0..5.
                    if (start < i) {
                        partial.setSpan(span, start, minOf(end, i), flags)
                    }
                }

                commentContentView.text = partial
                // Keeps the newest character in view inside the scroll area, whose height onCreate
                // caps at half the screen.
                scrollView.scrollToBottom()

                // Applied again on every step so the popup content stays full width and centred
                // and wraps the growing text height.
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                popupContentView.layoutParams = layoutParams

            }, i * delayTime)
        }
    }

    /**
     * Shows one text at once with the short background, the failure animation and 14sp grey
     * centred text, inset 16dp at the sides and 50dp above and below. onFailBack calls it with a
     * fixed message, and onSuccessBack calls it when resultTxt is non-empty.
     */
    private fun showComment(content: String) {
        // 设置背景
        group.setBackgroundResource(R.drawable.ui_image_ai_comment_bg)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        popupContentView.layoutParams = layoutParams

        // 异常布局
        val robotIv = aiRobotView
        AnimationImageLoader.load(context, R.drawable.ui_animation_ai_failure, R.drawable.ui_animation_ai_failure, robotIv)

        // 文本内容
        commentContentView.gravity = Gravity.CENTER
        SpannableStringBuilder().apply {
            val spans = arrayOf(
                ForegroundColorSpan(R.color.color_636666.toResColor(context)),
                AbsoluteSizeSpan(14, true)
            )
            val start = this.length
            this.append(content)
            spans.forEachIndexed { _, span ->
                this.setSpan(span, start, this.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let {
            commentContentView.text = SpannedString(it)
        }

        // 设置缩进布局
        val commentlayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        commentlayoutParams.gravity = Gravity.CENTER
        commentlayoutParams.setMargins(16.dpToPx(), 50.dpToPx(), 16.dpToPx(), 50.dpToPx())
        commentContentView.layoutParams = commentlayoutParams
    }

    /**
     * Must be set before onCreate runs, since onCreate reads it once to make the request; null is
     * sent as an empty string.
     */
    var hotelCode: String? = ""
        set(value) {
            field = value
            LogUtils2.logDebugWithTag(TAG, "酒店Code = $value")
        }

    /**
     * Runs once the popup layout is inflated. It starts both loading animations, sets up the text
     * view, the confirm button and the height cap, and then sends the request whose answer arrives
     * in httpResultCallBack.
     */
    override fun onCreate() {
        // 机器人加载动画
        AnimationImageLoader.load(context, R.drawable.ui_animation_ai_loading, R.drawable.ui_animation_ai_failure, aiRobotView)

        //创建旋转动画
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator() //线性插值器
            duration = 1000 //旋转时长
            repeatCount = RotateAnimation.INFINITE //无限循环
            fillAfter = true //保持最后状态
        }
        // A linear one-second turn about the view's centre that repeats without end until the
        // confirm click calls clearAnimation.
        loadingView.animation = rotateAnimation //应用动画

        loadingTextView.setText(R.string.ui_str_ai_comment_loading_text) //加载提示

        commentContentView.setLineSpacing(8f.dpToPxFloat(), 1f) //文本行距

        commentContentView.movementMethod = ScrollingMovementMethod.getInstance() //文本滚动

        confirmView.setOnClickListener {
            loadingView.clearAnimation()
            // A null token removes every pending reveal step, so none of them touch the views
            // after dismiss.
            handler.removeCallbacksAndMessages(null)
            dismiss()
        }

        // For example, a 2400 px screen caps the scroll area at 1200 px, while getMaxHeight caps
        // the whole popup at 1920 px.
        val maxHeight = context.getScreenHeight() //最大高度
        scrollView.setMaxHeight((maxHeight * 0.5).toInt())

        //获取AI点评
        presenter.requestAIComment(hotelCode ?: "")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_ui_ai_comment
    }

    /**
     * Caps the popup at 80% of the screen height, with the fraction dropped by toInt.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.8).toInt()
    }

    companion object {
        private const val TAG = "PrivateHotelAICommentWindow"
    }
}

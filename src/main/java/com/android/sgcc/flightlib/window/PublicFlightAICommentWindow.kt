/*
 * Centered popup that fetches an AI comment for a flight and types its text out one character at a
 * time. onCreate passes the six flight fields to the viewModel on an IO coroutine, then switches
 * to the main thread to replace the loading layout with the content group and start the
 * typewriter. At most one typewriter job is kept; it is cancelled before each new run, on
 * confirm-dismiss and on detach.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.android.sgcc.flightlib.R
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.view.MaxHeightScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.FlightAICommentViewModel

class PublicFlightAICommentWindow(context: Context) : CenterPopupView(context) {

    /**
     * Must be assigned before the popup is shown, because onCreate reads it inside the loading
     * coroutine.
     */
    lateinit var viewModel: FlightAICommentViewModel

    // 点亮的机器人
    private val aiRobotView: ImageView by lazy { findViewById(R.id.aiRobotView) }

    // 点评标题
    private val titleView: TextView by lazy { findViewById(R.id.titleView) }

    // 点评子标题
    private val subTitleView: TextView by lazy { findViewById(R.id.subTitleView) }

    // 主要内容容器
    private val group: Group by lazy { findViewById(R.id.group) }

    // ai机器人正在加载
    private val loadingLayout: LinearLayout by lazy { findViewById(R.id.loadingLayout) }

    // ai机器人正在加载
    private val loadingView: ImageView by lazy { findViewById(R.id.loadingView) }

    // ai机器人正在加载
    private val loadingTextView: TextView by lazy { findViewById(R.id.loadingTextView) }

    // 机器点评滚动区域
    private val scrollView: MaxHeightScrollView by lazy { findViewById(R.id.scrollView) }

    // 机器人点评-最后按钮
    private val confirmView: TextView by lazy { findViewById(R.id.confirmView) }

    // 机器人点评-内容区域
    private val commentContentView: TextView by lazy { findViewById(R.id.commentContentView) }

    // 当前activity
    private val appCompatActivity: AppCompatActivity by lazy { context as AppCompatActivity }

    // 打字机效果任务
    private var typewriterJob: Job? = null
    
    /**
     * The flight fields are read once in onCreate and passed in this order to getFlightAIComment,
     * so set them before showing the popup.
     */
    var flightNo = ""
    var departTime = ""
    var departCityCode = ""
    var departAirportCode = ""
    var arriveCityCode = ""
    var arriveAirportCode = ""

    override fun getImplLayoutId(): Int {
        return R.layout.public_flight_ai_comment_window
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        confirmView.setOnClickListener {
            // Runs after dismissal; the job is cancelled before clearing so no further characters
            // are appended to the emptied view.
            dismissWith {
                // 清除之前的点评内容状态
                typewriterJob?.cancel()
                commentContentView.text = ""
            }
        }
        // 加载点评
        appCompatActivity.lifecycleScope.launch(Dispatchers.IO) {
            val flightAICommentBean = viewModel.getFlightAIComment(
                flightNo, departTime, departCityCode, departAirportCode, arriveCityCode, arriveAirportCode
            )
            // 显示点评结果到窗口上
            withContext(Dispatchers.Main) {
                loadingLayout.visibility = View.GONE
                group.visibility = View.VISIBLE
                aiRobotView.isSelected = true
                // A null resultTxt becomes an empty string, so the typewriter loop runs zero times
                // and the view stays empty.
                setCommentText(flightAICommentBean.resultTxt.orEmpty())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops typing once the popup leaves the window, since lifecycleScope only ends with the
        // activity.
        typewriterJob?.cancel()
    }

    /**
     * 以打字机效果显示点评文字
     */
    private fun setCommentText(text: String) {
        // Clears any earlier comment before the new text starts typing.
        commentContentView.text = ""
        SpannableStringBuilder(text).startTypewriterEffect()
    }

    /**
     * 追加text，因为是SpannableStringBuilder所以append会追加到之前的后面
     */
    private fun appendCommentText(builder: SpannableStringBuilder, submitText: SpannableStringBuilder, index: Int) {
        // start is taken before the append, so copied spans cover exactly the new character; with
        // a 3-character builder, spans go on 3..4.
        val start = builder.length
        builder.append(submitText[index])
        // Every span touching this source character is copied; SPAN_EXCLUSIVE_EXCLUSIVE stops it
        // from growing over characters appended later.
        submitText.getSpans(index, index + 1, Any::class.java).forEach { span ->
            builder.setSpan(buildSpan(span), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Reassigning the text on each step redraws the view with the grown builder.
        commentContentView.text = builder
    }

    /**
     * 流式输出字符一个个输出
     * @param characterDelay 输出延迟
     */
    private fun SpannableStringBuilder.startTypewriterEffect(characterDelay: Long = 50L) {
        val submitText = this
        // Cancelling first keeps two runs from interleaving characters into the same view.
        typewriterJob?.cancel()
        typewriterJob = appCompatActivity.lifecycleScope.launch {
            // Each run fills a fresh builder, so nothing from an earlier run carries over.
            val builder = SpannableStringBuilder()
            // Runs until the text ends, the popup is detached or the activity is destroyed; 100 characters at 50 ms take
            // about 5 s.
            for (index in 0 until submitText.length) {
                appendCommentText(builder, submitText, index)
                // Keeps the newest character visible once the text grows past the scroll area's
                // height.
                scrollView.fullScroll(View.FOCUS_DOWN)
                delay(characterDelay)
            }
        }
    }

    /**
     * 复制span，以便用到新追加的文字上
     */
    private fun buildSpan(span: Any): Any {
        // CharacterStyle.wrap returns a new span delegating to the original, so each character
        // gets its own span object; other span types are returned unchanged.
        return if (span is CharacterStyle) CharacterStyle.wrap(span) else span
    }

    companion object
}

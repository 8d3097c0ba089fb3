/*
 * Runs the screen for refunding a flight ticket: it shows the flights from TicketChangesManager,
 * loads refund fees through RefundPresenter, lets the user pick a refund cause and a reason,
 * uploads proof pictures, and submits the refund after a confirmation popup. Both kinds of network
 * result arrive in onSuccess2, which tells fee data from the submit result only by whether
 * refundJson is already set, so loadRefundInfo must complete before submitRefund. Pictures go
 * through PictureUploadModel, and each upload callback carries a tag that maps to the index of its
 * PublicFlightPictureBean, so pictureBeans must keep its order while uploads run. onConfirmClick
 * gates submission on refundFlag, descFlag, the chosen reason text and the upload status of every
 * picture.
 */
package com.android.sgcc.flightlib.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseView
import app.callbacks.TicketChangesManager
import app.dialog.LoadingDialogHelper
import app.json.JsonArrays
import app.json.JsonObjects
import app.json.SimpleTextWatcher
import app.picture.LocalMediaSelector
import app.callback.ResultListener
import app.util.Logger
import toast.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.PublicFlightUploadPicAdapter
import com.android.sgcc.flightlib.bean.KRefundExamineDataBean
import com.android.sgcc.flightlib.bean.PictureUploadBean
import com.android.sgcc.flightlib.bean.PublicFlightPictureBean
import com.android.sgcc.flightlib.bean.RefundCauseItemBean
import com.android.sgcc.flightlib.view.FlightInfoView
import com.android.sgcc.flightlib.view.TransferFlightInfoView
import com.android.sgcc.flightlib.window.PublicFlightConfirmRefundWindow
import com.android.sgcc.flightlib.window.SelectRefundOrChangeReasonWindow
import com.android.sgcc.flightlib.window.SelectTheReasonForRefundWindow
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.window.CountDownWindow
import flight.order.PictureUploadModel
import flight.order.RefundPresenter
import ig.LoadingDialog
import listener.OnItemClickListener
import org.json.JSONArray
import org.json.JSONObject

class PublicFlightRefundTicketActivity : FlightBaseActivity(),
    BaseView,
    ResultListener {

    //性质
    private var voluntary: Boolean = true

    //最多上传多少照片
    private var maxPictures: Int = 100

    //用户选择的照片
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()

    /**
     * Handed to LocalMediaSelector as the current selection, and cleared together with
     * pictureBeans when a cause other than code 2 is picked.
     */
    private val pickedMedia: MutableList<LocalMedia> = ArrayList()

    /**
     * Backs the upload adapter. Each bean's index plus uploadTagBase is the tag its upload callback
     * reports, so progress and results are written back by position. Beans are only appended one
     * by one or cleared all at once.
     */
    private val pictureBeans: MutableList<PublicFlightPictureBean> = ArrayList()

    /**
     * Added to each bean's index to form its upload tag; raised past every tag in use when the
     * beans are cleared.
     */
    private var uploadTagBase = 0

    /**
     * Created lazily with this activity as both view and request callback, so every request result
     * lands in onSuccess2, onFailure2 or onError.
     */
    private val refundPresenter by lazy {
        RefundPresenter(this, this)
    }
    /**
     * Key of the reason chosen from reasonList, sent with submitRefund; it stays empty until a
     * reason is picked.
     */
    private var selectedKey = ""
    /**
     * Set either from the cause popup or from a result delivered to onCauseChecked. A causeCode of
     * 2 makes pictures mandatory in onConfirmClick.
     */
    private var selectedCause: RefundCauseItemBean? = null

    /**
     * Read once from the intent extra "refundCause", where the order screen puts the refund check
     * data. It is null when the extra is missing, which makes onReasonClick do nothing and makes
     * both flags below empty strings.
     */
    private val examineData: KRefundExamineDataBean? by lazy {
        intent.getParcelableExtra<KRefundExamineDataBean>("refundCause")
    }
    /**
     * Stays null until the first fee response is parsed, and that null state is what routes later
     * onSuccess2 results to showRefundResult. onConfirmClick may add pictureUrl to it before it is
     * submitted.
     */
    private var refundJson: JSONObject? = null
    /**
     * Title and amount of the total fee, read with optString, so missing keys give empty strings.
     */
    private var totalPair: Pair<String, String>? = null

    private val rootView by lazy {
        findViewById<View>(R.id.root_view)
    }
    private val emptyView by lazy {
        findViewById<View>(R.id.empty_view)
    }
    private val uploadDividerView by lazy {
        findViewById<View>(R.id.view_upload_divider)
    }

    private val scrollView by lazy {
        findViewById<ScrollView>(R.id.scroll_view)
    }
    private val flightInfoView by lazy {
        findViewById<FlightInfoView>(R.id.view_change_flight_info)
    }
    private val returnFlightInfoView by lazy {
        findViewById<FlightInfoView>(R.id.view_return_flight_info)
    }

    private val transferFlightInfoView by lazy {
        findViewById<TransferFlightInfoView>(R.id.view_change_transfer_flight_info)
    }
    private val reasonContainer by lazy {
        findViewById<LinearLayout>(R.id.container_refund_reason)
    }
    private val feeContainer by lazy {
        findViewById<LinearLayout>(R.id.feeContainer)
    }
    private val feeRootLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_fee_root)
    }

    private val feeTotalView by lazy {
        findViewById<TextView>(R.id.tv_refundFeeTotal)
    }
    private val feeTitleView by lazy {
        findViewById<TextView>(R.id.tv_fee_title)
    }

    private val confirmButton by lazy {
        findViewById<TextView>(R.id.tv_submit)
    }

    private val closeView by lazy {
        findViewById<TextView>(R.id.tv_close)
    }

    private val tipTextView by lazy {
        findViewById<TextView>(R.id.tv_refund_tip)
    }

    private val refundTypeView by lazy {
        findViewById<TextView>(R.id.tv_refund_type)
    }

    private val causeTextView by lazy {
        findViewById<TextView>(R.id.tv_refund_cause)
    }

    private val picCountView by lazy {
        findViewById<TextView>(R.id.tv_pic_count)
    }

    private val bottomLayoutView by lazy {
        findViewById<ConstraintLayout>(R.id.view_bottom_layout)
    }

    //界面显示文本
    private var unknownMessage = "您的退票费用按照航空公司客票标准收取"
    /**
     * Looked up inside reasonContainer rather than the whole layout; it shows the text of the
     * chosen reason.
     */
    private val valueText by lazy {
        reasonContainer.findViewById<TextView>(R.id.txt_refund_reason)
    }
    private val otherReasonInput by lazy {
        findViewById<EditText>(R.id.et_other_reason)
    }
    /**
     * A TextView counter, visible only for the "其他" reason, that ReasonTextWatcher fills with the
     * trimmed length of the description.
     */
    private val otherInputLayout by lazy {
        findViewById<TextView>(R.id.tv_other_reason_count)
    }
    /**
     * Value text of the chosen reason. The literal "其他" makes the description below mandatory in
     * onConfirmClick and updateConfirmState.
     */
    private var refundAndChangeReason: String = ""
    /**
     * Trimmed text of otherReasonInput, kept current by ReasonTextWatcher.
     */
    private var refundAndChangeDesc: String = ""


    /**
     * Taken from optBoolean("hasFee"), so it is false when the key is absent.
     */
    private var hasFee: Boolean = false

    /**
     * Restored into the cause popup as its current selection the next time it opens.
     */
    private var selectedReasonPosition = 0
    private var secondaryPosition = 0

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Is given pictureBeans in initView; its last cell opens the picker.
     */
    private val uploadPicAdapter by lazy {
        PublicFlightUploadPicAdapter(this)
    }

    private val rvUploadPic by lazy {
        findViewById<RecyclerView>(R.id.rv_upload_pic)
    }

    private val uploadPicLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_upload_pic)
    }
    private val pictureUrls = ArrayList<String>()

    private val amountViewList: ArrayList<TextView> = ArrayList()

    private val payInfoViewList: ArrayList<TextView> = ArrayList()

    private val tvSelectReasonView by lazy {
        reasonContainer.findViewById<TextView>(R.id.tv_select_reason)
    }

    /**
     * Bundles holding "key" and "value" strings. Filled from the 300004 response and reused, so
     * later taps skip the request.
     */
    private val reasonList: MutableList<Bundle> = ArrayList()

    /**
     * Null examineData gives "", a refundAndChangeDescFlag of "1" gives "1", and any other value
     * gives "0". Only "1" turns on the reason checks in onConfirmClick.
     */
    private val refundFlag: String by lazy {
        val data = examineData
        if (data == null) {
            ""
        } else if (data.refundAndChangeDescFlag == "1") {
            "1"
        } else {
            "0"
        }
    }

    /**
     * Same mapping applied to refundAndChangeDescRequiredFlag. "1" wires tvSelectReasonView and
     * makes an empty reason block submission; the value is also handed to the confirm window.
     */
    private val descFlag: String by lazy {
        val data = examineData
        if (data == null) {
            ""
        } else if (data.refundAndChangeDescRequiredFlag == "1") {
            "1"
        } else {
            "0"
        }
    }

    /**
     * Main-looper handler that reacts only to what 100, by showing the choose-reason toast.
     * onConfirmClick sends it with a 100 ms delay after scrolling to the bottom, and onDestroy
     * drops any pending one.
     */
    private val messageHandler: Handler = Handler(Looper.getMainLooper(),
        Handler.Callback { msg: Message ->
            if (msg.what == 100) {
                ToastUtils2.show("请选择退票原因")
            }
            false
        })

    /**
     * Performs the picture uploads started in refreshPictureViews.
     */
    private val confirmPresenter by lazy {
        PictureUploadModel(createUploadCallback()).apply {
            setProgressListener { progress: Float, position: Int -> onUploadProgress(progress, position) }
        }
    }

    /**
     * Kept so onConfirmWindowRightClick can dismiss the popup it was opened from; it is replaced
     * on each confirm tap.
     */
    private var confirmWindow: PublicFlightConfirmRefundWindow? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_public_flight_refund
    }

    override fun initView(savedInstanceState: Bundle?) {
        uploadPicAdapter.updatePictures(pictureBeans)
        rvUploadPic.adapter = uploadPicAdapter
        // Clicks are filtered in onUploadItemClick, where only positions past the last picture
        // open the picker.
        uploadPicAdapter.setItemListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = onUploadItemClick(view, position)
        })
    }

    override fun initData() {
        showFlightInfo()
        tipTextView.text = unknownMessage
        // A loading dialog is shown while the fee request runs, and its result comes back in
        // onSuccess2.
        LoadingDialogHelper.showInternal(this)
        refundPresenter.queryRefundFee()
    }

    override fun initListener() {
        reasonContainer.setOnClickListener { v: View -> this.onReasonClick(v) }
        confirmButton.setOnClickListener { onConfirmClick(it) }
        closeView.setOnClickListener { onCloseClick(it) }
        otherReasonInput.addTextChangedListener(ReasonTextWatcher())

        // The popup of server-side reasons can be reached only when descFlag is "1".
        if ("1" == descFlag) {
            tvSelectReasonView.setOnClickListener { v: View -> this.onReasonItemSelected(v) }
        }
    }

    override fun initWindow() {
        // Pan mode keeps the reason input visible when the keyboard opens, by shifting the window
        // instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onReload() {
        // Repeats initData, so the flight views are refreshed and the fee request is sent again.
        initData()
    }

    override fun onSuccess2(data: Any?, type: Int) {
        LoadingDialogHelper.dismiss()
        when (type) {
            // Reasons response: the list is replaced and the popup opened at once, so the first
            // tap of onReasonItemSelected opens it once loading finishes.
            300004 -> {
                reasonList.clear()
                (data as? List<*>)?.filterIsInstance<Bundle>()?.let { reasonList.addAll(it) }
                val popup = SelectRefundOrChangeReasonWindow(this)
                popup.updateReasons(reasonList)
                popup.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    selectedKey = reasonList[position].getString("key") ?: ""
                    refundAndChangeReason = reasonList[position].getString("value") ?: ""
                    valueText.text = refundAndChangeReason
                    otherReasonInput.visibility = if ("其他" == refundAndChangeReason) View.VISIBLE else View.GONE
                    otherInputLayout.visibility = if ("其他" != refundAndChangeReason) View.GONE else View.VISIBLE
                    popup.dismiss()
                }
                XPopup.Builder(this).asCustom(popup).show()
            }
            else -> {
                // For any other type, the first result is the fee JSON and any later one is the
                // submit result message, told apart by refundJson.
                val result = data?.toString() ?: ""
                if (refundJson == null) {
                    showRefundInfo(result)
                } else {
                    showRefundResult(result)
                }
            }
        }
    }

    override fun onFailure2(type: Int) {
        LoadingDialogHelper.dismiss()
        // Shows a server error toast while the screen stays open.
        ToastUtils2.show("服务器错误")
    }

    override fun onError(code: Int, message: String?) {
        LoadingDialogHelper.dismiss()
        // Any error code closes the screen.
        finish()
    }

    private fun showFlightInfo() {
        // The first flight is shown on flightInfoView; a second leg shows on returnFlightInfoView
        // below it. transferFlightInfoView binds no voyage, so it stays hidden.
        val flights = TicketChangesManager.getInstance().getFlightList()
        val isTransfer = flights.size > 1
        flightInfoView.visibility = View.VISIBLE
        transferFlightInfoView.visibility = View.GONE
        returnFlightInfoView.visibility = if (isTransfer) View.VISIBLE else View.GONE
        flights.firstOrNull()?.let { flightInfoView.bindVoyage(it, false) }
        flights.getOrNull(1)?.let { returnFlightInfoView.bindVoyage(it, false) }
    }

    private fun showRefundInfo(json: String) {
        // JSONObject throws JSONException on text that is not a JSON object. Storing refundJson
        // here makes every later onSuccess2 result a submit result.
        val jsonObject = JSONObject(json)
        refundJson = jsonObject
        hasFee = jsonObject.optBoolean("hasFee")
        // When the keys are absent, hasFee defaults to false and voluntary to true.
        voluntary = jsonObject.optBoolean("voluntary", true)
        totalPair = Pair(jsonObject.optString("totalTitle"), jsonObject.optString("totalFee"))
        feeTitleView.text = totalPair?.first
        feeTotalView.text = totalPair?.second
        // Fee rows are added only when feeList is an array.
        jsonObject.optJSONArray("feeList")?.let { addFeeItems(it) }
    }

    private fun showRefundResult(message: String) {
        // Shows the submit message in a countdown popup. When the countdown finishes, the submit
        // button takes the message as its text, and its click closes the screen instead of
        // confirming again.
        val countDownWindow = CountDownWindow(this)
        countDownWindow.message = message
        countDownWindow.setOnCancelClickListener { countDownWindow.dismiss() }
        countDownWindow.setOnFinishAction {
            confirmButton.text = message
            confirmButton.setOnClickListener { finish() }
        }
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(countDownWindow).show()
    }

    private fun onUploadItemClick(v: View, position: Int) {
        // Positions inside the list are existing pictures and do nothing; a position at or past
        // the end is the add cell. With 3 pictures the picker may return up to 100 - 3 = 97 more.
        if (position < pictureBeans.size) {
            return
        }
        LocalMediaSelector.select(this, maxPictures - pictureBeans.size, pickedMedia) { medias: List<LocalMedia> ->
            onMediaSelected(medias)
        }
    }

    // 图片上传回调：tag 即图片序号
    private fun createUploadCallback(): ResultListener {
        // The tag becomes the position passed to onUploadResult, which looks up the bean by index:
        // status 1 with the uploaded url, or 2 when the upload failed.
        return object : ResultListener {
            override fun onSuccess2(data: Any?, type: Int) {
                val bean = data as? PictureUploadBean
                val url = bean?.data?.result?.httpUrl
                if (bean?.statusCode == 200 && url != null) {
                    onUploadResult(url, type, 1)
                } else {
                    onUploadResult(null, type, 2)
                }
            }

            override fun onFailure2(type: Int) {
                onUploadResult(null, type, 2)
            }
        }
    }

    private fun onUploadProgress(progress: Float, position: Int) {
        // getOrNull drops updates whose bean is gone, for example after pictureBeans was cleared
        // by choosing another cause.
        val index = position - uploadTagBase
        val bean = pictureBeans.getOrNull(index) ?: return
        bean.progress = progress
        uploadPicAdapter.notifyItemChanged(index)
    }

    private fun onUploadResult(url: String?, position: Int, status: Int) {
        val index = position - uploadTagBase
        val bean = pictureBeans.getOrNull(index) ?: return
        // onConfirmClick reads this status: 0 and 2 block submission, and any other value lets the
        // url through.
        bean.url = url
        bean.status = status
        uploadPicAdapter.notifyItemChanged(index)
        updatePictureCount()
    }

    private fun refreshPictureViews() {
        // Only the newest batch is in selectedMedia, so earlier pictures are not added again. Each
        // upload gets uploadTagBase plus the index of the bean just added: with 2 beans present,
        // the next one is tag uploadTagBase + 2.
        for (media in selectedMedia) {
            // The compressed file is used when present.
            val path = media.compressPath ?: media.path
            val bean = PublicFlightPictureBean()
            bean.path = path
            pictureBeans.add(bean)
            confirmPresenter.uploadPicture(this, path, uploadTagBase + pictureBeans.size - 1)
        }
        updatePictureCount()
    }

    private fun updatePictureCount() {
        // For example, 3 pictures give "3/100".
        picCountView.text = "${pictureBeans.size}/$maxPictures"
    }

    private fun updateConfirmState() {
        // Selected unless the reason is "其他" with an empty description: "其他" plus "" gives false,
        // and any other reason gives true.
        confirmButton.isSelected = !("其他" == refundAndChangeReason && refundAndChangeDesc.isEmpty())
    }

    private fun onMediaSelected(medias: List<LocalMedia>) {
        for (e in medias) {
            Logger.log(e.compressPath ?: e.path)
        }
        // The previous batch is discarded before the new one is copied in.
        selectedMedia.clear()
        if (medias.isNotEmpty()) {
            selectedMedia.addAll(medias)
        }

        refreshPictureViews()
        // Hands the grown list to the adapter again.
        uploadPicAdapter.updatePictures(pictureBeans)
    }

    private fun addFeeItems(allJson: JSONArray) {
        val layoutInflater = LayoutInflater.from(this)
        val count: Int = allJson.length()
        for (i in 0 until count) {
            // Inflated with feeRootLayout for layout params but not attached to it; the row is
            // added to feeContainer instead.
            val feeItem = layoutInflater.inflate(
                R.layout.layout_fee_item,
                feeRootLayout, false
            )
            feeContainer.addView(feeItem)
            val jsObj = allJson.getJSONObject(i)
            val title = feeItem.findViewById<TextView>(R.id.fee_title)
            val feeValue = feeItem.findViewById<TextView>(R.id.fee_detail)
            title.setTextColor(Color.parseColor("#949999"))
            feeValue.setTextColor(Color.parseColor("#313333"))
            // getString throws JSONException when a row lacks title or cost.
            title.text = jsObj.getString("title")
            feeValue.text = jsObj.getString("cost")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 100013 is handled; other results are ignored.
            100013 -> onCauseChecked(data)
        }
    }

    /**
     * Does nothing when the result has no RefundCauseItemBean under "cause".
     */
    private fun onCauseChecked(data: Intent?) {
        (data?.getSerializableExtra("cause") as? RefundCauseItemBean)?.let {
            selectedCause = it
            causeTextView.text = it.causeMessage
        }
    }

    @SensorsDataInstrumented
    private fun onReasonClick(v: View) {
        // Nothing opens without examineData and its refundCause list.
        if (examineData == null) {
            return
        }
        if (examineData?.refundCause == null) {
            return
        }
        val popup = SelectTheReasonForRefundWindow(this)
        val refundCause = examineData?.refundCause ?: emptyList()
        popup.list.addAll(refundCause)
        popup.currentSelectedPosition = selectedReasonPosition
        // flatPosition is kept so the same item is preselected next time.
        popup.onSelectViewClickAction = { selectCause, flatPosition ->
            selectedReasonPosition = flatPosition
            secondaryPosition = flatPosition
            selectedCause = selectCause
            causeTextView.text = selectCause.causeMessage

            // 只有因病退票需要上传证明
            if (selectCause.causeCode == 2) {
                // Cause code 2 shows the upload area.
                uploadPicLayout.visibility = View.VISIBLE
            } else {
                // Any other cause hides the upload area and discards all pictures and the picker
                // selection, so no proof is sent for it.
                uploadPicLayout.visibility = View.GONE
                uploadTagBase += pictureBeans.size
                pictureBeans.clear()
                pickedMedia.clear()
                uploadPicAdapter.updatePictures(pictureBeans)
            }
            updatePictureCount()
            popup.dismiss()
        }

        val xPopup = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
        val bottomPopup = xPopup.asCustom(popup)
        bottomPopup.show()
    }

    @SensorsDataInstrumented
    fun onReasonItemSelected(view: View) {
        // The first tap loads the reasons and onSuccess2 opens the popup; later taps reuse
        // reasonList.
        if (reasonList.isEmpty()) {
            LoadingDialogHelper.showInternal(this)
            refundPresenter.loadRefundChangeReasons(300004)
        } else {
            val popup = SelectRefundOrChangeReasonWindow(this)
            popup.updateReasons(reasonList)
            popup.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, dialogView, position ->
                val key = reasonList[position].getString("key") ?: ""
                val value = reasonList[position].getString("value") ?: ""
                selectedKey = key
                refundAndChangeReason = value
                valueText.text = value
                val isOther = "其他" == value
                otherReasonInput.visibility = if (isOther) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                otherInputLayout.visibility = if (!isOther) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Leaving "其他" clears the input, which also empties refundAndChangeDesc through
                // ReasonTextWatcher.
                if (!isOther) {
                    otherReasonInput.setText(Editable.Factory.getInstance().newEditable(""))
                }
                popup.dismiss()
            }
            val xPopup = XPopup.Builder(this)
            val bottomPopup = xPopup.asCustom(popup)
            bottomPopup.show()
        }
    }

    @SensorsDataInstrumented
    fun onCloseClick(v: View?) {
        finish()
    }

    /**
     * 确认退票费
     */
    @SensorsDataInstrumented
    fun onConfirmClick(v: View) {
        // Reason checks apply only when refundFlag is "1". With descFlag "1", an empty reason
        // blocks; in both cases, "其他" with an empty description blocks. Each block scrolls to the
        // bottom and shows the toast 100 ms later.
        if ("1" == refundFlag) {
            if ("1" == descFlag) {
                //为空
                if (refundAndChangeReason.isEmpty()) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                    messageHandler.sendEmptyMessageDelayed(100, 100)
                    return
                } else {//选项为其他时说明必输
                    if (refundAndChangeReason == "其他" && refundAndChangeDesc.isEmpty()) {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        messageHandler.sendEmptyMessageDelayed(100, 100)
                        return
                    }
                }
            } else {
                //选项为其他，说明必输
                if (refundAndChangeReason == "其他" && refundAndChangeDesc.isEmpty()) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                    messageHandler.sendEmptyMessageDelayed(100, 100)
                    return
                }
            }
        }
        // Cause code 2 needs at least one picture, and no picture may have status 0 or 2. For
        // example, statuses [1, 0] stop at the second picture with the wait toast.
        if (selectedCause?.causeCode == 2) {
            if (pictureBeans.isEmpty()) {
                ToastUtils2.show("请上传医疗证明或联系示例客服处理")
                return
            } else {
                val imgUrls = JSONArray()
                for (bean in pictureBeans) {
                    when (bean.status) {
                        0 -> {
                            ToastUtils2.show("有图片正在上传，请稍等")
                            return
                        }
                        2 -> {
                            ToastUtils2.show("有图像未上传成功，请删除或者重新上传")
                            return
                        }
                        else -> {
                            bean.url?.let { JsonArrays.add(imgUrls, it) }
                        }
                    }
                }
                // The urls are stored on refundJson, which onConfirmWindowRightClick sends as is.
                refundJson?.let {
                    JsonObjects.put(it, "pictureUrl", imgUrls)
                }
            }
        } else {
            refundJson?.remove("pictureUrl")
        }
        //创建申请窗口，传入数值。
        confirmWindow = PublicFlightConfirmRefundWindow(this).apply {
            setRightClickListener { onConfirmWindowRightClick(it) }
        }
        // The window gets the flights and passengers from TicketChangesManager, plus this screen's
        // fee data and reason.
        confirmWindow?.setFlightList(TicketChangesManager.getInstance().getFlightList())
        confirmWindow?.setUserList(TicketChangesManager.getInstance().getUserList())
        confirmWindow?.setHasFee(hasFee)
        confirmWindow?.setTotalPair(totalPair)
        confirmWindow?.setUnknownMessage(unknownMessage)
        confirmWindow?.setVoluntary(voluntary)
        confirmWindow?.setRefundAndChangeDescRequiredFlag(descFlag)
        confirmWindow?.setRefundAndChangeReason(refundAndChangeReason)
        confirmWindow?.setRefundAndChangeDesc(refundAndChangeDesc)

        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .moveUpToKeyboard(false)
            .asCustom(confirmWindow).show()
    }

    private inner class ReasonTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            // Characters up to and including space are trimmed from both ends: "  ab " becomes
            // "ab" and the counter shows 2.
            refundAndChangeDesc = editable.toString().trim { it <= ' ' }
            otherInputLayout.text = refundAndChangeDesc.length.toString()
            updateConfirmState()
        }
    }

    //确认退票按钮
    private fun onConfirmWindowRightClick(v: View) {
        // The submit result arrives in onSuccess2 and, because refundJson is set, goes to
        // showRefundResult.
        confirmWindow?.dismiss()
        LoadingDialogHelper.showInternal(this)
        refundPresenter.submitRefund(refundJson, selectedKey, refundAndChangeReason, refundAndChangeDesc)
    }

    override fun onDestroy() {
        // Drops any pending toast message so it cannot run after the screen is gone.
        messageHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object

}

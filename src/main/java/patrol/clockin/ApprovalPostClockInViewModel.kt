package patrol.clockin

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.putInt
import app.ext.putObject
import app.request.RequestManager
import app.request.toRequestBody
import callback.Result2
import com.evtevia.trip.business.approval.data.KApprovalResultBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 陪岗审批
 */
class ApprovalPostClockInViewModel : ViewModel() {

    /**
     * Pass and reject publish to separate LiveData, so observers can tell which request a result
     * answers.
     */
    private val passResultMutable = MutableLiveData<Result2<KBaseBean<KApprovalResultBean>>>()
    private val rejectResultMutable = MutableLiveData<Result2<KBaseBean<KApprovalResultBean>>>()

    val passResult: LiveData<Result2<KBaseBean<KApprovalResultBean>>> = passResultMutable
    val rejectResult: LiveData<Result2<KBaseBean<KApprovalResultBean>>> = rejectResultMutable

    /**
     * 陪岗审批(通过)
     * @param id    待办id
     * @param imageId 签名上传后的图片 id
     * @param msg 签名信息
     */
    fun passPostClockIn(id:String, bussId:String, imageId:String , msg: String) {
        val params = JSONObject().apply {
            putObject("id", id)
            putObject("msg", msg)
            putObject("bussId", bussId)
            // imageId is optional. When it is non-empty it must be a decimal integer, or
            // Integer.valueOf throws NumberFormatException before any request is sent.
            if (!TextUtils.isEmpty(imageId)) {
                putInt("imageId", Integer.valueOf(imageId).toInt())
            }
        }
        val requestBody = params.toString().toRequestBody()

        viewModelScope.launch {
            val result = RequestManager.request<KApprovalResultBean>(
                url = "flow/pub/approve",
                body = requestBody
            )
            // viewModelScope runs on the main dispatcher, so value can be set directly; a later
            // call overwrites this result.
            passResultMutable.value = result
        }
    }

    /**
     * 陪岗审批(拒绝)
     */
    fun rejectPostClockIn(id: String, bussId: String, msg: String) {
        val params = JSONObject().apply {
            putObject("id", id)
            putObject("msg", msg)
            putObject("bussId", bussId)
            // Unlike pass, reject adds bussType and never sends a signature image id.
            putObject("bussType", "30")
        }
        val requestBody = params.toString().toRequestBody()

        viewModelScope.launch {
            val result = RequestManager.request<KApprovalResultBean>(
                url = "flow/pub/refuse",
                body = requestBody
            )

            rejectResultMutable.value = result
        }
    }

}

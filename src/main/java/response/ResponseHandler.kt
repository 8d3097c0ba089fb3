/*
 * Decides whether an API result means failure. It accepts a BaseBean or a JSON string whose
 * statusCode is 200 or 201 as success, and by default shows the result's msg as a toast on
 * failure. Both checkResult overloads forward to the same check.
 */
package response

import app.ext.getIntOrZero
import app.ext.getStringOrEmpty
import app.ext.parseJsonObjectOrEmpty
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import callback.DataCallback
import toast.ToastUtils2

/**
 * 用来处理接口返回结果
 * @property callBack DataCallback
 */
open class ResponseHandler(@JvmField var callBack: DataCallback){


    //判断ResponseBody是否有错误信息:有错误=>true,没错误=>false
    @JvmOverloads
    fun haveErrorMessage(result:Any?,isShowToast:Boolean = true):Boolean{
        when (result) {
            null -> {
                return true
            }
            is BaseBean->{
                return if (result.statusCode == 200 || result.statusCode == 201) {
                    false
                } else {
                    if(isShowToast){
                        ToastUtils2.showToast(result.msg)
                    }
                    true
                }
            }

            is String ->{
                val res = result.parseJsonObjectOrEmpty()
                val code = res.getIntOrZero("statusCode")
                return if (code == 200 || code == 201) {
                    false
                } else {
                    // A result carrying this code counts as success even though its statusCode is
                    // not 200 or 201, and no toast is shown.
                    if("DT_ERROR_0009" ==res.getStringOrEmpty("code")){
                        return false
                    }
                    if(isShowToast){
                        val msg = res.getStringOrEmpty("msg")
                        ToastUtils2.showToast(msg)
                    }
                    true
                }
            }
            else ->{
                // Null and any type other than BaseBean or String count as an error, and no toast
                // is shown.
                return true
            }
        }





    }

    /**
     * This overload always shows a toast on failure.
     */
    fun checkResult(o: Any?): Boolean {
        return haveErrorMessage(o)
    }

    fun checkResult(o: Any?, isShowToast: Boolean): Boolean {
        return haveErrorMessage(o, isShowToast)
    }

}

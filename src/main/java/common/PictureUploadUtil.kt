/*
 * Adds each picture to the shared list before any check, so the form sees it at once. A path with
 * no file is marked failed without a request. Otherwise the result of the model's upload callback
 * settles the bean's status.
 */
package common

import app.approval.PictureUploadModel
import callback.DataCallback
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.PicBean
import com.daltaza.fkb.saas.android.bean.PictureUploadBean
import constant.PictureConstants
import java.io.File

/**
 * Uploads a picture of the fee form. The picture joins PictureConstants.PICTURE_BEAN_LIST as
 * pending (status 0) and becomes uploaded (1, with its file id and url) or failed (2).
 */
object PictureUploadUtil {
    /**
     * Increases by one for each upload that reaches the model: the first gets 1, the next 2. Paths
     * with no file use no id.
     */
    private var nextRequest = 1

    fun upload(path: String) {
        val bean = PicBean()
        bean.path = path
        bean.setStatus(0)
        PictureConstants.PICTURE_BEAN_LIST.add(bean)
        if (!File(path).exists()) {
            bean.setStatus(2)
            return
        }
        val model = PictureUploadModel(
            SgccApplication.getInstance(),
            object : DataCallback {
                override fun onData(data: Any?, id: Int) {
                    // A data object of another type, or one with no data or no result, counts as a
                    // failure, the same as an error.
                    val result = (data as? PictureUploadBean)?.data?.result
                    if (result == null) {
                        bean.setStatus(2)
                        return
                    }
                    bean.upId = result.fileInfoId
                    bean.url = result.httpUrl
                    bean.setStatus(1)
                }

                override fun onError3(id: Int) {
                    bean.setStatus(2)
                }
            },
        )
        model.uploadImage(path, nextRequest++, 0)
    }
}

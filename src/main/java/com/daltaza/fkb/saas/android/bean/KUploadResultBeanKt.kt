/*
 * Maps the upload response onto PictureUploadBean.DataBean, substituting false or an empty string
 * for each null so the older type receives no nulls.
 */
@file:JvmName("KUploadResultBeanKt")

package com.daltaza.fkb.saas.android.bean

fun KUploadResultBean.toOldUploadDataBean(): PictureUploadBean.DataBean {
    val status = this.status ?: false
    val msg = this.msg ?: ""
    return PictureUploadBean.DataBean().also {
        it.isStatus = status
        it.msgX = msg
        // A null result still builds a ResultBean, filled entirely with these defaults.
        it.result = PictureUploadBean.DataBean.ResultBean().also { result ->
            result.isSuccess = this.result?.success ?: false
            result.fileInfoId = this.result?.fileInfoId ?: ""
            result.filePath = this.result?.filePath ?: ""
            result.httpUrl = this.result?.httpUrl ?: ""
        }
    }
}

/*
 * Converts a KUploadResultBean into the PrivateFlightPictureUploadBean.DataBean shape. Status,
 * message and the nested result fields are copied through setters. Each null becomes a default:
 * false for flags and an empty string for text.
 */
package com.evtevia.tmc.flight.bean

/**
 * Kotlin 上传文件结果转换为老结构
 */
fun KUploadResultBean.toOldUploadDataBean(): PrivateFlightPictureUploadBean.DataBean {
    val status: Boolean? = this.status
    val msg: String? = this.msg

    val mNewDataBean = PrivateFlightPictureUploadBean.DataBean()
    // 状态
    val goodStatus = status ?: false
    mNewDataBean.setStatus(goodStatus)
    // 消息
    val goodMsg = msg ?: ""
    mNewDataBean.setMsgX(goodMsg)
    // 数据
    val mNewResult: PrivateFlightPictureUploadBean.DataBean.ResultBean = PrivateFlightPictureUploadBean.DataBean.ResultBean()
    val mOldResult = this.result
    // 是否成功
    val goodSuccess = mOldResult?.success ?: false
    mNewResult.setSuccess(goodSuccess)
    // 文件信息ID
    val goodFileInfoId = mOldResult?.fileInfoId ?: ""
    mNewResult.setFileInfoId(goodFileInfoId)
    // 文件路径
    val goodFilePath = mOldResult?.filePath ?: ""
    mNewResult.setFilePath(goodFilePath)
    // 网络地址
    val goodHttpUrl = mOldResult?.httpUrl ?: ""
    mNewResult.setHttpUrl(goodHttpUrl)

    mNewDataBean.setResult(mNewResult)

    return mNewDataBean
}

/*
 * One extension function builds the old nested DataBean together with its ResultBean.
 */
package com.android.sgcc.flightlib.bean

import com.evtevia.tmc.flight.bean.KUploadResultBean

/**
 * 上传接口结果转换为公务机票的老结构；空字段取 false 或空串
 */
fun KUploadResultBean.toOldUploadDataBean(): PictureUploadBean.DataBean {
    val dataBean = PictureUploadBean.DataBean()
    dataBean.setStatus(status ?: false)
    dataBean.setMsgX(msg ?: "")
    val resultBean = PictureUploadBean.DataBean.ResultBean()
    // A null result still produces a ResultBean filled with false and empty strings, so the
    // returned bean always has a result set.
    resultBean.setSuccess(result?.success ?: false)
    resultBean.setFileInfoId(result?.fileInfoId ?: "")
    resultBean.setFilePath(result?.filePath ?: "")
    resultBean.setHttpUrl(result?.httpUrl ?: "")
    dataBean.setResult(resultBean)
    return dataBean
}

package com.daltaza.fkb.saas.android.bean

/**
 * ofd 返回 pdf 详情
 */
data class PdfBean(
    val pdfFileId: String?,
    val pdfUrl: String?
)

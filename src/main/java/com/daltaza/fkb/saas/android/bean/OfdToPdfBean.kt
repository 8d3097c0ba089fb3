package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * ofd 转 pdf bean
 */
data class OfdToPdfBean(
    val data: PdfBean?,
    val success: Boolean?
) : BaseBean()

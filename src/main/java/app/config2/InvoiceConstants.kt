/*
 * Pairs numeric invoice type codes and status codes with their labels; the JvmName annotation lets
 * Java callers reach both tables as static members of InvoiceConstants.
 */
@file:JvmName("InvoiceConstants")

package app.config2

val typeNames = mapOf(
    0 to "全部",
    1 to "增值税专用发票",
    2 to "增值税普通发票",
    3 to "增值税电子普通发票",
    4 to "增值税普通发票(卷票)",
    5 to "增值税电子普通发票(通行费)",
    6 to "非税收入通用票据",
    7 to "非税收入专用票据",
    8 to "资金往来结算票据",
    9 to "公益事业捐赠票据",
    10 to "社会团体会费票据",
    11 to "社会保险基金票据",
    12 to "工会经费收入票据",
    13 to "其他财政票据",
    14 to "非税收入一般缴款书",
    15 to "增值税电子专用发票",
    16 to "电子发票(普通发票)",
    17 to "电子发票(增值税专用发票)"
)

/**
 * An ordered array rather than a map keeps this display order, so code 4 comes before 3.
 */
val statusItems = arrayOf(
    0 to "全部", 1 to "未关联", 2 to "已关联", 4 to "已报销", 3 to "已归档"
)

package com.daltaza.fkb.saas.android.bean

/**
 * Status uses the numeric codes listed beside it; all fields are non-null, so every value must be
 * present.
 */
data class IndividLaborWagePersonInfo(
        var status: Int, //状态：0，正常可提交；1，已提交；2，已支付；3，未提交；4，草稿；5，待更新；6，打回补充材料；7，驳回证明材料
        var preTaxAmount: Double, //人员费用：税前金额
        var taxes: Double,//人员费用：额外费用外加（包括个税、增值税、附加税）
        var afterTaxAmount: Double,//人员费用：实际支付金额
        var certifNum: String,//证件号码
        var duration: String, //工时：如7.5h
        var name: String, //人员名称/姓名
        var number: String, //提单单号
        var bankCardNum: String, //银行卡号
        var chargeUnitDesc: String, //配比单位
)

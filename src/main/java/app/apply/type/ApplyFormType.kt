/*
 * Enumerates the two apply-form fill modes, each tagged with a private integer code.
 */
package app.apply.type

/**
 * 申请单填写类型
 */
enum class ApplyFormType(private val type: Int) {
    Reimburse(0),
    FillFeeInfo(1);
}

/*
 * Enum of two apply modes, each carrying a private integer code.
 */
package apply.type

enum class ApplyType(private  val type: Int) {
    Reimburse(0),
    FillFeeInfo(1)
}

/*
 * Holds relative API paths as mutable strings. Paths ending in "role=" or "token=" need that value
 * appended, and of the private paths only the difference-rule one can be read from outside.
 */
package config

/**
 * 接口路径
 */
object ApiPaths {
    /**
     * 问卷下发接口
     */
    @JvmField
    var questionListLoginPath = "questionList/questionListLogin"
    /**
     * 预算查询
     */
    @JvmField
    var budgetQueryPath = "budgetQuery/index?role="
    private var travelReportPath = "travelReportYearAgain/startTravel?token="//年度旅行报告入口
    private var differenceRulePath = "differenceRule/index?token="//差标

    fun getDifferenceRulePath(): String {
        return differenceRulePath
    }
}

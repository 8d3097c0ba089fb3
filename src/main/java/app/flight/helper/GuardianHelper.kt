/*
 * Picks at most one of five caller-supplied actions from the counts of babies, children and adults
 * on a booking. The counts are reduced to zero or non-zero flags, and the adult check comes first.
 * The chosen array slot's execute() is called synchronously, and invalid input runs nothing.
 */
package app.flight.helper

import app.util.LogUtils2

/**
 * 描述: 监护人辅助类
 */
object GuardianHelper {
    
    /**
     * 分发：[0] 无成人无婴儿无儿童，或有成人无婴儿无儿童；[1] 有成人无婴儿有儿童；[2] 有成人有婴儿无儿童；
     * [3] 有成人有婴儿有儿童；[4] 无成人，有婴儿或儿童
     *
     * @param babyCount            婴儿数量
     * @param childCount           儿童数量
     * @param adultCount           成人数量
     * @param blockArray           钩子数组
     */
    @JvmStatic
    fun dispatch(babyCount: Int, childCount: Int, adultCount: Int, blockArray: Array<BlockAction>) {
        // 数据校验
        if (babyCount < 0 || childCount < 0 || adultCount < 0) {
            // Any negative count returns here, before the log line, so no action runs.
            return
        }
        LogUtils2.logDebugWithTag("GuardianHelper", "婴儿数量 = $babyCount，儿童数量 = $childCount，成人数量 = $adultCount")
        // 钩子数组数量校验
        if (blockArray.size < 5) {
            // Fewer than five actions also ends the call with none run, so indices 0 to 4 below
            // are always in range.
            return
        }
        
        // 开始判断不同情况
        val isBabyExist = babyCount > 0
        val isChildExist = childCount > 0
        // Example: baby 1, child 0, adult 2 skips this branch and runs slot 2, while baby 0, child
        // 3, adult 0 runs slot 4.
        if (adultCount == 0) {
            // 无成人
            if (isBabyExist || isChildExist) {
                // 无成人，有婴儿或儿童
                blockArray[4].execute()
            } else {
                // 无成人，无婴儿和儿童
                blockArray[0].execute()
            }
        } else {
            // 有成人
            if (isBabyExist && !isChildExist) {
                // 有成人有婴儿无儿童
                blockArray[2].execute()
            } else if (!isBabyExist && isChildExist) {
                // 有成人无婴儿有儿童
                blockArray[1].execute()
            } else if (isBabyExist && isChildExist) {
                // 有成人有婴儿有儿童
                blockArray[3].execute()
            } else {
                // 有成人无婴儿无儿童
                LogUtils2.logDebugWithTag("GuardianHelper", "有成人，无儿童和婴儿")
                // Adults with no babies or children share slot 0 with the case where every count
                // is zero.
                blockArray[0].execute()
            }
        }
    }
    
    /**
     * 钩子
     */
    interface BlockAction {
        /**
         * 执行
         */
        fun execute()
    }
}

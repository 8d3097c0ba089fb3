/*
 * Picks one of five callbacks from the counts of babies, children and adults and runs it; any
 * negative count, or fewer than five callbacks, runs nothing.
 */
package app.passenger2

import app.util.Logger

/**
 * Description: 根据婴儿、儿童、成人的数量，选择执行对应的回调
 */
object GuardianHelper {

    /**
     * 婴儿数量，儿童数量，成人数量，回调
     */
    @JvmStatic
    fun dispatchBlock(babyCount: Int, childCount: Int, adultCount: Int, vararg blockArray: BlockAction) {
        if (babyCount >= 0 && childCount >= 0 && adultCount >= 0) {
            Logger.logDebug(
                "GuardianHelper",
                "婴儿数量 = $babyCount，儿童数量 = $childCount，成人数量 = $adultCount"
            )
            // Indices 0 to 4 are read below, so a shorter array returns silently after logging.
            if (blockArray.size < 5) {
                return
            }
            // Example: 0 adults and 1 baby runs index 4; 2 adults, 1 baby and 0 children runs
            // index 2; adults only runs index 0.
            if (adultCount == 0) {
                if (babyCount > 0 || childCount > 0) {
                    blockArray[4].run()
                } else {
                    blockArray[0].run()
                }
            } else if (babyCount > 0 && childCount == 0) {
                blockArray[2].run()
            } else if (babyCount == 0 && childCount > 0) {
                blockArray[1].run()
            } else if (babyCount > 0 && childCount > 0) {
                blockArray[3].run()
            } else {
                Logger.logDebug("GuardianHelper", "有成人，无儿童和婴儿")
                blockArray[0].run()
            }
        }
    }

    fun interface BlockAction {
        fun run()
    }
}

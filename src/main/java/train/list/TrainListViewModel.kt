/*
 * Holds the trains picked on a list screen as Bundles and publishes how many there are through
 * count, so observers see every add, remove, reset and bulk load. The picks are meant to span at
 * most two dates, kept in dateRange, where 0 marks an empty slot. isWithinDateRange tests a new
 * date against those slots, and removeTrain frees a slot once no kept train carries its date. The
 * Bundle keys written by setTrains are the ones read by findTrain, countTrainsOnDate and
 * removeTrain.
 */
package train.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.DateUtils
import app.util.LogUtils2
import com.jalbevia.trip.train.bean.TrainCandidateDataBean
import java.util.Date

class TrainListViewModel : ViewModel() {
    companion object {
    }

    var position = 0

    /**
     * Index 0 is the start date and index 1 the end date, both in millis; this class only clears
     * the slots, so callers are the ones who fill them.
     */
    val dateRange = arrayOf(0L, 0L)
    val trainBundles = arrayListOf<Bundle>()
    /**
     * It is set through value, so each method that changes the list must run on the main thread.
     */
    private val countState = MutableLiveData<Int>()
    val count: LiveData<Int> = countState

    fun addTrain(trainBundle: Bundle) {
        trainBundles.add(trainBundle)
        countState.value = trainBundles.size
    }

    /**
     * Example: with the start set and the end at 0, a train on the same day passes, a day that
     * DateUtils.isAdjacentDay accepts also passes, and any other date fails. With both slots
     * filled, only an exact millis match passes.
     */
    fun isWithinDateRange(trainDate: Long): Boolean {
        // 初始值时没有日期，表示全部可以添加
        if (dateRange[0] == 0L && dateRange[1] == 0L) return true
        //包含时，表示已经被添加过
        if (dateRange.contains(trainDate)) return true

        if (dateRange[0] == 0L) {
            // 比较两个时间是否是同一天
            if (!DateUtils.isSameDay(Date(dateRange[1]), Date(trainDate))) {
                // 如果不是同一天，那么就判断两个时间是否是相邻的两天
                return DateUtils.isAdjacentDay(dateRange[1], trainDate)
            }
            // 同一天
            else {
                return true
            }
        }

        if (dateRange[1] == 0L) {
            // 比较两个时间是否是同一天
            if (!DateUtils.isSameDay(Date(dateRange[0]), Date(trainDate))) {
                // 如果不是同一天，那么就判断两个时间是否是相邻的两天
                return DateUtils.isAdjacentDay(dateRange[0], trainDate)
            }
            // 同一天
            else {
                return true
            }
        }

        return false
    }

    fun reset() {
        dateRange[0] = 0L
        dateRange[1] = 0L
        this.trainBundles.clear()
        countState.value = trainBundles.size
    }

    fun findTrain(
        date: Long?,
        departStationName: String?,
        arriveStationName: String?,
        trainName: String?,
        seatName: String?
    ): Bundle? {
        return if (
            !departStationName.isNullOrEmpty()
            && !arriveStationName.isNullOrEmpty()
            && !trainName.isNullOrEmpty()
            && !seatName.isNullOrEmpty()
        ) {
            // A null date matches nothing, so the result is null, the same as when any string
            // argument is empty. Otherwise the first Bundle that agrees on all five keys is
            // returned.
            val bundle = trainBundles.find {
                date != null
                        && it.getLong("trainDate") == date
                        && it.getString("departStation") == departStationName
                        && it.getString("arrivalStation") == arriveStationName
                        && it.getString("trainName") == trainName
                        && it.getString("seatName") == seatName
            }
            bundle
        } else {
            null
        }
    }

    fun countTrainsOnDate(date: Long): Int {
        // This compares exact millis, not the calendar day.
        return trainBundles.count { it.getLong("trainDate") == date }
    }

    /**
     * If the start is set and no remaining bundle carries it, only the start is cleared. Otherwise the end
     * is cleared once nothing matches it. At most one slot is reset per call.
     */
    fun removeTrain(trainBundle: Bundle) {
        // Bundle does not override equals, so only the very instance held in the list is removed.
        // The count is published again even when nothing was removed.
        trainBundles.remove(trainBundle)
        if (
            dateRange[0] == 0L || trainBundles.find { it.getLong("trainDate") == dateRange[0] } != null
        ) {
            if (
                trainBundles.find { it.getLong("trainDate") == dateRange[1] } == null
            ) {
                dateRange[1] = 0
            } else {
                LogUtils2.logDebugWithTag("TrainListViewModel", "无需dateArray")
            }
        } else {
            dateRange[0] = 0
        }
        this.countState.value = this.trainBundles.size
    }

    fun setTrains(trains: List<TrainCandidateDataBean?>?) {
        // A null or empty list returns early and leaves the current picks and count as they were,
        // instead of clearing them.
        if (trains.isNullOrEmpty()) return
        trainBundles.clear()
        // Null entries are skipped. Missing numbers become 0 and missing strings become empty,
        // except excessiveNum, which is stored as given, and the flag is stored as 1 or 0.
        // dateRange is not touched here.
        trains?.forEach { train ->
            if (train != null) {
                trainBundles.add(Bundle().apply {
                    putLong("trainDate", train.trainDate ?: 0)
                    putLong("departTime", train.startTime ?: 0)
                    putLong("arrivalTime", train.arriveTime ?: 0)
                    putString("trainName", train.trainName ?: "")
                    putString("trainCode", train.trainCode ?: "")
                    putString("departStation", train.departStationName ?: "")
                    putString("arrivalStation", train.arriveStationName ?: "")
                    putString("seatCode", train.seatCode ?: "")
                    putString("seatName", train.seatName ?: "")
                    putInt("isExceedStandard", if (train.isExceedStandard == true) 1 else 0)
                    putString("excessiveNum", train.excessiveNum)
                    putString("ticketPrice", train.ticketPrice ?: "")
                    putString("travelTime", train.travelTimeStr ?: "")
                    putString("startTrainDate", train.startTrainDate ?: "")
                    putString("levelDescKey", train.levelDesc?.key ?: "")
                    putString("levelDescValue", train.levelDesc?.value ?: "")
                })
            }
        }
        countState.value = trainBundles.size
    }
}

package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Candidate (候补) seats picked on the train screens of one activity. candidateMode 0 means the
 * screens show plain remaining-ticket rows; each kept seat is a Bundle keyed by user, stations,
 * date and seat name.
 */
class SeatTicketViewModel : ViewModel() {

    private var mode = 0
    private val candidates = arrayListOf<Bundle>()

    fun candidateMode(): Int = mode

    fun findCandidateSeat(userId: Int, fromStation: String, toStation: String, trainDate: String?, seatName: String?): Bundle? {
        return candidates.find {
            it.getInt("userId") == userId
                    && it.getString("fromStation") == fromStation
                    && it.getString("toStation") == toStation
                    && it.getString("trainDate") == trainDate
                    && it.getString("seatName") == seatName
        }
    }

    fun candidateTrains(): MutableList<Bundle> = candidates

    fun resetSelection() {
        candidates.clear()
    }
}

package app.flight.helper

import com.evtevia.tmc.flight.bean.PrivateFlightBean
import toast.ToastUtils2

/**
 * Tells whether a private-flight list answer can be shown: it must be there, carry statusCode 200
 * and hold data. A rejected answer's message is shown when asked.
 */
object FlightBeanValidator {

    /** The answer of the change-flight query; showMessage toasts the server's message on rejection. */
    @JvmStatic
    fun isChangeFlightInvalid(bean: PrivateFlightBean?, showMessage: Boolean): Boolean {
        if (bean == null) {
            return true
        }
        if (bean.statusCode != 200 || bean.data == null) {
            if (showMessage && !bean.msg.isNullOrEmpty()) {
                ToastUtils2.show(bean.msg)
            }
            return true
        }
        return false
    }

    /** The answer of the flight list query; the server's message is shown on rejection. */
    @JvmStatic
    fun isFlightListInvalid(bean: PrivateFlightBean?): Boolean = isChangeFlightInvalid(bean, true)
}

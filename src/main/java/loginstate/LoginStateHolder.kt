package loginstate

/**
 * Holds the process-wide handler asked for a login when the session has ended; its argument tells
 * whether the login is forced. The main screen sets it.
 */
object LoginStateHolder {
    var loginHandler: ((Boolean) -> Unit)? = null
}

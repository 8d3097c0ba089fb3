package app.util

/**
 * Copies the log lines of one process (logcat, read once) into a buffer; the debug build writes
 * them to a file after a login attempt.
 */
object ProcessLogDumper {

    fun dump(pid: Int, out: StringBuilder) {
        runCatching {
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid=$pid"))
            process.inputStream.bufferedReader().useLines { lines ->
                lines.forEach { out.append(it).append('\n') }
            }
        }.onFailure { out.append(it.toString()).append('\n') }
    }
}

package app.welnotia

/**
 * Compares dotted version names number by number ("1.2.10" is newer than "1.2.9"); a missing part
 * counts as 0 and anything but digits separates parts.
 */
object AppVersion {

    /** -1 when a is older than b, 1 when newer, 0 when the same. */
    @JvmStatic
    fun compare(a: String?, b: String?): Int {
        val x = parts(a)
        val y = parts(b)
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0L }.compareTo(y.getOrElse(i) { 0L })
            if (d != 0) return if (d < 0) -1 else 1
        }
        return 0
    }

    private fun parts(version: String?): List<Long> =
        version.orEmpty().split(Regex("\\D+")).filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: 0L }
}

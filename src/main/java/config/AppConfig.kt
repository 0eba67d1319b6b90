/*
 * App-side switches and codes of the digital-human screens: the work types of the two upload
 * editions (the dictionary the upload and list screens look them up in), the statuses in which a
 * digital human is finished and can be used (write with it, put it on the featured shelf), and
 * whether the featured shelf is offered at all.
 */
package config

object AppConfig {
    /** Edition name -> the workType a digital human of that edition is uploaded and listed under. */
    private val DICTIONARY: Map<String, Any> = mapOf(
        "Original_Edition" to 2031,
        "Green_Screen" to 2032
    )

    /** Trained (200) or finished (300): no training or payment is pending any more. */
    private val NO_DRAW_STATUSES: Set<Int> = setOf(200, 300)

    @JvmStatic
    fun dictionary(): Map<String, Any> = DICTIONARY

    @JvmStatic
    fun noDrawStatuses(): Set<Int> = NO_DRAW_STATUSES

    @JvmStatic
    fun isShelfEnabled(): Boolean = true
}

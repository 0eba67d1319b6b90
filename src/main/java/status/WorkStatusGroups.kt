/*
 * The groups of a work's workResultStatus as the server reports it: pending (queued or being
 * made), succeeded, failed (failed, rejected, model invalid) and expired (waiting for payment,
 * shown as "Need Pay"). A status in none of them is unknown.
 */
package status

object WorkStatusGroups {
    private val PENDING = setOf(100, 101, 110, 120, 121)
    private val SUCCEEDED = setOf(200, 300)
    private val FAILED = setOf(196, 197, 199)
    private val EXPIRED = setOf(80)

    fun pending(): Set<Int> = PENDING

    fun succeeded(): Set<Int> = SUCCEEDED

    fun failed(): Set<Int> = FAILED

    fun expired(): Set<Int> = EXPIRED
}

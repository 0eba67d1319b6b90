/*
 * Stand-in for RxHttp (not served here): a download's progress, as percent (0..100) and bytes.
 */
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) {
    override fun toString() = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

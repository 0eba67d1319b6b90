/*
 * Lets a thread block until a coroutine finishes. resumeWith stores the result and wakes waiters
 * under this object's monitor, and await waits for that result and rethrows any failure.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }

    /**
     * 阻塞线程
     *
     * @throws InterruptedException
     */
    @Throws(InterruptedException::class)
    fun await() {
        synchronized(this) {
            // The loop rechecks result, so a spurious wakeup cannot end the wait early.
            while (result == null) {
                (this as Object).wait()
            }
            result!!.getOrThrow() // Unit
        }
    }
}

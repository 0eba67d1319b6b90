/*
 * Stand-in for RxHttp (not served here): a request (or chain) that a coroutine awaits.
 */
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}

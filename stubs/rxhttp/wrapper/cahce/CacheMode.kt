/*
 * Stand-in for RxHttp (not served here): how RxHttpPlugins' response cache is used. The package name
 * is spelt as the library spells it.
 */
package rxhttp.wrapper.cahce

enum class CacheMode {
    /** No cache: every request goes to the network. */
    ONLY_NETWORK,

    /** Network first; a successful body is written to the cache, and read back when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

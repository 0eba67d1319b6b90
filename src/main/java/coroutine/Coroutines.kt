/*
 * Thread hops for suspend code: webIO runs a (network or disk) block on the IO dispatcher and
 * returns its result; launchMain runs a block on the main thread from any coroutine.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> webIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> launchMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

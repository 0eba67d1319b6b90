/*
 * Stand-in for RxHttp (not served here): the coroutine and Observable extensions that rxhttp-compiler
 * generates. toAwaitResponse/toObservableResponse parse through the app's parser annotated
 * @Parser(name = "Response"), com.alneza.huitun.network.ResponseParser, made with its (Type)
 * constructor for the full type T, as the generated code does. Awaits run on an IO thread and
 * cancelling the coroutine cancels the call.
 */
package rxhttp

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser

/** The parser class generated code uses for the "Response" forms. */
private const val RESPONSE_PARSER = "com.alneza.huitun.network.ResponseParser"

private val responseParserConstructor by lazy { Class.forName(RESPONSE_PARSER).getConstructor(Type::class.java) }

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> responseParser(type: Type): Parser<T> = try {
    responseParserConstructor.newInstance(type) as Parser<T>
} catch (e: InvocationTargetException) {
    throw e.targetException
}

/** One request, awaited: sends it, parses the reply with [parser]. */
private class CallAwait<T>(val http: RxHttp<*>, val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = http.runCall { call -> parser.onParse(RxHttpPlugins.execute(call, true)) }
}

fun <T> RxHttp<*>.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp<*>.toAwaitResponse(): Await<T> = toAwait(responseParser(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any> RxHttp<*>.toObservableResponse(): ObservableCall<T> =
    toObservable(responseParser(typeOf<T>().javaType))

/**
 * Downloads to [destPath] (continuing a partial file when [append]) and returns the path. Progress
 * goes through a buffer of [capacity] (older values dropped when full) to [progress], which runs in
 * the awaiting coroutine's context.
 */
fun RxHttp<*>.toDownloadAwait(
    destPath: String, append: Boolean, capacity: Int, progress: suspend (Progress) -> Unit
): Await<String> = object : Await<String> {
    override suspend fun await(): String = coroutineScope {
        val channel = Channel<Progress>(capacity.coerceAtLeast(1), BufferOverflow.DROP_OLDEST)
        launch { for (p in channel) progress(p) }
        val start = java.io.File(destPath).let { if (append && it.isFile) it.length() else 0L }
        try {
            runCall(start) { call -> RxHttp.downloadToFile(call, destPath) { channel.trySend(it) } }
        } finally {
            channel.close()
        }
    }
}

/** The result, or null when the request fails (a coroutine cancel still cancels). */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    onCatch?.invoke(e)
    null
}

/**
 * Awaits up to [times] times, [period] ms apart, and returns the first result that [stop] accepts,
 * or the last one. A failure ends it at once; so does RxHttpPlugins.cancelAll(tag) for the
 * request's tag (IOException "Canceled").
 */
fun <T> Await<T>.repeat(times: Long, period: Long, stop: suspend (T) -> Boolean): Await<T> {
    val source = this
    return object : Await<T> {
        override suspend fun await(): T {
            val tag = (source as? CallAwait<*>)?.http?.param?.tag
            val since = RxHttpPlugins.cancelStamp(tag)
            var count = 0L
            while (true) {
                val value = source.await()
                count++
                if (count >= times || stop(value)) return value
                delay(period)
                if (RxHttpPlugins.cancelStamp(tag) != since) throw IOException("Canceled")
            }
        }
    }
}

/** The "Response" parser for [type], as the generated code names it. */
fun <T> wrapResponseParser(type: Type): Parser<T> = responseParser(type)

/*
 * Stand-in for RxHttp (not served here): the global settings every RxHttp request uses: the OkHttp
 * client, debug logging, the response cache, the converter and the common-parameter hook; and
 * cancelling requests by tag. init() returns the settings object so the rest can be chained.
 */
package rxhttp

import android.util.Log
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.FastJsonConverter
import rxhttp.wrapper.param.Param

class RxHttpPlugins private constructor() {

    /** Logs each request and its status (tag "RxHttp") when [debug] is true. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins {
        Companion.debug = debug
        return this
    }

    /** Keeps bodies of successful replies under [directory], at most [maxSize] bytes (oldest go first). */
    fun setCache(directory: File, maxSize: Long, cacheMode: CacheMode): RxHttpPlugins {
        cacheDir = directory
        cacheMaxSize = maxSize
        Companion.cacheMode = cacheMode
        return this
    }

    fun setConverter(converter: IConverter): RxHttpPlugins {
        Companion.converter = converter
        return this
    }

    /** [callback] gets the parameters of every request (unless turned off for it) just before it is sent. */
    fun setOnParamAssembly(callback: (Param) -> Unit): RxHttpPlugins {
        onParamAssembly = callback
        return this
    }

    companion object {
        private val plugins = RxHttpPlugins()
        private const val TAG = "RxHttp"

        @Volatile
        private var client: OkHttpClient? = null
        @Volatile
        private var converter: IConverter = FastJsonConverter.create()
        @Volatile
        private var onParamAssembly: ((Param) -> Unit)? = null
        @Volatile
        private var debug = false
        @Volatile
        private var cacheDir: File? = null
        private var cacheMaxSize = 0L
        @Volatile
        private var cacheMode = CacheMode.ONLY_NETWORK
        private val cancelStamps = ConcurrentHashMap<Any, Long>()
        private val stamp = AtomicLong()

        @JvmStatic
        fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
            client = okHttpClient
            return plugins
        }

        /** Cancels the queued and running calls whose request carries [tag]; polls on it stop too. */
        @JvmStatic
        fun cancelAll(tag: Any?) {
            if (tag == null) return
            cancelStamps[tag] = stamp.incrementAndGet()
            val dispatcher = getOkHttpClient().dispatcher
            (dispatcher.queuedCalls() + dispatcher.runningCalls())
                .filter { it.request().tag() == tag }
                .forEach { it.cancel() }
        }

        fun getOkHttpClient(): OkHttpClient =
            client ?: synchronized(this) { client ?: OkHttpClient().also { client = it } }

        fun getConverter(): IConverter = converter

        internal fun assemble(param: Param) {
            if (param.assemblyEnabled) onParamAssembly?.invoke(param)
        }

        /** A number that changes each time [tag] is cancelled. */
        internal fun cancelStamp(tag: Any?): Long = tag?.let { cancelStamps[it] } ?: 0L

        /**
         * Runs [call]. When [cacheable] and the cache is in REQUEST_NETWORK_FAILED_READ_CACHE mode, a
         * successful body is stored, and a network failure (not a cancel) answers from the store.
         */
        internal fun execute(call: Call, cacheable: Boolean): Response {
            val request = call.request()
            val dir = cacheDir
            val key = if (cacheable && dir != null && cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) cacheKey(request) else null
            val cacheFile = key?.let { File(dir, md5(it)) }
            if (debug) Log.d(TAG, "--> ${request.method} ${request.url}")
            val response = try {
                call.execute()
            } catch (e: IOException) {
                if (debug) Log.d(TAG, "<-- failed ${request.url}: $e")
                if (cacheFile != null && !call.isCanceled() && cacheFile.isFile) return fromCache(request, cacheFile)
                throw e
            }
            if (debug) Log.d(TAG, "<-- ${response.code} ${request.url}")
            if (cacheFile == null || !response.isSuccessful) return response
            val body = response.body ?: return response
            val type = body.contentType()
            val bytes = body.use { it.bytes() }
            runCatching { store(cacheFile, bytes) }
            return response.newBuilder().body(bytes.toResponseBody(type)).build()
        }

        /** Method, URL and form fields (sorted), or null for bodies that are not plain forms. */
        private fun cacheKey(request: Request): String? {
            val body = request.body ?: return "${request.method} ${request.url}"
            if (body !is FormBody) return null
            val fields = (0 until body.size).map { body.name(it) + "=" + body.value(it) }.sorted()
            return "${request.method} ${request.url} ${fields.joinToString("&")}"
        }

        private fun fromCache(request: Request, file: File): Response =
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK (cache)")
                .body(file.readBytes().toResponseBody(null)).build()

        private fun store(file: File, bytes: ByteArray) {
            val dir = file.parentFile ?: return
            dir.mkdirs()
            file.writeBytes(bytes)
            val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
            var total = files.sumOf { it.length() }
            for (old in files) {
                if (total <= cacheMaxSize || old == file) continue
                total -= old.length()
                old.delete()
            }
        }

        private fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/*
 * Stand-in for RxHttp (not served here): the request builder that rxhttp-compiler generates, over
 * OkHttp. get/postForm/postJson start a request; add(...) adds fields; a relative URL is joined, when
 * sent, to the value of the @DefaultDomain field of com.alneza.huitun.network.Url (read each time,
 * so a changed Url.baseUrl takes effect). Observable forms (RxJava 3) run on an IO thread and emit
 * there; after onMainProgress, progress and results are delivered on the main thread.
 */
package rxhttp

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.util.ParameterizedTypeImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response
import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.entity.OutputStreamWrapper
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser

abstract class RxHttp<R : RxHttp<R>> protected constructor(@JvmField val param: Param) {

    @Suppress("UNCHECKED_CAST")
    private fun self(): R = this as R

    fun add(key: String, value: Any?): R {
        param.add(key, value)
        return self()
    }

    /** false: the common parameters of RxHttpPlugins.setOnParamAssembly are not added. */
    fun setAssemblyEnabled(enabled: Boolean): R {
        param.assemblyEnabled = enabled
        return self()
    }

    /** The OkHttp request tag, used by RxHttpPlugins.cancelAll(tag). */
    fun tag(tag: Any?): R {
        param.tag = tag
        return self()
    }

    /** Same as [tag] (the form DrawStyleApi calls). */
    fun setTag(tag: Any?): R = tag(tag)

    fun <T : Any> toObservable(parser: Parser<T>): ObservableCall<T> =
        ObservableCall({ newCall() }) { call, _ -> parser.onParse(RxHttpPlugins.execute(call, true)) }

    /** Generated from @Parser(name = "Response", wrappers = [List::class]): data is a List<T>. */
    fun <T : Any> toObservableResponseList(clazz: Class<T>): ObservableCall<MutableList<T>> =
        toObservable(responseParser(ParameterizedTypeImpl(arrayOf(clazz), null, List::class.java)))

    /**
     * The RxJava 2 form of toObservableResponse, for callers that declare an io.reactivex.Observable
     * result and let the type be inferred from it. Calls with an explicit type argument take the
     * RxJava 3 extension rxhttp.toObservableResponse<T>().
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T : Any, O : io.reactivex.Observable<T>> toObservableResponse(): O =
        toRxJava2(toObservable(responseParser<T>(typeOf<T>().javaType))) as O

    /** Downloads to [destPath]; with [append], an existing partial file is continued (Range). Emits the path. */
    fun toDownloadObservable(destPath: String, append: Boolean): ObservableCall<String> =
        ObservableCall({ newCall(rangeStart(destPath, append)) }) { call, progress ->
            downloadToFile(call, destPath, progress)
        }

    /** Downloads into the stream the factory opens; emits the factory's result. */
    fun <T : Any> toDownloadObservable(factory: OutputStreamFactory<T>): ObservableCall<T> =
        ObservableCall({ newCall() }) { call, progress ->
            val response = RxHttpPlugins.execute(call, false)
            writeBody(response, 0L, progress) { factory.openOutputStream(it) }
        }

    @PublishedApi
    internal fun <T : Any> toRxJava2(source: Observable<T>): io.reactivex.Observable<T> =
        io.reactivex.Observable.create { emitter ->
            val disposable = source.subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
            emitter.setCancellable { disposable.dispose() }
        }

    /** A new OkHttp call for this request: a copy of its parameters, assembled, on the current domain. */
    internal fun newCall(rangeStart: Long = 0L): Call {
        val copy = param.copy()
        RxHttpPlugins.assemble(copy)
        if (rangeStart > 0) copy.addHeader("Range", "bytes=$rangeStart-")
        return RxHttpPlugins.getOkHttpClient().newCall(copy.buildRequest(resolveUrl(copy.url)))
    }

    /** Runs [block] with a new call on an IO thread; cancelling the coroutine cancels the call. */
    internal suspend fun <T> runCall(rangeStart: Long = 0L, block: (Call) -> T): T {
        val call = newCall(rangeStart)
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            IO.execute {
                try {
                    cont.resumeWith(Result.success(block(call)))
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                }
            }
        }
    }

    companion object {
        /** The class whose @DefaultDomain field holds the base URL (as the generated code knows it). */
        private const val DOMAIN_HOLDER = "com.alneza.huitun.network.Url"
        internal val IO = Dispatchers.IO.asExecutor()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private val defaultDomain: Field? by lazy {
            runCatching {
                Class.forName(DOMAIN_HOLDER).declaredFields.firstOrNull {
                    Modifier.isStatic(it.modifiers) && it.isAnnotationPresent(DefaultDomain::class.java)
                }?.apply { isAccessible = true }
            }.getOrNull()
        }

        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(Param("GET", url, Param.NO_BODY))

        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(Param("POST", url, Param.FORM))

        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(Param("POST", url, Param.JSON))

        internal fun resolveUrl(url: String): String {
            if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
            val domain = defaultDomain?.get(null) as? String ?: return url
            return when {
                domain.endsWith("/") && url.startsWith("/") -> domain + url.substring(1)
                domain.endsWith("/") || url.startsWith("/") -> domain + url
                else -> "$domain/$url"
            }
        }

        internal fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
        }

        private fun rangeStart(destPath: String, append: Boolean): Long {
            val file = File(destPath)
            return if (append && file.isFile) file.length() else 0L
        }

        /** GET into a file; continues the file when the server answers a Range request with 206. */
        internal fun downloadToFile(call: Call, destPath: String, progress: ((Progress) -> Unit)?): String {
            val response = RxHttpPlugins.execute(call, false)
            val file = File(destPath)
            if (response.code == 416 && file.isFile) {
                response.close()
                progress?.invoke(Progress(100, file.length(), file.length()))
                return destPath
            }
            val offset = if (response.code == 206 && file.isFile) file.length() else 0L
            return writeBody(response, offset, progress) {
                file.parentFile?.mkdirs()
                OutputStreamWrapper(destPath, FileOutputStream(file, offset > 0))
            }
        }

        /** Writes a successful body to the opened stream, reporting each new whole percent. */
        internal fun <T> writeBody(
            response: Response, offset: Long, progress: ((Progress) -> Unit)?,
            open: (Response) -> OutputStreamWrapper<T>
        ): T {
            response.use {
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
                val body = response.body ?: throw IOException("empty response for ${response.request.url}")
                val length = body.contentLength()
                val total = if (length >= 0) offset + length else -1L
                var done = offset
                var last = -1
                val target = open(response)
                target.os.use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent != last) {
                                    last = percent
                                    progress?.invoke(Progress(percent, done, total))
                                }
                            }
                        }
                    }
                }
                if (last != 100) progress?.invoke(Progress(100, done, if (total > 0) total else done))
                return target.result
            }
        }
    }
}

class RxHttpNoBodyParam(param: Param) : RxHttp<RxHttpNoBodyParam>(param)

class RxHttpJsonParam(param: Param) : RxHttp<RxHttpJsonParam>(param)

class RxHttpFormParam(param: Param) : RxHttp<RxHttpFormParam>(param) {
    /** Sends the form as multipart/form-data. */
    fun setMultiForm(): RxHttpFormParam {
        param.multipart = true
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        param.addFile(key, file)
        return this
    }
}

/**
 * A request as an RxJava 3 Observable: each subscription sends it once, emits the result and
 * completes; disposing cancels the call.
 */
class ObservableCall<T : Any> internal constructor(
    private val newCall: () -> Call,
    private val progress: Consumer<Progress>?,
    private val work: (Call, ((Progress) -> Unit)?) -> T
) : Observable<T>() {

    internal constructor(newCall: () -> Call, work: (Call, ((Progress) -> Unit)?) -> T) : this(newCall, null, work)

    /** Progress (downloads) goes to [consumer] on the main thread, and so do the result and error. */
    fun onMainProgress(consumer: Consumer<Progress>): ObservableCall<T> = ObservableCall(newCall, consumer, work)

    override fun subscribeActual(observer: Observer<in T>) {
        val call: Call
        try {
            call = newCall()
        } catch (e: Throwable) {
            observer.onSubscribe(Disposable.disposed())
            observer.onError(e)
            return
        }
        val disposable = Disposable.fromAction { call.cancel() }
        observer.onSubscribe(disposable)
        val onMain = progress != null
        val deliver: (() -> Unit) -> Unit = { if (onMain) RxHttp.onMain(it) else it() }
        RxHttp.IO.execute {
            try {
                val sink: ((Progress) -> Unit)? = progress?.let { consumer ->
                    { p: Progress -> RxHttp.onMain { if (!disposable.isDisposed) consumer.accept(p) } }
                }
                val value = work(call, sink)
                deliver {
                    if (!disposable.isDisposed) {
                        observer.onNext(value)
                        observer.onComplete()
                    }
                }
            } catch (e: Throwable) {
                deliver { if (!disposable.isDisposed) observer.onError(e) }
            }
        }
    }
}

/*
 * Stand-in for RxHttp (not served here): one request's parameters. add() puts a field in the query
 * (GET), the form (postForm, multipart once setMultiForm or a file is added) or the JSON object
 * (postJson); a null value is left out. RxHttpPlugins' setOnParamAssembly callback gets a copy of the
 * Param of each call before it is sent, unless assembly is turned off for the request.
 */
package rxhttp.wrapper.param

import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.RxHttpPlugins

class Param internal constructor(
    /** "GET" or "POST". */
    private val method: String,
    /** The URL as given: absolute, or a path joined to the default domain when sent. */
    val url: String,
    private val body: Int
) {
    private val fields = ArrayList<Pair<String, Any>>()
    private val files = ArrayList<Pair<String, File>>()
    private val headers = ArrayList<Pair<String, String>>()
    internal var multipart = false
    internal var assemblyEnabled = true
    internal var tag: Any? = null

    fun add(key: String, value: Any?): Param {
        if (value != null) fields.add(key to value)
        return this
    }

    internal fun addFile(key: String, file: File) {
        files.add(key to file)
    }

    internal fun addHeader(name: String, value: String) {
        headers.add(name to value)
    }

    internal fun copy(): Param = Param(method, url, body).also {
        it.fields.addAll(fields); it.files.addAll(files); it.headers.addAll(headers)
        it.multipart = multipart; it.assemblyEnabled = assemblyEnabled; it.tag = tag
    }

    internal fun buildRequest(fullUrl: String): Request {
        val builder = Request.Builder().tag(tag)
        headers.forEach { builder.addHeader(it.first, it.second) }
        when {
            body == NO_BODY -> {
                val url = fullUrl.toHttpUrl().newBuilder()
                fields.forEach { url.addQueryParameter(it.first, it.second.toString()) }
                return builder.url(url.build()).get().build()
            }
            body == JSON -> {
                val map = LinkedHashMap<String, Any>()
                fields.forEach { map[it.first] = it.second }
                return builder.url(fullUrl).post(RxHttpPlugins.getConverter().convert(map)).build()
            }
        }
        val requestBody: RequestBody = if (multipart || files.isNotEmpty()) {
            val multi = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { multi.addFormDataPart(it.first, it.second.toString()) }
            files.forEach { (key, file) ->
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                multi.addFormDataPart(key, file.name, file.asRequestBody(type.toMediaType()))
            }
            multi.build()
        } else {
            val form = FormBody.Builder()
            fields.forEach { form.add(it.first, it.second.toString()) }
            form.build()
        }
        return builder.url(fullUrl).post(requestBody).build()
    }

    override fun toString() = "$method $url " + fields.joinToString(", ", "{", "}") { "${it.first}=${it.second}" }

    internal companion object {
        const val NO_BODY = 0
        const val FORM = 1
        const val JSON = 2
    }
}

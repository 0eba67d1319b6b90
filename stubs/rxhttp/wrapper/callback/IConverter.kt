/*
 * Stand-in for RxHttp (not served here): turns response bodies into objects and objects into JSON
 * request bodies.
 */
package rxhttp.wrapper.callback

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface IConverter {
    /** Reads the whole body as [type]; [needDecodeResult] is passed on for converters that decrypt. */
    @Throws(IOException::class)
    fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T

    /** Writes [value] as a request body (postJson). */
    @Throws(IOException::class)
    fun <T> convert(value: T): RequestBody
}

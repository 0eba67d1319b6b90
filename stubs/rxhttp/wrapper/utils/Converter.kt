/*
 * Stand-in for RxHttp (not served here): reads a response body as rawType<types...> with the
 * converter set in RxHttpPlugins (fastjson here). A non-2xx status is an IOException.
 */
package rxhttp.wrapper.utils

import com.alibaba.fastjson.util.ParameterizedTypeImpl
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins

object Converter {
    @JvmStatic
    @Throws(IOException::class)
    fun <T> convertTo(response: Response, rawType: Type, vararg types: Type): T {
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} ${response.message} for ${response.request.method} ${response.request.url}")
        }
        val body = response.body ?: throw IOException("empty response for ${response.request.url}")
        val type = if (types.isEmpty()) rawType else ParameterizedTypeImpl(arrayOf(*types), null, rawType)
        return RxHttpPlugins.getConverter().convert(body, type, false)
    }
}

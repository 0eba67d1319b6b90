/*
 * Stand-in for RxHttp's converter-fastjson (not served here): bodies are read with fastjson (a String
 * type gets the text as it is), and postJson bodies written with it.
 */
package rxhttp.wrapper.converter

import com.alibaba.fastjson.JSON
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter

class FastJsonConverter private constructor() : IConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T {
        val text = body.use { it.string() }
        if (type == String::class.java) return text as T
        return JSON.parseObject<T>(text, type) ?: throw IOException("empty JSON body for $type")
    }

    override fun <T> convert(value: T): RequestBody =
        JSON.toJSONString(value).toRequestBody(JSON_TYPE)

    companion object {
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): FastJsonConverter = FastJsonConverter()
    }
}

/*
 * Stand-in for RxHttp (not served here): a response that arrived but does not carry a usable result.
 * errorCode is the server's code as text (parsers throw it with the envelope's code and message).
 */
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message) {
    /** The request that got this reply, for logs: method and URL. */
    private val requestInfo: String? = response?.request?.let { "${it.method} ${it.url}" }

    override fun getLocalizedMessage(): String? = message

    override fun toString(): String = "ParseException(errorCode=$errorCode, message=$message, request=$requestInfo)"
}

/*
 * Stand-in for RxHttp (not served here): turns one okhttp3.Response into a result.
 */
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/*
 * Stand-in for RxHttp (not served here): where a download's body is written when it is not a plain
 * file path (for example a MediaStore Uri). The download asks for the stream once the response
 * headers are in, writes the body to it, closes it and returns the wrapper's result.
 */
package rxhttp.wrapper.callback

import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.entity.OutputStreamWrapper

abstract class OutputStreamFactory<T> {
    @Throws(IOException::class)
    abstract fun openOutputStream(response: Response): OutputStreamWrapper<T>
}

/*
 * Stand-in for RxHttp (not served here): the stream an OutputStreamFactory opened, with the result
 * the download returns when the body is written (a Uri, a path...).
 */
package rxhttp.wrapper.entity

import java.io.OutputStream

class OutputStreamWrapper<T>(val result: T, val os: OutputStream)

/*
 * A failed request as the app shows it: the code and message it failed with. The server's own
 * failures arrive as RxHttp's ParseException (code and message from the reply; -1 means "no data")
 * or as a ResponseThrowable; anything else is classed by its kind (no network, timeout, bad
 * certificate, unreadable reply) with that kind's code and message.
 */
package com.zt.commonlib.network

import java.io.IOException
import java.io.InterruptedIOException
import javax.net.ssl.SSLException
import rxhttp.wrapper.exception.ParseException
import toast.ToastUtil

class UploadError(val throwable: Throwable) {
    val code: Int
    val message: String

    init {
        var errorCode: Int
        var errorMessage: String?
        when (throwable) {
            is ParseException -> {
                errorCode = throwable.errorCode.toIntOrNull() ?: ErrorType.PARSE_ERROR.code
                errorMessage = throwable.message
            }
            is ResponseThrowable -> {
                errorCode = throwable.code
                errorMessage = throwable.msg
            }
            is SSLException -> {
                errorCode = ErrorType.SSL_ERROR.code
                errorMessage = ErrorType.SSL_ERROR.message
            }
            // SocketTimeoutException is an InterruptedIOException.
            is InterruptedIOException -> {
                errorCode = ErrorType.TIMEOUT_ERROR.code
                errorMessage = ErrorType.TIMEOUT_ERROR.message
            }
            is IOException -> {
                errorCode = ErrorType.NETWORK_ERROR.code
                errorMessage = ErrorType.NETWORK_ERROR.message
            }
            is com.alibaba.fastjson.JSONException, is org.json.JSONException -> {
                errorCode = ErrorType.PARSE_ERROR.code
                errorMessage = ErrorType.PARSE_ERROR.message
            }
            else -> {
                errorCode = ErrorType.UNKNOWN.code
                errorMessage = throwable.message
            }
        }
        code = errorCode
        message = if (errorMessage.isNullOrEmpty()) ErrorType.UNKNOWN.message else errorMessage
    }

    fun code(): Int = code

    /** Other names the view models read the message and the code by. */
    val msg: String get() = message
    val errMsg: String get() = message
    val errorMsg: String get() = message
    val errorMessage: String get() = message
    fun errorMessage(): String = message
    val errorCode: Int get() = code
    fun errorCode(): Int = code

    fun showMessage() {
        ToastUtil.show(message)
    }

    /**
     * Shows the message, except for -1, which only says there is no (more) data.
     */
    fun handle() {
        if (code != -1) {
            showMessage()
        }
    }
}

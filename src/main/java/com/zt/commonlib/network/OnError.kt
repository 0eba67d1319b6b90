/*
 * Error consumer for RxJava subscriptions: turns the Throwable into an UploadError and hands it to
 * handleError.
 */
package com.zt.commonlib.network

import io.reactivex.rxjava3.functions.Consumer

fun interface OnError : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleError(UploadError(throwable))
    }

    fun handleError(error: UploadError)
}

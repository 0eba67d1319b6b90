/*
 * The server's reply envelope as commonlib reads it: a code, a message and the data.
 */
package com.zt.commonlib.base

class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)

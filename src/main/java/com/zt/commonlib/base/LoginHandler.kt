package com.zt.commonlib.base

/**
 * What the HTTP layer does when the server no longer knows the session: forget the stored login
 * (clearUserInfo) and ask the user to log in again (login). Both answer whether they did it.
 */
interface LoginHandler {
    fun login(): Boolean

    fun clearUserInfo(): Boolean
}

package com.zt.commonlib.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

/**
 * Global handler of the server's replies, registered with the HTTP setup. A reply whose code says
 * the session is gone (the user must log in again) clears the stored login and opens the log-in
 * screen through the login handler, on the main thread; replies within a short time of that
 * (parallel requests failing together) open it only once. Other codes are left to the caller.
 */
open class CommonHandler {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var lastLoginAt = 0L

    /** Returns true when the reply was handled here. */
    open fun onResult(code: Int, message: String?, loginHandler: LoginHandler?): Boolean {
        if (code != SESSION_EXPIRED || loginHandler == null) return false
        mainHandler.post {
            val now = SystemClock.elapsedRealtime()
            if (lastLoginAt != 0L && now - lastLoginAt < LOGIN_DEBOUNCE_MS) return@post
            lastLoginAt = now
            loginHandler.clearUserInfo()
            try {
                loginHandler.login()
            } catch (e: RuntimeException) {
                // No screen to open it from (the app is in the background): the next start asks.
                Log.w("CommonHandler", "log-in screen not opened: $message", e)
            }
        }
        return true
    }

    companion object {
        /** The server's code for "not logged in / session expired". */
        const val SESSION_EXPIRED = 1001
        private const val LOGIN_DEBOUNCE_MS = 2000L
    }
}

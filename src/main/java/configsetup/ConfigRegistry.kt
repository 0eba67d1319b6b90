package configsetup

import android.app.Application
import com.zt.commonlib.base.BaseApplication
import httpsetup.HttpSetup

/**
 * Holds the HTTP setup the running app registered at start and passes each server reply that is
 * not a success to its handler (the network layer calls onResult). A setup belongs to the app that
 * registered it: replies reaching another application instance (a new one in the same process)
 * are left alone until that one registers its own.
 */
object ConfigRegistry {
    @Volatile
    var httpSetup: HttpSetup? = null
        private set

    @Volatile
    private var owner: Application? = null

    fun register(setup: HttpSetup) {
        owner = BaseApplication.getInstance()
        httpSetup = setup
    }

    @JvmStatic
    fun onResult(code: Int, message: String?): Boolean {
        val setup = httpSetup ?: return false
        if (owner !== BaseApplication.getInstance()) return false
        return setup.handler?.onResult(code, message, setup.loginFactory) ?: false
    }
}

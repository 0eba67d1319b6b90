package configsetup

import httpsetup.HttpSetup

/**
 * Holds the HTTP setup App registered at start and passes each server reply to its handler
 * (the network layer calls onResult for every reply that is not a success).
 */
object ConfigRegistry {
    @Volatile
    var httpSetup: HttpSetup? = null
        private set

    fun register(setup: HttpSetup) {
        httpSetup = setup
    }

    @JvmStatic
    fun onResult(code: Int, message: String?): Boolean {
        val setup = httpSetup ?: return false
        return setup.handler?.onResult(code, message, setup.loginFactory) ?: false
    }
}

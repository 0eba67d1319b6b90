package httpsetup

import com.zt.commonlib.base.CommonHandler
import com.zt.commonlib.base.LoginHandler

/**
 * The app's HTTP setup as App registers it: the reply handler, the log-in handler it calls when
 * the session is gone, and two numeric types whose meaning the app does not show (App sets both
 * to 2; nothing in this build reads them).
 */
class HttpSetup {
    var handler: CommonHandler? = null
    var primaryType: Int? = null
    var secondaryType: Int? = null
    var loginFactory: LoginHandler? = null
}

package appmanager

import android.app.Activity
import android.app.Application
import android.util.Log

/**
 * The app's reaction to moving between foreground and background: it notes the change with the
 * screen it happened on (the app has no other work to do at these moments).
 */
class AppCallback(private val app: Application) {

    fun onForeground(activity: Activity) {
        Log.i(app.packageName, "foreground at ${activity.javaClass.simpleName}")
    }

    fun onBackground(activity: Activity) {
        Log.i(app.packageName, "background from ${activity.javaClass.simpleName}")
    }
}

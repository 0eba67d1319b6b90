package appmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Keeps the app's open activities (newest last) and whether the app is in the foreground, and
 * tells the callback when it comes to the foreground or goes to the background. init takes the
 * Log priority (android.util.Log.DEBUG = 3 ...) at which these changes are logged.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<WeakReference<Activity>>()
    private var started = 0
    private var logPriority = Log.INFO
    private var callback: AppCallback? = null

    fun init(app: Application, logPriority: Int) {
        this.logPriority = logPriority
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun setCallback(callback: AppCallback?) {
        this.callback = callback
    }

    fun isForeground(): Boolean = started > 0

    fun topActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    /** Closes every open activity (log-out, exit). */
    fun finishAll() {
        activities.mapNotNull { it.get() }.forEach { it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
        log("created ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            log("app in foreground")
            callback?.onForeground(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) {
            log("app in background")
            callback?.onBackground(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun log(text: String) {
        Log.println(logPriority, "AppManager", text)
    }

    companion object {
        @JvmStatic
        val instance by lazy { AppManager() }
    }
}

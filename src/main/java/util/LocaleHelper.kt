package util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: "default" (the system's), "zh-rCN", "zh-rHK" or "en", kept in the app's
 * preferences by the settings screen and applied to every activity's context.
 */
object LocaleHelper {
    private const val PREFS = "locale_helper"
    private const val KEY_LANGUAGE = "language"
    private val systemLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun setLocale(context: Context, lang: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, lang).apply()
        Locale.setDefault(localeOf(lang))
    }

    /** The language sent to the server as pfLang, e.g. "zh-CN" or "en". */
    @JvmStatic
    fun getLanguage(): String {
        val locale = Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else locale.language + "-" + locale.country
    }

    /** A context whose configuration carries the chosen language. */
    @JvmStatic
    fun wrap(context: Context?): Context? {
        if (context == null) return null
        val lang = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
            ?: return context
        val locale = localeOf(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /** Applies the chosen language to the application's resources too, for strings read outside an activity. */
    @JvmStatic
    fun attach(context: Context?) {
        val app = context?.applicationContext ?: return
        val lang = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null) ?: return
        val configuration = Configuration(app.resources.configuration)
        configuration.setLocale(localeOf(lang))
        app.resources.updateConfiguration(configuration, app.resources.displayMetrics)
    }

    private fun localeOf(lang: String): Locale = when (lang) {
        "zh-rCN" -> Locale.SIMPLIFIED_CHINESE
        "zh-rHK" -> Locale("zh", "HK")
        "en" -> Locale.ENGLISH
        else -> systemLocale
    }
}

package channel

import android.content.pm.PackageManager
import com.zt.commonlib.base.BaseApplication

/**
 * The build's distribution channel, from the manifest's application meta-data "CHANNEL" ("" when
 * absent). A channel may name several ids separated by commas; getEnabledIds lists them.
 */
object ChannelInfo {

    @JvmStatic
    fun getChannel(): String {
        val context = BaseApplication.getContext() ?: return ""
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getEnabledIds(): List<String> = getChannel().split(',').map { it.trim() }.filter { it.isNotEmpty() }
}

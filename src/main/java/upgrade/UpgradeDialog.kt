package upgrade

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.alneza.huitun.R
import toast.ToastUtil

/**
 * Offers a new version of the app: its title, version and the APK's name; "update" opens the
 * download address (the system hands the APK to the installer). A forced update cannot be put
 * off: the dialog has no cancel button and stays open.
 */
class UpgradeDialog private constructor(private val builder: Builder) {

    private var dialog: AlertDialog? = null

    fun show() {
        val b = builder
        val alert = AlertDialog.Builder(b.activity)
            .setTitle(b.title)
            .setMessage(listOf(b.version, b.apkName).filter { it.isNotEmpty() }.joinToString("\n"))
            .setCancelable(!b.forceUpdate)
            .setPositiveButton(R.string.text_upgrade_now, null)
        if (b.iconRes != 0) alert.setIcon(b.iconRes)
        if (!b.forceUpdate) alert.setNegativeButton(R.string.text_btn_cancel, null)
        dialog = alert.create().apply {
            setOnShowListener {
                // set here so that a forced dialog is not closed by the tap
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { download() }
            }
            show()
        }
    }

    private fun download() {
        try {
            builder.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(builder.downloadUrl)))
            if (!builder.forceUpdate) dialog?.dismiss()
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show(builder.activity.getString(R.string.text_toast_error))
        }
    }

    class Builder(val activity: Activity) {
        var downloadUrl = ""
        var apkName = ""
        @DrawableRes
        var iconRes = 0
        var forceUpdate = false
        var version = ""
        var title = ""

        fun setDownloadUrl(url: String?) = apply { downloadUrl = url.orEmpty() }
        fun setApkName(name: String?) = apply { apkName = name.orEmpty() }
        fun setIconRes(@DrawableRes res: Int) = apply { iconRes = res }
        fun setForceUpdate(force: Boolean) = apply { forceUpdate = force }
        fun setVersion(version: String?) = apply { this.version = version.orEmpty() }
        fun setTitle(title: String?) = apply { this.title = title.orEmpty() }
        fun build() = UpgradeDialog(this)
    }
}

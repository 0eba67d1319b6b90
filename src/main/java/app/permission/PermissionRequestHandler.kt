/*
 * Intercepts XXPermissions requests so the user sees an explanation around the system prompt, and
 * reports the outcome to the caller. launchPermissionRequest builds a rationale from the
 * permissions not yet granted. In portrait with no pending special permission it shows a
 * PermissionDialog popup and starts PermissionFragment at once; otherwise an AlertDialog asks
 * first. The result hooks dismiss that popup and forward results to the caller's
 * OnPermissionCallback. When flag is set on denial, a settings dialog leads to the settings page,
 * whose result either reports a grant or shows the dialog again. popupView and rationaleText are
 * shared across all calls on one instance.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zt.commonlib.R
import com.zt.commonlib.permission.dialog.PermissionDialog
import toast.ToastUtil

class PermissionRequestHandler : IPermissionInterceptor {
    /**
     * Holds the popup from the portrait path so that finishPermissionRequest and the granted and
     * denied hooks can close it.
     */
    private var popupView: BasePopupView? = null
    /**
     * True from launchPermissionRequest until finishPermissionRequest runs.
     */
    private var isRequesting = false
    /**
     * Built once, on the first launch that finds it empty, and reused by every later launch on
     * this instance.
     */
    private var rationaleText = ""

    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        isRequesting = true
        // Only permissions not yet granted feed the rationale and the result of the cancel button.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
        if (TextUtils.isEmpty(rationaleText)) {
            rationaleText = buildRationale(activity, deniedPermissions)
        }

        // 竖屏且没有需要手动授予的特殊权限时，直接申请并显示说明弹窗
        var useDialog = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Example: CAMERA plus MANAGE_EXTERNAL_STORAGE in portrait on Android 10 skips the storage
        // entry, which is below R, so the popup path is kept; on Android 11 with storage not
        // granted, useDialog becomes false.
        if (useDialog) {
            for (permission in allPermissions) {
                if (!XXPermissions.isSpecial(permission)) {
                    continue
                }
                if (XXPermissions.isGranted(activity, permission)) {
                    continue
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    continue
                }
                useDialog = false
                break
            }
        }

        // The popup is shown and the request starts immediately, so the explanation stays on
        // screen above the system prompt until a result hook dismisses it.
        if (useDialog) {
            popupView = XPopup.Builder(activity).asCustom(
                PermissionDialog(activity, rationaleText) { noOp() }
            ).also { it?.show() }
            PermissionFragment.launch(activity, allPermissions as ArrayList<String>, this, callback)
            return
        }

        // Landscape or a pending special permission: nothing is requested until the positive
        // button is pressed, and the cancel dialog cannot be dismissed any other way.
        AlertDialog.Builder(activity)
            .setTitle("重要权限提示")
            .setMessage(rationaleText)
            .setCancelable(false)
            .setPositiveButton("授权") { dialog, which ->
                onRequestAgainClicked(activity, allPermissions, this, callback, dialog, which)
            }
            .setNegativeButton("取消") { dialog, which ->
                onCancelClicked(callback, deniedPermissions, dialog, which)
            }
            .show()
    }

    /**
     * Clears the in-progress flag and closes the portrait popup, if one was shown.
     */
    override fun finishPermissionRequest(activity: Activity, allPermissions: List<String>, flag: Boolean, callback: OnPermissionCallback?) {
        isRequesting = false
        popupView?.dismiss()
    }

    /**
     * The caller gets onDenied first, then a hint is chosen; when flag is set the user is sent
     * towards the settings page, otherwise a toast is enough.
     */
    override fun deniedPermissionRequest(activity: Activity, allPermissions: List<String>, deniedPermissions: List<String>, flag: Boolean, callback: OnPermissionCallback?) {
        popupView?.dismiss()
        callback?.onDenied(deniedPermissions, flag)

        if (flag) {
            // A lone ACCESS_MEDIA_LOCATION only gets a toast, never the settings dialog.
            if (deniedPermissions.size == 1 && Manifest.permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]) {
                ToastUtil.show(activity.getString(R.string.common_permission_media_location_hint_fail))
                return
            }
            showGoToSettingsDialog(activity, allPermissions, deniedPermissions, callback)
            return
        }

        // A single background location or body sensors permission gets a toast naming the system's
        // background option, taken from getBackgroundPermissionLabel.
        if (deniedPermissions.size == 1) {
            val deniedPermission = deniedPermissions[0]
            val backgroundOption = getBackgroundPermissionLabel(activity)
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == deniedPermission) {
                ToastUtil.show(activity.getString(R.string.common_permission_background_location_fail_hint, backgroundOption))
                return
            }
            if (Manifest.permission.BODY_SENSORS_BACKGROUND == deniedPermission) {
                ToastUtil.show(activity.getString(R.string.common_permission_background_sensors_fail_hint, backgroundOption))
                return
            }
        }

        // When getAssignPermissions returns a non-empty list for the denied permissions, the toast
        // names that list through getAssignLabel; an empty list falls back to the generic failure
        // text.
        val tip = if (PermissionNames.getAssignPermissions(activity, deniedPermissions).isNotEmpty()) {
            activity.getString(
                R.string.common_permission_fail_assign_hint,
                PermissionNames.getAssignLabel(
                    activity,
                    PermissionNames.getAssignPermissions(activity, deniedPermissions)
                )
            )
        } else {
            activity.getString(R.string.common_permission_fail_hint)
        }
        ToastUtil.show(tip)
    }

    /**
     * Closes the popup and forwards the granted list and flag unchanged.
     */
    override fun grantedPermissionRequest(activity: Activity, allPermissions: List<String>, grantedPermissions: List<String>, flag: Boolean, callback: OnPermissionCallback?) {
        popupView?.dismiss()
        callback?.onGranted(grantedPermissions, flag)
    }

    /**
     * Delegates to PermissionLabels.describe; only called while rationaleText is still empty.
     */
    private fun buildRationale(context: Context, permissions: List<String>): String {
        return PermissionLabels.describe(context, permissions)
    }

    /**
     * From Android 11 (R) the system's own label for the background option is used; older
     * versions, or an empty system label, fall back to the app's default string.
     */
    private fun getBackgroundPermissionLabel(context: Context): String {
        val label = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.backgroundPermissionOptionLabel.toString()
        } else {
            ""
        }
        return if (TextUtils.isEmpty(label)) {
            context.getString(R.string.common_permission_background_default_option_label)
        } else {
            label
        }
    }

    private fun showGoToSettingsDialog(
        activity: Activity?,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        // Skips the dialog when the activity is gone or finishing, as can happen when this runs
        // again after returning from the settings page.
        if (activity == null || activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        // A single background location or sensors permission names the background option; any
        // other case with a non-empty assign list names those permissions; an empty assign list
        // uses the generic manual-grant text, even for a single background permission.
        val content = if (PermissionNames.getAssignPermissions(activity, deniedPermissions).isNotEmpty()) {
            if (deniedPermissions.size == 1) {
                val deniedPermission = deniedPermissions[0]
                if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == deniedPermission) {
                    activity.getString(
                        R.string.common_permission_manual_assign_fail_background_location_hint,
                        getBackgroundPermissionLabel(activity)
                    )
                } else if (Manifest.permission.BODY_SENSORS_BACKGROUND == deniedPermission) {
                    activity.getString(
                        R.string.common_permission_manual_assign_fail_background_sensors_hint,
                        getBackgroundPermissionLabel(activity)
                    )
                } else {
                    activity.getString(
                        R.string.common_permission_manual_assign_fail_hint,
                        PermissionNames.getAssignLabel(
                            activity,
                            PermissionNames.getAssignPermissions(activity, deniedPermissions)
                        )
                    )
                }
            } else {
                activity.getString(
                    R.string.common_permission_manual_assign_fail_hint,
                    PermissionNames.getAssignLabel(
                        activity,
                        PermissionNames.getAssignPermissions(activity, deniedPermissions)
                    )
                )
            }
        } else {
            activity.getString(R.string.common_permission_manual_fail_hint)
        }

        // The supplied listener starts retryRequest with the denied permissions; the null slot
        // gives the other button no extra action.
        XPopup.Builder(activity).asConfirm(
            activity.getString(R.string.common_permission_alert),
            content,
            activity.getString(R.string.common_permission_goto_setting_page),
            "取消",
            { retryRequest(activity, deniedPermissions, callback, allPermissions, this) },
            null,
            false
        ).show()
    }

    /**
     * Action handed to PermissionDialog; it does nothing, so pressing the popup's button has no
     * effect on the running request.
     */
    private fun noOp() {
    }

    /**
     * Positive button: closes the dialog and starts the runtime request with this handler as
     * interceptor, so results come back through the hooks above.
     */
    private fun onRequestAgainClicked(
        activity: Activity,
        allPermissions: List<String>,
        request: PermissionRequestHandler,
        callback: OnPermissionCallback?,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        PermissionFragment.launch(activity, allPermissions as ArrayList<String>, request, callback)
    }

    /**
     * Cancel button: reports the permissions found denied at launch, with flag false, and no
     * request is made.
     */
    private fun onCancelClicked(
        callback: OnPermissionCallback?,
        deniedPermissions: List<String>,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        callback?.onDenied(deniedPermissions, false)
    }

    /**
     * Opens the settings page for the denied permissions. Returning without them re-checks the
     * full original list and shows the settings dialog again, so the loop repeats until the user
     * grants or cancels. Returning with them reports the whole original list as granted with flag
     * true.
     */
    private fun retryRequest(
        activity: Activity,
        permissions: List<String>,
        listener: OnPermissionCallback?,
        requestAll: List<String>,
        handler: PermissionRequestHandler
    ) {
        XXPermissions.startPermissionActivity(activity, permissions, object : OnPermissionPageCallback {
            override fun onDenied() {
                val stillDenied = XXPermissions.getDenied(activity, requestAll)
                handler.showGoToSettingsDialog(activity, requestAll, stillDenied, listener)
            }

            override fun onGranted() {
                listener?.onGranted(requestAll, true)
            }
        })
    }
}

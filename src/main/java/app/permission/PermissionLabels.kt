/*
 * The rationale shown while permissions are requested: which of them are asked for and why.
 */
package app.permission

import android.content.Context
import com.zt.commonlib.R

object PermissionLabels {

    fun describe(context: Context, permissions: List<String>): String {
        val names = PermissionNames.getAssignPermissions(context, permissions)
        if (names.isEmpty()) {
            return context.getString(R.string.common_permission_message_default)
        }
        return context.getString(R.string.common_permission_message, PermissionNames.getAssignLabel(context, names))
    }
}

/*
 * Names of the permissions the app asks for, as the permission hints show them ("相机", "相册"...):
 * one name per group, so READ_MEDIA_IMAGES and READ_MEDIA_VIDEO both read as the album.
 */
package app.permission

import android.Manifest
import android.content.Context
import com.zt.commonlib.R

object PermissionNames {

    /**
     * The names of the given permissions, each group once, in the order first met; permissions
     * without a name here are left out.
     */
    fun getAssignPermissions(context: Context, permissions: List<String>): List<String> {
        val names = ArrayList<String>()
        for (permission in permissions) {
            val res = nameRes(permission) ?: continue
            val name = context.getString(res)
            if (!names.contains(name)) {
                names.add(name)
            }
        }
        return names
    }

    /**
     * The names joined for one sentence: "相机、相册".
     */
    fun getAssignLabel(context: Context, names: List<String>): String {
        return names.joinToString(context.getString(R.string.common_permission_name_separator))
    }

    private fun nameRes(permission: String): Int? = when (permission) {
        Manifest.permission.CAMERA -> R.string.common_permission_camera
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.ACCESS_MEDIA_LOCATION -> R.string.common_permission_album
        Manifest.permission.READ_MEDIA_AUDIO -> R.string.common_permission_audio
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> R.string.common_permission_storage
        Manifest.permission.RECORD_AUDIO -> R.string.common_permission_microphone
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION -> R.string.common_permission_location
        Manifest.permission.BODY_SENSORS, Manifest.permission.BODY_SENSORS_BACKGROUND -> R.string.common_permission_sensors
        else -> null
    }
}

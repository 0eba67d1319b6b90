/*
 * The bottom sheet that asks where a picture comes from: the camera or the album. Each choice runs
 * its callback (which opens the picker); cancelling only closes the sheet.
 */
@file:JvmName("ChooseImageDialog")

package media.picker

import android.content.Context
import com.lxj.xpopup.XPopup
import com.zt.commonlib.dialog.CommDialogTakePhoto

fun showChooseImageDialog(context: Context, onCamera: () -> Unit, onAlbum: () -> Unit) {
    XPopup.Builder(context).asCustom(CommDialogTakePhoto(context, onCamera, onAlbum)).show()
}

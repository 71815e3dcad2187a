/*
 * RxPermissions consumer that starts the camera when the first requested permission is granted. It
 * creates an image path, wraps it in a FileProvider content URI under the package's ".provider"
 * authority, and launches the capture intent with request code 300. Both the path and the URI are
 * stored on the activity before the launch.
 */
package activity

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer
import utils.FileUtils
import java.io.File

internal class PermissionResultCallback<T>(private val permissions:Array<String>,private val activity:PersonDataActivity): Consumer<Permission> {

    override fun accept(permission: Permission) {
        // Only a grant of the first listed permission opens the camera; denials and grants of any
        // other permission are ignored.
        if (permission.granted && permission.name == permissions.first()) {
            //Open camera.
            activity.photoPath = FileUtils.createImagePath(activity)
            // If createImagePath returns null, no URI is made and the camera is not started.
            activity.photoPath?.let {
                activity.photoUri = FileProvider.getUriForFile(
                    activity, activity.packageName + ".provider",
                    File(it)
                )
                val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
                }
                activity.startActivityForResult(imageCaptureIntent, 300)
            }
        }
    }

}

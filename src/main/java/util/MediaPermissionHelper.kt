package util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The runtime-permission check before saving a capture, and the handling of the request's answer. */
object MediaPermissionHelper {
    fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }

    object PermissionRequester {
        /** Runs onGranted when every requested permission was granted. */
        fun handleResult(activity: Activity, grantResults: IntArray, requestCode: Int, onGranted: Runnable) {
            // An empty result, which a cancelled request gives, never runs onGranted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted.run()
        }
    }
}

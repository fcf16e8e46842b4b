/*
 * Checks runtime permissions, requests them, and handles denials for activities, fragments and
 * Java callers. A Java activity calls JavaSetUpPermission with one of the request codes below. If
 * anything is missing, it asks the system, and the activity's onRequestPermissionsResult forwards
 * to JavaRequestPermissionsResult. That function either reports success to an OnAlertListener or
 * passes the denial to forCheck. forCheck and checkPermissionDeny send the user to the app's
 * settings page when the system will not show a rationale. Otherwise they notify the listener, but
 * only for call-log or phone-state permissions. In both, the first permission in the array decides
 * the outcome.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eltazo.herren_dell1.eltazo.R
import com.google.android.material.snackbar.Snackbar

/**
 * Request codes shared between the request side and the result side; JavaRequestPermissionsResult
 * branches on the last four.
 */
const val REQUEST_OVERLAY_PERMISSION = 1001
const val REQUEST_READ_CALL_LOG = 1002
const val REQUEST_READ_CONTACT = 1003
const val REQUEST_READ_CAMERA = 1004
const val REQUEST_WRITE_EXTERNAL_STORAGE = 1005

/**
 * Returns true only if every listed permission is granted; a fragment with no context yields
 * false, and an empty list yields true.
 */
fun Fragment.checkPermissions(vararg permissions: String): Boolean {
    context?.let { context ->
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    } ?: kotlin.run {
        return false
    }
}

/**
 * Same all-granted check against the activity's base context; on API 23 and above, an empty list
 * yields true.
 */
fun Activity.checkPermissions(vararg permissions: String): Boolean {
    baseContext?.let { context ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.forEach {permission ->
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false
            }
        } else {
            return false
        }
    } ?: kotlin.run {
        return false
    }
    return true
}

/**
 * Only permissions[0] is read, so the array must not be empty. When
 * shouldShowRequestPermissionRationale is false, as after a permanent denial, the user is sent to
 * app settings: by alert dialog if alert is true, else by snackbar. When it is true, the listener
 * gets true only for READ_CALL_LOG or READ_PHONE_STATE; other permissions get no callback.
 */
fun Fragment.checkPermissionDeny(
    permissions: Array<String>,
    id: Int,
    alert: Boolean = false,
    listener: OnAlertListener? = null
) {
    activity?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!it.shouldShowRequestPermissionRationale(permissions[0])) {
                if (alert)
                    it.phoneSettingAlert(id)
                else
                    it.phoneSetting(id)
            } else {
                when(permissions[0]) {
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE -> {
                        listener?.onListener(true)
                    }
                }
            }
        }
    }
}

/**
 * Java entry point; a null activity gives false instead of throwing.
 */
@JvmName("checkPermissionsFromJava")
fun checkPermissions(
    activity: Activity?
    , vararg permissions: String
) : Boolean {
    return activity?.let {
        return activity.checkPermissions(*permissions)
    } ?: kotlin.run {
        false
    }
}

/**
 * Launches the system overlay screen for this package only while drawing over other apps is not
 * yet allowed; the outcome arrives in the launcher's callback, and below API 23 nothing is
 * launched.
 */
@JvmName("requestOverlayPermission")
fun Activity.requestOverlayPermission(overlayResult: ActivityResultLauncher<Intent>) {
    baseContext?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this))
                overlayResult.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)))
        }
    }
}

/**
 * Returns true when everything is already granted. Otherwise it starts the system request with
 * requestCode and returns false, so the real outcome arrives later in onRequestPermissionsResult
 * with that same code. A null activity returns false without requesting.
 */
@JvmName("setUpPermissionFromJava")
fun JavaSetUpPermission(
    activity: Activity?
    , requestCode: Int
    , vararg permissions: String
) : Boolean {
    activity?.let {
        if (activity.checkPermissions(*permissions))
            return true
        else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.requestPermissions(arrayOf(*permissions), requestCode)
        }
    } ?: kotlin.run {
        return false
    }
    return false
}

@JvmName("onRequestPermissionsResultFromJava")
fun JavaRequestPermissionsResult(
    activity: Activity?
    , requestCode: Int
    , permissions: Array<String>
    , grantResults: IntArray
    , resultListener: OnAlertListener?
) {
    // Keeps forCheck's permissions[0] read from indexing an empty array.
    if (permissions.isEmpty()) return
    when (requestCode) {
        REQUEST_WRITE_EXTERNAL_STORAGE -> {
            // Only the first result counts; an interrupted
            // request, with empty arrays, is ignored above.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                resultListener?.onListener(true)
            else {
                // Storage denial uses the snackbar and passes no listener, so nothing is reported
                // back.
                forCheck(activity, permissions = permissions, R.string.permission_read)
            }
        }
        REQUEST_READ_CALL_LOG -> {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                resultListener?.onListener(true)
            else {
                // Call-log denial uses the snackbar and passes the listener, so a denial where the
                // rationale may still be shown reports true.
                forCheck(activity, permissions = permissions, R.string.permission_read_call, false, resultListener)
            }
        }
        REQUEST_READ_CAMERA -> {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                resultListener?.onListener(true)
            else
                activity?.let {
                    forCheck(activity, permissions = permissions, R.string.permission_camera)
                }
        }
        REQUEST_READ_CONTACT -> {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                resultListener?.onListener(true)
            else {
                // Contacts denial uses the alert dialog and passes no listener.
                forCheck(activity, permissions = permissions, R.string.permission_contact, true, null)
            }
        }
    }
}

/**
 * Activity-side twin of checkPermissionDeny, with the same rules for permissions[0], the settings
 * redirect and the listener callback.
 */
private fun forCheck(
    activity: Activity?,
    permissions: Array<String>,
    id: Int,
    alert: Boolean = false,
    listener: OnAlertListener? = null
) {
    activity?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!activity.shouldShowRequestPermissionRationale(permissions[0])) {
                if (alert)
                    activity.phoneSettingAlert(id)
                else
                    activity.phoneSetting(id)
            } else {
                when(permissions[0]) {
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE -> {
                        listener?.onListener(true)
                    }
                }
            }
        }
    }
}

/**
 * Shows a snackbar with the text of string resource id; it stays until dismissed, and its action
 * button opens this app's details page in system settings.
 */
fun Activity.phoneSetting(id: Int) {
    baseContext?.let { context ->
        val snack = Snackbar.make(
            findViewById(android.R.id.content),
            context.getString(id),
            Snackbar.LENGTH_INDEFINITE
        )

        snack.setAction("확인") {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }.show()
    }
}

/**
 * Same settings redirect as phoneSetting, but through a one-button alert from alertShow; the
 * listener opens settings whatever result it receives.
 */
fun Activity.phoneSettingAlert(id: Int) {
    baseContext?.let { context ->
        val message = context.getString(id)
        alertShow(message = message, isOneButton = true, listener = object : OnAlertListener {
            override fun onListener(result: Boolean) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        })
    }
}

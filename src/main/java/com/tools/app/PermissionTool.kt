/*
 * Checks and requests runtime permissions at any point in a FragmentActivity's life, and can open
 * the app's system settings page. request shows the reasons, launches one system prompt for all
 * missing permissions, and reports the outcome through onGranted or onDenied.
 */
package com.tools.app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionTool {
    fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the missing permissions (pairs of permission and the reason shown meanwhile).
     * onDenied gets true when a permission is denied for good, so only the settings can grant it.
     */
    fun request(
        activity: FragmentActivity, permissions: Array<Pair<String, String>>,
        onGranted: () -> Unit, onDenied: (Boolean) -> Unit = {}
    ) {
        val missing = permissions.filter { !hasPermission(it.first) }
        // With nothing missing, onGranted runs at once and neither a prompt nor a Toast appears.
        if (missing.isEmpty()) return onGranted()
        Toast.makeText(activity, missing.joinToString("\n") { it.second }, Toast.LENGTH_LONG).show()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry under a unique key works after the activity has started,
        // unlike registerForActivityResult, but leaves removal to the caller, hence the unregister
        // in the callback.
        launcher = activity.activityResultRegistry.register(
            "permission_" + SystemClock.elapsedRealtimeNanos(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as from a dismissed prompt, counts as denied. The flag is true when
            // some still-missing permission no longer shows a rationale, for example after the
            // user chose not to be asked again.
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
            else onDenied(missing.any { !hasPermission(it.first) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.first) })
        }
        launcher.launch(missing.map { it.first }.toTypedArray())
    }

    fun openSettings() {
        // The application context is not an Activity, so NEW_TASK is required.
        AppContext.get().startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", AppContext.get().packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

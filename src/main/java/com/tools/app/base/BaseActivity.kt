/*
 * Base screen that sets the status and navigation bars in onCreate from overridable hooks and
 * closes the screen when the toolbar's up button is pressed. It owns at most one blocking progress
 * dialog at a time: showLoading and hideLoading share loadingDialog, and onDestroy dismisses
 * whatever is still shown. Permission and network checks wrap PermissionTool and NetUtils for
 * subclasses.
 */
package com.tools.app.base

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cysalio.translate.master.R
import com.tools.app.PermissionTool
import com.tools.app.utils.NetUtils

/** Base of the app's screens: window style from the open hooks, loading dialog, permission helpers. */
open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    /** Content drawn behind a transparent status bar (the screen pads its own top). */
    open fun isFullScreen() = false
    /** Dark status bar icons. */
    open fun isLightStatusBar() = true
    open fun showBackButton() = false
    open fun shouldHideNavigationBar() = false
    open fun isNavigationBarTransparent() = false
    /** Kept for screens that declare it; no swipe-back gesture is installed. */
    open fun isSwipeBackEnabled() = false
    open fun isStatusBarHidden() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from scratch and assigned whole, so any earlier systemUiVisibility flags are
        // replaced. With the default hooks the result is only LIGHT_STATUS_BAR on a white bar.
        var flags = 0
        if (isFullScreen()) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.statusBarColor = Color.WHITE
        }
        if (isLightStatusBar()) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Sticky immersive mode: a swipe shows the bars briefly, then they hide again.
        if (shouldHideNavigationBar()) flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        if (isNavigationBarTransparent()) window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = flags
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton())
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen instead of navigating to a parent activity.
        finish()
        return true
    }

    fun addStatusBarHeightPaddingTop(view: View) {
        // Looks up the platform dimension by name; if it is absent the height is 0 and the padding
        // stays the same.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Adds to the existing top padding, so 16 px plus a 24 px bar gives 40 px; calling it
        // twice adds the height twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun setToolbarTitle(text: String) { title = text }

    fun showLoading(msg: String = "") {
        // Keeps only one dialog, so a second call replaces the first.
        hideLoading()
        val box = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            // These paddings are raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = msg; setPadding(32, 0, 0, 0) })
        }
        // Not cancelable, so it stays until hideLoading or onDestroy.
        loadingDialog = AlertDialog.Builder(this).setView(box).setCancelable(false).show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** True with a network connection; otherwise tells the user. */
    fun checkAvailable(): Boolean {
        val ok = NetUtils.isNetworkAvailable(this)
        if (!ok) Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show()
        return ok
    }

    /**
     * True when recording is allowed (then [onGranted] runs at once); otherwise asks for the
     * microphone, runs [onGranted] once granted and returns false.
     */
    fun checkRecordPermission(onGranted: () -> Unit = {}): Boolean {
        // onGranted runs synchronously before true is returned.
        if (PermissionTool.hasPermission(Manifest.permission.RECORD_AUDIO)) return true.also { onGranted() }
        PermissionTool.request(this, arrayOf(Manifest.permission.RECORD_AUDIO to getString(R.string.permission_apply_record_audio)), onGranted)
        return false
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        hideLoading()
        super.onDestroy()
    }
}

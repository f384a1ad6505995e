/*
 * Base activity that sets up the status bar in onCreate. Subclasses override isFullScreen to draw
 * behind a transparent bar, or else get a white one, and override isLightStatusBar to pick dark
 * icons.
 */
package com.tools.pay.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import t5.LoadingDialog

open class BaseActivity: AppCompatActivity() {

    private val mLoadingDialog by lazy {
        LoadingDialog(this)
    }

    protected fun setLightStatusBar(light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            if (light) {
                // OR adds the light-bar flag and keeps the other flags; the flag needs API 23,
                // hence the version check.
                decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // AND with the inverted flag clears only the light-bar bit.
                decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    protected fun setFullScreenLayout() {
        // Assignment replaces all existing flags; onCreate then calls setLightStatusBar, which
        // adds the light flag back on top.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            setFullScreenLayout()
        } else {
            window.statusBarColor = Color.WHITE
        }
        setLightStatusBar(isLightStatusBar())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removes the saved fragment state, so fragments are not restored when the activity is
        // recreated.
        outState.remove("android:support:fragments")
    }

    open fun isLightStatusBar() = true

    open fun isFullScreen() = false

    override fun onDestroy() {
        super.onDestroy()
    }

}

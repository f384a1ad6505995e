/*
 * Hosts the app's main screen. On create it shows a main fragment chosen by a skin-style string
 * resource, then initializes audio and, on one channel, the pay SDK before deciding whether to
 * show the VIP page. Non-VIP users are sent to the VIP page, and the permission step waits for a
 * later resume; VIP users get a background refresh and go straight to it. After that step, a data
 * URI from the launch intent opens in DocActivity and reporting starts. Every resume with a
 * positive launch count and no VIP status queries and syncs store purchases.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import channel.ChannelCheck
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.PermissionTool
import com.tools.app.audio.AudioManager
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.AppPreferences
import com.tools.app.common.Data
import com.tools.app.common.isPremiumUser
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityMainBinding
import com.tools.app.request.defaultTranslator
import com.tools.pay.PaySdk
import com.tools.pay.platform.Honor
import com.tools.pay.platform.Huawei
import com.tools.pay.platform.initialize
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MainActivity: BaseActivity() {

    companion object Navigator {
        /**
         * A null uri or mimeType leaves the intent without data; FLAG_ACTIVITY_NEW_TASK is added
         * because a non-Activity context cannot start an activity without it.
         */
        fun start(context: Context, uri: Uri? = null, mimeType: String? = null) {
            val intent = Intent(context, MainActivity::class.java).apply {
                setDataAndType(uri, mimeType)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Set in setupMainFragment and read by onBackPressed, which lets the fragment consume back
     * presses first.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Starting at 0 means the first back press always shows the exit toast instead of closing.
     */
    private var lastBackPressTime = 0L

    override fun isFullScreen(): Boolean = true

    override fun isSwipeBackEnabled(): Boolean = true

    private fun initData() {
        AudioManager.init()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }
        if (ChannelCheck.isHonor()) {
            // The two callback arguments are ignored, so the VIP decision runs whatever they
            // carry, but only once this callback is invoked.
            PaySdk.initialize(getString(R.string.honor_app_id), getString(R.string.honor_cp_id)) { _, _ ->
                showVipPageIfNeeded()
            }
        } else {
            showVipPageIfNeeded()
        }
    }

    private fun setupMainFragment() {
        // Any value other than "GREEN" or "BLUE" falls back to MainFragment.
        val fragment = when (getString(R.string.skin_style)) {
            "GREEN" -> MainFragment2()
            "BLUE" -> MainFragment3()
            else -> MainFragment()
        }
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "Main")
            .commit()
    }

    private fun showVipPageIfNeeded() {
        if (!Data.isVip()) {
            lifecycleScope.launch {
                // Wait for the user to come back from the VIP page before checking permissions
                suspendCancellableCoroutine<Unit> { continuation ->
                    var hasShown = false
                    val observer = object: DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            // The first resume after registration is skipped; the second, expected
                            // when the user returns, runs checkPermission once.
                            if (hasShown) {
                                // Removing the observer before resuming keeps later resumes from
                                // running the check again or resuming the continuation twice.
                                owner.lifecycle.removeObserver(this)
                                checkPermission()
                                continuation.resume(Unit)
                            } else {
                                hasShown = true
                            }
                        }
                    }
                    lifecycle.addObserver(observer)
                    // If lifecycleScope is cancelled on destroy while still waiting, the observer
                    // is detached so it never fires.
                    continuation.invokeOnCancellation {
                        lifecycle.removeObserver(observer)
                    }
                }
            }
            VipActivity.start(this, "start")
        } else {
            // The refresh runs in the background; checkPermission does not wait for it.
            lifecycleScope.launch {
                Data.refreshVip()
            }
            checkPermission()
        }
    }

    private fun checkPermission() {
        // Only premium users are asked for permissions; others skip straight to the launch-intent
        // handling.
        if (isPremiumUser()) {
            requestPermissions {
                onPermissionsGranted()
            }
        } else {
            onPermissionsGranted()
        }
    }

    private fun onPermissionsGranted() {
        handleLaunchIntent()
        FunReportSdk.getInstance().start()
    }

    private fun requestPermissions(onGranted: () -> Unit) {
        // Each permission is paired with the text explaining why it is requested; PermissionTool
        // decides when onGranted runs.
        val list = arrayOf(
            Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state),
            Manifest.permission.WRITE_EXTERNAL_STORAGE to getString(R.string.permission_apply_external_storage)
        )
        PermissionTool.request(this, list, onGranted)
    }

    private fun handleLaunchIntent() {
        // Reads the current intent, which onNewIntent may have replaced.
        val uri = intent?.data
        if (uri != null) {
            DocActivity.start(this, uri)
        }
    }

    override fun onBackPressed() {
        if (currentFragment?.handleBackPressed() == true) {
            return
        }
        // Example: with the last press at 10000 ms, a press at 11500 ms (1500 ≤ 2000) exits, while
        // one at 12500 ms shows the toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(R.string.click_again_to_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMainFragment()
        initData()
    }

    override fun onDestroy() {
        // Both releases run before super.onDestroy.
        defaultTranslator.release()
        AudioManager.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes handleLaunchIntent see the new URI; here it runs without the VIP or
        // permission steps.
        setIntent(intent)
        handleLaunchIntent()
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from the VIP page, launching a new query on each
        // qualifying resume.
        if (AppPreferences.getLaunchCount() > 0 && !Data.isVip()) {
            if (ChannelCheck.isHuawei()) {
                lifecycleScope.launch {
                    // The launch count is passed to the query as a Long.
                    val products = Huawei.queryPurchases(AppPreferences.getLaunchCount().toLong())
                    if (products.isNotEmpty()) {
                        PaySdk.syncPurchases()
                    }
                }
            } else if (ChannelCheck.isHonor()) {
                lifecycleScope.launch {
                    val products = Honor.queryPurchases(AppPreferences.getLaunchCount().toLong())
                    if (products.isNotEmpty()) {
                        PaySdk.syncPurchases()
                    }
                }
            }
        }
    }
}

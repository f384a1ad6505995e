/*
 * Builds the account panel that opens as a dialog over a host activity: it inflates the layout,
 * wires each row to a click handler, and keeps the header in step with the user flow from Data.
 * createContentView must run before initData, because the handlers and the collector reach views
 * through the two nullable bindings set there. Payment, login, logout and unregister go through
 * PaySdk. Logout and unregister first ask for confirmation in a MessageDialog, then run their
 * suspending call on the activity's lifecycle scope, with a loading indicator when the host is a
 * BaseActivity.
 */
package com.tools.app.ui.dialog

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.tools.app.databinding.FragmentMeBinding
import com.tools.app.databinding.VipCardBinding

import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppPreferences
import com.tools.app.common.CacheCleaner
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.getScreenHeight
import com.tools.app.common.getStringById
import com.tools.app.common.isAccountEnabled
import com.tools.app.common.showToast
import com.tools.app.db.AppDatabase
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.AboutActivity
import com.tools.app.ui.OfflineManageActivity
import com.tools.app.ui.VipActivity
import com.tools.pay.PaySdk

import com.tools.app.dialog.MessageDialog

import u5.UserInfo

import channel.ChannelCheck

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.math.roundToInt
import com.tools.app.common.UiUtils

/**
 * Keeps the host activity for starting screens, reading strings and launching coroutines tied to
 * its lifecycle.
 */
class MeDialog(private val activity: ComponentActivity) : PanelDialog(activity) {

    /**
     * Null until createContentView runs; the safe calls below make the handlers and the collector
     * do nothing before then.
     */
    private var binding: FragmentMeBinding? = null
    private var headerBinding: VipCardBinding? = null

    override fun createContentView(): View {
        binding = FragmentMeBinding.inflate(LayoutInflater.from(activity))
        // Binds the card views from the same root instead of inflating a second layout, so the
        // header and the body share one view hierarchy.
        headerBinding = VipCardBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun initData() {
        binding?.apply {
            avatar.setOnClickListener(::onUpgradeClick)
            headerBinding?.card?.setOnClickListener(::onManageSubscriptionClick)

            // The offline row is removed from the layout when the offline flag is off, so its
            // listener can't be reached.
            offline.visibility = if (isOfflineEnabled) View.VISIBLE  else View.GONE
            offline.setOnClickListener(::onOfflineClick)
            feedback.setOnClickListener(::onFeedbackClick)
            contact.setOnClickListener(::onContactClick)
            about.setOnClickListener(::onAboutClick)
            logout.setOnClickListener(::onLogoutClick)
            unregister.setOnClickListener(::onUnregisterClick)
        }

        launchCoroutine {
            activity.lifecycleScope.launch {
                // collectLatest cancels the previous block when a new user value arrives, so the
                // header always shows the newest emission.
                Data.userFlow().collectLatest { loginResult ->
                    binding?.apply {
                        // Logout is shown when accounts are enabled or when the pay SDK already
                        // has a session.
                        logout.visibility = if (isAccountEnabled() || PaySdk.isLoggedIn()) View.VISIBLE else View.GONE
                        if (loginResult?.isVip == true) {
                            // For VIP users the card group shows only when Data.isVipGroupVisible
                            // is set; non-VIP users always see it.
                            headerBinding?.group?.visibility = if (Data.isVipGroupVisible) View.VISIBLE else View.GONE
                            vipBadge.visibility = View.VISIBLE
                            headerBinding?.pay?.text = activity.getString(R.string.subscribe_manage)
                            vipText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(App.instance, R.color.gold)))
                            // Permanent members get a fixed label; everyone else gets the expiry
                            // date formatted into the vip_expire string.
                            if (loginResult.isForever) {
                                vipText.text = activity.getString(R.string.vip_forever)
                            } else {
                                vipText.text = activity.getString(R.string.vip_expire, loginResult.expireDate)
                            }
                        } else {
                            headerBinding?.group?.visibility = View.VISIBLE
                            vipBadge.visibility = View.GONE
                            headerBinding?.pay?.text = activity.getString(R.string.pay_vip_now)
                            vipText.text = activity.getString(R.string.not_vip)
                        }
                        // A null value or an empty userId counts as signed out, which shows the
                        // app name and the default avatar.
                        if (loginResult == null || loginResult.userId.isEmpty()) {
                            idText.text = activity.getString(com.mobile.auth.R.string.app_name)
                            avatar.setImageResource(R.drawable.avatar)
                        } else {
                            // The nickname is shown when set, otherwise the userId: nickname ""
                            // with userId "123" gives "ID：123".
                            idText.text = "ID：${loginResult.nickname.ifEmpty { loginResult.userId }}"
                            UiUtils.loadImage(avatar, loginResult.avatar, R.drawable.avatar)
                        }
                    }
                }
            }
        }
    }

    /**
     * With the pay sheet on, the avatar opens payment; otherwise it opens login only when no one
     * is logged in, and does nothing for a logged-in user.
     */
    private fun onUpgradeClick(view: View?) {
        if (Data.usePaySheet) {
            showPayOptions()
        } else if (!PaySdk.isLoggedIn()) {
            UIHelper.showLogin(activity)
        }
    }

    // Pay channel ids handed to the pay sheet; 1 is always offered
    private fun showPayOptions() {
        // Channel-specific ids go in first and 1 goes last, so when both checks pass the array is
        // [5, 7, 1].
        val channels = ArrayList<Int>()
        if (ChannelCheck.isHuawei()) {
            channels.add(5)
        }
        if (ChannelCheck.isHonor()) {
            channels.add(7)
        }
        channels.add(1)
        PaySdk.pay(activity, channels.toIntArray())
    }

    /**
     * Uses the same pay sheet branch as the avatar; without the sheet it opens the VIP screen with
     * "setting" as the source.
     */
    private fun onManageSubscriptionClick(view: View?) {
        if (Data.usePaySheet) {
            showPayOptions()
        } else {
            VipActivity.start(activity, "setting")
        }
    }

    private fun onOfflineClick(view: View?) {
        FunReportSdk.getInstance().onEvent("offline")
        activity.startActivity(Intent(activity, OfflineManageActivity::class.java))
    }

    private fun onFeedbackClick(view: View?) {
        FunReportSdk.getInstance().onEvent("setting_feedback")
        FeedbackDialog(activity).show()
    }

    private fun onContactClick(view: View?) {
        // The phone dialog is used only when the resource flag allows it and a number is set;
        // otherwise the email prompt is shown.
        if (AppContext.get().resources.getBoolean(R.bool.is_contact_phone) && Data.contactPhone.isNotEmpty()) {
            DialPhoneDialog(activity, Data.contactPhone).show()
        } else {
            MessageDialog(activity)
                .setTitle(activity.getString(R.string.contact))
                .setMessage(activity.getString(R.string.contact_by_email, activity.getString(R.string.email)))
                .setPositiveButton(activity.getString(R.string.send)) {
                    // Any error while starting the mail app, such as having no app to handle it,
                    // is caught, and the dialog closes without a message.
                    try {
                        // ACTION_SENDTO with a mailto URI matches only mail apps; NEW_TASK is
                        // needed because the intent is started from the application context, not
                        // the activity.
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:" + activity.getString(R.string.email))
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        App.instance.startActivity(intent)
                    } catch (e: Throwable) {
                    }
                }
                .show()
        }
    }

    private fun onAboutClick(view: View?) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    private fun onLogoutClick(view: View?) {
        // Stops here when there is no session, so the confirmation is never shown.
        if (!PaySdk.isLoggedIn()) {
            showToast(R.string.not_login_tip)
            return
        }
        MessageDialog(activity)
            .setMessage(buildString {
                // Casts the current flow value to UserInfo to read the nickname; a nonempty
                // nickname goes on its own line before the logout tip.
                val name = (Data.userFlow().value as UserInfo).nickname
                if (name.isNotEmpty()) {
                    append(activity.getString(R.string.current_nickname, name))
                    append("\n")
                }
                append(activity.getString(R.string.logout_tip))
            })
            .setPositiveButton(activity.getString(R.string.ok)) {
                // Closes this panel before the async logout starts, so only the loading indicator
                // stays on screen.
                dismiss()
                activity.lifecycleScope.launch {
                    (activity as? BaseActivity)?.showLoading(getStringById(R.string.logout_ing))
                    // Suspends until the SDK answers; only true shows the success toast, and false
                    // just hides the loader.
                    val result = PaySdk.logout()
                    (activity as? BaseActivity)?.hideLoading()
                    if (result) {
                        showToast(R.string.logout_success)
                    }
                }
            }
            .show()
    }

    /**
     * Asks once for confirmation, then unregisters through the SDK and wipes local state.
     */
    private fun onUnregisterClick(view: View?) {
        MessageDialog(activity)
            .setMessage(activity.getString(R.string.unregister_tip))
            .setPositiveButton(activity.getString(R.string.ok)) {
                dismiss()
                activity.lifecycleScope.launch {
                    (activity as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
                    val r = PaySdk.unregister()
                    (activity as? BaseActivity)?.hideLoading()
                    if (r) {
                        showToast(R.string.unregister_success)
                    }
                    // Local cleanup runs whatever unregister returned, clearing preferences, VIP
                    // state, all database tables and cached files.
                    AppPreferences.clear()
                    PaySdk.clearVipState()
                    AppDatabase.getInstance().clearAllTables()
                    CacheCleaner.clear()
                }
            }
            .show()
    }

    /**
     * The panel takes 90 percent of the screen height, rounded, so a 2400 px screen gives 2160.
     */
    override fun getContentHeight() = (getScreenHeight(App.instance) * 0.9).roundToInt()
}

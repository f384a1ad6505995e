/*
 * Opens a VIP page whose fragment follows the home style, and runs a caller's callback once a
 * purchase or account step succeeds. start stores the callback in a companion field shared by
 * every page, and onPaid runs it, clears it and closes. The fragment drives buying through
 * startPay, which reads the selected product and agreement state back from it.
 */
package com.cysalio.translate.master.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.getMainStyle
import com.tools.app.common.mainStyle2
import com.tools.app.common.mainStyle3
import com.tools.app.common.mainStyle4
import com.tools.app.common.mainStyle5
import com.tools.app.common.mainStyle6
import com.tools.app.common.mainStyle8
import com.tools.app.databinding.ActivityVipBinding
import com.tools.app.ui.dialog.VipTermsDialog
import com.tools.app.ui.vip.BaseVipFragment
import com.tools.app.ui.vip.VipFragment
import com.tools.app.ui.vip.VipFragment2
import com.tools.app.ui.vip.VipFragment3
import com.tools.app.ui.vip.VipFragment4
import com.tools.app.ui.vip.VipFragment5
import com.tools.app.ui.vip.VipFragment6
import com.tools.app.ui.vip.VipFragment8
import com.tools.pay.PaySdk
import com.tools.pay.ui.VipAccountDialog

/** VIP purchase page: hosts the VIP fragment matching the home style; runs the caller's callback once paid. */
class Vip : BaseActivity() {
    // vc.json names the text "desc" (as VipActivity reads it).
    data class Comment(val name: String, @SerializedName(value = "content", alternate = ["desc"]) val content: String, val tags: List<String>)

    companion object {
        /**
         * Kept in the companion because a lambda can't travel in the Intent; there is one slot, so
         * the latest start wins.
         */
        private var listener: (() -> Unit)? = null

        fun defaultSource() = "start"

        fun start(context: Context, from: String = defaultSource(), listener: (() -> Unit)? = null) {
            this.listener = listener
            context.startActivity(Intent(context, Vip::class.java).putExtra("from", from).apply {
                // A non-Activity context has no task to join, so the new page needs a task of its
                // own.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** Runs [onGranted] at once for a VIP, else after a purchase on the VIP page. */
        fun check(activity: Activity, from: String, onGranted: () -> Unit) {
            if (PaySdk.isVip()) onGranted() else start(activity, from, onGranted)
        }
    }

    private val binding by lazy { ActivityVipBinding.inflate(layoutInflater) }
    /**
     * Looked up on each use, so it is null until the fragment transaction has run, and startPay
     * then does nothing.
     */
    private val page get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseVipFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        // A true result from the account dialog finishes the page the same way a purchase does.
        binding.menu.setOnClickListener { VipAccountDialog(this) { if (it) onPaid() }.show() }
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // again would swap it for a fresh one.
        if (savedInstanceState == null) {
            val fragment: Fragment = when (getMainStyle()) {
                mainStyle2() -> VipFragment2()
                mainStyle3() -> VipFragment3()
                mainStyle4() -> VipFragment4()
                mainStyle5() -> VipFragment5()
                mainStyle6() -> VipFragment6()
                mainStyle8() -> VipFragment8()
                else -> VipFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    /** Pays for the product selected on the page; an unticked agreement asks first. */
    fun startPay() {
        val page = page ?: return
        val product = page.getSelectedProduct() ?: return
        if (!page.isAgreementChecked()) {
            // Accepting ticks the box and calls startPay again, which now passes this check and
            // goes on to pay.
            VipTermsDialog(this) { page.setAgreementChecked(true); startPay() }.show()
            return
        }
        PaySdk.pay(this, product, paySuccess = { onPaid() })
    }

    private fun onPaid() {
        listener?.invoke()
        // Cleared after the call so a later page can't run the same callback twice.
        listener = null
        finish()
    }
}

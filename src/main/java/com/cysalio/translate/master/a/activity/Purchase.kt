/*
 * Shows a purchase screen that loads SKUs, chooses which ones to list from the build channel, and
 * lets the user pick one and pay. initData loads the list, fills allSkus and may set
 * selectedChannel. refreshList then filters allSkus by that channel into PayAdapter, whose
 * selection drives currentSku and updateBuyButton. Pressing buy runs, in order, onPayClick, a
 * login if needed, preparePay for the terms agreement, startPay and doPay. A static
 * pendingCallback set by start is invoked once on a successful purchase or account restore and
 * dropped in onDestroy, and analytics events are sent on opening, on the buy click and on payment
 * success.
 */
package com.cysalio.translate.master.a.activity

import com.tools.app.dialog.MessageDialog
import u5.Sku
import com.tools.pay.platform.initHuaweiPay
import com.tools.pay.platform.initPlatform
import com.tools.pay.platform.huaweiSignIn
import channel.ChannelCheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.tools.app.App
import com.tools.app.PayEvents
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppConfig
import com.tools.app.common.AppPreferences
import com.tools.app.common.getPeriodText
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.UiUtils
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.currencySymbol
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.openVipSubscribe
import com.tools.app.common.openVipTerms
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityPurchaseBinding
import com.tools.app.databinding.ItemPayV7Binding
import com.tools.app.flowbus.observeEvent
import com.tools.app.ui.PayBannerFragment
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.ui.dialog.VipTermsDialog
import com.tools.pay.PaySdk
import com.tools.pay.ui.VipAccountDialog
import com.xhroi.report.sdk.XHReportSdk

import kotlinx.coroutines.launch
import com.tools.app.common.getScreenWidth

/**
 * The SKU list, the channel filter and the adapter selection belong to each activity instance,
 * while pendingCallback lives in the companion and outlives it.
 */
class Purchase : BaseActivity() {

    companion object {
        /**
         * Held statically so the caller's lambda reaches the new activity without passing through
         * the Intent; only one is held at a time, so a second start replaces the first.
         */
        private var pendingCallback: (() -> Unit)? = null

        /**
         * The from value is lowercased before storing, so from = "Home" later yields the event
         * name vip_sub_suc_home in reportPaySuccess.
         */
        fun start(context: Context, from: String = "", callback: (() -> Unit)? = null) {
            setCallback(callback)
            context.startActivity(Intent(context, Purchase::class.java).apply {
                putExtra("from", from.lowercase())
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as the application context.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        fun setCallback(callback: (() -> Unit)?) {
            pendingCallback = callback
        }
    }

    override fun isFullScreen() = true

    private val binding: ActivityPurchaseBinding by lazy {
        ActivityPurchaseBinding.inflate(layoutInflater)
    }

    /**
     * Empty when the extra is absent, which makes reportPaySuccess skip the per-source event.
     */
    private val fromSource: String by lazy { intent.getStringExtra("from").orEmpty() }

    private val payAdapter = PayAdapter()
    /**
     * Each card gets a third of the screen after 32dp of padding; for example, 1080px at density 3
     * gives (1080 - 96) / 3 = 328px.
     */
    private var itemWidth: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) / 3

    /**
     * -1 means no filter, so refreshList shows all of allSkus; 0 and 1 filter by payType and match
     * the wechat and alipay toggles.
     */
    private var selectedChannel = -1
    private val allSkus = mutableListOf<Sku>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView runs first so the adapter and listeners exist before the loading coroutine
        // calls refreshList.
        initView()
        initData()

        XHReportSdk.getInstance().onEventWithParams("d_y", mapOf("from" to fromSource))
        // The flag is cleared before the check, so is_ibu_user is reported only on the first
        // opening recorded in AppPreferences.
        if (AppPreferences.isFirstVipOpen()) {
            AppPreferences.setFirstVipOpen(false)
            if (XHReportSdk.getInstance().isIbuUser()) {
                XHReportSdk.getInstance().onEvent("is_ibu_user")
            }
        }
        if (ChannelCheck.isHuawei())
            PaySdk.initHuaweiPay(this)
    }

    override fun onDestroy() {
        // Clears the static listener and callback so they stop referring to this activity; a
        // callback not yet invoked is discarded, so leaving with back never runs it.
        PayBannerFragment.listener = null
        pendingCallback = null
        super.onDestroy()
    }


    /**
     * With no SKU or a non-subscription SKU, the two links open the user agreement and the privacy
     * policy; for a subscription SKU they open the VIP terms and subscription pages. Each
     * setClickSpan applies to the text appended just before it.
     */
    private fun buildPayTip(sku: Sku? = null): SpanUtils {
        val useVipTerms = sku?.let { it.isSubscriptionSku() } == true
        return SpanUtils.with(binding.agreeCheckBox)
            .append(getString(R.string.vip_check_tip_part1))
            .append(getString(if (useVipTerms) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (useVipTerms) openVipTerms(this@Purchase)
                    else openUserAgreement(this@Purchase)
                }
            })
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (useVipTerms) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (useVipTerms) openVipSubscribe(this@Purchase)
                    else openPrivacyPolicy(this@Purchase)
                }
            })
    }

    /**
     * The pending SKU id is set before paying and reset to 0 on failure here or on success in
     * onCloseWithCallback, so it is nonzero only between these points.
     */
    private fun doPay(sku: Sku) {
        AppPreferences.setPendingSkuId(sku.skuId)
        PaySdk.pay(
            this, sku,
            paySuccess = {
                showToast(R.string.pay_sdk_pay_success)
                reportPaySuccess(it)
                onCloseWithCallback()
            },
            payFail = { _, _, msg ->
                AppPreferences.setPendingSkuId(0)
                MessageDialog(this).setMessage(msg).setPositiveButton(App.instance.getString(R.string.ok)).show()
            }
        )
    }

    /**
     * Read from the adapter on each access, so it follows the latest tap and is null when the
     * shown list is empty.
     */
    private val currentSku: Sku?
        get() = payAdapter.getSelectedSku()

    private fun initData() {
        // On each PayEvents delivery, with isSticky set, the agreement checkbox is reset to
        // AppConfig.isConfigEnabled(), overriding any earlier tick.
        observeEvent(PayEvents, isSticky = true) {
            binding.agreeCheckBox.isChecked = AppConfig.isConfigEnabled()
        }
        lifecycleScope.launch {
            val skuList = Data.loadSkuList()
            // Split the SKUs by their status value
            val g = skuList.groupBy { it.payType }
            val wechatList = g[5].orEmpty()
            val alipayList = g[7].orEmpty()
            val oneTimeList = g[0].orEmpty()
            val subList = g[1].orEmpty()
            // Huawei with payType 5 SKUs wins first, then Honor with payType 7 SKUs, then
            // subscriptions followed by one-time SKUs. The first two branches keep selectedChannel
            // at -1, so every SKU in that group is listed.
            if (ChannelCheck.isHuawei() && wechatList.isNotEmpty()) {
                allSkus.clear()
                allSkus.addAll(wechatList)
                selectedChannel = -1
            } else if (ChannelCheck.isHonor() && alipayList.isNotEmpty()) {
                allSkus.clear()
                allSkus.addAll(alipayList)
                selectedChannel = -1
                // Only the Honor branch calls initPlatform(false) before listing.
                PaySdk.initPlatform(false)
            } else {
                allSkus.clear()
                allSkus.addAll(subList)
                allSkus.addAll(oneTimeList)
                // Both lists non-empty selects channel 1, so only the payType 1 entries show. Only
                // subList also gives channel 1, only oneTimeList gives channel 0, and neither
                // hides the toggles and leaves the list empty.
                updatePayTypeViews(subList.isNotEmpty(), oneTimeList.isNotEmpty())
            }
            refreshList()
        }
    }

    private fun refreshList() {
        // Filtering builds a new list, while -1 passes allSkus itself, so the adapter then holds
        // the same list object that initData clears and refills.
        val list = if (selectedChannel != -1) {
            allSkus.filter { it.payType == selectedChannel }.toMutableList()
        } else {
            allSkus
        }
        // setSkus resets the selection, so switching channel re-selects the new list's default SKU
        // before the button text updates.
        payAdapter.setSkus(list)
        updateBuyButton()
    }

    /**
     * Whenever the row is shown exactly one toggle ends up selected, and the divider line appears
     * only when both toggles are visible.
     */
    private fun updatePayTypeViews(aliEnable: Boolean, wxEnable: Boolean) {
        binding.apply {
            if (aliEnable && wxEnable) {
                payTypeView.visibility = View.VISIBLE
                wechat.visibility = View.VISIBLE
                alipay.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
                setSelectedChannel(1)
            } else if (wxEnable) {
                payTypeView.visibility = View.VISIBLE
                wechat.visibility = View.VISIBLE
                alipay.visibility = View.GONE
                line.visibility = View.GONE
                setSelectedChannel(0)
            } else if (aliEnable) {
                payTypeView.visibility = View.VISIBLE
                wechat.visibility = View.GONE
                alipay.visibility = View.VISIBLE
                line.visibility = View.GONE
                setSelectedChannel(1)
            } else {
                payTypeView.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        binding.apply {
            // Built without a SKU first, giving the agreement and privacy links until refreshList
            // calls updateBuyButton.
            agreeCheckBox.text = buildPayTip().create()
            backButton.setOnClickListener { onBackPressed() }
            // Restoring an existing VIP account closes the screen by the same path as a successful
            // payment, firing pendingCallback.
            vipAccount.setOnClickListener {
                VipAccountDialog(this@Purchase) { success ->
                    if (success) {
                        showToast(R.string.pay_sdk_welcome_vip)
                        onCloseWithCallback()
                    } else showToast(R.string.pay_sdk_failed_to_find_account)
                }.show()
            }
            recyclerView.layoutManager =
                LinearLayoutManager(this@Purchase, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = payAdapter
            UiUtils.setCornerRadius(alipay, 5f)
            alipay.setOnClickListener {
                setSelectedChannel(1)
                refreshList()
            }
            UiUtils.setCornerRadius(wechat, 5f)
            wechat.setOnClickListener {
                setSelectedChannel(0)
                refreshList()
            }
            buyButton.setOnClickListener { onPayClick() }
        }
    }

    /**
     * Updates only the state and the toggles' selected look; callers must call refreshList to
     * change the shown SKUs.
     */
    private fun setSelectedChannel(channel: Int) {
        selectedChannel = channel
        binding.apply {
            alipay.isSelected = selectedChannel == 1
            wechat.isSelected = selectedChannel == 0
        }
    }

    /**
     * After a login the checkbox is ticked before preparePay, so this path skips the terms dialog.
     */
    private fun onPayClick() {
        XHReportSdk.getInstance().onEventWithParams("d_y_b", mapOf("from" to fromSource))
        if (PaySdk.isLoggedIn()) {
            preparePay()
        } else {
            UIHelper.showLogin(this) {
                binding.agreeCheckBox.isChecked = true
                preparePay()
            }
        }
    }

    private fun updateBuyButton() {
        // An empty list resets the button text but keeps the agreement text from the previous
        // build.
        val sku = currentSku ?: run {
            binding.buyButtonText.setText(R.string.pay_vip_now)
            return
        }
        // payType 5 is checked first, so such a SKU shows the plain buy text even when it is a
        // trial.
        val textRes = when {
            sku.payType == 5 -> R.string.pay_vip_now
            sku.isTrial() -> R.string.pay_vip_trial_now
            else -> R.string.pay_vip_now
        }
        binding.buyButtonText.text = getString(textRes)

        // For subscription SKUs, the renewal price and period are appended after the links.
        binding.agreeCheckBox.text = buildPayTip(sku).apply {
            if (sku.isSubscriptionSku()) {
                append(getString(R.string.vip_check_tip_part3))
                append(sku.getSubscribePriceText())
                append(getString(R.string.vip_check_tip_part4))
                append(sku.getPeriodText())
                append(getString(R.string.vip_check_tip_part5))
            }
        }.create()
    }

    // Asks for agreement to the terms before paying
    private fun preparePay() {
        if (!binding.agreeCheckBox.isChecked) {
            VipTermsDialog(this) {
                binding.agreeCheckBox.isChecked = true
                startPay()
            }.show()
        } else {
            startPay()
        }
    }

    /**
     * payType 5 SKUs need a successful Huawei sign-in first; if the sign-in fails, this method
     * does nothing further.
     */
    private fun startPay() {
        val sku = currentSku ?: return
        if (sku.payType == 5) {
            PaySdk.huaweiSignIn(this, true) {
                if (it.isSuccess)
                    doPay(sku)
            }
        } else {
            doPay(sku)
        }
    }

    /**
     * The callback runs at most once per start because it is nulled right after, and then the
     * screen closes through onBackPressed.
     */
    private fun onCloseWithCallback() {
        AppPreferences.setPendingSkuId(0)
        pendingCallback?.invoke()
        pendingCallback = null
        onBackPressed()
    }

    /**
     * Sends the base events, then one event per payment type (payType 0 or 1) and one per plan
     * value in sku.channel. For example, payType 1 with channel 2 sends vip_sub_suc, z_f, zfb_z_f,
     * y_z_f and zfb_y_z_f, plus vip_sub_suc_<from> when a source is set.
     */
    private fun reportPaySuccess(sku: Sku) {
        XHReportSdk.getInstance().onEvent("vip_sub_suc")
        if (fromSource.isNotEmpty())
            XHReportSdk.getInstance().onEvent("vip_sub_suc_$fromSource")
        val wx = sku.payType == 0
        val ali = sku.payType == 1
        val plan = sku.channel

        XHReportSdk.getInstance().onEvent("z_f")
        if (wx) XHReportSdk.getInstance().onEvent("wx_z_f")
        if (ali) XHReportSdk.getInstance().onEvent("zfb_z_f")

        if (plan == 5) {
            XHReportSdk.getInstance().onEvent("z_z_f")
            if (wx) XHReportSdk.getInstance().onEvent("wx_z_z_f")
            if (ali) XHReportSdk.getInstance().onEvent("zfb_z_z_f")
        }
        if (plan == 2) {
            XHReportSdk.getInstance().onEvent("y_z_f")
            if (wx) XHReportSdk.getInstance().onEvent("wx_y_z_f")
            if (ali) XHReportSdk.getInstance().onEvent("zfb_y_z_f")
        }
        if (plan == 1) {
            XHReportSdk.getInstance().onEvent("j_z_f")
            if (wx) XHReportSdk.getInstance().onEvent("wx_j_z_f")
            if (ali) XHReportSdk.getInstance().onEvent("zfb_j_z_f")
        }
        if (plan == 0) {
            XHReportSdk.getInstance().onEvent("n_z_f")
            if (wx) XHReportSdk.getInstance().onEvent("wx_n_z_f")
            if (ali) XHReportSdk.getInstance().onEvent("zfb_n_z_f")
        }
        if (plan == 4) {
            XHReportSdk.getInstance().onEvent("zs_z_f")
            if (wx) XHReportSdk.getInstance().onEvent("wx_zs_z_f")
            if (ali) XHReportSdk.getInstance().onEvent("zfb_zs_z_f")
        }
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPayV7Binding>>() {
        /**
         * Index into skus; on an empty list it stays 0, which getSelectedSku maps to null through
         * getOrNull.
         */
        private var selectedPosition = 0
        private var skus: List<Sku> = ArrayList()

        fun getSelectedSku(): Sku? {
            return skus.getOrNull(selectedPosition)
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPayV7Binding>, position: Int) {
            val item = skus[position]
            holder.binding.apply {
                if (itemWidth != 0)
                    // Forces each card to the precomputed third of the usable width so three fit
                    // across the horizontal list.
                    root.layoutParams.width = itemWidth

                root.isSelected = selectedPosition == position
                name.text = item.title

                // A SKU with no badge of its own shows the new-user badge only at position 0;
                // later positions hide the badge.
                item.getSkuBadge()?.let {
                    badge.visibility = View.VISIBLE
                    badge.text = it
                } ?: also {
                    if (position == 0) {
                        badge.setText(R.string.badge_new_user)
                        badge.visibility = View.VISIBLE
                    } else {
                        badge.visibility = View.GONE
                    }
                }

                // Trial SKUs show the trial price and others the show price, with a 12dp currency
                // symbol before a bold amount.
                val price = SpanUtils()
                    .append(currencySymbol).setFontSize(12, true)
                    .append(if (item.isTrial()) item.getTrialPriceText() else item.getShowPriceText())
                    .setBold().create()
                price1.text = price

                val p = item.getSkuPurchaseDesc().orEmpty()
                if (p.isNotEmpty()) {
                    price2.text = p
                    // Strike-through applies only when the description starts with the currency
                    // symbol; other text shows plain.
                    price2.setStrikeThrough(p.startsWith(currencySymbol))
                } else
                    price2.text = ""
            }

            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time rather than captured, so a rebound
                // holder reports its current place; notifyDataSetChanged then rebinds every card
                // to move the highlight.
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
                updateBuyButton()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemPayV7Binding> {
            val binding = ItemPayV7Binding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        fun setSkus(items: List<Sku>) {
            skus = items
            // Selects the first SKU flagged as default; indexOfFirst returns -1 when none is, and
            // coerceAtLeast turns that into 0.
            selectedPosition = items.indexOfFirst { it.isDefault() }.coerceAtLeast(0)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return skus.size
        }

    }

    /**
     * Adds equal left and right offsets of spacing pixels around each item view.
     */
    inner class PayItemDecoration : RecyclerView.ItemDecoration() {
        private var spacing: Int = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}

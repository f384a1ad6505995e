/*
 * Shows a membership purchase screen: it loads Sku offers, picks which ones to show from the
 * device channel and the chosen payment button, and lists them in a horizontal picker whose
 * selection drives the pay button text and the agreement checkbox wording. A pay tap runs a chain
 * before handing the Sku to PaySdk.pay: login if needed, then terms acceptance if the checkbox is
 * unchecked, then Huawei sign-in for payType 5 items. A completed purchase or account recovery
 * clears the pending Sku id and calls the one-shot listener kept in the companion object before
 * closing. A four-page self-advancing banner and a list of comments read from an asset fill the
 * rest of the screen.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import channel.ChannelCheck
import com.`fun`.report.sdk.FunReportSdk
import com.google.gson.annotations.SerializedName
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.EVENT_AGREEMENT
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppPreferences
import com.tools.app.common.Data
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.UIHelper
import com.tools.app.common.dpToPx
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.gson
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.openVipSubscribe
import com.tools.app.common.openVipTerms
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.showToast
import com.tools.app.flowbus.observeEvent
import com.tools.app.ui.dialog.VipTermsDialog
import com.tools.app.utils.FileUtils2
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.view.shape.Selector
import com.tools.pay.PaySdk
import com.tools.pay.platform.huaweiSignIn
import com.tools.pay.platform.initHuaweiPay
import com.tools.pay.platform.initPlatform
import com.tools.pay.ui.VipAccountDialog
import com.tools.app.databinding.ActivityVipBinding
import com.tools.app.databinding.ItemCommentBinding
import app.ui.binding.PayItemBinding
import com.tools.app.dialog.MessageDialog
import java.util.Locale
import kotlinx.coroutines.launch
import u5.Sku
import com.tools.app.common.UiUtils
import com.tools.app.common.currencySymbol
import com.tools.app.common.getPeriodText
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.canUseHuaweiPay

class VipActivity : BaseActivity() {
    
    private val mBinding by lazy { ActivityVipBinding.inflate(layoutInflater) }
    
    override fun isSwipeBackEnabled() = false
    override fun isFullScreen() = true
    
    /**
     * Source tag passed by start(), already lowercased there; empty when absent. It is sent as an
     * event parameter and, when non-empty, becomes the suffix of a success event name in
     * reportPaySuccess.
     */
    private val mFrom by lazy { intent.getStringExtra("from") ?: "" }
    private val skuAdapter = SkuAdapter()
    /**
     * -1 means refreshSkuList shows every Sku in skuList; 0 or 1 means it keeps only Skus whose
     * payType equals this value, matching the wechat (0) and alipay (1) buttons.
     */
    private var selectIndex = -1
    /**
     * Full offer set for the current channel; the adapter only ever receives a filtered copy of
     * it.
     */
    private val skuList = mutableListOf<Sku>()
    
    /**
     * State lives in static fields, so it outlives any single VipActivity and is shared by every
     * instance.
     */
    companion object Launcher {
        private var secureEnable = false
        // One-shot callback, fired by finishWithCallback and then cleared; onDestroy also clears
        // it, so it only fires for a purchase or account recovery completed while this screen is
        // open.
        private var listener: (() -> Unit)? = null
        
        // Lowercases from with Locale.ROOT so event names do not depend on the device locale, e.g.
        // "Home" becomes "home" and later yields "vip_sub_suc_home". The NEW_TASK flag is added
        // because starting an activity from a context that is not an Activity requires it.
        fun start(context: Context, from: String = "", listener: (() -> Unit)? = null) {
            setListener(listener)
            context.startActivity(Intent(context, VipActivity::class.java).also {
                it.putExtra("from", from.lowercase(Locale.ROOT))
                if (context !is Activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
        
        fun setSecureEnable(enable: Boolean) {
            Launcher.secureEnable = enable
        }
        
        fun setListener(listener: (() -> Unit)?) {
            Launcher.listener = listener
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Screenshots are blocked unless secureEnable was set
        if (!Launcher.secureEnable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        
        // initView runs before initData because the load in initData ends in refreshSkuList, which
        // writes to the views and adapter set up here.
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        
        initView()
        initData()
        
        // Runs on every onCreate, so a recreated activity reports the open again.
        FunReportSdk.getInstance().onEventWithParams("d_y", mapOf("from" to mFrom))
        
        // The flag is cleared before the user check, so this block runs only on the first open
        // recorded in AppPreferences.
        if (AppPreferences.isFirstVipOpen()) {
            AppPreferences.setFirstVipOpen(false)
            if (FunReportSdk.getInstance().isIbuUser()) {
                FunReportSdk.getInstance().onEvent("is_ibu_user")
            }
        }
        
        if (canUseHuaweiPay() && ChannelCheck.isHuawei()) {
            PaySdk.initHuaweiPay(this)
        }
    }
    
    override fun onDestroy() {
        // Both listeners are static; clearing them stops them from holding this screen's binding
        // or the caller's callback after the activity is gone.
        PayBannerFragment.listener = null
        listener = null
        super.onDestroy()
    }
    
    private fun initData() {
        // Whenever EVENT_AGREEMENT is delivered, the checkbox is re-synced with
        // Data.isPolicyAccepted().
        observeEvent(EVENT_AGREEMENT, isSticky = true) {
            mBinding.checkbox.setChecked(Data.isPolicyAccepted())
        }
        // Runs in lifecycleScope, so the load stops if the activity is destroyed first. The offers
        // are bucketed by payType 5, 0, 1 and 7. A Huawei device with payType 5 items gets only
        // those, and an Honor device with payType 7 items gets only those. Every other case,
        // including a Huawei device with no payType 5 items, gets payType 1 items followed by
        // payType 0 items.
        lifecycleScope.launch {
            val vipList = Data.loadSkuList()
            val huaweiList = vipList.filter { it.payType == 5 }
            val payList = vipList.filter { it.payType == 0 }
            val firebaseList = vipList.filter { it.payType == 1 }
            val googleList = vipList.filter { it.payType == 7 }
            
            if (ChannelCheck.isHuawei() && huaweiList.isNotEmpty()) {
                // 华为支付
                skuList.clear()
                skuList.addAll(huaweiList)
                // Reset to -1 because a leftover 0 or 1 would make refreshSkuList filter out every
                // payType 5 item.
                selectIndex = -1
            } else if (ChannelCheck.isHonor() && googleList.isNotEmpty()) {
                skuList.clear()
                skuList.addAll(googleList)
                selectIndex = -1
                PaySdk.initPlatform(false)
            } else {
                // 支付宝/微信支付
                skuList.clear()
                skuList.addAll(firebaseList)
                skuList.addAll(payList)
                // updatePayChannels sets selectIndex through selectPayMethod. When both kinds
                // exist, only payType 1 items are shown at first; when neither exists, selectIndex
                // keeps its previous value.
                updatePayChannels(firebaseList.isNotEmpty(), payList.isNotEmpty())
            }
            refreshSkuList()
        }
    }
    
    private fun initView() {
        PaySdk.bindPayButton(mBinding.payBtn)
        // Starts with the generic agreement text; updatePayButton replaces it once a Sku is
        // selected.
        mBinding.checkbox.setText(defaultSpan().create())
        
        mBinding.back.setOnClickListener { onBackPressed() }
        
        mBinding.findAccount.setOnClickListener {
            // A found account is handled like a purchase, taking the same finish path with the
            // callback.
            VipAccountDialog(this) { success ->
                if (success) {
                    showToast(R.string.pay_sdk_welcome_vip)
                    finishWithCallback()
                } else {
                    showToast(R.string.pay_sdk_failed_to_find_account)
                }
            }.show()
        }
        
        // Each card gets this gap on both sides (see SpacingDecoration), so three 110dp cards give
        // 6 gaps sharing the width left after 26dp. Example at 3x density on a 1080px screen: 1080
        // - 78 - 990 = 12, and 12 / 6 = 2px per side.
        val gap =
            (resources.displayMetrics.widthPixels - dpToPx(26) - dpToPx(110) * 3) / 6
        val decoration = SpacingDecoration(gap)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VipActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = skuAdapter
        }
        
        mBinding.commentRecycler.run {
            layoutManager = LinearLayoutManager(this@VipActivity)
            adapter = CommentAdapter()
        }
        
        UiUtils.setCornerRadius(mBinding.alipay, 5f)
        // Re-filters the list; setSkus then moves the selection to the new list's default item and
        // the button text follows.
        mBinding.alipay.setOnClickListener {
            selectPayMethod(1)
            refreshSkuList()
        }
        UiUtils.setCornerRadius(mBinding.wechat, 5f)
        mBinding.wechat.setOnClickListener {
            selectPayMethod(0)
            refreshSkuList()
        }
        
        mBinding.payBtn.setOnClickListener {
            onPayClick()
        }
        
        // Banner pages advance through this static listener on PayBannerFragment; onDestroy clears
        // it.
        PayBannerFragment.listener = BannerTickListener(mBinding)
        mBinding.banner.adapter = object : FragmentStateAdapter(this) {
            // Four pages, matching the four indicator views given to PageChangeListener below.
            override fun getItemCount() = 4
            override fun createFragment(position: Int): Fragment {
                val fragment = PayBannerFragment()
                fragment.arguments = Bundle().also {
                    it.putInt("index", position)
                }
                return fragment
            }
        }
        mBinding.banner.registerOnPageChangeCallback(
            PageChangeListener(
                listOf(
                    mBinding.indicator0,
                    mBinding.indicator1,
                    mBinding.indicator2,
                    mBinding.indicator3
                )
            )
        )
    }
    
    /**
     * The index doubles as the payType filter in refreshSkuList; any value other than 0 or 1
     * leaves both buttons unselected.
     */
    private fun selectPayMethod(index: Int) {
        selectIndex = index
        mBinding.alipay.setSelected(selectIndex == 1)
        mBinding.wechat.setSelected(selectIndex == 0)
    }
    
    private fun getSelectedSku(): Sku? = skuAdapter.getSelectedSku()
    
    private fun onPayClick() {
        // Logged before the login check, so taps that stop at login are counted too.
        FunReportSdk.getInstance().onEventWithParams("d_y_b", mapOf("from" to mFrom))
        
        if (PaySdk.isLoggedIn()) {
            preparePay()
        } else {
            UIHelper.showLogin(this@VipActivity) {
                // After a login from this flow the checkbox is ticked, so preparePay goes straight
                // to startPay without the terms dialog.
                mBinding.checkbox.setChecked(true)
                preparePay()
            }
        }
    }
    
    /**
     * Shows only the buttons whose payType has offers and preselects alipay (1) when it exists,
     * otherwise wechat (0). In the last branch both buttons are hidden and selectIndex is left
     * unchanged.
     */
    private fun updatePayChannels(hasFirebase: Boolean, hasPay: Boolean) {
        when {
            hasFirebase && hasPay -> {
                mBinding.alipay.setVisibility(View.VISIBLE)
                mBinding.wechat.setVisibility(View.VISIBLE)
                selectPayMethod(1)
            }
            hasFirebase -> {
                mBinding.alipay.setVisibility(View.VISIBLE)
                mBinding.wechat.setVisibility(View.GONE)
                selectPayMethod(1)
            }
            hasPay -> {
                mBinding.alipay.setVisibility(View.GONE)
                mBinding.wechat.setVisibility(View.VISIBLE)
                selectPayMethod(0)
            }
            else -> {
                mBinding.alipay.setVisibility(View.GONE)
                mBinding.wechat.setVisibility(View.GONE)
            }
        }
    }
    
    /**
     * Example: skuList holds payType 1 items A and B and payType 0 item C; with selectIndex 0 only
     * C is shown, and with -1 all three are.
     */
    private fun refreshSkuList() {
        val displayList = if (selectIndex != -1) {
            skuList.filter { it.payType == selectIndex }
        } else {
            skuList
        }
        skuAdapter.setSkus(displayList)
        updatePayButton()
    }
    
    /**
     * Called after every list change and card tap; reads the adapter's current selection. The
     * Sku's own subscribe button text wins. Otherwise the label, a 5dp space, the currency symbol
     * and the trial or show price are joined.
     */
    private fun updatePayButton() {
        val sku = getSelectedSku()
        if (sku == null) {
            mBinding.payBtn.setText(R.string.pay_vip_now)
            return
        }
        
        val defaultTextResId = if (sku.isTrial)
            R.string.pay_vip_trial_now
        else
            R.string.pay_vip_now_money
        
        val triggerText = sku.getSubscribeButtonText()
        if (!triggerText.isNullOrEmpty()) {
            mBinding.payBtn.text = triggerText
        } else {
            mBinding.payBtn.setText(
                SpanUtils.with(mBinding.payBtn)
                    .append(getString(defaultTextResId))
                    .appendSpace(dpToPx(5))
                    .append(currencySymbol)
                    .append(if (sku.isTrial) sku.getTrialPriceText() else sku.getShowPriceText())
                    .create()
            )
        }
        
        // Rebuilt for each selected Sku, so the links and the trailing price/period sentence match
        // it; only subscription Skus get that sentence.
        mBinding.checkbox.setText(
            defaultSpan(sku).also {
                if (sku?.isSubscriptionSku() == true) {
                    it.append(getString(R.string.vip_check_tip_part3))
                        .append(sku.getSubscribePriceText())
                        .append(getString(R.string.vip_check_tip_part4))
                        .append(sku.getPeriodText())
                        .append(getString(R.string.vip_check_tip_part5))
                }
            }.create()
        )
    }
    
    /**
     * Returns the builder without calling create(), so updatePayButton can append more text first.
     * Each link label and its click target switch on the same flag, so the text always names the
     * page it opens.
     */
    private fun defaultSpan(sku: Sku? = null): SpanUtils {
        val isSubscription = sku != null && sku.isSubscriptionSku()
        return SpanUtils.with(mBinding.checkbox)
            .append(getString(R.string.vip_check_tip_part1))
            .append(getString(if (isSubscription) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(TermsSpan(isSubscription, this))
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubscription) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(PrivacySpan(isSubscription, this))
    }
    
    private fun finishWithCallback() {
        // Resets the pending id to 0 before the callback, on both the purchase and the
        // account-recovery path.
        AppPreferences.setPendingSkuId(0)
        listener?.invoke()
        listener = null
        onBackPressed()
    }
    
    private fun preparePay() {
        // Accepting in VipTermsDialog also ticks the checkbox, so a later tap skips the dialog.
        if (!mBinding.checkbox.isChecked()) {
            VipTermsDialog(this) {
                mBinding.checkbox.setChecked(true)
                startPay()
            }.show()
        } else {
            startPay()
        }
    }
    
    private fun startPay() {
        // With an empty list the adapter has no selection and the tap does nothing.
        val sku = getSelectedSku() ?: return
        if (sku.payType == 5) {
            // 华为支付
            PaySdk.huaweiSignIn(this, true) { result ->
                if (result.isSuccess) {
                    doPay(sku)
                }
            }
        } else {
            doPay(sku)
        }
    }
    
    private fun doPay(sku: Sku) {
        // Records the Sku id while the payment is in flight; it is reset to 0 on failure below and
        // on success in finishWithCallback.
        AppPreferences.setPendingSkuId(sku.skuId)
        PaySdk.pay(
            this,
            sku,
            paySuccess = { product ->
                showToast(R.string.pay_sdk_pay_success)
                reportPaySuccess(product)
                finishWithCallback()
            },
            payFail = { _, _, msg ->
                AppPreferences.setPendingSkuId(0)
                MessageDialog(this)
                    .setMessage(msg)
                    .setPositiveButton(App.instance.getString(R.string.ok))
                    .show()
            }
        )
    }
    
    private fun reportPaySuccess(product: Sku) {
        // Events, in order: the general success event, then a per-source event when mFrom is
        // non-empty, then "z_f" plus payType and channel events. Example: payType 1 with channel 2
        // sends vip_sub_suc, z_f, zfb_z_f, y_z_f and zfb_y_z_f. A channel outside 0, 1, 2, 4 and 5
        // adds no channel event.
        FunReportSdk.getInstance().onEvent("vip_sub_suc") // 通用订阅成功事件点
        
        if (mFrom.length > 0) {
            FunReportSdk.getInstance().onEvent("vip_sub_suc_$mFrom") // 按来源区分订阅成功事件
        }
        
        val isWx = product.payType == 0 // 是否为微信付款
        val isAli = product.payType == 1 // 是否为支付宝付款
        val isZPay = product.channel == 5
        val isPPay = product.channel == 4
        val isYPay = product.channel == 2
        val isJPay = product.channel == 1
        val isNPay = product.channel == 0
        
        FunReportSdk.getInstance().onEvent("z_f")
        if (isWx) FunReportSdk.getInstance().onEvent("wx_z_f")
        if (isAli) FunReportSdk.getInstance().onEvent("zfb_z_f")
        if (isZPay) {
            FunReportSdk.getInstance().onEvent("z_z_f")
            if (isWx) FunReportSdk.getInstance().onEvent("wx_z_z_f")
            if (isAli) FunReportSdk.getInstance().onEvent("zfb_z_z_f")
        }
        if (isYPay) {
            FunReportSdk.getInstance().onEvent("y_z_f")
            if (isWx) FunReportSdk.getInstance().onEvent("wx_y_z_f")
            if (isAli) FunReportSdk.getInstance().onEvent("zfb_y_z_f")
        }
        if (isJPay) {
            FunReportSdk.getInstance().onEvent("j_z_f")
            if (isWx) FunReportSdk.getInstance().onEvent("wx_j_z_f")
            if (isAli) FunReportSdk.getInstance().onEvent("zfb_j_z_f")
        }
        if (isNPay) {
            FunReportSdk.getInstance().onEvent("n_z_f")
            if (isWx) FunReportSdk.getInstance().onEvent("wx_n_z_f")
            if (isAli) FunReportSdk.getInstance().onEvent("zfb_n_z_f")
        }
        if (isPPay) {
            FunReportSdk.getInstance().onEvent("zs_z_f")
            if (isWx) FunReportSdk.getInstance().onEvent("wx_zs_z_f")
            if (isAli) FunReportSdk.getInstance().onEvent("zfb_zs_z_f")
        }
    }
    
    /**
     * Click target for the first link in the checkbox text: vip terms for subscription Skus, the
     * user agreement otherwise.
     */
    class TermsSpan(
        private val isSubscription: Boolean,
        private val activity: VipActivity
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (isSubscription) openVipTerms(activity)
            else openUserAgreement(activity)
        }
    }
    
    /**
     * Click target for the second link: the subscription page for subscription Skus, the privacy
     * policy otherwise.
     */
    class PrivacySpan(
        private val isSubscription: Boolean,
        private val activity: VipActivity
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (isSubscription) {
                true -> openVipSubscribe(activity)
                false -> openPrivacyPolicy(activity)
            }
        }
    }
    
    /**
     * Equal left and right offsets, so neighbouring cards sit 2 × spacing apart and the outer
     * cards sit spacing from the list edges.
     */
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = spacing
            outRect.left = spacing
        }
    }
    
    /**
     * Selection is an index into skus, reset by setSkus. The class is inner so it can use the
     * activity's layoutInflater and call updatePayButton.
     */
    inner class SkuAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<PayItemBinding>>() {
        private var selectedPosition = 0
        private val skus = mutableListOf<Sku>()
        
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<PayItemBinding> {
            val itemBinding =
                PayItemBinding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(itemBinding)
        }
        
        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<PayItemBinding>,
            position: Int
        ) {
            val sku = skus[position]
            val itemBinding = holder.binding
            itemBinding.root.setSelected(selectedPosition == position)
            itemBinding.nameText.text = sku.title
            
            val badge = sku.getSkuBadge()
            if (badge != null) {
                itemBinding.badge.setVisibility(View.VISIBLE)
                itemBinding.badge.text = badge
            } else {
                // With no badge from the Sku, the first card always gets the new-user badge,
                // whatever Sku it holds.
                if (position == 0) {
                    itemBinding.badge.setText(R.string.badge_new_user)
                    itemBinding.badge.setVisibility(View.VISIBLE)
                } else {
                    itemBinding.badge.setVisibility(View.GONE)
                }
            }
            
            itemBinding.price.text = SpanUtils()
                .append(currencySymbol)
                .setFontSize(15, true)
                .append(if (sku.isTrial) sku.getTrialPriceText() else sku.getShowPriceText())
                .create()
            
            // Text starting with the currency symbol is struck through as a former price; other
            // text is shown plain. The else branch clears the text because holders are reused.
            val purchaseDesc = sku.getSkuPurchaseDesc().orEmpty()
            if (purchaseDesc.isNotEmpty()) {
                itemBinding.altPrice.text = purchaseDesc
                itemBinding.altPrice.setStrikeThrough(purchaseDesc.startsWith(currencySymbol))
            } else {
                itemBinding.altPrice.text = ""
            }
            
            // Reads bindingAdapterPosition at click time instead of the bound position, which may
            // be stale by then. A full refresh redraws both the old and the new selected card.
            holder.itemView.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                this@SkuAdapter.notifyDataSetChanged()
                updatePayButton()
            }
        }
        
        override fun getItemCount(): Int = skus.size
        
        fun getSelectedSku() = skus.getOrNull(selectedPosition)
        
        fun setSkus(value: List<Sku>) {
            this.skus.clear()
            this.skus.addAll(value)
            // Picks the first isDefault item, otherwise index 0. Example: the default on the third
            // item gives 2; no default gives 0; an empty list gives 0, and getSelectedSku then
            // returns null via getOrNull.
            this.selectedPosition = value.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            this.notifyDataSetChanged()
        }
    }
    
    /**
     * One entry of the comment asset. Each tag is split on "-" into text, text color and
     * background color, e.g. "Fast-#FF8800-#FFF3E0".
     */
    data class Comment(
        @SerializedName("name") var name: String = "",
        @SerializedName("desc") var desc: String = "",
        @SerializedName("tags") var tags: Array<String> = arrayOf()
    )
    
    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * Read once, when the adapter is created; a null parse result becomes an empty list.
         */
        private val comments: List<Comment> = gson().fromJson<List<Comment>?>(
            FileUtils2.readAsset(AppContext.get(), "vc.json"),
            ParameterizedTypeImpl(Comment::class.java)
        ) ?: emptyList()
        
        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemCommentBinding>,
            position: Int
        ) {
            val comment = comments[position]
            val binding = holder.binding
            
            // The avatar is found by name, so the drawable for the nth comment must be named
            // comment_avatar plus n.
            val resId = AppContext.get().resources.getIdentifier(
                "comment_avatar$position", "drawable", AppContext.get().packageName
            )
            binding.avatar.setImageResource(resId)
            binding.name.text = comment.name
            binding.desc.text = comment.desc
            
            // Only counts of 1 or 2 fill chips; 0, or 3 or more, hides both. Visibility is set in
            // every branch because holders are reused.
            when (comment.tags.size) {
                1 -> {
                    binding.tag0.setVisibility(View.VISIBLE)
                    binding.tag1.setVisibility(View.GONE) // 确保另一个隐藏
                    val tag0 = comment.tags[0].split("-")
                    binding.tag0.text = tag0[0]
                    binding.tag0.setTextColor(Color.parseColor(tag0[1]))
                    binding.tag0.background = Selector.shape()
                        .corner(dpToPx(16))
                        .solid(Color.parseColor(tag0[2]))
                        .build()
                }
                2 -> {
                    binding.tag0.setVisibility(View.VISIBLE)
                    binding.tag1.setVisibility(View.VISIBLE)
                    val tag0 = comment.tags[0].split("-")
                    binding.tag0.text = tag0[0]
                    binding.tag0.setTextColor(Color.parseColor(tag0[1]))
                    binding.tag0.background = Selector.shape()
                        .corner(dpToPx(16))
                        .solid(Color.parseColor(tag0[2]))
                        .build()
                    val tag1 = comment.tags[1].split("-")
                    binding.tag1.text = tag1[0]
                    binding.tag1.setTextColor(Color.parseColor(tag1[1]))
                    binding.tag1.background = Selector.shape()
                        .corner(dpToPx(16))
                        .solid(Color.parseColor(tag1[2]))
                        .build()
                }
                else -> {
                    binding.tag0.setVisibility(View.GONE)
                    binding.tag1.setVisibility(View.GONE)
                }
            }
            
            // The divider is hidden only under the last comment.
            val isLast = position == getItemCount() - 1
            binding.divider.setVisibility(if (isLast) View.GONE else View.VISIBLE)
        }
        
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemCommentBinding> {
            val binding = ItemCommentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BaseViewHolderWithBinding(binding)
        }
        
        override fun getItemCount(): Int = comments.size
    }
    
    class BannerTickListener(private val binding: ActivityVipBinding) :
        PayBannerFragment.IndexListener {
        /**
         * Each report from a banner fragment moves to the next page, wrapping around: with 4
         * pages, page 3 goes to 0. If no adapter is attached, 3 is used as the page count.
         */
        override fun onPageSelected(index: Int) {
            binding.banner.setCurrentItem(
                (binding.banner.currentItem + 1) % (binding.banner.adapter?.itemCount ?: 3)
            )
        }
    }
    
    class PageChangeListener(private val views: List<View>) : ViewPager2.OnPageChangeCallback() {
        /**
         * Only the indicator whose index equals the current page is marked selected.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            views.forEachIndexed { index, view ->
                view.setSelected(index == position)
            }
        }
    }
}

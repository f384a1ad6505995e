/*
 * Shows a VIP purchase screen: SKUs in a three-column grid, an agreement checkbox with clickable
 * legal links, pay-channel toggles and a pay button. The adapter's selected index is the shared
 * state; getSelectedProduct reads it and updatePayState turns it into agreement text and button
 * text. onViewCreated attaches the adapter before loadProducts runs. When onProductsLoaded runs,
 * it filters the SKUs, resets the selection and refreshes the pay state, and each tap on an item
 * repeats that refresh.
 */
package com.tools.app.ui.vip

import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.getShowPriceText
import u5.Sku
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.databinding.FragmentVip3Binding
import com.tools.app.databinding.ItemPay3Binding
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.common.currencySymbol
import com.tools.app.common.dpToPx
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.isExperienceMode
import com.tools.app.common.openVipSubscribe
import com.tools.app.common.openVipTerms
import com.tools.app.common.getPeriodText

class VipFragment3:BaseVipFragment() {
    /**
     * Inflated once on first access, so onCreateView always returns the same view tree.
     */
    private val bindingLazy by lazy { FragmentVip3Binding.inflate(layoutInflater) }
    private val binding get() = bindingLazy
    private val payAdapter = PayAdapter()


    private fun initViews() {
        // Three SKU cards per row.
        binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 3)
        binding.recyclerView.adapter = payAdapter
        binding.payButton.setOnClickListener {
            // vip is nullable, so a tap does nothing while it is null.
            vip?.startPay()
        }
    }

    /**
     * Holds the SKU list and the selected index that getSelectedProduct and updatePayState read.
     */
    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay3Binding>>() {
        private var skus: List<Sku> = mutableListOf()
        private var selectedIndex = 0

        fun setSkus(skus: List<Sku>) {
            this.skus = skus
            // Selects the first default SKU. For example, defaults at indexes 2 and 3 give 2, and
            // no default gives -1, which falls back to 0. An empty list also gives 0, and
            // getSelectedSku then returns null.
            selectedIndex = skus.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        fun getSelectedSku(): Sku? = skus.getOrNull(selectedIndex)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPay3Binding> {
            val binding = ItemPay3Binding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPay3Binding>, position: Int) {
            val sku = skus[position]
            with(holder.binding) {
                // Only the card at selectedIndex is marked selected, for state-based styling.
                root.isSelected = selectedIndex == position

                name.setText(sku.title)
                
                // 设置角标
                val badgeText = sku.getSkuBadge()
                // A SKU's own badge takes precedence. Without one, only the first card shows the
                // new-user badge, and any other card hides it.
                if (badgeText != null) {
                    badge.isVisible = true
                    badge.setText(badgeText)
                } else if (position == 0) {
                    badge.setText(R.string.badge_new_user)
                    badge.isVisible = true
                } else {
                    badge.isVisible = false
                }

                // 设置价格
                val spannable = SpanUtils().append(currencySymbol)
                    .setFontSize(15, true)
                    .append(if (sku.isTrial()) sku.getTrialPriceText() else sku.getShowPriceText())
                    .create()
                // The currency symbol is drawn at 15 dp, followed by the trial price for trial
                // SKUs or the regular price otherwise.
                price.setText(spannable)
                
                // 设置原价
                val originalPrice = sku.getSkuPurchaseDesc() ?: ""
                if (originalPrice.isNotEmpty()) {
                    price2.setText(originalPrice)
                    // Strikes the text through only when it starts with the currency symbol or
                    // contains the original-price label; any other description shows plain.
                    price2.setStrikeThrough(originalPrice.startsWith(currencySymbol) || originalPrice.contains(getString(R.string.original_price)))
                } else {
                    // Clearing the text keeps a recycled view from showing another SKU's
                    // description.
                    price2.setText("")
                }
            }

            holder.itemView.setOnClickListener {
                // Reads the position at click time rather than the bound position. NO_POSITION
                // (-1) makes getSelectedSku return null. Redrawing every item moves the highlight,
                // and updatePayState then refreshes the agreement and button.
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                updatePayState()
            }
        }

        override fun getItemCount(): Int = skus.size
    }

    /**
     * Builds the checkbox text: agree, a first link, a joiner, a second link, then the purchase
     * tip. Subscriptions link to the VIP terms and subscription agreement, and other SKUs link to
     * the user agreement and privacy policy.
     */
    fun updateAgreementText(checkBox: android.widget.CompoundButton, sku: Sku?) {
        val isSubscription = sku?.isSubscriptionSku() == true
        val payAgreementTip = if (isSubscription) {
            if (sku?.isTrial() == true) {
                // Trial wording gives the trial days and trial price, then the renewal price per
                // period, with auto-renewal and cancellation at any time.
                val trial = "${sku.trialDays}天¥${sku.getTrialPriceText()}，然后¥${sku.getSubscribePriceText()}/${sku.getPeriodText()}自动续订，可随时取消"
                trial
            } else {
                binding.getNowText.setText(R.string.get_now)
                "¥${sku?.getSubscribePriceText()}/${sku?.getPeriodText()}自动续订，可随时取消"
            }
        } else {
            binding.getNowText.setText(R.string.get_now)
            // skuType 4 gets one-time-payment wording; other non-subscriptions get price per
            // period.
            if (sku?.skuType == 4)
                "一次性支付¥${sku?.getShowPriceText()}。"
            else
                "¥${sku?.getShowPriceText()}/${sku?.getPeriodText()}，可随时取消。"
        }

        // The sentence promising full VIP service is left out for trial SKUs.
        checkBox.text = SpanUtils.with(checkBox)
            .append(getString(R.string.agree))
            .append(getString(if (isSubscription) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(ContextCompat.getColor(hostContext, R.color.colorPrimary), false) {
                if (isSubscription) openVipTerms(hostContext)
                else openUserAgreement(hostContext)
            }.append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubscription) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(ContextCompat.getColor(hostContext, R.color.colorPrimary), false) {
                if (isSubscription) openVipSubscribe(hostContext)
                else openPrivacyPolicy(hostContext)
            }.append("，确认购买付款后，")
            .append(if (sku?.isTrial() == true) "" else "您将享受全部VIP服务。")
            .append(payAgreementTip)
            .create()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // initViews must run first so the adapter is attached before products arrive.
        loadProducts()
    }

    override fun getSelectedProduct(): Sku? = payAdapter.getSelectedSku()

    override fun isAgreementChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    /**
     * Index 0 is WeChat and 1 is Alipay; updatePayChannels relies on these indexes.
     */
    override fun getPayChannelView(channel: Int): View? {
        return when (channel) {
            0 -> binding.wechat
            1 -> binding.alipay
            else -> null
        }
    }

    override fun onProductsLoaded() {
        // A productType of -1 means no filter, so the whole allProducts is shown; otherwise only SKUs
        // with that category are shown.
        payAdapter.setSkus(if (productType != -1) allProducts.filter { it.payType == productType }.toMutableList()
        else allProducts)
        // Runs after setSkus so the button reflects the reset selection.
        updatePayState()
    }

    override fun updatePayChannels(aliEnable: Boolean, wxEnable: Boolean) {
        // Both enabled: both are shown and Alipay is preselected. Only one enabled: only it is
        // shown and selected. Neither: the whole section is hidden and nothing is selected.
        if (aliEnable && wxEnable) {
            binding.payType.isVisible = true
            getPayChannelView(0)?.isVisible = true
            getPayChannelView(1)?.isVisible = true
            selectPayChannel(1)
        } else {
            if (wxEnable) {
                binding.payType.isVisible = true
                getPayChannelView(0)?.isVisible = true
                getPayChannelView(1)?.isVisible = false
                selectPayChannel(0)
            } else if (aliEnable) {
                binding.payType.isVisible = true
                getPayChannelView(0)?.isVisible = false
                getPayChannelView(1)?.isVisible = true
                selectPayChannel(1)
            } else {
                binding.payType.isVisible = false
                getPayChannelView(0)?.isVisible = false
                getPayChannelView(1)?.isVisible = false
            }
        }
    }

    /**
     * Button text is chosen in order: with no SKU, the default agreement and plain label; in
     * experience mode, a fixed label; then the SKU's custom text; otherwise the label, a 5 dp
     * space, the currency symbol and the price.
     */
    private fun updatePayState() {
        val sku = getSelectedProduct()
        if (sku == null) {
            showAgreement(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        
        // Runs before the experience-mode check, so the agreement matches the SKU in every mode.
        updateAgreementText(binding.checkbox, sku)
        
        if (isExperienceMode()) {
            binding.payButton.setText(R.string.pay_vip_now_experience)
            return
        }

        val payStr = if (sku.isTrial()) R.string.pay_vip_trial_now else R.string.pay_vip_now
        
        // 优先使用自定义价格提示文案
        val customHint = sku.getSubscribeButtonText()
        // A non-empty custom text replaces the composed label and price entirely.
        if (!customHint.isNullOrEmpty()) {
            binding.payButton.setText(customHint)
            return
        }
        
        // 否则拼接按钮文案、货币符号和价格
        val payText = SpanUtils.with(binding.payButton)
            .append(getString(payStr))
            .appendSpace(dpToPx(5))
            .append(currencySymbol)
            .append(if (sku.isTrial()) sku.getTrialPriceText() else sku.getShowPriceText())
            .create()
        binding.payButton.setText(payText)
    }
}

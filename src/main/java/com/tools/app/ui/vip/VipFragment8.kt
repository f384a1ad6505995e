/*
 * Shows a subscription purchase screen with a looping image banner, a three-column grid of
 * products, a list of comments and a pay button. After the view is created, initView wires the
 * lists, banner and button, then the inherited loadProducts runs. The onProductsLoaded override
 * hands the filtered products to PayAdapter and refreshes the button label. PayAdapter owns the
 * selected index, and the base fragment reads the choice through getSelectedProduct. Each tap on a
 * product re-renders the grid and calls updatePayButton, while the agreement checkbox is read and
 * set through the overrides.
 */
package com.tools.app.ui.vip

import androidx.lifecycle.LifecycleOwner
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getSkuBadge
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import u5.Sku
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.CountDownManager
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.base.AppSettings
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.currencySymbol
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.databinding.FragmentVip8Binding
import com.tools.app.databinding.ItemCommentBinding
import com.tools.app.databinding.ItemPay8Binding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.tools.app.common.dpToPx
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.isExperienceMode
import com.tools.app.common.splitDuration
import com.tools.app.common.toTwoDigits

/**
 * VIP页面8
 */
class VipFragment8 : BaseVipFragment() {
    /**
     * The binding is inflated once, on first access, when onCreateView returns binding.root; every
     * later access reuses that same instance.
     */
    private val bindingLazy = lazy { FragmentVip8Binding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    private val payAdapter = PayAdapter()

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(hostContext, 3)
            adapter = payAdapter
        }
        binding.commentRecycler.apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = CommentAdapter()
        }
        // vip is nullable, so a tap does nothing while the base fragment has no instance.
        binding.payButton.setOnClickListener { vip?.startPay() }
        val bannerAdapter = object : BannerImageAdapter<Int>(
            listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2)
        ) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                // A null item falls back to resource id 0.
                holder?.imageView?.setImageResource(data ?: 0)
            }
        }
        // The banner observes the view lifecycle and rotates every 4000 ms.
        binding.banner
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter)
            .setIndicator(RectangleIndicator(hostContext))
            .setLoopTime(4000)
    }

    /**
     * Picks the label in priority order. With no selected product it shows the plain label and the
     * generic agreement, and experience mode has its own label. Otherwise a non-empty
     * getSubscribeButtonText wins. Failing that, the label is the trial or normal action string, a
     * 5 dp space, the currency symbol and the matching price.
     */
    private fun updatePayButton() {
        val sku = getSelectedProduct()
        if (sku == null) {
            showAgreement(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        showProductAgreement(binding.checkbox, sku)
        if (isExperienceMode()) {
            binding.payButton.setText(R.string.pay_vip_now_experience)
            return
        }
        val res = if (sku.isTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now
        val text = sku.getSubscribeButtonText()
        if (text.isNullOrEmpty()) {
            binding.payButton.text = SpanUtils.with(binding.payButton)
                .append(getString(res))
                .appendSpace(dpToPx(5))
                .append(currencySymbol)
                .append(if (sku.isTrial) sku.getTrialPriceText() else sku.getShowPriceText())
                .create()
        } else {
            binding.payButton.text = text
        }
    }

    override fun getSelectedProduct(): Sku? = payAdapter.getSelectedSku()

    override fun isAgreementChecked(): Boolean = binding.checkbox.isChecked

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    /**
     * productType -1 keeps every product, and any other value keeps only products whose payType
     * equals it. updatePayButton runs after setSkus so the label follows the default selection.
     */
    override fun onProductsLoaded() {
        payAdapter.setSkus(
            if (productType != -1)
                allProducts.toMutableList().filter { it.payType == productType }.toMutableList()
            else
                allProducts.toMutableList()
        )
        updatePayButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the grid and button are wired before products are requested.
        initView()
        loadProducts()
    }

    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * Parsed once per adapter instance; a null parse result becomes an empty list, so
         * getItemCount returns 0.
         */
        private val comments: List<Vip.Comment> = gson().fromJson<List<Vip.Comment>>(
            ResourceUtils.readRaw2String(R.raw.vc),
            ParameterizedTypeImpl(Vip.Comment::class.java)
        ).orEmpty()

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int) {
            val item = comments[position]
            with(holder.binding) {
                // The avatar drawable is looked up by a name built from the position, so item 3
                // uses comment_avatar3.
                val avatarRes = App.instance.resources.getIdentifier(
                    "comment_avatar$position", "drawable", App.instance.packageName
                )
                avatar.setImageResource(avatarRes)
                name.text = item.name
                desc.text = item.content
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCommentBinding> {
            val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun getItemCount(): Int = comments.size
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay8Binding>>() {
        /**
         * Index into skus of the highlighted product; it is reset by setSkus and changed by taps.
         */
        private var selectedIndex = 0
        private var skus = mutableListOf<Sku>()

        private fun showCountdown(desc: TextView, endTime: Long) {
            // A negative remaining time clears the text. Otherwise the first three parts of
            // splitDuration are shown as two-digit fields joined by colons.
            if (endTime < 0) {
                desc.text = ""
                return
            }
            val splits = splitDuration(endTime)
            val hh = splits[0].toTwoDigits()
            val mm = splits[1].toTwoDigits()
            val ss = splits[2].toTwoDigits()
            desc.text = "$hh:$mm:$ss"
        }

        private fun bindSkuDescription(desc: TextView, sku: Sku) {
            val text = sku.getSkuPurchaseDesc()
            if (text?.isNotEmpty() == true) {
                desc.text = text
                // Strikethrough is applied when the text starts with the currency symbol or
                // contains the original-price string; other text is shown plain.
                val isStrikethrough = text.startsWith(currencySymbol)
                        || text.contains(getString(R.string.original_price))
                desc.setStrikeThrough(isStrikethrough)
            } else {
                desc.text = ""
            }
        }

        /**
         * Returns null when skus is empty, which makes updatePayButton fall back to the plain
         * label.
         */
        fun getSelectedSku(): Sku? = skus.getOrNull(selectedIndex)

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPay8Binding>, position: Int) {
            val sku = skus[position]
            with(holder.binding) {
                root.isSelected = selectedIndex == position
                title.text = sku.title
                val badgeText = sku.getSkuBadge()
                // A badge from the sku wins. Without one, only the first item shows the
                // limited-time badge and the rest hide it.
                if (badgeText != null) {
                    badge.isVisible = true
                    badge.text = badgeText
                } else {
                    if (position == 0) {
                        badge.setText(R.string.badge_limited_time_offer)
                        badge.isVisible = true
                    } else {
                        badge.isVisible = false
                    }
                }
                price.text = SpanUtils()
                    .append(currencySymbol).setFontSize(15, true)
                    .append(if (sku.isTrial) sku.getTrialPriceText() else sku.getShowPriceText())
                    .create()
                // Products with payType 5 always show their description and never the countdown.
                if (sku.payType == 5) {
                    bindSkuDescription(desc, sku)
                } else {
                    // 安装后10小时内，首个套餐显示倒计时
                    val endTime = 1000 * 60 * 60 * 10 - (System.currentTimeMillis() - AppSettings.installTime())
                    if (position == 0 && endTime > 0) {
                        UiUtils.getActivity(root.context)?.let { activity ->
                            CountDownManager.start(activity as LifecycleOwner, endTime, 1000, {
                                // Each tick recomputes the remaining time from the clock. Once it
                                // reaches zero or below, the countdown text is replaced by the
                                // normal description.
                                val endTime2 = 1000 * 60 * 60 * 10 - (System.currentTimeMillis() - AppSettings.installTime())
                                showCountdown(desc, endTime2)
                                if (endTime2 <= 0) {
                                    bindSkuDescription(desc, sku)
                                }
                            }, {})
                        }
                    } else {
                        bindSkuDescription(desc, sku)
                    }
                }
                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time rather than captured at bind
                    // time. A full notify is needed so the previously selected item also loses its
                    // highlight.
                    selectedIndex = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                    updatePayButton()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPay8Binding> {
            val binding = ItemPay8Binding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        fun setSkus(value: MutableList<Sku>) {
            skus = value
            // Selects the first product flagged isDefault, or index 0 when none is. For [A, B
            // default, C] the index is 1.
            selectedIndex = skus.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = skus.size
    }
}

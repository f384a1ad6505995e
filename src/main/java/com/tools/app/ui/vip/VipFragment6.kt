/*
 * A subscription paywall screen. It shows purchasable SKUs in a three-column grid, a rotating
 * image banner, a list of user comments parsed from a raw JSON resource, and a pay button whose
 * label follows the selected SKU. onViewCreated wires the views and then calls loadProducts, and
 * onProductsLoaded fills PayAdapter with the filtered products. PayAdapter's selected index is the
 * shared selection state: getSelectedProduct reads it for the base class, and each tap on an item
 * changes it and calls refreshPayButton, which keeps the button label and agreement checkbox in
 * step.
 */
package com.tools.app.ui.vip

import androidx.lifecycle.LifecycleOwner
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.getShowPriceText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import u5.Sku
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.common.currencySymbol
import com.tools.app.databinding.FragmentVip6Binding
import com.tools.app.databinding.ItemCommentBinding
import com.tools.app.databinding.ItemPay6Binding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.tools.app.common.dpToPx
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.isExperienceMode

class VipFragment6 : BaseVipFragment() {
    /**
     * Created with the fragment rather than the view, so getSelectedProduct can be called before
     * any products arrive; it then returns null because the list is empty.
     */
    private val payAdapter = PayAdapter()

    private val binding by lazy {
        FragmentVip6Binding.inflate(layoutInflater)
    }

    /**
     * Returns null while nothing is loaded, when the filter leaves no items, or when the selected
     * index is out of range.
     */
    override fun getSelectedProduct(): Sku? {
        return payAdapter.getSelectedItem()
    }

    override fun isAgreementChecked() = binding.checkbox.isChecked

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    override fun onProductsLoaded() {
        // A productType of -1 means no filter, so every item is shown; setItems then resets the
        // selection for the new list.
        payAdapter.setItems(allProducts.let { if (productType != -1) it.filter { item -> item.payType == productType }.toMutableList() else it })
        // Called after setItems so the button reflects the default selection that setItems has
        // just picked.
        refreshPayButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before loadProducts so both adapters are attached before product data can
        // arrive.
        initView()
        loadProducts()
    }

    /**
     * Returns the configured Banner; onViewCreated does not use the return value.
     */
    private fun initView(): Banner<*, *> {
        binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 3)
        binding.recyclerView.adapter = payAdapter

        binding.commentRecycler.layoutManager = LinearLayoutManager(hostContext)
        binding.commentRecycler.adapter = CommentAdapter()
        binding.payButton.setOnClickListener { vip?.startPay() }

        binding.scroll.setNoTouchAreaHeight(dpToPx(206f))

        val banner =
            binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        // The banner cycles three fixed drawables every 5000 ms with a circle indicator, and it is
        // tied to the view lifecycle through the observer added above.
        return banner.setAdapter(object :
            BannerImageAdapter<Int>(listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2)) {
            override fun onBindView(
                holder: BannerImageHolder?, data: Int?, position: Int, size: Int
            ) {
                // A null entry falls back to resource id 0.
                holder?.imageView?.setImageResource(data ?: 0)
            }
        }).setIndicator(CircleIndicator(hostContext)).setLoopTime(5000)
    }

    /**
     * Label precedence: with no selection, a generic label and the general agreement; in
     * experience mode, a fixed label; then a non-empty SKU-specific subscribe text; otherwise a
     * built label of the form "<pay text> + 5dp space + currency symbol + price".
     */
    private fun refreshPayButton() {
        val selectedItem = getSelectedProduct()
        if (selectedItem == null) {
            showAgreement(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        showProductAgreement(binding.checkbox, selectedItem)
        if (isExperienceMode()) {
            binding.payButton.setText(R.string.pay_vip_now_experience)
            return
        }
        // Trial SKUs get the trial wording here and the trial price in the span below.
        val normalStringId = if (selectedItem.isTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now
        // A non-empty custom text wins, and the return skips building the span.
        selectedItem.getSubscribeButtonText().takeUnless { it.isNullOrEmpty() }?.let {
            binding.payButton.text = it
            return
        }
        SpanUtils.with(binding.payButton).run {
            append(getString(normalStringId))
            appendSpace(dpToPx(5))
            append(currencySymbol)
            append(if (selectedItem.isTrial) selectedItem.getTrialPriceText() else selectedItem.getShowPriceText())
            create()
        }.let {
            binding.payButton.text = it
        }
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay6Binding>>() {
        private var items: List<Sku> = ArrayList()
        /**
         * This index can exceed the list after a change, so getSelectedItem uses getOrNull and
         * yields null instead of throwing.
         */
        private var selectedIndex = 0

        fun getSelectedItem(): Sku? {
            return items.getOrNull(selectedIndex)
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPay6Binding>, position: Int) {
            val item = items[position]
            holder.binding.run {
                // The highlight relies on the root view's selected state, so every bind must set
                // it either way for recycled holders.
                root.isSelected = selectedIndex == position
                name.text = item.title
                val badge = item.getSkuBadge()
                if (badge != null) {
                    badge.apply {
                        this@run.badge.isVisible = true
                        this@run.badge.text = badge
                    }
                } else {
                    // Without a SKU badge, the first position shows the new-user badge and the
                    // others hide it; hiding explicitly matters because holders are recycled.
                    if (position == 0) {
                        this@run.badge.setText(R.string.badge_new_user)
                        this@run.badge.isVisible = true
                    } else {
                        this@run.badge.isVisible = false
                    }
                }
                // In the price line, the 15dp font size applies to the currency symbol appended
                // just before it, followed by the normal or trial price.
                price.text = SpanUtils().run {
                    append(currencySymbol)
                    setFontSize(15, true)
                    append(if (item.isTrial) item.getTrialPriceText() else item.getShowPriceText())
                    create()
                }
                // An empty description clears price2 so a recycled holder keeps no stale text.
                item.getSkuPurchaseDesc().orEmpty().let {
                    if (it.isNotEmpty()) {
                        this.price2.text = it
                        // Original prices are shown struck through
                        this.price2.setStrikeThrough(it.startsWith(currencySymbol) || it.contains(getString(R.string.original_price))
                        )
                    } else {
                        this.price2.text = ""
                    }
                }
                // bindingAdapterPosition is read at click time because the bound position may be
                // outdated; a full rebind then moves the highlight. A value of -1 makes
                // getSelectedItem return null, and the button shows the generic label.
                holder.itemView.setOnClickListener {
                    selectedIndex = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                    refreshPayButton()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPay6Binding> {
            return BaseViewHolderWithBinding(ItemPay6Binding.inflate(layoutInflater, parent, false))
        }

        fun setItems(items: List<Sku>) {
            this.items = items
            // The selection falls on the first default item. For example, with [A, B(default), C]
            // the index is 1, and with no default it is 0.
            selectedIndex = items.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
    }

    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * The comments are parsed once per adapter instance from the raw resource; a null parse
         * result becomes an empty list, which shows no rows.
         */
        private val comments: List<Vip.Comment> = gson()
            .fromJson(ResourceUtils.readRaw2String(R.raw.vc), ParameterizedTypeImpl(Vip.Comment::class.java))
            ?: emptyList()

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int) {
            val comment = comments[position]
            holder.binding.run {
                // The avatar is looked up by name per row, for example comment_avatar2 for
                // position 2; getIdentifier returns 0 when no such drawable exists.
                avatar.setImageResource(
                    App.instance.resources.getIdentifier(
                        "comment_avatar${position}", "drawable", App.instance.packageName
                    )
                )
                name.text = comment.name
                desc.text = comment.content
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCommentBinding> {
            return BaseViewHolderWithBinding(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = comments.size
    }
}

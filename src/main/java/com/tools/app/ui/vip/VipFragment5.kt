/*
 * Shows a subscription screen with a rotating banner, a three-column grid of purchasable Sku
 * items, a list of user comments read from a raw JSON resource, an agreement checkbox and a pay
 * button. onViewCreated wires the views and then calls loadProducts; when onProductsLoaded runs,
 * the products are optionally filtered by productType and handed to PayAdapter, and the pay button
 * label is rebuilt. PayAdapter owns the selected index, and getSelectedProduct reads it, so the
 * label and the pay flow started from the button use the same Sku.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.currencySymbol
import com.tools.app.common.dpToPx
import com.tools.app.common.gson
import com.tools.app.common.setStrikeThrough
import com.tools.app.databinding.FragmentVip5Binding
import com.tools.app.databinding.ItemCommentBinding
import com.tools.app.databinding.ItemPay5Binding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import u5.Sku
import com.tools.app.common.isExperienceMode

class VipFragment5 : BaseVipFragment() {

    /**
     * The lazy binding is cached on the fragment instance, so every access to binding, including
     * the root returned from onCreateView, yields the views inflated on first use.
     */
    private val bindingLazy = lazy { FragmentVip5Binding.inflate(layoutInflater) }
    private val payAdapter = PayAdapter()

    private val binding get() = bindingLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first so the product grid and pay button are wired before product results
        // reach onProductsLoaded.
        loadProducts()
    }

    private fun initView() {
        binding.payList.layoutManager = GridLayoutManager(hostContext, 3)
        binding.payList.adapter = payAdapter
        binding.commentList.layoutManager = LinearLayoutManager(hostContext)
        binding.commentList.adapter = CommentAdapter()
        binding.payButton.setOnClickListener {
            vip?.startPay()
        }
        binding.scrollLayout.setNoTouchAreaHeight(dpToPx(197f))
        // The banner cycles three drawables every 4000 ms and is registered against
        // viewLifecycleOwner so its playback follows the view lifecycle.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner).setAdapter(object : BannerImageAdapter<Int?>(listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2)) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                // A null entry falls back to resource id 0.
                holder?.imageView?.setImageResource(data ?: 0)
            }
        }).setIndicator(RectangleIndicator(hostContext)).setLoopTime(4000)

    }

    /**
     * Builds the agreement text and pay button label in priority order: no selection gives the
     * generic agreement and default label; experience mode gives a fixed label; a non-empty
     * subscribe text from the Sku is used as is; otherwise a label is composed. Example: a trial
     * Sku with no subscribe text yields the trial string, a 5 dp gap, currencySymbol, then its
     * trial price.
     */
    private fun updatePayButton() {
        val item = getSelectedProduct()
        if (item == null) {
            showAgreement(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        showProductAgreement(binding.checkbox, item)
        if (isExperienceMode()) {
            binding.payButton.setText(R.string.pay_vip_now_experience)
            return
        }
        val textRes = if (item.isTrial()) R.string.pay_vip_trial_now else R.string.pay_vip_now
        val buttonText = item.getSubscribeButtonText()
        if (!buttonText.isNullOrEmpty()) {
            binding.payButton.text = buttonText
        } else {
            // SpanUtils is used so the gap can be an exact pixel width rather than a space
            // character.
            binding.payButton.text = SpanUtils.with(binding.payButton).append(getString(textRes))
                .appendSpace(dpToPx(5)).append(currencySymbol)
                .append(if (item.isTrial()) item.getTrialPriceText() else item.getShowPriceText())
                .create()
        }
    }

    override fun getSelectedProduct(): Sku? {
        return payAdapter.selectedItem()
    }

    override fun isAgreementChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    override fun setAgreementChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    override fun onProductsLoaded() {
        val selectPayWay = productType
        // A productType of -1 means no filter; any other value keeps only Skus whose payType
        // equals it, which can leave an empty list and so a null selection.
        val items = if (selectPayWay != -1) {
            allProducts.filter {
                it.payType == selectPayWay
            }.toMutableList()
        } else {
            allProducts
        }
        payAdapter.setItems(items)
        updatePayButton()
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay5Binding>>() {

        /**
         * Index into items; it can point past the end when items is empty, which is why
         * selectedItem uses getOrNull and returns null instead of throwing.
         */
        private var selectedIndex = 0

        private var items: List<Sku> = ArrayList()

        private fun onItemClicked(
            adapter: PayAdapter,
            holder: BaseViewHolderWithBinding<ItemPay5Binding>,
            fragment: VipFragment5,
            view: View
        ) {
            // bindingAdapterPosition is read at click time, so it reflects the current position;
            // if it is NO_POSITION (-1), selectedItem returns null.
            adapter.selectedIndex = holder.bindingAdapterPosition
            // Rebinding every row clears the selected state on the previously chosen row as well
            // as setting it on the new one.
            adapter.notifyDataSetChanged()
            fragment.updatePayButton()
        }

        fun selectedItem(): Sku? {
            return items.getOrNull(selectedIndex)
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPay5Binding>, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.root.isSelected = selectedIndex == position
            binding.name.text = item.title
            // Badge priority: the Sku's own badge, else the new-user badge on the first row only,
            // else hidden; for example a second row without a badge is hidden.
            val badge = item.getSkuBadge()
            if (badge != null) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.text = badge
            } else if (position == 0) {
                binding.badge.setText(R.string.badge_new_user)
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }
            // The price is the currency symbol followed by the trial price for trial Skus or the
            // show price otherwise, with font size 15 dp.
            val price = SpanUtils().append(currencySymbol)
                .setFontSize(15, true)
                .append(if (item.isTrial()) item.getTrialPriceText() else item.getShowPriceText())
                .create()
            binding.price.text = price
            val originPrice = item.getSkuPurchaseDesc().orEmpty()
            if (originPrice.isNotEmpty()) {
                binding.price2.text = originPrice
                // The description is struck through only when it starts with currencySymbol or
                // contains the localized original-price string; other descriptions are shown as
                // plain text.
                binding.price2.setStrikeThrough(originPrice.startsWith(currencySymbol) || originPrice.contains(getString(R.string.original_price)))
            } else {
                binding.price2.text = ""
            }
            // The listener is set again on each bind and captures the holder, not the bound
            // position, so recycled rows report their current position.
            holder.itemView.setOnClickListener { view ->
                onItemClicked(this@PayAdapter, holder, this@VipFragment5, view)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPay5Binding> {
            val binding = ItemPay5Binding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        fun setItems(value: List<Sku>) {
            items = value
            // Preselect the first default product, otherwise the first one.
            selectedIndex = value.indexOfFirst { it.isDefault }.takeIf { it != -1 } ?: 0
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {

        /**
         * Parsed once per adapter instance; ParameterizedTypeImpl supplies the List<Vip.Comment>
         * type to Gson, and a null parse result becomes an empty list.
         */
        private val comments: List<Vip.Comment> = kotlin.run {
            gson().fromJson<List<Vip.Comment>>(
                ResourceUtils.readRaw2String(R.raw.vc),
                ParameterizedTypeImpl(Vip.Comment::class.java)
            ) ?: listOf()

        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int) {
            val comment = comments[position]
            val binding = holder.binding
            // The avatar is looked up by name from the position, so position 2 loads
            // comment_avatar2; getIdentifier returns 0 when no drawable has that name.
            binding.avatar.setImageResource(
                App.instance.resources
                    .getIdentifier("comment_avatar$position", "drawable", App.instance.packageName)
            )
            binding.name.text = comment.name
            binding.desc.text = comment.content
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCommentBinding> {
            val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun getItemCount(): Int {
            return comments.size
        }
    }
}

/*
 * Shows a subscription screen with a looping image banner, a three-column grid of purchasable Sku
 * items, a list of user comments read from a raw JSON resource, an agreement checkbox and a pay
 * button. After the view is created, initView wires the lists and the banner, and then
 * loadProducts is started. onProductsLoaded passes the product list to PayAdapter, which picks the
 * initial selection. The selected row in PayAdapter is the shared state: getSelectedProduct reads
 * it, and each tap on a row changes it and calls updatePayButton, which rewrites the agreement and
 * button text for that item.
 */
package com.tools.app.ui.vip

import androidx.lifecycle.LifecycleOwner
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.*
import com.tools.app.databinding.FragmentVip4Binding
import com.tools.app.databinding.ItemCommentBinding
import com.tools.app.databinding.ItemPay4Binding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import java.util.ArrayList

class VipFragment4 : BaseVipFragment() {

    /**
     * The binding is inflated on first access, which is onCreateView or any earlier read such as
     * isAgreementChecked, and the fragment keeps it.
     */
    private val bindingLazy = lazy { FragmentVip4Binding.inflate(layoutInflater) }
    private val binding: FragmentVip4Binding by bindingLazy

    private val payAdapter = PayAdapter()

    override fun getSelectedProduct(): Sku? = payAdapter.getSelectedItem()

    override fun isAgreementChecked(): Boolean = binding.checkbox.isChecked

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    override fun onProductsLoaded() {
        // A productType of -1 shows every product; any other value keeps only products whose
        // payType equals it.
        payAdapter.setItems(
            if (productType != -1) allProducts.filter { it.payType == productType }
                .toMutableList()
            else allProducts
        )
        updatePayButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadProducts()
    }

    /**
     * The Banner returned here is not used by onViewCreated.
     */
    private fun initView(): Banner<*, *> {
        binding.payList.layoutManager = GridLayoutManager(hostContext, 3)
        binding.payList.adapter = payAdapter
        binding.commentList.layoutManager = LinearLayoutManager(hostContext)
        binding.commentList.adapter = CommentAdapter()
        binding.payButton.setOnClickListener { vip?.startPay() }
        // Ties the banner to the view lifecycle so its looping follows the view; the loop time set
        // below is 4000 ms.
        val banner = binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        val banners = listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2)
        return banner.setAdapter(object : BannerImageAdapter<Int>(banners) {
            override fun onBindView(
                holder: BannerImageHolder?, data: Int?, position: Int, size: Int
            ) {
                // A null image id is passed on as 0.
                holder?.imageView?.setImageResource(data ?: 0)
            }
        }).setIndicator(RectangleIndicator(hostContext)).setLoopTime(4000)
    }

    /**
     * Steps run in priority order. No selection gives the generic agreement and label. Experience
     * mode overrides any per-item label. Otherwise the item's own button text wins, and the built
     * "label, gap, symbol, price" span is used only when that text is null or empty.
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
        val text = item.getSubscribeButtonText()
        if (text.isNullOrEmpty()) {
            val span = SpanUtils.with(binding.payButton)
                .append(getString(if (item.isTrial()) R.string.pay_vip_trial_now else R.string.pay_vip_now))
                .appendSpace(dpToPx(5)) // 显示自定义的间距
                .append(currencySymbol)
                .append(if (item.isTrial()) item.getTrialPriceText() else item.getShowPriceText())
                .create()
            binding.payButton.text = span
        } else {
            binding.payButton.text = text
        }
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay4Binding>>() {
        /**
         * Index into payItems, starting at 0; getOrNull turns an out-of-range index, including on
         * an empty list, into a null selection.
         */
        private var selectedIndex = 0
        private var payItems: List<Sku> = ArrayList()
        fun getSelectedItem(): Sku? = payItems.getOrNull(selectedIndex)

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ) = BaseViewHolderWithBinding(
            ItemPay4Binding.inflate(
                layoutInflater, parent, false
            )
        )

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPay4Binding>, position: Int
        ) {
            val item = payItems[position]
            holder.binding.root.isSelected = selectedIndex == position
            holder.binding.name.text = item.title
            val badgeText = item.getSkuBadge()
            val showBadge = badgeText != null
            if (showBadge) {
                holder.binding.badge.isVisible = true
                holder.binding.badge.text = badgeText
            } else {
                // Without its own badge, the first row still gets the new-user label, so position
                // 0 always shows a badge.
                if (position == 0) {
                    holder.binding.badge.setText(R.string.badge_new_user)
                    holder.binding.badge.isVisible = true
                } else {
                    holder.binding.badge.isGone = true
                }
            }
            val span = SpanUtils().append(currencySymbol).setFontSize(15, true)
                .append(if (item.isTrial()) item.getTrialPriceText() else item.getShowPriceText()).create()
            holder.binding.price.text = span

            // 设置删除线
            val price2 = item.getSkuPurchaseDesc() ?: ""
            if (price2.isNotEmpty()) {
                holder.binding.price2.text = price2
                // 以货币符号开头或包含"原价"文字时显示删除线
                val showStrikeThrough =
                    price2.startsWith(currencySymbol) || price2.contains(getString(R.string.original_price))
                holder.binding.price2.setStrikeThrough(showStrikeThrough)
            } else {
                // Cleared explicitly because recycled holders may still show the previous row's
                // text.
                holder.binding.price2.text = ""
            }
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) if the row is leaving the
                // adapter; getSelectedItem then returns null and the button falls back to the
                // generic label.
                selectedIndex = holder.bindingAdapterPosition
                // Rebinds every row so the previously selected row loses its selected state.
                notifyDataSetChanged()
                updatePayButton()
            }
        }

        override fun getItemCount(): Int {
            return payItems.size
        }

        fun setItems(value: List<Sku>) {
            payItems = value
            // The first product marked default is selected, for example index 1 in [A, B(default),
            // C]; with no default, indexOfFirst gives -1 and the selection falls back to 0.
            selectedIndex = payItems.indexOfFirst { it.isDefault() }
                .takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }
    }

    class CommentAdapter :
        RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {

        /**
         * The comment list is parsed once, when the adapter is built; a null parse result becomes
         * an empty list, so no rows appear.
         */
        private val comments: List<Vip.Comment> = gson().fromJson(
            ResourceUtils.readRaw2String(R.raw.vc),
            ParameterizedTypeImpl(Vip.Comment::class.java)
        ) ?: emptyList()

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ) = BaseViewHolderWithBinding(
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int
        ) {
            val comment = comments[position]
            val binding = holder.binding
            // Avatars are looked up by row index, so row 2 uses drawable comment_avatar2;
            // getIdentifier returns 0 when no such drawable exists.
            val resourceId = App.instance.resources.getIdentifier(
                "comment_avatar$position", "drawable", App.instance.packageName
            )
            binding.avatar.setImageResource(resourceId)
            binding.name.text = comment.name
            binding.desc.text = comment.content
        }

        override fun getItemCount(): Int {
            return comments.size
        }
    }
}

/*
 * Runs the VIP purchase screen: a list of purchasable SKUs, an auto-advancing banner with page
 * indicators, a fixed list of user comments, a persisted 30-minute countdown, and a pay button
 * whose label follows the selected SKU. Products arrive through the onProductsLoaded override, are
 * optionally filtered by productType, and go to PayAdapter. The selection PayAdapter holds is what
 * getSelectedProduct returns and what updatePayButton reads. Each row click refreshes the pay
 * button and the agreement checkbox text. The countdown start time lives in
 * AppSettings.vipCountdownStart, so the remaining time carries over between visits to the screen.
 */
package com.tools.app.ui.vip

import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.fenToYuan
import com.tools.app.common.getTrialPriceText
import com.tools.app.common.getShowPriceText
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import u5.Sku
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.CountDownManager
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.base.AppSettings
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.currencySymbol
import com.tools.app.common.gson
import com.tools.app.common.setStrikeThrough
import com.tools.app.databinding.FragmentVipBinding
import com.tools.app.databinding.ItemCommentBinding
import com.tools.app.databinding.ItemPayBinding
import com.tools.app.ui.PayBannerFragment
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.view.shape.Selector
import com.tools.app.common.dpToPx
import com.tools.app.common.UiUtils
import com.tools.app.common.isExperienceMode
import com.tools.app.common.splitDuration
import com.tools.app.common.toTwoDigits

class VipFragment : BaseVipFragment() {
    /**
     * Inflated once on first access and returned by onCreateView, so every later use of binding
     * refers to that same view tree.
     */
    private val binding: FragmentVipBinding by lazy { FragmentVipBinding.inflate(layoutInflater) }
    /**
     * An inner class, so its click handler can call updatePayButton and its rows can use the
     * fragment's getString and layoutInflater.
     */
    private val payAdapter = PayAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before loadProducts, so the list adapter, listeners and countdown are
        // already in place when products are requested.
        initView()
        loadProducts()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = payAdapter
        // Both scroll directions are disabled, so the comment list only lays out its rows and
        // never scrolls by itself.
        binding.commentRecycler.layoutManager = object : LinearLayoutManager(hostActivity) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.commentRecycler.adapter = CommentAdapter()
        binding.payButton.setOnClickListener {
            vip?.startPay()
        }
        // The listener is a single static field on PayBannerFragment, and the callback ignores the
        // index it receives. It always moves the banner one page forward and wraps around: with 4
        // pages, currentItem 3 becomes (3 + 1) % 4 = 0. The 3 is used only when the banner has no
        // adapter.
        PayBannerFragment.listener = object : PayBannerFragment.IndexListener {
            override fun onPageSelected(index: Int) {
                binding.banner.currentItem =
                    (binding.banner.currentItem + 1) % (binding.banner.adapter?.itemCount ?: 3)
            }
        }
        // Four banner pages, each created with its position stored under "index".
        binding.banner.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                return PayBannerFragment().apply {
                    arguments = Bundle().apply {
                        putInt("index", position)
                    }
                }
            }
        }
        // Indicator order matches banner positions 0 to 3.
        val items = listOf(
            binding.indicator0,
            binding.indicator1,
            binding.indicator2,
            binding.indicator3
        )
        // Only the indicator at the newly selected position is marked selected.
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                items.forEachIndexed { index, view ->
                    view.isSelected = index == position
                }
            }
        })

        // 1800000 ms is 30 minutes.
        val countdownDuration = 1800000L
        val appSettings = AppSettings
        // A stored start of 0 means no countdown has begun yet, so it starts now.
        if (appSettings.vipCountdownStart == 0L) {
            appSettings.vipCountdownStart = System.currentTimeMillis()
        }
        // Remaining time is the duration minus the time elapsed since the stored start. A start 10
        // minutes ago gives 1800000 - 600000 = 1200000 ms.
        var initialValue = countdownDuration - (System.currentTimeMillis() - appSettings.vipCountdownStart)
        // Restart the countdown when the stored start time is out of range
        if (initialValue < 0 || initialValue > countdownDuration) {
            appSettings.vipCountdownStart = System.currentTimeMillis()
            initialValue = countdownDuration
        }
        // Ticks every 100 ms with the host activity as LifecycleOwner. onTick ignores its argument
        // and recomputes the remaining time from the stored start, so the display follows the wall
        // clock. Once that value drops to 0 or below, showCountdown shows zeros. The finish block
        // is empty.
        CountDownManager.start(
            activity = hostActivity as LifecycleOwner,
            initialValue = initialValue,
            interval = 100L,
            onTick = { _ ->
                showCountdown(countdownDuration - (System.currentTimeMillis() - AppSettings.vipCountdownStart))
            }
        ) {
        }
        // Shows the generic agreement text until a product is selected.
        showAgreement(binding.checkbox)
    }

    override fun getPayChannelView(payChannel: Int): View? {
        // Channel 0 maps to the WeChat view and 1 to the Alipay view. Any other value returns
        // null. The corner radius is applied again on every call.
        val view = when (payChannel) {
            0 -> binding.wechat
            1 -> binding.alipay
            else -> null
        }
        view?.let {
            UiUtils.setCornerRadius(it, 5f)
        }
        return view
    }

    override fun getSelectedProduct(): Sku? {
        return payAdapter.getSelectedItem()
    }

    override fun isAgreementChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    override fun onProductsLoaded() {
        binding.loading.isGone = true
        binding.timeLayer.isVisible = true
        // A productType of -1 shows all products. Any other value keeps only products whose
        // payType equals it.
        payAdapter.setProducts(
            if (productType != -1) {
                allProducts.filter {
                    it.payType == productType
                }
                    .toMutableList()
            } else {
                allProducts
            }
        )
        // setProducts resets the selection, so the button and agreement are refreshed afterwards.
        updatePayButton()
    }

    /**
     * There are three cases. With no selection, the button shows the generic text. In experience
     * mode, it shows a fixed label. Otherwise it shows the SKU's own subscribe text when that text
     * is non-empty. If it is empty, the button shows a label, a 5 dp gap, the currency symbol, and
     * the trial price for trial SKUs or the show price for the rest.
     */
    private fun updatePayButton() {
        val selectedItem = getSelectedProduct()
        if (selectedItem == null) {
            showAgreement(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
        } else {
            showProductAgreement(binding.checkbox, selectedItem)
            if (isExperienceMode()) {
                binding.payButton.setText(R.string.pay_vip_now_experience)
            } else {
                val textRes = if (selectedItem.isTrial) {
                    R.string.pay_vip_trial_now
                } else {
                    R.string.pay_vip_now
                }
                val text = selectedItem.getSubscribeButtonText()
                if (text.isNullOrEmpty()) {
                    val ssb = SpanUtils.with(binding.payButton)
                        .append(getString(textRes))
                        .appendSpace(dpToPx(5))
                        .append(currencySymbol)
                        .append(
                            if (selectedItem.isTrial) {
                                selectedItem.getTrialPriceText()
                            } else {
                                selectedItem.getShowPriceText()
                            }
                        )
                        .create()
                    binding.payButton.text = ssb
                } else {
                    binding.payButton.text = text
                }
            }
        }

    }

    private fun showCountdown(time: Long) {
        // Time at or below zero is shown as all zeros instead of being split into negative parts.
        if (time <= 0) {
            binding.h.text = "00"
            binding.minutes.text = "00"
            binding.seconds.text = "00"
            binding.milliseconds.text = "00"
        } else {
            val (hour, minute, second, ms) = splitDuration(time)
            binding.h.text = hour.toTwoDigits()
            binding.minutes.text = minute.toTwoDigits()
            binding.seconds.text = second.toTwoDigits()
            // The millisecond part is divided by 100, which matches the 100 ms tick interval.
            binding.milliseconds.text = (ms / 100).toString()
        }
    }


    /**
     * Holds the product list and the selected row index. The fragment reads the selection through
     * getSelectedItem.
     */
    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPayBinding>>() {
        private var products: List<Sku> = mutableListOf()
        /**
         * getSelectedItem uses getOrNull, so an empty list gives null instead of an out-of-range
         * error.
         */
        private var selectedIndex = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemPayBinding> {
            return BaseViewHolderWithBinding<ItemPayBinding>(
                ItemPayBinding.inflate(layoutInflater, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return products.count()
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPayBinding>,
            position: Int
        ) {
            val product = products[position]
            val binding = holder.binding
            // Only the selected row gets the selected state and the check mark.
            binding.root.isSelected = selectedIndex == position
            binding.select.isVisible = selectedIndex == position
            binding.title.text = product.title
            // The SKU's own badge takes priority. Without one, the first row shows the new-user
            // badge and other rows hide theirs.
            val badge = product.getSkuBadge()
            if (badge != null) {
                binding.badge.isVisible = true
                binding.badge.text = badge
            } else {
                if (position == 0) {
                    binding.badge.setText(R.string.badge_new_user)
                    binding.badge.isVisible = true
                } else {
                    binding.badge.isVisible = false
                }
            }
            binding.price.text = SpanUtils().append(currencySymbol)
                .setFontSize(15, true)
                .append(product.getShowPriceText())
                .create()
            // Prices are kept in fen and shown in yuan. The original price is struck through.
            binding.price2.text = "${currencySymbol}${product.originalPrice.fenToYuan}"
            binding.price2.setStrikeThrough(true)
            if (position == 0) {
                // The offer amount is originalPrice - showPrice in fen. For example, 3000 - 1800
                // gives 1200 fen, shown via fenToYuan. The first row uses the new-user wording.
                binding.offer.text = getString(
                    R.string.offer_with_amount_new_user,
                    (product.originalPrice - product.showPrice).fenToYuan
                )
            } else {
                binding.offer.text = getString(
                    R.string.offer_with_amount,
                    (product.originalPrice - product.showPrice).fenToYuan
                )
            }
            // The position is read at click time with bindingAdapterPosition, not taken from the
            // bound position. The whole list is then rebound so the previous row loses its
            // selected state. updatePayButton refreshes the button and the agreement for the new
            // SKU.
            holder.itemView.setOnClickListener {
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                updatePayButton()
            }
        }

        fun getSelectedItem(): Sku? {
            return products.getOrNull(selectedIndex)
        }

        /**
         * The first SKU marked isDefault becomes selected. If none is marked, indexOfFirst returns
         * -1 and the selection falls back to 0. For an empty list the index is 0, and
         * getSelectedItem returns null.
         */
        fun setProducts(products: List<Sku>) {
            this.products = products
            selectedIndex = products.indexOfFirst { it.isDefault }
                .let { if (it >= 0) it else 0 }
            notifyDataSetChanged()
        }
    }

    /**
     * Comments are parsed from a JSON raw resource when the adapter is constructed. A null parse
     * result becomes an empty list.
     */
    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        private val comments: List<Vip.Comment> = gson().fromJson<List<Vip.Comment>>(
            ResourceUtils.readRaw2String(R.raw.vc),
            ParameterizedTypeImpl(Vip.Comment::class.java)
        ) ?: emptyList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemCommentBinding> {
            return BaseViewHolderWithBinding<ItemCommentBinding>(
                ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            return comments.count()
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemCommentBinding>,
            position: Int
        ) {
            val comment = comments[position]
            val binding = holder.binding
            // The avatar drawable is looked up by name from the row position, so position 2 uses
            // comment_avatar2.
            binding.avatar.setImageResource(
                App.instance.resources.getIdentifier(
                    "comment_avatar$position",
                    "drawable",
                    App.instance.packageName
                )
            )
            binding.name.text = comment.name
            binding.desc.text = comment.content
            val tag0View = holder.findView<TextView>(R.id.tag0)
            val tag1View = holder.findView<TextView>(R.id.tag1)
            // Each tag string is split on "-" into its text, a text color and a background color,
            // and both colors are passed to Color.parseColor. Two tags show both tag views. One
            // tag shows only the first view. Zero tags, or more than two, hide both views.
            when (comment.tags.size) {
                2 -> {
                    tag0View?.let {
                        it.isVisible = true
                        val array = comment.tags[0].split("-")
                        it.text = array[0]
                        it.setTextColor(Color.parseColor(array[1]))
                        it.background = Selector.shape().corner(dpToPx(16))
                            .solid(Color.parseColor(array[2])).build()
                    }
                    tag1View?.let {
                        it.isVisible = true
                        val array = comment.tags[1].split("-")
                        it.text = array[0]
                        it.setTextColor(Color.parseColor(array[1]))
                        it.background = Selector.shape().corner(dpToPx(16))
                            .solid(Color.parseColor(array[2])).build()
                    }
                }

                1 -> {
                    tag1View?.isVisible = false
                    tag0View?.let {
                        it.isVisible = true
                        val array = comment.tags[0].split("-")
                        it.text = array[0]
                        it.setTextColor(Color.parseColor(array[1]))
                        it.background = Selector.shape().corner(dpToPx(16))
                            .solid(Color.parseColor(array[2])).build()
                    }
                }

                else -> {
                    tag0View?.isVisible = false
                    tag1View?.isVisible = false
                }
            }
            // The divider is hidden only on the last row.
            val divider = holder.findView<View>(R.id.divider)
            divider?.isVisible = position != itemCount - 1
        }
    }

}

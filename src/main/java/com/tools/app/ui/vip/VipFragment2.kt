/*
 * Builds a subscription purchase screen with a three-column grid of Sku plans, an image banner, a
 * comment banner filled from a raw JSON resource, an agreement checkbox and a buy button. After
 * the view is created, initView wires the views and loadProducts is called; onProductsLoaded then
 * feeds the products, filtered by payType when set, into PayAdapter, refreshes the buy button and
 * later adjusts margins. PayAdapter holds the selected index, which the base class reads through
 * getSelectedProduct. Each tap on a plan re-runs updateBuyButton, so the button text and agreement
 * follow the current selection.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.UiUtils
import com.tools.app.common.currencySymbol
import com.tools.app.common.gson
import com.tools.app.databinding.FragmentVip2Binding
import com.tools.app.databinding.ItemPay2Binding
import com.tools.app.databinding.ItemVipCommentBinding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlin.math.max
import u5.Sku
import com.tools.app.common.dpToPx
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.isExperienceMode

class VipFragment2 : BaseVipFragment() {

    private val binding by lazy { FragmentVip2Binding.inflate(layoutInflater) }
    private val payAdapter = PayAdapter()
    /**
     * Parsed once when the fragment is constructed from the raw resource vc; a null parse result
     * becomes an empty list, so the comment banner then shows nothing instead of failing.
     */
    private val vipPlans: List<Vip.Comment> = gson().fromJson<List<Vip.Comment>>(ResourceUtils.readRaw2String(R.raw.vc),
        ParameterizedTypeImpl(Vip.Comment::class.java)) ?: emptyList()

    override fun getSelectedProduct(): Sku? {
        return payAdapter.getSelectedPlan()
    }

    override fun isAgreementChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    override fun setAgreementChecked(value: Boolean) {
        binding.checkbox.isChecked = value
    }

    override fun onProductsLoaded() {
        payAdapter.setPlans(allProducts.let { list ->
            if (productType != -1)
                list.filter { it.payType == productType }.toMutableList()
            else
                list
        })
        updateBuyButton()
        // Posted to the root view so the margin check runs later, once the banner and plan title
        // have been laid out and their window positions can be read.
        binding.root.post {
            adjustLayoutMargins()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lazily inflated binding ignores container, and the same root is returned each time
        // this is called.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadProducts()
    }

    inner class CommentAdapter : BannerAdapter<Vip.Comment, BaseViewHolderWithBinding<ItemVipCommentBinding>>(vipPlans) {

        override fun onBindView(
            holder: BaseViewHolderWithBinding<ItemVipCommentBinding>?,
            data: Vip.Comment,
            position: Int,
            size: Int
        ) {
            holder?.binding?.apply {
                // The avatar drawable is looked up by name from the banner position, e.g. position
                // 0 gives comment_avatar0; a name with no drawable yields id 0.
                val resId = App.instance.resources.getIdentifier("comment_avatar$position", "drawable", App.instance.packageName)
                avatarView.setImageResource(resId)
                nameText.text = data.name
                descText.text = data.content
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolderWithBinding<ItemVipCommentBinding> {
            val binding = ItemVipCommentBinding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

    }

    inner class PayAdapter: RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay2Binding>>() {

        /**
         * Index into items. It may point past the end when items is empty, so getSelectedPlan uses
         * getOrNull and returns null in that case.
         */
        private var selectedPosition = 0
        private var items: List<Sku> = mutableListOf()

        fun getSelectedPlan(): Sku? {
            return items.getOrNull(selectedPosition)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemPay2Binding> {
            val binding = ItemPay2Binding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPay2Binding>,
            position: Int
        ) {
            val item = items[position]

            holder.binding.root.isSelected = selectedPosition == position

            holder.binding.name.setText(item.title)
            val badge = item.getSkuBadge()

            // Badge priority: the sku's own badge wins, otherwise the first row shows the new-user
            // badge, and any other row hides the badge.
            if (badge != null) {
                holder.binding.badge.visibility = View.VISIBLE
                holder.binding.badge.text = badge
            } else if (position == 0) {
                holder.binding.badge.setText(R.string.badge_new_user)
                holder.binding.badge.visibility = View.VISIBLE
            } else {
                holder.binding.badge.visibility = View.GONE
            }
            // SpanUtils applies setFontSize to the text appended just before it, so only the
            // currency symbol gets the 15dp size. The trial price follows for trial skus, and the
            // shown price for all others.
            holder.binding.card.text = SpanUtils()
                .apply {
                    append(currencySymbol)
                    setFontSize(15, true)
                    append(if (item.isTrial) item.getTrialPriceText() else item.getShowPriceText())
                }
                .create()

            val priceText = item.getSkuPurchaseDesc() ?: ""
            if (priceText.isNotEmpty()) {
                holder.binding.price2.text = priceText
                // The description is struck through when it begins with the currency symbol or
                // contains the original-price label, e.g. a plain amount such as "$9.99"; other
                // text stays unstruck.
                holder.binding.price2.setStrikeThrough(priceText.startsWith(currencySymbol) || priceText.contains(getString(R.string.original_price)))
            } else {
                holder.binding.price2.text = ""
            }
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind time. If it is
                // NO_POSITION (-1), getSelectedPlan returns null and the button falls back to its
                // generic text. notifyDataSetChanged rebinds every row so the highlight moves.
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()

                updateBuyButton()
            }
        }

        fun setPlans(plans: List<Sku>) {
            items = plans
            // indexOfFirst returns -1 when no sku is default, and max clamps that to 0. For
            // example, a default at index 2 selects 2, while no default selects the first plan.
            selectedPosition = max(plans.indexOfFirst { it.isDefault }, 0)
            notifyDataSetChanged()

        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * The order matters. With no plan, the generic agreement and text are shown. Otherwise the
     * product agreement is set first, and then experience mode overrides the text. Next, a
     * non-empty subscribe text is used as is. Failing that, a trial sku gets the trial title, a
     * 5dp space, the currency symbol and the trial price.
     */
    private fun updateBuyButton() {
        val plan = getSelectedProduct()

        if (plan == null) {
            showAgreement(binding.checkbox)
            binding.buyButton.setText(R.string.pay_vip_now)
            return
        } else {
            showProductAgreement(binding.checkbox, plan)
        }

        if (isExperienceMode()) {
            binding.buyButton.setText(R.string.pay_vip_now_experience)
            return
        }

        val title = if (plan.isTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now

        val buttonText = plan.getSubscribeButtonText()
        if (buttonText.isNullOrEmpty()) {
            binding.buyButton.text = SpanUtils.with(binding.buyButton)
                .append(getString(title))
                .appendSpace(dpToPx(5))
                .append(currencySymbol).append(
                    if (plan.isTrial) plan.getTrialPriceText() else plan.getShowPriceText()
                )
                .create()
        } else {
            binding.buyButton.text = buttonText
        }
    }

    private fun initView(): Banner<*, *> {
        binding.plansRecycler.apply {
            // Three plans per row.
            layoutManager = GridLayoutManager(hostContext, 3)
            adapter = payAdapter
        }
        binding.buyButton.setOnClickListener { vip?.startPay() }
        binding.scrollView.setNoTouchAreaHeight(dpToPx(215f))

        // Both banners observe the view lifecycle. The image banner cycles through three drawables
        // every 4 seconds, and the comment banner every 6 seconds.
        binding.planBanner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(object : BannerImageAdapter<Int>(listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2)) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: Int?,
                    position: Int,
                    size: Int
                ) {
                    // A null item falls back to resource id 0.
                    holder?.imageView?.setImageResource(data ?: 0)
                }
            })
            .setIndicator(CircleIndicator(hostContext))
            .setLoopTime(4000L)

        return binding.commentBanner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(CommentAdapter())
            .setIndicator(CircleIndicator(hostContext))
            .setLoopTime(6000L)
    }

    private fun adjustLayoutMargins() {
        val bannerRect = IntArray(2)
        binding.commentBanner.getLocationInWindow(bannerRect)
        // The bottom edge of the comment banner, in window coordinates.
        val statsBottom = bannerRect[1] + binding.commentBanner.height

        // 获取 planTitle 的绝对 Y 坐标
        val plansRect = IntArray(2)
        binding.planTitle.getLocationInWindow(plansRect)
        val planTitleTop = plansRect[1]

        // Margins are widened only when the gap exceeds 20dp. At density 3, a banner bottom of
        // 600px and a title top of 700px give a gap of 100px, which is more than 60px. The plans
        // then get a 15dp top margin and the bottom block a 25dp one.
        if (planTitleTop - statsBottom > dpToPx(20)) {
            (binding.plansContainer.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                topMargin = dpToPx(15)
            }.let {
                // Reassigning layoutParams makes the view request a new layout, so the new margin
                // takes effect.
                binding.plansContainer.layoutParams = it
            }

            (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                topMargin = dpToPx(25)
            }.let {
                binding.bottomContainer.layoutParams = it
            }

        }
    }
}

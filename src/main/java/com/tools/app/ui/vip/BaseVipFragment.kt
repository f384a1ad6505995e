/*
 * Holds the shared logic for VIP pages. Subclasses supply the pay channel views, the selected
 * product and the agreement checkbox. loadProducts fetches the SKU list in the fragment's
 * lifecycle scope, wires clicks on the channel views and shows only channels that have products.
 * The chosen channel is kept in productType, and the subclass redraws through onProductsLoaded.
 * showProductAgreement builds the agreement sentence with clickable links that change with the
 * product kind.
 */
package com.tools.app.ui.vip

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.getPeriodText
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.openVipSubscribe
import com.tools.app.common.openVipTerms
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import u5.Sku

/** Page shown inside [Vip]: lists the products, the pay channels (0 WeChat, 1 Alipay) and the agreement. */
abstract class BaseVipFragment : BaseFragment() {
    /**
     * Null when the fragment is hosted by another activity.
     */
    val vip: Vip? get() = activity as? Vip
    val hostContext get() = requireContext()
    var allProducts: List<Sku> = emptyList()
        private set
    /** Selected pay channel; products are filtered by it, -1 shows all. */
    var productType = -1
        private set

    abstract fun getSelectedProduct(): Sku?
    abstract fun isAgreementChecked(): Boolean
    abstract fun setAgreementChecked(value: Boolean)
    abstract fun onProductsLoaded()
    /**
     * Subclasses return the view for channel 0 or 1. With the default null, every channel call
     * leaves the views untouched.
     */
    open fun getPayChannelView(payChannel: Int): View? = null

    fun loadProducts() {
        lifecycleScope.launch {
            // A failed fetch counts as no products, which hides both channels.
            allProducts = runCatching { PaySdk.fetchSkuList() }.getOrDefault(emptyList())
            listOf(0, 1).forEach { c -> getPayChannelView(c)?.setOnClickListener { selectPayChannel(c) } }
            updatePayChannels(allProducts.any { it.payType == 1 }, allProducts.any { it.payType == 0 })
            // When a channel was picked, selectPayChannel has already called onProductsLoaded.
            // This covers the case where neither channel has products, so the page still redraws
            // with productType at -1.
            if (productType == -1) onProductsLoaded()
        }
    }

    /** Shows the channels that have products and selects Alipay first. */
    open fun updatePayChannels(aliEnable: Boolean, wxEnable: Boolean) {
        getPayChannelView(0)?.isVisible = wxEnable
        getPayChannelView(1)?.isVisible = aliEnable
        // Alipay wins when both channels have products; if only WeChat has them, channel 0 is
        // picked; if neither has them, nothing is selected.
        if (aliEnable) selectPayChannel(1) else if (wxEnable) selectPayChannel(0)
    }

    fun selectPayChannel(channel: Int) {
        productType = channel
        // Marks only the chosen channel view as selected and clears the other one.
        listOf(0, 1).forEach { getPayChannelView(it)?.isSelected = it == channel }
        onProductsLoaded()
    }

    fun showAgreement(view: TextView) = showProductAgreement(view, null)

    /** Subscriptions link the VIP terms and renewal terms and name the renewal price and period. */
    fun showProductAgreement(view: TextView, product: Sku?) {
        // A null product counts as not a subscription, which gives the plain user agreement and
        // privacy policy links.
        val sub = product?.isSubscriptionSku() == true
        val span = SpanUtils.with(view).append(getString(R.string.vip_check_tip_part1))
            .append(getString(if (sub) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(link { if (sub) openVipTerms(it) else openUserAgreement(it) })
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (sub) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(link { if (sub) openVipSubscribe(it) else openPrivacyPolicy(it) })
        // product is non-null here because sub is true only for a non-null product.
        if (sub) span.append(getString(R.string.vip_check_tip_part3)).append(product!!.getSubscribePriceText())
            .append(getString(R.string.vip_check_tip_part4)).append(product.getPeriodText()).append(getString(R.string.vip_check_tip_part5))
        view.text = span.create()
        // Without LinkMovementMethod the click spans would not respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wraps an opener as a span; the opener receives the tapped view's context.
     */
    private fun link(open: (android.content.Context) -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = open(widget.context)
    }
}

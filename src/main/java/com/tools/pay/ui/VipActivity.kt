/*
 * The VIP purchase screen: it loads products from PaySdk into a horizontal list, shows the
 * selected product's price on the pay button and reflects PaySdk.payStatus in the VIP badge,
 * description and cancel link. The adapter's selected row is the single source for the chosen
 * product, and both updatePriceText and onPayClick read it through selectedProduct. The payment
 * channel is held in payChannel and written only by selectPayChannel, which also redraws the two
 * radio indicators. A pay tap requires a selected product and a checked agreement box before
 * PaySdk.pay receives the product and channel.
 */
package com.tools.pay.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.common.Storage
import com.tools.pay.net.formatPrice
import com.tools.pay.net.setVisible
import com.tools.pay.utils.SpanUtils
import com.tools.pay.utils.ToastUtils
import kotlinx.coroutines.launch
import com.tools.app.databinding.ActivityVipBinding
import com.tools.app.databinding.ItemVipBinding
import model.ChannelConfig
import model.Product

class VipActivity : BaseActivity() {

    companion object {}

    private lateinit var mBinding: ActivityVipBinding
    /**
     * Created with the activity; as an inner class it can call updatePriceText when the selection
     * changes.
     */
    private val productAdapter = ProductAdapter()

    // 支付方式：0=wechat, 1=alipay
    private var payChannel: Int = -1

    override fun isFullScreen(): Boolean = true
    override fun isLightStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView and initData, since both read the lateinit
        // mBinding and would throw if it were still unset.
        mBinding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData()

        FunReportSdk.getInstance().onEvent("vip_show")
    }

    private fun initView() {
        this.mBinding.backButton.setOnClickListener(::onBackClick)
        this.mBinding.bindAccountButton.setOnClickListener(::showBindAccountDialog)
        // The underline flag is ORed into the existing paint flags so that flags already set on
        // the text stay intact.
        this.mBinding.cancelSub.setPaintFlags(this.mBinding.cancelSub.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        this.mBinding.cancelSub.setOnClickListener(::showCancelRenewalDialog)

        this.mBinding.productList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        this.mBinding.productList.adapter = this.productAdapter

        this.mBinding.alipayOption.setOnClickListener(::onAlipaySelected)
        // The tag stores the tint colour for this indicator; selectedDrawable reads it back as an
        // Int when the indicator is drawn as selected.
        this.mBinding.alipaySel.tag = Color.parseColor("#00A0EA")

        this.mBinding.wechatOption.setOnClickListener(::onWechatSelected)
        this.mBinding.wechatSel.tag = Color.parseColor("#6DD661")

        this.mBinding.termsText.setPaintFlags(this.mBinding.termsText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        this.mBinding.termsText.setOnClickListener(::onTermsClick)

        this.mBinding.renewalText.setPaintFlags(this.mBinding.renewalText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        this.mBinding.renewalText.setOnClickListener(::onRenewalClick)

        this.mBinding.payButton.setOnClickListener(::onPayButtonClick)
    }

    private fun initData() {
        this.lifecycleScope.launch {
            // A null product list becomes an empty one; the price is refreshed after the list is
            // set because selectedProduct is null until products exist, and updatePriceText
            // returns early in that case.
            productAdapter.setProducts(PaySdk.fetchProducts().orEmpty().toMutableList())
            updatePriceText()
        }

        // Runs in its own coroutine so the VIP sync does not wait for the product fetch.
        this.lifecycleScope.launch { PaySdk.syncVip() }
        // Observed with the activity as lifecycle owner; a null status is handled the same way as
        // a non-VIP one.
        PaySdk.payStatus.observe(this) { status ->
            if (status != null && status.isVip) {
                if (this.mBinding.vipBadge.visibility != View.VISIBLE) this.mBinding.vipBadge.visibility = View.VISIBLE
                if (this.mBinding.vipDesc.visibility != View.VISIBLE) this.mBinding.vipDesc.visibility = View.VISIBLE
                this.mBinding.vipDesc.text = SpanUtils()
                    .append(status.amount)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.amount))
                    .append(getString(R.string.pay_sdk_vip_desc))
                    .create()
                // When the user is VIP, the cancel-renewal link is shown only if
                // Storage.isExchangeVip2 is true.
                this.mBinding.cancelSub.setVisible(Storage.isExchangeVip2)
            } else {
                if (this.mBinding.vipBadge.visibility != View.GONE) this.mBinding.vipBadge.visibility = View.GONE
                if (this.mBinding.vipDesc.visibility != View.GONE) this.mBinding.vipDesc.visibility = View.GONE
                if (this.mBinding.cancelSub.visibility != View.GONE) this.mBinding.cancelSub.visibility = View.GONE
            }
        }

        // The visibility pass picks a channel itself; the next line then selects channel 1
        // regardless of which branch ran.
        this.updatePayChannelVisibility()
        this.selectPayChannel(1)
    }

    private fun showBindAccountDialog(view: View) {
        // The dialog reports a Boolean: true shows the welcome toast and re-syncs VIP state, false
        // shows the account-not-found toast.
        VipAccountDialog(this) {
            if (it) {
                ToastUtils.showToast(R.string.pay_sdk_welcome_vip)
                this.lifecycleScope.launch { PaySdk.syncVip() }
            } else {
                ToastUtils.showToast(R.string.pay_sdk_failed_to_find_account)
            }
        }.show()
    }

    private fun showCancelRenewalDialog(view: View) {
        DialogBuilder(this)
            .setMessage(getString(R.string.pay_sdk_cancel_renewal_dialog_content))
            .setPositiveButton(getString(R.string.ok), ::onCancelRenewalConfirmed)
            .show()
    }

    /**
     * Only a toast is shown here, and which one depends on Storage.isExchangeVip2.
     */
    private fun onCancelRenewalConfirmed(view: View) {
        if (Storage.isExchangeVip2) {
            ToastUtils.showToast(R.string.pay_sdk_exchange_vip_can_not_cancel_renewal)
        } else {
            ToastUtils.showToast(R.string.pay_sdk_cancel_renewal_success)
        }
    }

    private fun onPayClick() {
        // The event is logged before any check, so taps with no product or an unchecked agreement
        // are still counted.
        FunReportSdk.getInstance().onEvent("vip_pay_click")
        val product = this.productAdapter.selectedProduct ?: return
        if (!this.mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.pay_sdk_please_agree_pay_user_agreement))
            // Shakes the agreement row horizontally between -30 and 30 pixels over 500 ms, ending
            // at 0 so the row returns to its resting place.
            val animator = ObjectAnimator.ofFloat(this.mBinding.agreementView, View.TRANSLATION_X, -30f, 30f, -30f, 30f, 0f)
            animator.duration = 500
            animator.start()
            return
        }
        // payChannel is passed unchanged; after initData it is 1 unless the user tapped the other
        // option.
        PaySdk.pay(this, product, payChannel)
    }

    /**
     * Uses discountPrice when it is above 0 and otherwise price; for example, discountPrice 0 and
     * price 30 puts the formatted 30 on the button, and the font-size call comes right after that
     * price append.
     */
    private fun updatePriceText() {
        val product = this.productAdapter.selectedProduct ?: return
        this.mBinding.payButton.text = SpanUtils()
            .append(getString(R.string.pay_sdk_vip_now_money))
            .append((if (product.discountPrice > 0) product.discountPrice else product.price).formatPrice()).setFontSize(22, true)
            .create()
    }

    private fun selectPayChannel(channel: Int) {
        // The value is stored even when it is neither 0 nor 1; in that case both indicators are
        // shown unselected.
        this.payChannel = channel
        // When selected, the image is set first; if the tag is not an Int, the return skips only
        // the tint. When unselected, the image is reset and the colour filter is set with 0.
        fun ImageView.selectedDrawable(selected: Boolean) {
            if (selected) {
                this.setImageResource(R.drawable.pay_sdk_select)
                this.setColorFilter(this.tag as? Int ?: return)
            } else {
                this.setImageResource(R.drawable.pay_sdk_not_select)
                this.setColorFilter(0)
            }
        }
        when (channel) {
            0 -> {
                this.mBinding.alipaySel.selectedDrawable(false)
                this.mBinding.wechatSel.selectedDrawable(true)
            }

            1 -> {
                this.mBinding.alipaySel.selectedDrawable(true)
                this.mBinding.wechatSel.selectedDrawable(false)
            }

            else -> {
                this.mBinding.alipaySel.selectedDrawable(false)
                this.mBinding.wechatSel.selectedDrawable(false)
            }
        }
    }

    private fun updatePayChannelVisibility() {
        // The constructor arguments are constants, so every call takes the same branch below.
        val channel = ChannelConfig(0, 0, 1, 0)
        when {
            // Both channels show both groups plus the divider and select channel 1; WeChat alone
            // hides the Alipay group and divider and selects 0; otherwise only Alipay is shown and
            // 1 is selected.
            channel.isWechatAvailable() && channel.isAlipayAvailable() -> {
                if (this.mBinding.alipayGroup.visibility != View.VISIBLE) this.mBinding.alipayGroup.visibility = View.VISIBLE
                if (this.mBinding.divider.visibility != View.VISIBLE) this.mBinding.divider.visibility = View.VISIBLE
                if (this.mBinding.wechatGroup.visibility != View.VISIBLE) this.mBinding.wechatGroup.visibility = View.VISIBLE
                this.selectPayChannel(1)
            }

            channel.isWechatAvailable() -> {
                if (this.mBinding.alipayGroup.visibility != View.GONE) this.mBinding.alipayGroup.visibility = View.GONE
                if (this.mBinding.divider.visibility != View.GONE) this.mBinding.divider.visibility = View.GONE
                if (this.mBinding.wechatGroup.visibility != View.VISIBLE) this.mBinding.wechatGroup.visibility = View.VISIBLE
                this.selectPayChannel(0)
            }

            else -> {
                if (this.mBinding.alipayGroup.visibility != View.VISIBLE) this.mBinding.alipayGroup.visibility = View.VISIBLE
                if (this.mBinding.divider.visibility != View.GONE) this.mBinding.divider.visibility = View.GONE
                if (this.mBinding.wechatGroup.visibility != View.GONE) this.mBinding.wechatGroup.visibility = View.GONE
                this.selectPayChannel(1)
            }
        }
    }

    private fun onBackClick(v: View) {
        this.onBackPressed()
    }

    private fun onAlipaySelected(v: View) {
        this.selectPayChannel(1)
    }

    private fun onWechatSelected(v: View) {
        this.selectPayChannel(0)
    }

    private fun onTermsClick(v: View) {
        // Terms and renewal taps only forward an event name to the host callback and do nothing
        // when onEvent is null.
        PaySdk.callbacks.onEvent?.invoke("vip_terms")
    }

    private fun onRenewalClick(v: View) {
        PaySdk.callbacks.onEvent?.invoke("vip_renewal")
    }

    private fun onPayButtonClick(v: View) {
        this.onPayClick()
    }

    inner class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {

        private val products = mutableListOf<Product>()
        /**
         * Starts at 0, so the first product counts as selected once loaded; setProducts does not
         * reset it, so a shorter new list can leave selectedProduct null.
         */
        private var selectedPosition = 0

        val selectedProduct: Product?
            get() = this.products.getOrNull(this.selectedPosition)

        fun setProducts(value: List<Product>) {
            this.products.clear()
            this.products.addAll(value)
            this.notifyDataSetChanged()
        }

        private fun onItemClick(holder: ProductViewHolder, view: View) {
            // bindingAdapterPosition is -1 if the holder is no longer bound, and getOrNull then
            // yields a null selection; notifyDataSetChanged rebinds every row so the old highlight
            // is cleared.
            this.selectedPosition = holder.bindingAdapterPosition
            this.notifyDataSetChanged()
            updatePriceText()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(ItemVipBinding.inflate(LayoutInflater.from(this@VipActivity), parent, false))
        }

        override fun getItemCount(): Int {
            return this.products.size
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val product = this.products.get(position)
            val binding = holder.binding
            // Only the row at selectedPosition gets the selected state, and only the first row
            // shows the new tag.
            binding.root.isSelected = this.selectedPosition == position
            binding.newTag.setVisible(position == 0)
            binding.productName.text = product.title
            // With a discount, the large text shows discountPrice and the struck text shows price;
            // otherwise they show price and originalPrice. For example, discountPrice 18 and price
            // 30 give ￥18 above a struck ￥30.
            if (product.discountPrice > 0) {
                binding.discountText.text = SpanUtils().append("￥").setFontSize(15, true).append(product.discountPrice.formatPrice()).create()
                binding.originalText.text = "￥" + product.price.formatPrice()
            } else {
                binding.discountText.text = SpanUtils().append("￥").setFontSize(15, true).append(product.price.formatPrice()).create()
                binding.originalText.text = "￥" + product.originalPrice.formatPrice()
            }
            // The listener captures the holder rather than position, so the position is read at
            // click time.
            holder.itemView.setOnClickListener { onItemClick(holder, it) }
        }

    }

    inner class ProductViewHolder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, so every bound row shows the original price struck through,
            // including rows reused by recycling.
            this.binding.originalText.setPaintFlags(this.binding.originalText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

}

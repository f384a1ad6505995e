/*
 * Drives a recharge screen with a two-column grid of recharge options, a WeChat/Alipay channel
 * choice, a coin balance line and a pay button. initData loads the options asynchronously into
 * RechargeAdapter, and its selected position picks the option whose price refreshPayAmount writes
 * onto the pay button. Channel clicks go through selectChannel, which stores selectedChannel and
 * restyles both indicators with ChannelDrawableUpdater, using colors that initViews put in their
 * tags. onPayClick needs a selected option and a checked agreement box before it passes the option
 * and channel to PaySdk.pay. The balance line is redrawn on every PaySdk.payStatus emission.
 */
package com.tools.pay.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.tools.pay.PaySdk
import com.tools.pay.R
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.common.fenToYuan
import com.tools.pay.dpToPx
import t5.ToastUtil
import kotlinx.coroutines.launch
import com.tools.app.databinding.RechargeBinding
import com.tools.app.databinding.RechargeItemBinding
import u5.UserInfo
import model.RechargeOption

class RechargeActivity : BaseActivity() {

    companion object {
        private const val EXTRA_KEY = "extra"
    }

    private lateinit var binding: RechargeBinding

    /**
     * Read lazily from the launching intent, and false when the extra is absent.
     */
    private val showDramaCost by lazy {
        // 为 true 时，余额区域额外展示短剧所需金币
        intent.getBooleanExtra(EXTRA_KEY, false)
    }
    
    private val adapter = RechargeAdapter()
    
    // 当前选中的渠道（0：微信，1：支付宝）
    private var selectedChannel: Int = -1

    override fun isFullScreen(): Boolean = true
    override fun isLightStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // initViews must run first, because initData calls selectChannel, which reads the tint
        // colors stored in the indicator tags.
        initViews()
        initData()
        
        // 上报充值页面展示埋点
        FunReportSdk.getInstance().onEvent("recharge_show")
    }

    private fun initData() {
        lifecycleScope.launch {
            // A null result becomes an empty list, so getSelectedItem returns null and
            // refreshPayAmount leaves the button text unchanged.
            val options = PaySdk.fetchRechargeOptions().orEmpty()
            adapter.setItems(options.toMutableList())
            // selectedPosition is still 0 here, so the button shows the first option's price.
            refreshPayAmount()
        }

        // 订阅支付状态变化（会员标识与金币余额）
        PaySdk.payStatus.observe(this) { status ->
            updateBalanceText(status)
        }

        // 初始选中默认渠道（0=微信，1=支付宝）
        selectChannel(1)
    }

    private fun updateBalanceText(status: UserInfo?) {
        // 会员标识随状态显示或隐藏
        binding.vipBadge.isVisible = status?.isVip == true

        // A null status also hides the badge above, because isVip is compared with true.
        if (status == null) {
            binding.coinBalance.setText("")
            return
        }

        // Example: with coin 120 and the extra set, the line shows the mine label and 120, then a
        // 15dp gap, then the drama-need label and 30. Each SpanUtils color applies only to the
        // segment appended just before it, so only the two numbers get the amount color.
        val spannable = if (showDramaCost) {
            val coinColor = ContextCompat.getColor(this, R.color.amount)
            SpanUtils()
                .append(getString(R.string.pay_sdk_coin_mine))
                .append(status.coin.toString())
                .setForegroundColor(coinColor)
                .appendSpace(dpToPx(15).toInt())
                .append(getString(R.string.pay_sdk_coin_drama_need))
                .append("30")
                .setForegroundColor(coinColor)
                .create()
        } else {
            val coinColor = ContextCompat.getColor(this, R.color.amount)
            SpanUtils()
                .append(getString(R.string.pay_sdk_coin_mine))
                .append(status.coin.toString())
                .setForegroundColor(coinColor)
                .create()
        }
        binding.coinBalance.setText(spannable)
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackClick(it) }
        
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        // 微信/支付宝选择：tag 中保存选中时的着色
        binding.alipayLayout.setOnClickListener { onAlipayClick(it) }
        // ChannelDrawableUpdater reads this tag as the tint for the selected state, so it has to
        // be set before any selectChannel call.
        binding.alipaySel.tag = Color.parseColor("#00A0EA")

        binding.wechatLayout.setOnClickListener { onWechatClick(it) }
        binding.wechatSel.tag = Color.parseColor("#6DD661")
        
        // 用户协议点击
        binding.userAgreement.paintFlags = binding.userAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.userAgreement.setOnClickListener { onUserAgreementClick(it) }

        binding.payButton.setOnClickListener { onPayButtonClick(it) }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }
    
    /**
     * 支付宝按钮点击事件
     */
    private fun onAlipayClick(v: View) {
        selectChannel(1)
    }
    
    /**
     * 微信按钮点击事件
     */
    private fun onWechatClick(v: View) {
        selectChannel(0)
    }
    
    /**
     * 用户协议点击事件
     */
    private fun onUserAgreementClick(v: View) {
        // Navigation is handed to the callback configured in PaySdk, with the key user_agreement.
        PaySdk.config.ui.intentNavigator("user_agreement")
    }
    
    /**
     * 支付按钮点击事件
     */
    private fun onPayButtonClick(v: View) {
        onPayClick()
    }

    private fun onPayClick() {
        // Reported before any check, so the event counts clicks that end up not paying.
        FunReportSdk.getInstance().onEvent("recharge_pay_click")

        // With no options loaded, or no valid selection, the click does nothing.
        val selected = adapter.getSelectedItem() ?: return

        // 未勾选协议时提示并中止支付
        if (!binding.agreementCheckBox.isChecked) {
            // 弹出提示
            ToastUtil.show(getString(R.string.pay_sdk_please_agree_pay_user_agreement_recharge))

            // 抖动动画
            val anim = ObjectAnimator.ofFloat(
                binding.agreementLayout,
                View.TRANSLATION_X,
                -30f, 30f, -30f, 30f, 0f
            )
            // Over 500 ms the layout moves through five x offsets and ends at 0, back in its
            // original place.
            anim.duration = 500
            anim.start()
            return
        }
        // selectedChannel is 1 from initData unless the user picked WeChat, which makes it 0.
        PaySdk.pay(this, selected, selectedChannel)
    }

    private fun selectChannel(channel: Int) {
        selectedChannel = channel
        // Any value other than 0 or 1 deselects both indicators.
        when (channel) {
            1 -> {
                ChannelDrawableUpdater.applySelectedStyle(binding.alipaySel, isSelected = true)
                ChannelDrawableUpdater.applySelectedStyle(binding.wechatSel, isSelected = false)
            }
            0 -> {
                ChannelDrawableUpdater.applySelectedStyle(binding.alipaySel, isSelected = false)
                ChannelDrawableUpdater.applySelectedStyle(binding.wechatSel, isSelected = true)
            }
            else -> {
                ChannelDrawableUpdater.applySelectedStyle(binding.alipaySel, isSelected = false)
                ChannelDrawableUpdater.applySelectedStyle(binding.wechatSel, isSelected = false)
            }
        }
    }

    /**
     * Returns early when there is no selected item, which keeps the previous button text.
     */
    private fun refreshPayAmount() {
        val selected = adapter.getSelectedItem() ?: return
        // The font size applies only to the appended price segment, not to the label before it.
        val spannable = SpanUtils()
            .append(getString(R.string.pay_sdk_recharge_now_money))
            .append(selected.price.fenToYuan)
            .setFontSize(22, true)
            .create()
        binding.payButton.setText(spannable)
    }

    /**
     * An inner class, so it can use the activity's getString, context and refreshPayAmount.
     */
    inner class RechargeAdapter : RecyclerView.Adapter<ItemHolder>() {
        private val items = ArrayList<RechargeOption>()
        /**
         * It starts at 0 and setItems does not reset it, so after a reload the same index stays
         * selected, or none if the new list is shorter.
         */
        private var selectedPosition: Int = 0

        fun setItems(value: List<RechargeOption>) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

        /**
         * getOrNull returns null for an empty list or an out-of-range index instead of throwing.
         */
        fun getSelectedItem(): RechargeOption? = items.getOrNull(selectedPosition)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val binding = RechargeItemBinding.inflate(LayoutInflater.from(this@RechargeActivity), parent, false)
            return ItemHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            val itemBinding = holder.binding
            // Each rebind compares against the current selection, and the root's selected state
            // drives the item's highlight.
            val isSelected = (selectedPosition == position)

            itemBinding.root.isSelected = isSelected
            itemBinding.price.setText(
                SpanUtils()
                    .append("￥")
                    .setFontSize(13, true)
                    .append(item.price.fenToYuan)
                    .create()
            )
            itemBinding.amountExt.text = getString(
                R.string.pay_sdk_amount_ext_format,
                item.extraAmount.fenToYuan
            )
            // 对应 coin 与 coin extra
            itemBinding.coin.text = getString(R.string.pay_sdk_coin_format, item.coin)
            itemBinding.coinExt.text = getString(R.string.pay_sdk_coin_ext_format, item.extraCoin)

            holder.itemView.setOnClickListener {
                // The position is read at click time, not captured at bind time, so it stays
                // correct after items move. A detached holder gives NO_POSITION (-1), and
                // getSelectedItem then returns null.
                selectedPosition = holder.bindingAdapterPosition
                // Rebinds every row so the previously selected row also loses its selected state.
                notifyDataSetChanged()
                // Updates the pay button to the newly selected option's price.
                refreshPayAmount()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Keeps the item binding so onBindViewHolder can fill the views without looking them up.
     */
    inner class ItemHolder(val binding: RechargeItemBinding) : RecyclerView.ViewHolder(binding.root)
}

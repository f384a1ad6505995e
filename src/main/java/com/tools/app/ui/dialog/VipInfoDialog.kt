/*
 * Shows the user's VIP membership period in a dialog sized to 90% of the screen width.
 * Construction inflates the view binding, wires two buttons and starts a coroutine that keeps the
 * period text in step with the VIP state flow. The binding must exist before initData runs,
 * because its listeners and text updates all go through it.
 */
package com.tools.app.ui.dialog

import com.tools.app.ui.VipActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.base.BaseDialog
import android.view.ViewGroup
import com.tools.pay.PaySdk
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlin.math.roundToInt
import com.tools.app.databinding.DialogVipInfoBinding
import com.tools.app.common.getScreenWidth
import com.tools.app.common.openVipSubscribe

class VipInfoDialog(context: Context) : BaseDialog(context) {

    private var binding: DialogVipInfoBinding? = null

    init {
        // createView has to run before initData, because until the binding is inflated every
        // access to it yields null.
        setContentView(createView())
        initData()
        window?.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun createView(): View {
        binding = DialogVipInfoBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    fun initData() {
        binding?.btnOpenActive?.setOnClickListener {
            VipActivity.start(context, "vip_info")
        }
        binding?.btnManageSub?.setOnClickListener {
            openVipSubscribe(context)
        }

        // Subscription info is read once before collecting, so every later VIP emission reuses
        // that same next date.
        launchCoroutine {
            val subInfo = PaySdk.getSubscriptionInfo()

            // The block runs for each emitted state; null or non-VIP states return early and leave
            // tvPeriod unchanged.
            PaySdk.vipFlow.collect { state ->
                if (state == null || !state.isVip()) return@collect
                if (state.isForever()) {
                    // 情况 A: 永久会员
                    binding?.tvPeriod?.text = App.instance.getString(R.string.vip_forever)
                } else {
                    // 情况 B: 订阅会员

                    // 显示订阅信息中的日期
                    if (subInfo?.nextDate() != null) {
                        try {
                            // The date is written as four-digit year, month and day separated by
                            // slashes.
                            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                            val dateStr = sdf.format(subInfo.nextDate())
                            binding?.tvPeriod?.text = App.instance.getString(R.string.vip_sub_next_date, dateStr)
                        } catch (e: Exception) { e.printStackTrace() }
                    } else {
                        // 兜底显示 SDK 文本
                        binding?.tvPeriod?.text = App.instance.getString(R.string.vip_expire, state.expireDate)
                    }
                }
            }
        }
    }
    fun getDialogWidth(): Int {
        // For example, a 1080-pixel screen gives 1080 × 0.9 = 972 pixels.
        return (getScreenWidth(App.instance) * 0.9).roundToInt()
    }
}

/*
 * Shows the signed-in user's profile and VIP status, and wires the screen's buttons to the VIP
 * page, feedback, about page, payment and account removal. onCreateView inflates the lazy binding
 * and binds the VIP card views onto the same root, so the listeners set in onViewCreated find both
 * sets of views. A coroutine collects Data.userFlow and rewrites the badge, status text, pay
 * button label, ID text and avatar on every emitted user, including null for the signed-out state.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cysalio.translate.master.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.AppPreferences
import com.tools.app.common.CacheCleaner
import com.tools.app.common.Data
import com.tools.app.db.AppDatabase
import com.tools.app.ui.dialog.FeedbackDialog
import com.tools.pay.PaySdk
import com.tools.app.databinding.FragmentMeBinding
import com.tools.app.databinding.VipCardBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import channel.ChannelCheck
import com.tools.app.common.UiUtils

class MeFragment : BaseFragment() {
    
    /**
     * Inflated once on first access in onCreateView and reused afterwards, so onViewCreated and
     * the flow collector work on the same views.
     */
    private val binding: FragmentMeBinding by lazy {
        FragmentMeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onCreateView binds it, which is why every use goes through a safe call.
     */
    private var headerBinding: VipCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.avatar.setOnClickListener(::onPayClick)
        
        // These attach only when headerBinding is already set; onCreateView runs before
        // onViewCreated, so it has been bound by this point.
        headerBinding?.card?.setOnClickListener(::onVipBadgeClick)
        headerBinding?.pay?.setOnClickListener(::onVipClick)

        binding.infoButton.setOnClickListener(::onInfoClick)

        binding.aboutButton.setOnClickListener(::onAboutClick)

        // 注销服务
        binding.unregisterButton.setOnClickListener(::onUnregisterClick)


        // 观察VIP状态变化并更新UI
        lifecycleScope.launch {
            // collectLatest cancels the block for an older user value when a newer one arrives;
            // collection lasts until the fragment's lifecycleScope is cancelled.
            Data.userFlow().collectLatest { user ->
                // 更新VIP奖牌显示
                if (user != null && user.isVip()) {
                    binding.vipBadge.visibility = View.VISIBLE
                    headerBinding?.pay?.text = getString(R.string.renewal_vip_now)
                    // Forever members get a fixed label; all other VIPs get expireDate formatted
                    // into the vip_expire string.
                    if (user.isForever()) {
                        binding.vipStatus.text = getString(R.string.vip_forever)
                    } else {
                        binding.vipStatus.text = getString(R.string.vip_expire, user.expireDate)
                    }
                } else {
                    binding.vipBadge.visibility = View.GONE
                    headerBinding?.pay?.text = getString(R.string.pay_vip_now)
                    binding.vipStatus.text = getString(R.string.not_vip)
                }

                // 登录成功后，更新用户信息 没有登录成功的话就显示默认信息
                if (user != null) {
                    // An empty nickname falls back to userId, so a nickname of "" with userId
                    // "123" displays "ID：123".
                    val name = user.nickname.takeIf{it.isNotEmpty()} ?: user.userId
                    binding.idText.text = "ID：$name"
                    UiUtils.loadImage(binding.avatar, user.avatar, R.drawable.avatar)
                } else {
                    // The signed-out text comes from the auth library's app_name resource, not
                    // this app's R.
                    binding.idText.text = getString(com.mobile.auth.R.string.app_name)
                    binding.avatar.setImageResource(R.drawable.avatar)
                }
            }
        }
    }


    private fun onAboutClick(view: View) {
        val activity = requireActivity()
        val intent = Intent(activity, AboutActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onUnregisterClick(view: View) {
        MessageDialog(requireActivity())
            .setMessage(getString(R.string.unregister_tip))
            .setPositiveButton(getString(R.string.ok)) {
                onUnregisterConfirm(it)
            }.show()
    }

    /**
     * Clears preferences, starts the pay SDK unregister in a coroutine, then clears every database
     * table and the cache. The SDK call runs asynchronously, so the later steps do not wait for
     * it.
     */
    private fun onUnregisterConfirm(view: View?) {
        // 清理所有本地数据和缓存
        AppPreferences.clear()
        
        lifecycleScope.launch { PaySdk.unregister() }
        
        AppDatabase.getInstance().clearAllTables()
        
        CacheCleaner.clear()
    }

    private fun onVipBadgeClick(view: View) {
        VipActivity.start(requireActivity())
    }

    private fun onVipClick(view: View) {
        VipActivity.start(requireActivity())
    }

    private fun onInfoClick(view: View) {
        FeedbackDialog(requireActivity()).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = binding.root
        // Binds the VIP card views against the fragment's own root, so card and pay are looked up
        // inside this layout.
        headerBinding = VipCardBinding.bind(root)
        return root
    }

    private fun onPayClick(view: View) {
        // A payment is started only when Data.isVip() is true; otherwise the avatar click does
        // nothing.
        if (Data.isVip()) {
            // Channel order is 5 if the first check passes, then 7 if the second passes, with 1
            // always last; with neither check true the array is [1].
            val channels = mutableListOf<Int>()
            if (ChannelCheck.isHuawei()) {
                channels.add(5)
            }
            if (ChannelCheck.isHonor()) {
                channels.add(7)
            }
            channels.add(1)
            PaySdk.pay(requireActivity(), channels.toIntArray())
        }

    }

}

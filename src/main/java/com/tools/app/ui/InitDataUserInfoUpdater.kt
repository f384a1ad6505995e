/*
 * Refreshes the profile area from the given user info. The VIP card and title depend on
 * Data.isVip(), and the logout button depends on the login state or PaySdk VIP. The badge, VIP
 * center and status text come from userInfo, and the name and avatar fall back to the app name and
 * launcher icon when there is no user info.
 */
package com.tools.app.ui

import com.tools.app.request.UserManager
import android.view.View
import u5.UserInfo
import com.tools.app.R
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.pay.PaySdk

internal class InitDataUserInfoUpdater(private val fragment: MainFragment8) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(userInfo: UserInfo?) {
        val binding = fragment.binding

        // The promo card and title follow Data.isVip(), not userInfo.isVip, so they can disagree
        // with the status text below.
        binding.vipCard.visibility = if (Data.isVip()) View.GONE else View.VISIBLE
        binding.vipTitle.visibility = if (Data.isVip()) View.VISIBLE else View.GONE
        binding.logout.visibility = if (UserManager.isLoggedIn || PaySdk.isVip()) View.VISIBLE else View.GONE

        // A null userInfo takes the non-VIP branch.
        if (userInfo?.isVip == true) {
            // The VIP center shows for VIP users only when Data.isVipGroupVisible is set, but it
            // always shows for everyone else.
            binding.vipCenter.visibility = if (Data.isVipGroupVisible) View.VISIBLE else View.GONE
            binding.vipBadge.visibility = View.VISIBLE
            if (userInfo.isForever) {
                binding.vipStatus.text = fragment.getString(R.string.vip_forever)
            } else {
                binding.vipStatus.text = fragment.getString(R.string.vip_expire, userInfo.expireDate)
            }
        } else {
            binding.vipCenter.visibility = View.VISIBLE
            binding.vipBadge.visibility = View.GONE
            binding.vipStatus.text = fragment.getString(R.string.not_vip)
        }

        if (userInfo != null) {
            // An empty nickname falls back to the user ID. For example, nickname "" and userId
            // "42" give "ID：42".
            binding.usersname.text = "ID：" + userInfo.nickname.ifEmpty { userInfo.userId }
            UiUtils.loadImage(binding.avatar, userInfo.avatar, R.mipmap.ic_launcher)
        } else {
            binding.usersname.text = fragment.getString(R.string.app_name)
            binding.avatar.setImageResource(R.mipmap.ic_launcher)
        }
    }
}

/*
 * Extension on MainFragment7 that refreshes the side menu and header from a UserInfo. The VIP
 * badge follows Data.isVip. The logout entry and its divider show when UserManager reports a login
 * or PaySdk reports VIP. The VIP label's text and colour come from the user object itself, so
 * these three sources of VIP state are read separately.
 */
package com.tools.app.v7ui.activity

import u5.UserInfo
import android.view.View
import androidx.core.view.isVisible
import com.tools.app.R
import com.tools.app.common.Data
import com.tools.app.request.UserManager
import com.tools.app.common.UiUtils
import com.tools.pay.PaySdk

internal fun MainFragment7.updateUserInfo(user: UserInfo) {
    getBinding().ivVip.isVisible = Data.isVip().not()
    val logoutVisible = UserManager.isLoggedIn || PaySdk.isVip()
    getBinding().menu.menuLogout.isVisible = logoutVisible
    getBinding().menu.menuLogoutLine.isVisible = logoutVisible

    // 更新 VIP 信息
    if (user.isVip()) {
        getBinding().menu.tvVip.setTextColor(hostActivity.resources.getColor(R.color.AE5B1F))
        getBinding().menu.menuVipImg.visibility = View.GONE
        if (user.isForever()) {
            getBinding().menu.tvVip.setText(getString(R.string.vip_forever))
        } else {
            getBinding().menu.tvVip.setText(getString(R.string.vip_expire, user.expireDate))
        }
    } else {
        getBinding().menu.tvVip.setTextColor(hostActivity.resources.getColor(R.color.F89898F))
        getBinding().menu.menuVipImg.visibility = View.VISIBLE
        getBinding().menu.tvVip.setText(getString(R.string.not_vip))
    }

    // 菜单 ID 与头像
    getBinding().menu.menuId.text = "ID：" + user.nickname.ifEmpty { user.userId }
    UiUtils.loadImage(getBinding().menu.menuAvatar, user.avatar, R.drawable.avatar)
}

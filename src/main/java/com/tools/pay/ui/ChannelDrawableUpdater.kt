/*
 * Shows a channel indicator as selected or unselected, tinting a selected one with the color Int
 * kept in the view's tag.
 */
package com.tools.pay.ui

import android.graphics.Color
import android.widget.ImageView
import com.tools.pay.R

/**
 * 充值页支付渠道选中态（drawable + tint）更新工具。
 */
internal object ChannelDrawableUpdater {
  fun applySelectedStyle(target: ImageView, isSelected: Boolean) {
    if (isSelected) {
      target.setImageResource(R.drawable.pay_sdk_select)
      // Without an Int tag it returns before tinting and leaves the color filter unchanged.
      val color = target.tag as? Int ?: return
      target.setColorFilter(color)
    } else {
      target.setImageResource(R.drawable.pay_sdk_not_select)
      target.setColorFilter(Color.TRANSPARENT)
    }
  }
}

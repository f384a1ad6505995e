/*
 * Plain holders and callback contracts through which the host app configures the pay SDK and hears
 * back from it; none of them hold logic.
 */
package pay

import android.content.Context
import android.widget.ImageView
import u5.UserInfo

/** Host settings for the pay SDK. */
class PayConfig(val debug: Boolean, val wxAppId: String?, val sandbox: Boolean, val ui: PayUiConfig)

/** Host UI hooks: avatar loading, opening a document ("user_agreement", "privacy"), refund of an item. */
class PayUiConfig(
    val avatarLoader: (ImageView) -> Unit,
    val intentNavigator: (String) -> Unit,
    val refundHandler: (Context, RefundItem) -> Boolean,
)

/**
 * What refundHandler receives about an item: its type and a count of days.
 */
interface RefundItem {
    fun getType(): Int
    fun getDays(): Int
}

/** Told after every pay or login result. */
interface PayResultListener {
    fun onResult(success: Boolean, result: UserInfo?)
}

object PayEnv {
    /** Non-null only in a debug pay environment. */
    @JvmField var debugFlag: Any? = null
}

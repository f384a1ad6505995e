/*
 * Every check compares the single mutable channel field, which is @JvmField so Java reads and
 * writes it directly; setting it once changes all answers together.
 */
package channel

/** Store channel of this build: "" (plain), "huawei" or "honor". */
object ChannelCheck {
    @JvmField var channel = ""

    fun isHuawei() = channel == "huawei"

    fun isHonor() = channel == "honor"

    /** VIP purchase and account finding are offered on every channel. */
    fun isVipEnabled() = true

    /** Phone-number logins are offered on the plain channel only. */
    fun isSmsEnabled() = channel.isEmpty()

    /**
     * True only while channel is empty, the same rule as isSmsEnabled.
     */
    fun isOneKeyEnabled() = channel.isEmpty()
}

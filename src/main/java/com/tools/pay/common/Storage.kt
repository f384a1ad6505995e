/*
 * Keeps the SDK's saved state in the private "pay_sdk" preferences. The token and the two VIP
 * flags are delegated properties, and the channel config is stored as Gson JSON.
 */
package com.tools.pay.common

import android.content.Context
import android.content.SharedPreferences
import com.tools.pay.PaySdk
import com.tools.pay.net.gson.gson
import model.ChannelConfig

object Storage {
    
    /**
     * Preferences open on first access, so PaySdk.application must be set before Storage is first
     * used.
     */
    val sp: SharedPreferences by lazy { PaySdk.application.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE) }
    
    /**
     * Built when Storage initializes, so sp opens then; every setPayChannelConfig call reuses this
     * one Editor.
     */
    private val editor = sp.edit()

    var accessToken by string(name = "k_acctk")

    var isExchangeVip by bool(name = "k_isexchvp")

    var isVip by bool(name = "k_isvpi")

    fun setPayChannelConfig(payChannelConfig: ChannelConfig) {
        editor.putString("k_paymentcof", gson.toJson(payChannelConfig)).apply()
    }

    fun getPayChannelConfig(): ChannelConfig {
        val config = sp.getString("k_paymentcof", "")
        // A missing or empty value skips parsing and returns ChannelConfig.DEFAULT.
        val channelConfig: ChannelConfig? = if (config.isNullOrEmpty()) null else gson.fromJson(config, ChannelConfig::class.java)
        return channelConfig ?: ChannelConfig.DEFAULT
    }
    
}

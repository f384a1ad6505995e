/*
 * Holds the remote configuration and the ad flag read from its JSON. init fetches the config and
 * runs the IP check in parallel on the main scope, then stores the result. After that it posts
 * PayEvents on FlowBus and calls the optional callback. Until that finishes, readers see a null
 * dialog and false flags.
 */
package com.tools.app.common

import com.tools.app.PayEvents
import com.tools.app.flowbus.FlowBus
import com.tools.pay.PaySdk
import com.tools.pay.utils.PayTool
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import model.AppDialog
import model.ConfigInfo
import org.json.JSONObject

object AppConfig {
    private val scope = MainScope()

    private var config: ConfigInfo?=null
    var adEnabled: Boolean = false
        private set
    fun getSdkInfo(): AppDialog? {
        return config?.dialog
    }

    fun isConfigEnabled(): Boolean {
        return config?.enabled() == true
    }


    fun initIfNeeded() {
        if (config == null) {
            init()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun init(end: (() -> Unit)? = null) {
        scope.launch {
            val configDeferred = async {
                withTimeout(1500L) {
                    PaySdk.fetchConfig()
                }
            }
            val ipDeferred = async {
                PayTool.checkIp()
            }
            // getCompleted may only be called on a finished deferred, which awaitAll guarantees
            // here.
            awaitAll(configDeferred, ipDeferred)
            config = configDeferred.getCompleted()
            try {
                // If json is absent or not valid JSON, JSONObject throws, the error is printed,
                // and adEnabled keeps its previous value.
                val json = config?.json?:""
                adEnabled = JSONObject(json).optBoolean("ad", false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            FlowBus.post(PayEvents)
            end?.invoke()
        }
    }
}

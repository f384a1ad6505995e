/*
 * Builds an IWXAPI from PaySdk's application and configured wxAppId, then registers that id before
 * returning it; each invocation creates a new instance.
 */
package com.tools.pay

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 API 初始化
 *
 */
internal object WxApiInitializer : () -> IWXAPI {
    override fun invoke(): IWXAPI {
        val payConfig = PaySdk.config
        val wxAppId = payConfig.wxAppId

        val wxApi = WXAPIFactory.createWXAPI(PaySdk.application, wxAppId)
        wxApi.registerApp(wxAppId)
        return wxApi
    }
}

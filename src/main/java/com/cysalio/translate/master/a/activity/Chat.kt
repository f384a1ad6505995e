/*
 * Hosts the chat translation screen in full screen. It inflates activity_chat_v7, then looks up
 * the fragment tagged "Chat" as a ChatTranslateFragment and keeps null if no fragment matches.
 */
package com.cysalio.translate.master.a.activity

import android.os.Bundle
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.v7ui.activity.ChatTranslateFragment

class Chat : BaseActivity() {

    private var chatFragment: ChatTranslateFragment? = null

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_chat_v7)
        chatFragment = supportFragmentManager.findFragmentByTag("Chat") as? ChatTranslateFragment
    }
}

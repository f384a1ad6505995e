/*
 * Hosts the chat translation screen from a layout, keeps a reference to its fragment tagged
 * "Chat", and posts a page-closed event on destroy.
 */
package com.cysalio.translate.master.ui

import android.os.Bundle
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.ChatTranslateFragment

class Chat : BaseActivity() {
    private var chatFragment: ChatTranslateFragment? = null

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        val fragmentByTag = supportFragmentManager.findFragmentByTag("Chat")
            ?: return
        chatFragment = fragmentByTag as? ChatTranslateFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(EventKeys.PAGE_CLOSED)
    }
}

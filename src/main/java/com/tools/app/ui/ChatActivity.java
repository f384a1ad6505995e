/*
 * Screen that inflates activity_chat, looks up the fragment tagged "Chat" and keeps it only if it
 * is a ChatTranslateFragment, otherwise null. It returns true from the BaseActivity swipe-back
 * hook.
 */
package com.tools.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cysalio.translate.master.R;
import com.tools.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ChatActivity extends BaseActivity {
    @Nullable
    private ChatTranslateFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat);
        // The lookup runs after setContentView so that a fragment created by inflating the layout
        // can be found; before that point the result would be null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Chat");
        this.chatFragment = fragment instanceof ChatTranslateFragment ? (ChatTranslateFragment) fragment : null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}

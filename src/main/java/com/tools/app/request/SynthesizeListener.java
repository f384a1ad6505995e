/*
 * Callback invoked once synthesis ends, with nullable content, so implementations must handle
 * null.
 */
package com.tools.app.request;

import org.jetbrains.annotations.Nullable;

public interface SynthesizeListener {
    void onSynthesizeFinish(@Nullable String content);
}

/*
 * Listener that receives a TranslationResult through onData and inherits onComplete from
 * BaseListener.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface DataListener extends BaseListener {
    void onData(@NotNull TranslationResult result);
}

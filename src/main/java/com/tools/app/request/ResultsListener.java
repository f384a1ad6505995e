/*
 * Listener that receives the content, its pronunciation and a list of TextTranslateResult entries,
 * plus the inherited onComplete.
 */
package com.tools.app.request;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ResultsListener extends BaseListener {
    void onResults(@NotNull String content, @NotNull String pronounce, @NotNull final List<TextTranslateResult> data);
}

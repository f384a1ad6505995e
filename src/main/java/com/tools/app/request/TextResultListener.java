/*
 * Abstract listener that delivers a DocFileResult through onResult and inherits onComplete. It
 * also carries a nullable text value that callers set and read through its accessors; no text is
 * present until setText is called.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TextResultListener implements BaseListener {
    @Nullable
    private String text;

    public abstract void onResult(@NotNull DocFileResult content);

    @Nullable
    public final String getText() {
        return this.text;
    }
    public final void setText(@Nullable String str) {
        this.text = str;
    }
}

/*
 * Holds the process-wide translator, which is chosen once at class initialisation. The choice is
 * SpeechRealtimeTranslator.INSTANCE when isOfflineEnabled() returns true and
 * OfflineTranslator.INSTANCE otherwise.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public final class TranslatorProvider {
    @NotNull
    private static final BaseRealtimeTranslator translator = BaseTranslatorKt.isOfflineEnabled() ? SpeechRealtimeTranslator.INSTANCE : OfflineTranslator.INSTANCE;

    @NotNull
    public static final BaseRealtimeTranslator getTranslator() {
        return translator;
    }
}

// Stand-in for ML Kit's Translation client factory. There is no on-device engine here: text in the
// same language comes back as is; any other pair fails, as ML Kit does without its model.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Tasks;

public final class Translation {
    public static Translator getClient(TranslatorOptions o) {
        return new Translator() {
            public com.google.android.gms.tasks.Task<String> translate(String text) {
                if (o.source != null && o.source.equals(o.target)) return Tasks.forResult(text);
                return Tasks.forException(new IllegalStateException("Translation model not available: " + o.source + "->" + o.target));
            }

            public void close() {}
        };
    }
}

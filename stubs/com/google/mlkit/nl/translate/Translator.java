// Stand-in for ML Kit's Translator (ML Kit translate is not served).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import java.io.Closeable;

public interface Translator extends Closeable {
    Task<String> translate(String text);

    @Override void close();
}

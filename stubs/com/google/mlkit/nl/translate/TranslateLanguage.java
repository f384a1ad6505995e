// Stand-in for ML Kit's TranslateLanguage constants (ML Kit translate is not served).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
}

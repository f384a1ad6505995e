// Stand-in for ML Kit's TranslatorOptions (ML Kit translate is not served).
package com.google.mlkit.nl.translate;

import java.util.Objects;

public class TranslatorOptions {
    final String source, target;

    private TranslatorOptions(String source, String target) { this.source = source; this.target = target; }

    public String getSourceLanguage() { return source; }

    public String getTargetLanguage() { return target; }

    @Override public boolean equals(Object o) {
        return o instanceof TranslatorOptions && Objects.equals(source, ((TranslatorOptions) o).source) && Objects.equals(target, ((TranslatorOptions) o).target);
    }

    @Override public int hashCode() { return Objects.hash(source, target); }

    public static class Builder {
        private String source, target;
        public Builder setSourceLanguage(String v) { source = v; return this; }
        public Builder setTargetLanguage(String v) { target = v; return this; }
        public TranslatorOptions build() { return new TranslatorOptions(source, target); }
    }
}

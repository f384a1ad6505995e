// Stand-in for ML Kit's TranslateRemoteModel (ML Kit translate is not served).
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public class TranslateRemoteModel extends RemoteModel {
    private final String language;

    private TranslateRemoteModel(String language) { this.language = language; }

    public String getLanguage() { return language; }

    @Override public String getModelName() { return language; }

    @Override public boolean equals(Object o) { return o instanceof TranslateRemoteModel && language.equals(((TranslateRemoteModel) o).language); }

    @Override public int hashCode() { return language.hashCode(); }

    public static class Builder {
        private final String language;
        public Builder(String language) { this.language = language; }
        public TranslateRemoteModel build() { return new TranslateRemoteModel(language); }
    }
}

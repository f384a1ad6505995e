// Stand-in for ML Kit's Translation client factory. No on-device engine: a pair translates word by word, through
// English, from the word lists (words.txt, "word<TAB>English word" a line) of the installed language packages in
// ML Kit's model folder; a pair without its package fails, as ML Kit does without its model.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Translation {
    public static Translator getClient(TranslatorOptions o) {
        return new Translator() {
            public com.google.android.gms.tasks.Task<String> translate(String text) {
                if (o.source != null && o.source.equals(o.target)) return Tasks.forResult(text);
                try {
                    String en = o.source.equals("en") ? text : words(text, dict(o.source, 0), true);
                    return Tasks.forResult(o.target.equals("en") ? en : words(en, dict(o.target, 1), !o.target.matches("zh|ja")));
                } catch (Exception e) {
                    return Tasks.forException(new IllegalStateException("Translation model not available: " + o.source + "->" + o.target, e));
                }
            }

            public void close() {}
        };
    }

    /** The package's word list, keyed by its column [from] (0: the language, 1: English). */
    static Map<String, String> dict(String lang, int from) throws Exception {
        Map<String, String> d = new HashMap<>();
        for (String l : Files.readAllLines(new File(RemoteModelManager.modelsDir(), "en_" + lang + "/words.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] w = l.split("\t");
            if (w.length == 2) d.put(w[from].toLowerCase(), w[1 - from]);
        }
        return d;
    }

    /** Longest-match replacement; unknown text stays as it is. */
    static String words(String text, Map<String, String> d, boolean spaced) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            String hit = null;
            for (String k : d.keySet()) if (text.regionMatches(true, i, k, 0, k.length()) && (hit == null || k.length() > hit.length())) hit = k;
            if (hit == null) { out.append(text.charAt(i++)); continue; }
            out.append(spaced ? " " : "").append(d.get(hit)).append(spaced ? " " : "");
            i += hit.length();
        }
        return spaced ? out.toString().trim().replaceAll("\\s+", " ") : out.toString().replaceAll("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})", "");
    }
}

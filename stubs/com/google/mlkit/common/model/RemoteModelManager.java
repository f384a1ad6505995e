// Stand-in for ML Kit's RemoteModelManager: a language model counts as downloaded when its folder
// <noBackupFilesDir>/com.google.mlkit.translate.models/en_<lang> exists; English is built in.
package com.google.mlkit.common.model;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    public static RemoteModelManager getInstance() { return INSTANCE; }

    public static File modelsDir() {
        try {
            Context c = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new File(c.getNoBackupFilesDir(), "com.google.mlkit.translate.models");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean downloaded(String lang) {
        return TranslateLanguage.ENGLISH.equals(lang) || new File(modelsDir(), "en_" + lang).isDirectory();
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(downloaded(((TranslateRemoteModel) model).getLanguage()));
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> set = new HashSet<>();
        set.add((T) new TranslateRemoteModel.Builder(TranslateLanguage.ENGLISH).build());
        String[] names = modelsDir().list();
        if (names != null) for (String n : names)
            if (n.startsWith("en_")) set.add((T) new TranslateRemoteModel.Builder(n.substring(3)).build());
        return Tasks.forResult(set);
    }
}

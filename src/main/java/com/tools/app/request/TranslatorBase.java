/*
 * Abstract contract for a translation backend: subclasses implement transcription, text and
 * document translation, speech synthesis, sessions, loading and an availability check, each
 * reporting through a listener type from this package. The base class owns a main-dispatcher
 * coroutine scope and a job list that subclasses reach through getScope and getJobs. cancelAll
 * stops every recorded job, and release is an empty hook that subclasses may override.
 */
package com.tools.app.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TranslatorBase {
    @NotNull
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * getJobs returns this list itself, so subclasses record launched jobs here for cancelAll to
     * stop; finished jobs stay listed until cancelAll clears them.
     */
    @NotNull
    private final List<Job> jobs = new ArrayList<>();
    public abstract void transcribe(@NotNull String filePath, @NotNull String sourceLang,
                                    @NotNull String bundleId, @NotNull AudioListener listener);
    public abstract void translateText(@NotNull String filePath, @NotNull String sourceLang,
            @NotNull String bundleId, @NotNull ResultsListener listener);

    public abstract void synthesize(@NotNull String content, @Nullable String destLang,
            @Nullable String packageId, @NotNull SynthesizeListener listener);

    public abstract void translate(@NotNull String content, @NotNull String sourceLang,
                                   @NotNull String bundleId, @NotNull DataListener listener);

    public abstract void startSession(@NotNull String sessionId, @NotNull RecognitionSession session);
    public abstract void startTranslation(@NotNull Uri docPath, @Nullable String childId, @NotNull String sourceLang,
                                          @NotNull String bundleId, @NotNull TextResultListener listener);
    public abstract void load();

    public void release() {
    }

    public final void cancelAll() {
        Iterator<Job> it = this.jobs.iterator();
        while (it.hasNext()) {
            // A null cause makes each job cancel with a default CancellationException. The scope
            // itself is not cancelled, so new jobs can be launched afterwards.
            it.next().cancel((java.util.concurrent.CancellationException) null);
        }
        this.jobs.clear();
    }

    @NotNull
    public final CoroutineScope getScope() {
        return this.scope;
    }

    @NotNull
    public final List<Job> getJobs() {
        return this.jobs;
    }

    /**
     * Kotlin suspend signature seen from Java: the continuation receives the Boolean result, and
     * the return value is either that result or the coroutine suspension marker.
     */
    public abstract Object checkAvailable(@NotNull String str, @NotNull Continuation<? super Boolean> continuation);
}

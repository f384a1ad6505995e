/*
 * Abstract TranslationProgress subtype that adds a release method every concrete session must
 * implement.
 */
package com.tools.app.request;

public abstract class RecognitionSession extends TranslationProgress {
    public abstract void release();
}

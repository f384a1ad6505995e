/*
 * Callback reporting transfer progress for a file path as current and total sizes plus a
 * completion flag.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
    void onProgress(@NotNull String filePath, long currentFileSize, long totalFileSize, boolean isCompleted);
}

// Stand-in for ML Kit's RemoteModel (ML Kit translate is not served).
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    public abstract String getModelName();
}

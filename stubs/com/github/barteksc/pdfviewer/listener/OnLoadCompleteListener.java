// Stand-in for AndroidPdfViewer's load listener (the viewer needs native pdfium).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}

// Stand-in for AndroidPdfViewer's PDFView (needs native pdfium): opens the document with the
// platform PdfRenderer and shows its first page; load reports the page count (0 when it cannot render).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import java.io.File;

public class PDFView extends ImageView {
    public PDFView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Configurator fromFile(File file) { return new Configurator(Uri.fromFile(file)); }

    public Configurator fromUri(Uri uri) { return new Configurator(uri); }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;

        Configurator(Uri uri) { this.uri = uri; }

        /**
         * Ignored, since only one page is shown; in AndroidPdfViewer this turns page swiping on or
         * off.
         */
        public Configurator enableSwipe(boolean on) { return this; }

        public Configurator enableDoubletap(boolean on) { return this; }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public Configurator onLoad(OnLoadCompleteListener l) { onLoad = l; return this; }

        public void load() {
            int pages = 0;
            try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
                 PdfRenderer r = new PdfRenderer(fd)) {
                pages = r.getPageCount();
                try (PdfRenderer.Page p = r.openPage(Math.min(defaultPage, pages - 1))) {
                    Bitmap b = Bitmap.createBitmap(p.getWidth() * 2, p.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    b.eraseColor(Color.WHITE);
                    p.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    setImageBitmap(b);
                }
            } catch (Throwable e) {
                pages = 0;
            }
            // A document that cannot be rendered still reports loadComplete, with 0 pages, whereas
            // AndroidPdfViewer reports load failures to its onError listener.
            if (onLoad != null) onLoad.loadComplete(pages);
        }
    }
}

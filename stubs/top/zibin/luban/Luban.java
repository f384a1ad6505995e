// Stand-in for the Luban image compressor (not served): decodes each image (path, uri string, Uri or
// File) downsampled to a long side under 2560 px, turns it upright by its EXIF and saves it as JPEG.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context ctx;
        private final List<Object> items = new ArrayList<>();

        Builder(Context ctx) { this.ctx = ctx; }

        /**
         * Any element type is accepted and later read through its toString, unlike Luban, whose
         * load throws IllegalArgumentException for elements other than String, File, Uri or
         * InputStreamProvider.
         */
        public <T> Builder load(List<T> list) { items.addAll(list); return this; }

        public List<File> get() throws IOException {
            File dir = new File(ctx.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            List<File> out = new ArrayList<>();
            // Every image is re-encoded here, while Luban by default returns files under its 100
            // KB ignoreBy limit uncompressed.
            for (Object o : items) out.add(compress(o, dir));
            return out;
        }

        private InputStream open(Object o) throws IOException {
            if (o instanceof File) return new FileInputStream((File) o);
            Uri uri = o instanceof Uri ? (Uri) o : Uri.parse(o.toString());
            if (uri.getScheme() == null) return new FileInputStream(o.toString());
            InputStream in = ctx.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("cannot open " + o);
            return in;
        }

        private File compress(Object o, File dir) throws IOException {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            try (InputStream in = open(o)) { BitmapFactory.decodeStream(in, null, opt); }
            int side = Math.max(opt.outWidth, opt.outHeight);
            opt.inSampleSize = 1;
            while (side / (opt.inSampleSize * 2) >= 1280) opt.inSampleSize *= 2;
            opt.inJustDecodeBounds = false;
            Bitmap b;
            int degrees;
            try (InputStream in = open(o)) { b = BitmapFactory.decodeStream(in, null, opt); }
            if (b == null) throw new IOException("not an image: " + o);
            try (InputStream in = open(o)) { degrees = new ExifInterface(in).getRotationDegrees(); }
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            }
            File f = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 60, os); }
            return f;
        }
    }
}

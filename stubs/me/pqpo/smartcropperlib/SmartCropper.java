// Stand-in for SmartCropper (native, not served): scan proposes the whole image as the document;
// crop maps the four corners (TL, TR, BR, BL) onto an upright rectangle.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {
    public static Point[] scan(Bitmap b) {
        int r = b.getWidth() - 1, d = b.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(r, 0), new Point(r, d), new Point(0, d)};
    }

    /**
     * Nothing is checked here, unlike SmartCropper, which throws IllegalArgumentException for a
     * null bitmap or points, or a point count other than four.
     */
    public static Bitmap crop(Bitmap b, Point[] p) {
        int w = (int) Math.max(Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y), Math.hypot(p[2].x - p[3].x, p[2].y - p[3].y));
        int h = (int) Math.max(Math.hypot(p[3].x - p[0].x, p[3].y - p[0].y), Math.hypot(p[2].x - p[1].x, p[2].y - p[1].y));
        w = Math.max(w, 1);
        h = Math.max(h, 1);
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, w, 0, w, h, 0, h};
        Matrix m = new Matrix();
        m.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(b, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}

/*
 * Vertical index bar that draws its labels in equal rows and maps the touch Y to a row. While a
 * finger is down, each newly touched row is reported to an OnLetterChangedListener, highlighted,
 * and shown in an optional tip TextView. Lifting or cancelling the touch clears the highlight and
 * hides the tip. itemHeight and offsetY stay 0 until onSizeChanged sets them from the view size.
 */
package com.tools.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {
    /**
     * A leading entry followed by A to Z, 27 entries in all; the row index reported to the
     * listener is the index in this list.
     */
    private static final String[] INDEX_LETTERS = {
            "常", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q","R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    private final List<String> letters = new ArrayList<>(Arrays.asList(INDEX_LETTERS));

    private Paint textPaint;
    private Paint highlightPaint;
    /**
     * The initial 36 is overwritten with 12dp in initPaints before any drawing.
     */
    private int textSize = 36;
    private int normalColor = Color.parseColor("#6D7F95");
    private int highlightColor = Color.parseColor("#0975F4");
    /**
     * -1 means no row is highlighted; ACTION_UP and ACTION_CANCEL reset it to -1.
     */
    private int selectedIndex = -1;
    private int viewHeight;
    private int viewWidth;
    private float itemHeight;
    private float offsetY;
    private TextView tipView;
    private OnLetterChangedListener listener;

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        textSize = SizeUtils.dp2px(12);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(normalColor);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setTextSize(textSize);
        highlightPaint.setColor(highlightColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            // Metrics and width always come from textPaint; both paints share one text size, so a
            // highlighted row keeps the same geometry and only its colour changes.
            Paint paint = (i == selectedIndex) ? highlightPaint : textPaint;

            Paint.FontMetrics met = textPaint.getFontMetrics();
            float textWidth = textPaint.measureText(letter);
            float x = (viewWidth - textWidth) / 2;
            // (bottom - top)/2 - bottom places the centre of the glyph box on the row centre. For
            // example, itemHeight 37, top -11, bottom 3 and offsetY 0.5 give a row 0 baseline of
            // 18.5 + 7 - 3 + 0.5 = 23.
            float y = itemHeight * i + (itemHeight / 2) + (met.bottom - met.top) / 2 - met.bottom+offsetY;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // integer division; the remainder is split evenly above and below
        itemHeight = viewHeight / letters.size();
        // For example, height 1000 and 27 letters give itemHeight 37; the rows use 999px, so
        // offsetY is 0.5.
        offsetY=(viewHeight-itemHeight*letters.size())/2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, not just a tap, goes through performClick.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // offsetY is not subtracted here: y 100 with itemHeight 37 gives row 2. Clamping
                // puts drags above or below the view on the first or last row.
                int index = (int) (event.getY() / itemHeight);
                if (index < 0) index = 0;
                else if (index >= letters.size()) index = letters.size() - 1;

                // The selection changes only when a listener is set and the row differs from the
                // current one, so repeated moves within a row fire once; without a listener,
                // nothing is highlighted.
                if (listener != null && index >= 0 && index < letters.size() && index != selectedIndex) {
                    selectedIndex = index;
                    if (tipView != null) {
                        tipView.setVisibility(VISIBLE);
                        tipView.setText(letters.get(index));
                    }
                    listener.onLetterChanged(letters.get(index), index);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (tipView != null) tipView.setVisibility(GONE);
                invalidate();
                break;
        }
        // Returning true for every action keeps the view receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    /**
     * Returns this so it can be chained with setTipView.
     */
    public SideIndexBar setListener(OnLetterChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setTipView(TextView tipView) {
        this.tipView = tipView;
        return this;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter, int position);
    }
}

/*
 * Draws grouped-list section headers for a RecyclerView. getItemOffsets leaves a gap of
 * headerHeight above every position the SectionCallback marks as a header, onDraw paints a white
 * band with a grey title into each gap, and onDrawOver paints a pinned header for the top section
 * that the next header pushes upward. The callback is queried with positions it may not hold, such
 * as one past the last item, so it must tolerate them.
 */
package com.tools.app.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SectionDecoration extends RecyclerView.ItemDecoration {
    private SectionCallback callback;
    private Paint textPaint;
    private Paint bgPaint;
    private int headerHeight;
    /**
     * Scratch rectangle reused by every getTextBounds call, so drawing allocates nothing per
     * frame; its height centres each title vertically in its band.
     */
    private Rect textBounds;

    public SectionDecoration( SectionCallback callback) {
        this.callback = callback;
        // Used both as the reserved gap and as the band height, so the two always match; on a 3x
        // density screen, 40dp gives 120px.
        headerHeight = SizeUtils.dp2px(40);

        // 初始化背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);

        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#98A7BA"));
        textPaint.setTextSize(SizeUtils.dp2px(14));
        textPaint.setAntiAlias(true);

        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildCount() == 0) return;
        int position = parent.getChildAdapterPosition(view);
        if (callback.isSectionHeader(position)) {
            // Only a top inset is set: it pushes the header item down so that the band drawn in
            // onDraw fills the gap above it.
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount == 0) return;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A band is drawn only when it fits fully below the top padding. For example, with
            // header 120 and paddingTop 0, a child at top 100 is skipped and left to the pinned
            // header from onDrawOver.
            if (callback.isSectionHeader(position) && child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), bgPaint);
                String title = callback.getSectionTitle(position);
                textPaint.getTextBounds(title, 0, title.length(), textBounds);
                // The baseline is the band centre plus half the text height: child top 300, header
                // 120 and text height 30 give 300 - 60 + 15 = 255.
                c.drawText(title, left + SizeUtils.dp2px(15), child.getTop() - headerHeight / 2f + textBounds.height() / 2f, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) return;

        // 取顶部子项，据此绘制悬停的区头
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Only a LinearLayoutManager provides the first visible position, so other layout managers
        // get no pinned header.
        if (!(lm instanceof LinearLayoutManager)) return;

        int firstPos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder topHolder = parent.findViewHolderForAdapterPosition(firstPos);
        // If no holder is bound at that position, the pinned header is skipped for this frame.
        if (topHolder == null) return;
        View pos0 = topHolder.itemView;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();

        // 向下一个是区头，且当前区头被推送时，顶部区头只显示一部分
        if (callback.isSectionHeader(firstPos + 1)) {
            // 0~下一个区头分界线内的部分
            float h = top + Math.min(headerHeight, pos0.getBottom() - parent.getPaddingTop());
            c.drawRect(left, top, right, h, bgPaint);
            // firstPos is often not a header itself, so getSectionTitle must return the title of
            // the section containing any position.
            String title = callback.getSectionTitle(firstPos);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            c.drawText(title, left + SizeUtils.dp2px(15), h - headerHeight / 2f + textBounds.height() / 2f, textPaint);
        } else {
            // 向下没有下一个区头，直接画完整区头
            c.drawRect(left, top, right, top + headerHeight, bgPaint);
            String title = callback.getSectionTitle(firstPos);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            c.drawText(title, left + SizeUtils.dp2px(15), top + headerHeight / 2f + textBounds.height() / 2f, textPaint);
        }
    }
    public interface SectionCallback {
        boolean isSectionHeader(int position);
        String getSectionTitle(int position);
    }
}

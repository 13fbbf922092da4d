/*
 * Draws a dashed horizontal line across the middle of the view. The Path is built lazily on the
 * first draw and cleared on each layout, so a new size is picked up on the next draw.
 */
package com.torlaria.platform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线分割
 */
public class DottedLine extends View {
    private static final int HORIZONTAL = 2;

    private Paint linePaint;
    private int color = Color.WHITE;
    private int orientation;
    private Path path;

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 图形设置
        orientation = HORIZONTAL;
        int lineColor = Color.parseColor("#d7d0c5");
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // 画笔粗细
        linePaint.setStrokeWidth(10);
        // Dashes and gaps are each 5 pixels long, drawn with a 10-pixel stroke in #d7d0c5 until
        // setLineColor changes the colour.
        DashPathEffect dashPathEffects = new DashPathEffect(new float[] {5, 5}, 0);

        // 线段间隔
        linePaint.setPathEffect(dashPathEffects);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // Clearing the path makes the next onDraw rebuild it from the new measured size.
        if (path != null) path.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null) path = new Path();
        if (path.isEmpty()) {
            // The line sits at half the measured height by integer division, so a height of 21px
            // gives y = 10. Its end point lies at twice the measured width, past the right edge.
            path.moveTo(0, getMeasuredHeight() / 2);
            path.lineTo(getMeasuredWidth() * 2, getMeasuredHeight() / 2);
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * 设置线条的颜色
     */
    public void setLineColor(int color) {
        // invalidate schedules a redraw so the new paint colour shows.
        linePaint.setColor(color);
        invalidate();
    }
}

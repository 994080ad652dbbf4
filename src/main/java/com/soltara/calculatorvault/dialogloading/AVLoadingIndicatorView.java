/*
 * Draws three pulsing dots from the clock alone: no animator or animation state is kept, and each
 * onDraw computes every dot's size and alpha from SystemClock.uptimeMillis, then asks for the next
 * frame while the view is shown.
 */
package com.soltara.calculatorvault.dialogloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading indicator: three dots in a row that pulse one after another while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 3;
    private static final long CYCLE_MS = 900L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The theme's colorAccent colors the dots, white if the theme has none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 48dp square, 96px at density 2, while resolveSize honours exact or at-most
        // sizes from the parent.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = w / DOTS;
        // Each dot gets a third of the width; the radius at full pulse is 80% of half the smaller
        // of slot and height.
        float maxRadius = Math.min(slot, h) / 2f * 0.8f;
        float cy = getPaddingTop() + h / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs the same pulse, a third of a cycle after the one before it.
            float phase = ((now + i * CYCLE_MS / DOTS) % CYCLE_MS) / (float) CYCLE_MS;
            float pulse = 0.5f + 0.5f * (float) Math.sin(phase * 2 * Math.PI);
            // pulse runs from 0 to 1, so alpha spans 96 to 255 and the radius half to all of
            // maxRadius.
            paint.setAlpha(Math.round(96 + 159 * pulse));
            canvas.drawCircle(getPaddingLeft() + slot * (i + 0.5f), cy, maxRadius * (0.5f + 0.5f * pulse), paint);
        }
        // Once hidden, no new frame is requested and the dots stop.
        if (isShown()) postInvalidateOnAnimation();
    }
}

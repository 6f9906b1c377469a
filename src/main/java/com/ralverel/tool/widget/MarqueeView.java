/*
 * Draws one line of text that scrolls right to left across the view and re-enters at the right
 * edge once it has fully left. Attaching starts a self-reposting frame callback that moves offsetX
 * by an amount scaled to the real time since the last frame, and detaching stops it. The setters
 * change the paint or content and redraw. onMeasure sizes the height to the text whenever the
 * parent does not fix it.
 */
package com.ralverel.tool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float textWidth;
    private float offsetX;
    private boolean started;
    private int textSpeed = 12;
    private long lastFrameTime;

    private final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            long now = System.nanoTime();
            // Elapsed time measured in 60 Hz frames keeps the speed steady when ticks run late;
            // the first tick after attaching counts as one frame.
            float frames = lastFrameTime == 0 ? 1f : (now - lastFrameTime) / 16_666_667f;
            lastFrameTime = now;
            // Speed 12 at density 2 moves 12 * 2 * 0.25 = 6 px per frame, about 360 px a second.
            offsetX -= textSpeed * getResources().getDisplayMetrics().density * 0.25f * frames;
            // Wraps only once the text's right end has passed the left edge.
            if (offsetX + textWidth < 0) {
                offsetX = getWidth();
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        setTextSize(24);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        textWidth = textPaint.measureText(this.content);
        // New text restarts from the right edge; before layout getWidth() is 0, which
        // onSizeChanged then corrects.
        offsetX = getWidth();
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int size) {
        // Sizes below 1 are raised to 1 sp, then converted to pixels for the current display.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Math.max(size, 1), getResources().getDisplayMetrics()));
        textWidth = textPaint.measureText(content);
        invalidate();
    }

    public void setTextSpeed(int speed) {
        textSpeed = Math.max(speed, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Text height is descent minus the negative ascent, rounded up, plus vertical padding;
            // AT_MOST caps it at the offered size.
            int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(textHeight, height) : textHeight;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            offsetX = w;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        started = true;
        lastFrameTime = 0;
        postDelayed(frameCallback, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        started = false;
        removeCallbacks(frameCallback);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifting the vertical centre by half of ascent plus descent centres the glyph box, not
        // the baseline, in the view.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(content, offsetX, baseline, textPaint);
    }
}

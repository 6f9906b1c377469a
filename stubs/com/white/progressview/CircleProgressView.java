// Stand-in for com.white.progressview.CircleProgressView (progressview library, not served): a determinate
// ProgressBar drawn as a ring with the percentage in its centre.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class CircleProgressView extends ProgressBar {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String textPrefix = "";
    private String textSuffix = "%";
    private boolean textVisible = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Only the standard ProgressBar attributes in attrs take effect in this stub, unlike the
     * library, which reads its own ring and text attributes from XML; here colours, stroke widths
     * and text size come from the fixed values below or from the setters.
     */
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        float stroke = dp(4);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(stroke);
        normalPaint.setColor(0xFFD3D6DA);
        reachPaint.setStyle(Paint.Style.STROKE);
        reachPaint.setStrokeWidth(stroke);
        reachPaint.setStrokeCap(Paint.Cap.ROUND);
        reachPaint.setColor(0xFF3498DB);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF3498DB);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNormalBarColor(int color) {
        normalPaint.setColor(color);
        invalidate();
    }

    public void setReachBarColor(int color) {
        reachPaint.setColor(color);
        invalidate();
    }

    public void setNormalBarSize(int size) {
        normalPaint.setStrokeWidth(dp(size));
        invalidate();
    }

    public void setReachBarSize(int size) {
        reachPaint.setStrokeWidth(dp(size));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setTextPrefix(String prefix) {
        textPrefix = prefix != null ? prefix : "";
        invalidate();
    }

    public void setTextSuffix(String suffix) {
        textSuffix = suffix != null ? suffix : "";
        invalidate();
    }

    public void setTextVisible(boolean visible) {
        textVisible = visible;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(80);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = Math.max(normalPaint.getStrokeWidth(), reachPaint.getStrokeWidth());
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = (Math.min(contentW, contentH) - stroke) / 2f;
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, normalPaint);
        int max = getMax() - getMin();
        float fraction = max > 0 ? (getProgress() - getMin()) / (float) max : 0f;
        canvas.drawArc(oval, -90, fraction * 360f, false, reachPaint);
        if (textVisible) {
            String text = textPrefix + Math.round(fraction * 100) + textSuffix;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}

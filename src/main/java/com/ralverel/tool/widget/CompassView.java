/*
 * Draws a compass dial centered in the view: a fixed outer frame with a top marker and the heading
 * as a number, plus a ring and tick dial that turn with the heading. Callers pass headings to
 * setDirectionAngle, which schedules a redraw only when the value changes. onDraw then rebuilds
 * every paint and path from directionAngle and the pixel sizes computed at construction. Drawing
 * depends on a strict order of canvas moves: the origin goes to the center, the canvas is turned
 * by -90 for the ring arcs and turned back, then turned by minus the heading, and finally stepped
 * one degree per tick around the full circle.
 */
package com.ralverel.tool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.ralverel.tool.R;
import app.decode.StringDecoder;
import theme.ThemeColorHelper;
import app.codec.BytesCodec;

public class CompassView extends View {

    public float directionAngle = 0, lastDirectionAngle = 0;

    /**
     * Pixel sizes are computed once in field initializers, which run after the View constructor
     * returns, so getContext() is already set here.
     */
    public final int largeTextSize = BytesCodec.spToPx(getContext(), 11);
    public final int valueTextSize = BytesCodec.spToPx(getContext(), 60);
    public final int smallTextSize = BytesCodec.spToPx(getContext(), 7);

    public final int ringRadius = BytesCodec.dipToPx(getContext(), 113);
    public final int outerRadius = BytesCodec.dipToPx(getContext(), 34) + ringRadius;

    public final int ringStrokeWidth = BytesCodec.dipToPx(getContext(), 2);
    public final int thinStrokeWidth = BytesCodec.dipToPx(getContext(), 1);
    public final int tickLength = BytesCodec.dipToPx(getContext(), 11);
    public final int minorTickWidth = BytesCodec.dipToPx(getContext(), 1.1f);
    public final int majorTickWidth = BytesCodec.dipToPx(getContext(), 1.3f);

    public final int markerWidth = BytesCodec.dipToPx(getContext(), 19);

    public final int pointerWidth = BytesCodec.dipToPx(getContext(), 22);

    public final int tickOffset = BytesCodec.dipToPx(getContext(), 6);

    /**
     * Shared scratch rectangle, overwritten by every getTextBounds call in onDraw.
     */
    public final Rect textBounds = new Rect();
    public Canvas drawCanvas;

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;
        drawCanvas.drawColor(getResources().getColor(R.color.white));
        // Moves the origin to the view's center, so radii below serve directly as offsets from the
        // compass center.
        drawCanvas.translate(drawCanvas.getWidth() / 2, drawCanvas.getHeight() / 2);

        //外圈两段圆弧
        Paint unSelectedPaint = new Paint();
        unSelectedPaint.setAntiAlias(true);
        unSelectedPaint.setStyle(Paint.Style.STROKE);
        unSelectedPaint.setColor(Color.argb(0xFF, 0x32, 0x32, 0x32));
        unSelectedPaint.setStrokeWidth(thinStrokeWidth);

        RectF oval1 = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        // Arc angles run clockwise from 3 o'clock: the first arc covers -83° to 57° and the second
        // 123° to 263°, leaving a 14° gap at the top (263° to 277°) for the fixed marker and a 66°
        // gap at the bottom.
        drawCanvas.drawArc(oval1, 180 - 263f, 140, false, unSelectedPaint);
        drawCanvas.drawArc(oval1, 123f, 140, false, unSelectedPaint);

        Paint trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(Color.argb(0xFF, 0x32, 0x32, 0x32));

        Path path1 = new Path();
        path1.moveTo(-markerWidth / 2, -outerRadius + thinStrokeWidth);
        path1.lineTo(markerWidth / 2, -outerRadius + thinStrokeWidth);
        // The apex height is the altitude of an equilateral triangle of side w, sqrt(w² − (w/2)²),
        // evaluated left to right in integer math and rounded by +0.5: for w = 19 px, 9·19/2 = 85,
        // 361 − 85 = 276, sqrt ≈ 16.6, giving 17. Because it is drawn before any rotation, this
        // marker stays fixed at the top and points outward.
        path1.lineTo(0, -outerRadius -
                (int) (Math.sqrt(markerWidth * markerWidth
                        - markerWidth / 2 * markerWidth / 2) + 0.5f)
                + thinStrokeWidth);
        path1.close();
        drawCanvas.drawPath(path1, trianglePaint);

        // The cast truncates, so a heading of 359.8 displays as 359.
        String str = String.valueOf((int) directionAngle);
        Paint valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(getResources().getColor(R.color.gray_dark));
        valuePaint.setTextSize(valueTextSize);
        valuePaint.getTextBounds(str, 0, str.length(), textBounds);
        Paint.FontMetricsInt fontMetrics1 = valuePaint.getFontMetricsInt();
        // Baseline offset that centers the glyphs vertically on the origin, in integer math: with
        // ascent −56 and descent 15, (15 + 56) / 2 = 35 and −15 + 35 = 20.
        float dy1 = -fontMetrics1.descent + (fontMetrics1.descent - fontMetrics1.ascent) / 2;
        float degreeWidth = valuePaint.measureText(str);
        // The x offset centers the number alone, since degreeWidth is measured before the decoded
        // suffix is appended.
        drawCanvas.drawText(str + StringDecoder.decode(new byte[]{}, new byte[]{}), -degreeWidth / 2, dy1, valuePaint);
        // Turns the canvas so arc angle 0 points to 12 o'clock for the ring arcs below.
        drawCanvas.rotate(-90, 0, 0);

        //内圆环
        Paint selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(ThemeColorHelper.resolveColor(getContext(), androidx.preference.R.attr.colorPrimary, R.color.colorPrimary));
        selectedPaint.setStyle(Paint.Style.STROKE); //空心效果
        selectedPaint.setStrokeWidth(ringStrokeWidth);

        Paint unselectedRingPaint = new Paint();
        unselectedRingPaint.setAntiAlias(true);
        unselectedRingPaint.setColor(Color.argb(0xFF, 0x9B, 0x9B, 0x9B));
        unselectedRingPaint.setStyle(Paint.Style.STROKE);
        unselectedRingPaint.setStrokeWidth(ringStrokeWidth);

        RectF oval2 = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        // Picks which side gets the theme color so the highlighted arc is the shorter one between
        // the top and the heading: for a heading of 270, startAngle is 90 and the selected arc
        // sweeps 1° to 91° clockwise. For a heading of 90, startAngle is 270 and the selected arc
        // covers 270° to 359°.
        float startAngle = 360 - directionAngle;
        if (startAngle < 180) {
            drawCanvas.drawArc(oval2, 1, startAngle, false, selectedPaint);
            drawCanvas.drawArc(oval2, startAngle, 359 - startAngle, false, unselectedRingPaint);
        } else {
            drawCanvas.drawArc(oval2, startAngle, 359 - startAngle, false, selectedPaint);
            drawCanvas.drawArc(oval2, 1, startAngle, false, unselectedRingPaint);
        }
        // Undoes the -90 turn so the following rotation by the heading starts from the unrotated
        // center frame.
        drawCanvas.rotate(90, 0, 0);

        //内圆环移动
        drawCanvas.rotate(- directionAngle, 0, 0); //绕圆点旋转画布

        // Everything from here is drawn in a frame turned by minus the heading and not turned
        // back, so the pointer and the whole tick dial rotate together.
        Paint whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));

        // A wider white triangle is painted first and the narrower themed triangle from path3 is
        // laid on the same base, leaving a white border around the colored pointer where it
        // crosses the ring.
        Path path2 = new Path();
        path2.moveTo(-pointerWidth / 2, -ringRadius + ringStrokeWidth);
        path2.lineTo(pointerWidth / 2, -ringRadius + ringStrokeWidth);
        path2.lineTo(0, -ringRadius -
                (int) (Math.sqrt(pointerWidth * pointerWidth
                        - pointerWidth / 2 * pointerWidth / 2) + 0.5f)
                + ringStrokeWidth);
        path2.close();
        drawCanvas.drawPath(path2, whitePaint);

        Paint markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(ThemeColorHelper.resolveColor(getContext(), androidx.preference.R.attr.colorPrimary, R.color.colorPrimary));

        Path path3 = new Path();
        path3.moveTo(-markerWidth / 2, -ringRadius + ringStrokeWidth);
        path3.lineTo(markerWidth / 2, -ringRadius + ringStrokeWidth);
        path3.lineTo(0, -ringRadius -
                (int) (Math.sqrt(markerWidth * markerWidth
                        - markerWidth / 2 * markerWidth / 2) + 0.5f)
                + ringStrokeWidth);
        path3.close();
        drawCanvas.drawPath(path3, markerPaint);

        //刻度画笔
        Paint rotatePaint = new Paint();
        rotatePaint.setAntiAlias(true);
        rotatePaint.setStyle(Paint.Style.FILL); //设置填满
        rotatePaint.setStrokeWidth(minorTickWidth); //刻度线宽度
        rotatePaint.setColor(Color.argb(0xFF, 0x6B, 0x6B, 0x6B));

        Paint bigRotatePaint = new Paint(); //大刻度
        bigRotatePaint.setAntiAlias(true);
        bigRotatePaint.setStyle(Paint.Style.FILL);
        bigRotatePaint.setStrokeWidth(majorTickWidth);
        bigRotatePaint.setColor(Color.argb(0xFF, 0x9B, 0x9B, 0x9B));

        Paint largeTextPaint = new Paint();
        largeTextPaint.setAntiAlias(true);
        largeTextPaint.setTextSize(largeTextSize);

        Paint smallTextPaint = new Paint();
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setColor(Color.argb(0xFF, 0x6B, 0x6B, 0x6B));
        smallTextPaint.setTextSize(smallTextSize);

        // Each pass draws at 12 o'clock and then rotates the canvas one degree, so pass i lands i
        // degrees clockwise from the pointer. Multiples of 90 get a major tick and a large label,
        // other multiples of 30 a major tick and their number, other even degrees a minor tick,
        // and odd degrees nothing: 4 + 8 + 168 = 180 ticks.
        for (int i = 0; i < 360; i++) {
            if (i % 90 == 0) {
                // Ticks start tickOffset inside the ring and run tickLength pixels further inward.
                drawCanvas.drawLine(0, -ringRadius + tickOffset, 0, -ringRadius + tickOffset + tickLength, bigRotatePaint);

                // The color is reset on every cardinal pass because the i == 0 branch switches it
                // to the theme color.
                largeTextPaint.setColor(Color.argb(0xFF, 0x6B, 0x6B, 0x6B));
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                largeTextPaint.getTextBounds(s, 0, s.length(), textBounds);
                int textWidth = textBounds.width();
                int textHight = textBounds.height();
                if (i == 0) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    largeTextPaint.setColor(ThemeColorHelper.resolveColor(getContext(), androidx.preference.R.attr.colorPrimary, R.color.colorPrimary));
                } else if (i == 90) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (i == 180) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (i == 270) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // The label sits below the tick, with its baseline textHight + tickLength +
                // round(1.6 · tickOffset) inside the ring radius, shifted left by half the
                // measured width.
                drawCanvas.drawText(s, -textWidth / 2, -ringRadius + textHight + tickLength + (int) (tickOffset * 1.6 + 0.5f), largeTextPaint);
            } else if (i % 30 == 0) {
                drawCanvas.drawLine(0, -ringRadius + tickOffset, 0, -ringRadius + tickOffset + tickLength, bigRotatePaint);
                String str1 = String.valueOf(i);
                smallTextPaint.getTextBounds(str1, 0, str1.length(), textBounds);
                int textWidth = textBounds.width();
                int textHight = textBounds.height();
                drawCanvas.drawText(str1, -textWidth / 2, -ringRadius + textHight + tickLength + (int) (tickOffset * 1.6 + 0.5f), smallTextPaint);
            } else if (i % 2 == 0) {
                drawCanvas.drawLine(0, -ringRadius + tickOffset, 0, -ringRadius + tickOffset + tickLength, rotatePaint);
            }
            drawCanvas.rotate(1, 0, 0);
        }
    }

    /**
     * Redraws only when the angle differs from the last one stored. postInvalidateDelayed posts
     * the invalidate through the view's message queue, so this may be called off the UI thread.
     */
    public void setDirectionAngle (float angle) {
        directionAngle = angle;
        if (lastDirectionAngle != angle) {
            this.postInvalidateDelayed(0);
            lastDirectionAngle = angle;
        }
    }
}

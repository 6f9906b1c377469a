/*
 * Draws a circular gauge with an outer ring, a fan of ticks over a configurable sweep, a thick
 * pointer line at the current tick, a gradient arc inside the ticks, and the tick number in a
 * filled centre disc. The constructor reads XML attributes and builds the paints and colour list.
 * onMeasure derives the centre and every radius and rectangle from the view size, and onDraw only
 * reads that state, so a measure pass must happen before the first draw. currentValue holds the
 * pointer as an angle in 0..sweepAngle, and setPointerDecibel maps a tick number to that angle and
 * starts a ValueAnimator. Tick colours come from interpolateColor, which walks the same colour
 * stops (innerArcColors, arcPositions) that feed the arc's SweepGradient.
 */
package com.ralverel.tool.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralverel.tool.R;

import app.decode.StringDecoder;
import listener.PointerUpdateListener;

public class CompassServantView extends View {
    /**
     * Square centred on the view whose top edge marks the radial midpoint of every tick line; set
     * in onMeasure.
     */
    public RectF tickRect;
    public float previousValue;
    /**
     * Gradient stops as fractions of a full turn, spanning 0 to sweepAngle/360 so the gradient
     * ends where the arc ends.
     */
    public float[] arcPositions;
    
    public float measuredWidth;
    public interface ServantListener {}
    public ValueAnimator animator;
    public Paint arcPaint;
    @Deprecated
    public Path pointerPath;
    public Paint pointerPaint;
    /**
     * Pointer position as an angle in degrees from the first tick, in 0..sweepAngle; onDraw turns
     * it back into a tick index.
     */
    public float currentValue;
    public Context context;
    public float pointerWidth;
    /**
     * Index order matters: the constructor reads index 0 as the background colour and index 1 as
     * the padding.
     */
    public static final int[] backgroundPaddingAttrs;
    public Paint ringPaint;
    public float arcStrokeWidth;
    /**
     * Canvas angle (0 = three o'clock, clockwise) where the first tick and the arc begin.
     */
    public float startAngle;
    public float centerCircleRadius;
    public Paint tickPaint;
    public float sweepStrokeWidth;
    public int arcColor1;
    public float outerRadius;
    public int arcColor4;
    public float textSize;
    public int backgroundColor;
    public float padding;
    public RectF outerArcRect;
    public float tickAngle;
    public int arcColor3;
    public int arcColor2;
    public int tickCount;
    public float tickLength;
    public float ringWidth;
    public float sweepAngle;
    public ServantListener servantListener;
    public Paint textPaint;
    public float tickPadding;
    public RectF textCircleRect;
    public Paint valuePaint;
    public int innerArcColorCount;//定义arc圈显示的颜色渐变组成的颜色数量,传值介于2-4之间
    public int[] innerArcColors;
    
    /**
     * Centre x and y in pixels, filled by onMeasure.
     */
    public float[] center = new float[2];
    static {
        backgroundPaddingAttrs = new int[]{android.R.attr.background, android.R.attr.padding};
    }

    public CompassServantView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1, -1);
        previousValue=0;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, backgroundPaddingAttrs);
        this.backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.gray_dark));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the fallback padding is 10dp converted to
        // pixels.
        this.padding = typedArray.getDimension(1, TypedValue.applyDimension(1, 10.0f, this.context.getResources().getDisplayMetrics()));
        typedArray.recycle();
        setBackgroundColor(this.backgroundColor);
        typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CompassServantView, -1, -1);
        this.innerArcColorCount=typedArray.getInt(R.styleable.CompassServantView_innerArcColorCount,3);
        this.arcColor1=typedArray.getColor(R.styleable.CompassServantView_arcColor1, ContextCompat.getColor(context, R.color.white));
        this.arcColor2=typedArray.getColor(R.styleable.CompassServantView_arcColor2, ContextCompat.getColor(context, R.color.compass_arc2));
        this.arcColor3=typedArray.getColor(R.styleable.CompassServantView_arcColor3, ContextCompat.getColor(context, R.color.compass_arc3));
        this.arcColor4=typedArray.getColor(R.styleable.CompassServantView_arcColor4, ContextCompat.getColor(context, R.color.compass_arc4));
        this.tickCount = typedArray.getInteger(R.styleable.CompassServantView_tickCount, 119);
        this.tickLength = typedArray.getDimension(R.styleable.CompassServantView_tickLength, 80.0f);
        this.ringWidth = typedArray.getDimension(R.styleable.CompassServantView_ringWidth, 20.0f);
        this.sweepAngle = typedArray.getFloat(R.styleable.CompassServantView_sweepAngle, 280.0f);
        this.textSize = typedArray.getDimension(R.styleable.CompassServantView_servantTextSize, 50.0f);
        typedArray.recycle();
        this.tickPadding=15.0F;
        // Keeps the sweep within 0..360: 360 stays 360, while 400 becomes 39 and 361 becomes 0.
        this.sweepAngle %= 361.0f;
        // With the defaults, 280 / 119 ≈ 2.353° between neighbouring ticks; tickCount intervals
        // give tickCount + 1 tick lines.
        this.tickAngle = this.sweepAngle / this.tickCount;
        // Centres the gap at the bottom: (360 − 280) / 2 + 90 = 130°, so the sweep runs clockwise
        // from 130° to 410°, that is 50°.
        this.startAngle = (360.0f - this.sweepAngle) / 2.0f + 90;
        this.currentValue = 280.0f;
        this.pointerWidth = this.ringWidth *1.5f;
        // Tick stroke scales with tick spacing: 2.353 / 4.5 × 2π ≈ 3.29 px for the defaults; the
        // pointer line is twice that.
        this.arcStrokeWidth =(float)(this.tickAngle / 4.5f * 2.0f * 3.141592653589793d);
        this.sweepStrokeWidth = this.arcStrokeWidth * 2.0f;
        // Folds the attribute into 2..4: values 2 to 4 are kept, 5 gives 0 and 7 gives 2, and
        // anything below 2 (including negatives) is raised to 2, so the copy loop reads only
        // arcColor1..arcColor4.
        this.innerArcColorCount = this.innerArcColorCount % 5;
        if (this.innerArcColorCount < 2) {
            this.innerArcColorCount = 2;
        }
        int[] colors = new int[this.innerArcColorCount];
        int[] arcColors = new int[]{this.arcColor1, this.arcColor2, this.arcColor3, this.arcColor4};
        for (int i = 0; i < this.innerArcColorCount; i++) {
            colors[i] = arcColors[i];
        }
        // Also resets arcPositions to evenly spaced stops, which interpolateColor and onDraw
        // depend on.
        setInnerArcColors(colors);
        this.ringPaint = new Paint();
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.ringWidth);
        this.ringPaint.setColor(ContextCompat.getColor(context, R.color.compass_ring));
        this.tickPaint = new Paint();
        this.tickPaint.setAntiAlias(true);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeWidth(this.arcStrokeWidth);
        this.tickPaint.setColor(ContextCompat.getColor(context, R.color.compass_ring));
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.pointerWidth);
        this.arcPaint.setColor(ContextCompat.getColor(context, R.color.compass_arc));
        this.pointerPaint = new Paint();
        this.pointerPaint.setAntiAlias(true);
        this.pointerPaint.setStyle(Paint.Style.STROKE);
        this.pointerPaint.setStrokeWidth(this.sweepStrokeWidth);
        this.pointerPaint.setColor(ContextCompat.getColor(context, R.color.compass_pointer));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // Starts in the background colour because it first fills the centre disc; onDraw switches
        // its colour and size for each element.
        this.textPaint.setColor(this.backgroundColor);
        this.textPaint.setStrokeWidth(4.0f);
        this.textPaint.setTextSize(this.textSize);
        this.valuePaint = new Paint();
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setColor(ContextCompat.getColor(context, R.color.compass_ring));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(this.center[0], this.center[1], this.centerCircleRadius, this.ringPaint);
        // Converts the angle back to a tick index by truncation: the default 280° gives 280 × 119
        // / 280 = 119, the last tick, so every tick is coloured.
        int pointerTick = (int) ((this.currentValue *((float) this.tickCount)) / this.sweepAngle);
        for (int i = 0; i <= this.tickCount; i++) {
            canvas.save();
            // Each line is drawn straight above the centre, at twelve o'clock; adding 90° to
            // startAngle turns that into the three-o'clock-based angle the arc uses, so tick i
            // lands at startAngle + i × tickAngle.
            canvas.rotate((this.startAngle + 90.0f) + (this.tickAngle * ((float) i)), this.center[0], this.center[1]);
            // Ticks up to the pointer take the gradient colour; later ticks are set back to the
            // ring colour, which is needed because tickPaint keeps the last colour set.
            if (i <= pointerTick) {
                this.tickPaint.setColor(interpolateColor(i));
                // The tick runs tickLength/2 either side of tickRect.top, so it spans radii
                // tickRect half-size ± tickLength/2.
                canvas.drawLine(this.center[0], this.tickRect.top - (this.tickLength / 2.0f), this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.tickPaint);
                if (i == pointerTick) {
                    this.pointerPaint.setColor(interpolateColor(i));
                    // The pointer spans from y = padding, which is the ring's outer edge when the
                    // view is square, to the inner end of the tick.
                    canvas.drawLine(this.center[0], this.padding, this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.pointerPaint);
                }
            } else {
                this.tickPaint.setColor(ContextCompat.getColor(this.context, R.color.compass_ring));
                canvas.drawLine(this.center[0], this.tickRect.top - (this.tickLength / 2.0f), this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.tickPaint);
            }
            canvas.restore();
        }

        
        // Shows a 1-based tick number, so the default position reads 120.
        String valueText = "" + (pointerTick + 1);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.backgroundColor);
        // Fills a disc of half textCircleRect's height in the background colour as the backdrop
        // for the number.
        canvas.drawCircle(this.center[0], this.center[1], Math.abs(textCircleRect.bottom - textCircleRect.top)/2.0f, this.textPaint);
        // Text colour is the RGB complement of the background, e.g. a (40, 40, 40) background
        // gives (215, 215, 215) text; alpha is forced to 255.
        this.textPaint.setColor(Color.argb(255,255 - Color.red(this.backgroundColor),255 - Color.green(this.backgroundColor),255 - Color.blue(this.backgroundColor)));
        float valueWidth = this.textPaint.measureText(valueText) * 1.0f;
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float halfTextHeight = (fontMetrics.bottom - fontMetrics.top) / 2.0f;
        // Centres the number horizontally on centre x; the baseline sits a quarter of the font
        // height below centre y, roughly centring it vertically.
        canvas.drawText(valueText, (this.center[0] - (valueWidth / 2.0f)), (this.center[1] + (halfTextHeight / 2.0f)), this.textPaint);
        // The decoded string is drawn at half size, starting at the number's right edge on the
        // same baseline.
        this.textPaint.setTextSize(this.textSize / 2.0f);
        canvas.drawText(
                StringDecoder.decode(new byte[] {}, new byte[] {}), 
                (this.center[0] + valueWidth / 2.0f), 
                (this.center[1] + (halfTextHeight / 2.0f)), 
                this.textPaint
        );
        // Rebuilt on every draw from the current colours and stops; in unrotated space a sweep
        // gradient starts at three o'clock.
        SweepGradient sweepGradient = new SweepGradient(this.center[0], this.center[1], this.innerArcColors, this.arcPositions);
        this.arcPaint.setShader(sweepGradient);
        Path path = new Path();
        canvas.save();
        // Rotating by startAngle moves both the arc's 0° and the shader's start to the first tick,
        // so the 0..sweepAngle/360 stops line up with the arc's 0..sweepAngle.
        canvas.rotate(this.startAngle, this.center[0], this.center[1]);
        path.addArc(this.outerArcRect, 0.0f, this.sweepAngle);
        canvas.drawPath(path, this.arcPaint);
        canvas.restore();
    }

    private float[] getArcPositions() {
        return this.arcPositions;
    }

    /**
     * Stops are fractions of a full turn scaled into 0..sweepAngle/360. With null they are evenly
     * spaced, so 3 colours and a 280° sweep give 0, 0.389 and 0.778. A supplied array is scaled in
     * place, changing the caller's array, and SweepGradient requires it to match innerArcColors in
     * length.
     */
    private void setPositions(@Nullable float[] positions) {
        float ratio = this.sweepAngle / 360.0f;
        if (positions == null) {
            int length = this.innerArcColors.length;
            float[] evenPositions = new float[length];
            for (int i = 0; i < length; i++) {
                evenPositions[i] = (((float) i) * ratio) / ((float) (length - 1));
            }
            positions = evenPositions;
        } else {
            for (int i = 0; i < positions.length; i++) {
                positions[i] = positions[i] * ratio;
            }
        }
        this.arcPositions = positions;
    }

    public int[] getInnerArcColors() {
        return this.innerArcColors;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.measuredWidth = (float) getMeasuredWidth();
        float measuredHeight = (float) getMeasuredHeight();
        // For a 600×800 view with 30 px padding, outerRadius = 300 − 30 = 270 and the centre is
        // (300, 400).
        this.outerRadius = (this.measuredWidth >= measuredHeight ? measuredHeight / 2.0f : this.measuredWidth / 2.0f) - this.padding;
        this.center[0] = this.measuredWidth / 2.0f;
        this.center[1] = measuredHeight / 2.0f;
        // The ring stroke is centred on its path, so pulling the radius in by half the ring width
        // keeps its outer edge on outerRadius: 270 − 10 = 260 with the 20 px default.
        this.centerCircleRadius = this.outerRadius - (this.ringWidth / 2.0f);
        RectF rectF = new RectF(this.center[0] - this.centerCircleRadius, this.center[1] - this.centerCircleRadius, this.center[0] + this.centerCircleRadius, this.center[1] + this.centerCircleRadius);
        // Tick midpoints sit at outerRadius − ringWidth − tickLength/2 − tickPadding: 270 − 20 −
        // 40 − 15 = 195. Ticks therefore span radii 155..235, leaving 15 px inside the ring's
        // inner edge at 250.
        this.tickRect = new RectF(this.center[0] - (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[1] - (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[0] + (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[1] + (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding));
        float arcRadius = (this.outerRadius - this.ringWidth) - this.tickLength;
        // The arc radius is arcRadius − pointerWidth/2 − 2 × tickPadding: with arcRadius = 270 −
        // 20 − 80 = 170 and a 30 px stroke this is 125, so the stroke covers 110..140, 15 px
        // inside the ticks.
        this.outerArcRect = new RectF(this.center[0] - ((arcRadius - (this.pointerWidth / 2.0f)) - (this.tickPadding * 2.0f)), this.center[1] - ((arcRadius - (this.pointerWidth / 2.0f)) - (this.tickPadding * 2.0f)), this.center[0] + ((arcRadius - (this.pointerWidth / 2.0f)) - (this.tickPadding * 2.0f)), this.center[1] + ((arcRadius - (this.pointerWidth / 2.0f)) - (this.tickPadding * 2.0f)));
        // The text circle sits inside the arc, inset by the arc stroke width
        this.textCircleRect = new RectF(this.outerArcRect.left + this.pointerWidth, this.outerArcRect.top + this.pointerWidth, this.outerArcRect.right - this.pointerWidth, this.outerArcRect.bottom - this.pointerWidth);
        // Small downward-pointing triangle, padding wide, between padding/4 and 3 × padding/4 from
        // the top, centred horizontally.
        this.pointerPath = new Path();
        this.pointerPath.moveTo(this.center[0] - (this.padding / 2.0f), this.padding / 4.0f);
        this.pointerPath.lineTo(this.center[0] + (this.padding / 2.0f), this.padding / 4.0f);
        this.pointerPath.lineTo(this.center[0], this.padding - (this.padding / 4.0f));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Has no touch handling of its own; every event goes to View.
        return super.onTouchEvent(event);
    }

    /**
     * Null falls back to three resource colours. Stops are regenerated evenly and a redraw is
     * requested, so callers need not set positions separately; SweepGradient needs at least two
     * colours.
     */
    public void setInnerArcColors(@Nullable int[] colors) {
        this.innerArcColors = colors == null ? new int[]{ContextCompat.getColor(this.context, R.color.white), ContextCompat.getColor(this.context, R.color.compass_arc2), ContextCompat.getColor(this.context, R.color.compass_arc3)} : colors;
        setPositions(null);
        invalidate();
    }

    public void setPointerDecibel(int decibel) {
        // Wraps into 0..tickCount for non-negative input, e.g. 130 becomes 10; Java's remainder
        // keeps the sign, so negative input stays negative.
        decibel %= this.tickCount + 1;
        // Example: 10 × 280 / 119 ≈ 23.53°.
        float newAngle = ((float) decibel) * this.sweepAngle / ((float) this.tickCount);
        Log.d("CompassServantView", StringDecoder.decode(new byte[] {}, new byte[] {}) + newAngle);
        // currentValue jumps to the target at once while the animator runs from the old angle to
        // the new one; the update listener receives this view.
        float oldAngle = this.currentValue;
        this.previousValue = this.currentValue;
        this.currentValue = newAngle;
        // Takes 10 ms per degree moved: going from the default 280° to 23.53° takes about 2564 ms,
        // and an unchanged value gives a zero-length animation.
        long duration = (long) (10.0f * Math.abs(newAngle - oldAngle));
        this.animator = ValueAnimator.ofFloat(this.previousValue, this.currentValue);
        this.animator.setDuration(duration);
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(new PointerUpdateListener(this));
        this.animator.addListener(new PointerAnimationEndListener(this));
        this.animator.start();
    }

    public void setServantListener(ServantListener servantListener) {
        this.servantListener = servantListener;
    }

    //插值计算
    public final int interpolateColor(int index) {
        // A single colour needs no blending.
        if (innerArcColors.length == 1) return innerArcColors[0];

        float ratio = sweepAngle / 360f;
        int total = tickCount + 1;
        // Maps the tick onto the same 0..sweepAngle/360 scale as arcPositions; index / (tickCount
        // + 1) stays below 1, so currentPos stays below the last even stop.
        float currentPos = ratio * (index * 1f / total);
        int startC = ContextCompat.getColor(context, R.color.white);
        int endC = ContextCompat.getColor(context, R.color.compass_arc2);
        float factor = 0f;
        // Finds the first stop beyond currentPos and blends between it and the stop before it.
        // With stops 0, 0.389 and 0.778, tick 30 gives currentPos = 0.778 × 30 / 120 ≈ 0.194,
        // below stop 1, so factor = 0.5, halfway between colours 0 and 1. If no stop lies beyond,
        // factor stays 0 and the first colour is returned.
        for (int i = 0; i < arcPositions.length; i++) {
            if (i == 0) {
                startC = innerArcColors[0];
                endC = innerArcColors[1];
            } else {
                if (currentPos < arcPositions[i]) {
                    int prev = i - 1;
                    factor = (currentPos - arcPositions[prev]) / (arcPositions[i] - arcPositions[prev]);
                    startC = innerArcColors[prev];
                    endC = innerArcColors[i];
                    break;
                }
            }
        }
        int r1 = Color.red(startC);
        int g1 = Color.green(startC);
        int b1 = Color.blue(startC);
        int r2 = Color.red(endC);
        int g2 = Color.green(endC);
        int b2 = Color.blue(endC);

        // Blends each channel linearly, truncates it to int and forces alpha opaque.
        return Color.argb(255,
                (int) (r1 + (r2 - r1) * 1f * factor),
                (int) (g1 + (g2 - g1) * 1f * factor),
                (int) (b1 + (b2 - b1) * 1f * factor));
    }
}

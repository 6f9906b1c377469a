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
    public RectF tickRect;
    public float previousValue;
    public float[] arcPositions;
    
    public float measuredWidth;
    public interface ServantListener {}
    public ValueAnimator animator;
    public Paint arcPaint;
    @Deprecated
    public Path pointerPath;
    public Paint pointerPaint;
    public float currentValue;
    public Context context;
    public float pointerWidth;
    public static final int[] backgroundPaddingAttrs;
    public Paint ringPaint;
    public float arcStrokeWidth;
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
    
    public float[] center = new float[2];
    static {
        backgroundPaddingAttrs = new int[]{android.R.attr.background, android.R.attr.padding};
    }

    public CompassServantView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1, -1);
        previousValue=0;
        int loyalty;
        this.context = context;
        TypedArray vv = context.obtainStyledAttributes(attributeSet, backgroundPaddingAttrs);
        loyalty=vv.getColor(0, ContextCompat.getColor(context, 2131034927));
        this.backgroundColor = loyalty;
        this.padding = vv.getDimension(1, TypedValue.applyDimension(1, 10.0f, this.context.getResources().getDisplayMetrics()));
        vv.recycle();
        setBackgroundColor(this.backgroundColor);
        vv = context.obtainStyledAttributes(attributeSet, R.styleable.CompassServantView, -1, -1);
        this.innerArcColorCount=vv.getInt(4,3);
        this.arcColor1=vv.getColor(0, ContextCompat.getColor(context, 2131034661));
        this.arcColor2=vv.getColor(1, ContextCompat.getColor(context, 2131035061));
        this.arcColor3=vv.getColor(2, ContextCompat.getColor(context, 2131034160));
        this.arcColor4=vv.getColor(3, ContextCompat.getColor(context, 2131035062));
        this.tickCount = vv.getInteger(5, 119);
        this.tickLength = vv.getDimension(9, 80.0f);
        this.ringWidth = vv.getDimension(7, 20.0f);
        this.sweepAngle = vv.getFloat(6, 280.0f);
        this.textSize = vv.getDimension(8, 50.0f);
        vv.recycle();
        this.tickPadding=15.0F;
        this.sweepAngle %= 361.0f;
        this.tickAngle = this.sweepAngle / this.tickCount;
        this.startAngle = (360.0f - this.sweepAngle) / 2.0f + 90;
        this.currentValue = 280.0f;
        this.pointerWidth = this.ringWidth *1.5f;
        this.arcStrokeWidth =(float)(this.tickAngle / 4.5f * 2.0f * 3.141592653589793d);
        this.sweepStrokeWidth = this.arcStrokeWidth * 2.0f;
        this.innerArcColorCount = this.innerArcColorCount % 5;
        if (this.innerArcColorCount < 2) {
            this.innerArcColorCount = 2;
        }
        int[] lava = new int[this.innerArcColorCount];
        int[] autumnNotes = new int[]{this.arcColor1, this.arcColor2, this.arcColor3, this.arcColor4};
        for (int i = 0; i < this.innerArcColorCount; i++) {
            lava[i] = autumnNotes[i];
        }
        setInnerArcColors(lava);
        this.ringPaint = new Paint();
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.ringWidth);
        this.ringPaint.setColor(ContextCompat.getColor(context, 2131035087));
        this.tickPaint = new Paint();
        this.tickPaint.setAntiAlias(true);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeWidth(this.arcStrokeWidth);
        this.tickPaint.setColor(ContextCompat.getColor(context, 2131035087));
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.pointerWidth);
        this.arcPaint.setColor(ContextCompat.getColor(context, 2131034220));
        this.pointerPaint = new Paint();
        this.pointerPaint.setAntiAlias(true);
        this.pointerPaint.setStyle(Paint.Style.STROKE);
        this.pointerPaint.setStrokeWidth(this.sweepStrokeWidth);
        this.pointerPaint.setColor(ContextCompat.getColor(context, 2131034139));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.backgroundColor);
        this.textPaint.setStrokeWidth(4.0f);
        this.textPaint.setTextSize(this.textSize);
        this.valuePaint = new Paint();
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setColor(ContextCompat.getColor(context, 2131035087));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(this.center[0], this.center[1], this.centerCircleRadius, this.ringPaint);
        int balance = (int) ((this.currentValue *((float) this.tickCount)) / this.sweepAngle);
        for (int i = 0; i <= this.tickCount; i++) {
            canvas.save();
            canvas.rotate((this.startAngle + 90.0f) + (this.tickAngle * ((float) i)), this.center[0], this.center[1]);
            if (i <= balance) {
                this.tickPaint.setColor(interpolateColor(i));
                canvas.drawLine(this.center[0], this.tickRect.top - (this.tickLength / 2.0f), this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.tickPaint);
                if (i == balance) {
                    this.pointerPaint.setColor(interpolateColor(i));
                    canvas.drawLine(this.center[0], this.padding, this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.pointerPaint);
                }
            } else {
                this.tickPaint.setColor(ContextCompat.getColor(this.context, 2131035087));
                canvas.drawLine(this.center[0], this.tickRect.top - (this.tickLength / 2.0f), this.center[0], this.tickRect.top + (this.tickLength / 2.0f), this.tickPaint);
            }
            canvas.restore();
        }

        
        String stringBuilder = "" + (balance + 1);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.backgroundColor);
        canvas.drawCircle(this.center[0], this.center[1], Math.abs(textCircleRect.bottom - textCircleRect.top)/2.0f, this.textPaint);
        this.textPaint.setColor(Color.argb(255,255 - Color.red(this.backgroundColor),255 - Color.green(this.backgroundColor),255 - Color.blue(this.backgroundColor)));
        float bI = this.textPaint.measureText(stringBuilder) * 1.0f;
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float f = (fontMetrics.bottom - fontMetrics.top) / 2.0f;
        canvas.drawText(stringBuilder, (this.center[0] - (bI / 2.0f)), (this.center[1] + (f / 2.0f)), this.textPaint);
        this.textPaint.setTextSize(this.textSize / 2.0f);
        canvas.drawText(
                StringDecoder.decode(new byte[] {}, new byte[] {}), 
                (this.center[0] + bI / 2.0f), 
                (this.center[1] + (f / 2.0f)), 
                this.textPaint
        );
        SweepGradient sweepGradient = new SweepGradient(this.center[0], this.center[1], this.innerArcColors, this.arcPositions);
        this.arcPaint.setShader(sweepGradient);
        Path path = new Path();
        canvas.save();
        canvas.rotate(this.startAngle, this.center[0], this.center[1]);
        path.addArc(this.outerArcRect, 0.0f, this.sweepAngle);
        canvas.drawPath(path, this.arcPaint);
        canvas.restore();
    }

    private float[] getGalaxyPositions() {
        return this.arcPositions;
    }

    private void setPositions(@Nullable float[] positions) {
        float ratio = this.sweepAngle / 360.0f;
        if (positions == null) {
            int length = this.innerArcColors.length;
            float[] hanged = new float[length];
            for (int i = 0; i < length; i++) {
                hanged[i] = (((float) i) * ratio) / ((float) (length - 1));
            }
            positions = hanged;
        } else {
            for (int i = 0; i < positions.length; i++) {
                positions[i] = positions[i] * ratio;
            }
        }
        this.arcPositions = positions;
    }

    public int[] getGalaxyColors() {
        return this.innerArcColors;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.measuredWidth = (float) getMeasuredWidth();
        float measuredHeight = (float) getMeasuredHeight();
        this.outerRadius = (this.measuredWidth >= measuredHeight ? measuredHeight / 2.0f : this.measuredWidth / 2.0f) - this.padding;
        this.center[0] = this.measuredWidth / 2.0f;
        this.center[1] = measuredHeight / 2.0f;
        this.centerCircleRadius = this.outerRadius - (this.ringWidth / 2.0f);
        RectF rectF = new RectF(this.center[0] - this.centerCircleRadius, this.center[1] - this.centerCircleRadius, this.center[0] + this.centerCircleRadius, this.center[1] + this.centerCircleRadius);
        this.tickRect = new RectF(this.center[0] - (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[1] - (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[0] + (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding), this.center[1] + (((this.outerRadius - this.ringWidth) - (this.tickLength / 2.0f)) - this.tickPadding));
        float f = (this.outerRadius - this.ringWidth) - this.tickLength;
        float f2 = this.pointerWidth;
        float f3 = (this.outerRadius - this.ringWidth) - this.tickLength;
        this.outerArcRect = new RectF(this.center[0] - ((f - (f2 / 2.0f)) - (this.tickPadding * 2.0f)), this.center[1] - ((f3 - (f2 / 2.0f)) - (this.tickPadding * 2.0f)), this.center[0] + ((f - (f2 / 2.0f)) - (this.tickPadding * 2.0f)), this.center[1] + ((f3 - (f2 / 2.0f)) - (this.tickPadding * 2.0f)));
        // The text circle sits inside the arc, inset by the arc stroke width
        this.textCircleRect = new RectF(this.outerArcRect.left + this.pointerWidth, this.outerArcRect.top + this.pointerWidth, this.outerArcRect.right - this.pointerWidth, this.outerArcRect.bottom - this.pointerWidth);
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
        return super.onTouchEvent(event);
    }

    public void setInnerArcColors(@Nullable int[] colors) {
        this.innerArcColors = colors == null ? new int[]{ContextCompat.getColor(this.context, 2131034661), ContextCompat.getColor(this.context, 2131035061), ContextCompat.getColor(this.context, 2131034160)} : colors;
        setPositions(null);
        invalidate();
    }

    public void setPointerDecibel(int decibel) {
        decibel %= this.tickCount + 1;
        float new_angle = ((float) decibel) * this.sweepAngle / ((float) this.tickCount);
        Log.d("CompassServantView", StringDecoder.decode(new byte[] {}, new byte[] {}) + new_angle);
        float old_angle = this.currentValue;
        this.previousValue = this.currentValue;
        this.currentValue = new_angle;
        long duration = (long) (10.0f * Math.abs(new_angle - old_angle));
        this.animator = ValueAnimator.ofFloat(this.previousValue, this.currentValue);
        this.animator.setDuration(duration);
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(new PointerUpdateListener(this));
        this.animator.addListener(new HuluxiaItemTypeToken(this));
        this.animator.start();
    }

    public void setServantListener(ServantListener servantListener) {
        this.servantListener = servantListener;
    }

    //插值计算
    public final int interpolateColor(int index) {
        if (innerArcColors.length == 1) return innerArcColors[0];

        float ratio = sweepAngle / 360f;
        int total = tickCount + 1;
        float currentPos = ratio * (index * 1f / total);
        int startC = ContextCompat.getColor(context, 2131034661);
        int endC = ContextCompat.getColor(context, 2131035061);
        float factor = 0f;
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

        return Color.argb(255,
                (int) (r1 + (r2 - r1) * 1f * factor),
                (int) (g1 + (g2 - g1) * 1f * factor),
                (int) (b1 + (b2 - b1) * 1f * factor));
    }
}

/*
 * Draws a bubble-level target: a ring and an outlined circle around center, plus a filled dot at
 * targetPoint when that is set. Colors, radii and stroke widths are read from XML attributes once
 * in the constructor and held in three reusable paints. Each draw checks whether the dot lies
 * within one pixel of center on both axes; if so it paints the dot and center circle in the
 * highlight color and triggers a short vibration. onMeasure places center, and pitchAngle and
 * rollAngle are exposed through getters.
 */
package com.ralverel.tool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.ralverel.tool.R;

import app.decode.StringDecoder;

@SuppressWarnings("ALL")
public class LevelView extends View {
	public Vibrator vibrator;
	public int ringColor, fillColor, strokeColor, highlightColor;
	public float centerRadius = 0, targetRadius, strokeWidth, ringStrokeWidth, ringRadius;
	public PointF center = new PointF();
	public PointF targetPoint;
	public Paint fillPaint, strokePaint, ringPaint;

	public LevelView(Context context,  AttributeSet attrs) {
		super(context, attrs);

		// Each attribute falls back to the field's current value, 0 for all of them here, so an
		// unset color is fully transparent and an unset size is zero.
		TypedArray typedArray = getContext().obtainStyledAttributes(
				attrs,
				R.styleable.LevelView,
				0, 0);

		ringColor = typedArray.getColor(R.styleable.LevelView_levelRingColor, ringColor);
		fillColor = typedArray.getColor(R.styleable.LevelView_levelFillColor, fillColor);
		strokeColor = typedArray.getColor(R.styleable.LevelView_levelStrokeColor, strokeColor);
		highlightColor = typedArray.getColor(R.styleable.LevelView_levelHighlightColor, highlightColor);

		centerRadius = typedArray.getDimension(R.styleable.LevelView_levelCenterRadius, centerRadius);
		targetRadius = typedArray.getDimension(R.styleable.LevelView_levelTargetRadius, targetRadius);

		strokeWidth = typedArray.getDimension(R.styleable.LevelView_levelStrokeWidth, strokeWidth);
		ringStrokeWidth = typedArray.getDimension(R.styleable.LevelView_levelRingStrokeWidth, ringStrokeWidth);
		ringRadius = typedArray.getDimension(R.styleable.LevelView_levelRingRadius, ringRadius);

		typedArray.recycle();

		fillPaint = new Paint();
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);

		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(strokeColor);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setAntiAlias(true);

		ringPaint = new Paint();
		ringPaint.setColor(ringColor);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(ringStrokeWidth);
		ringPaint.setAntiAlias(true);
		// Held for the buzz onDraw gives when the dot reaches the center.
		vibrator = (Vibrator) getContext().getSystemService(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}


	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Tolerance is under one pixel on each axis separately; e.g. a dot at (100.5, 99.6) with
		// center (100, 100) counts as in target.
		boolean isInTarget = targetPoint != null && Math.abs(targetPoint.x - center.x) < 1 && Math.abs(targetPoint.y - center.y) < 1;
		int strokeColor;
		int fillColor;
		if (isInTarget) {
			strokeColor = highlightColor;
			fillColor = highlightColor;
			// Vibrates for 10 ms on every redraw while the dot stays in target.
			vibrator.vibrate(10);
		} else {
			strokeColor = this.strokeColor;
			fillColor = this.fillColor;
		}
		// The shared paints are recolored on each draw so that leaving the target restores the
		// normal colors.
		fillPaint.setColor(fillColor);
		strokePaint.setColor(strokeColor);
		canvas.drawCircle(center.x, center.y, ringRadius, ringPaint);
		canvas.drawCircle(center.x, center.y, centerRadius, strokePaint);
		if (targetPoint != null) {
			canvas.drawCircle(targetPoint.x, targetPoint.y, targetRadius, fillPaint);
		}
	}

	/**
	 * Compares the Euclidean distance from center with radius; center (100, 100) and point (130,
	 * 140) are 50 apart, so radius 40 gives true and radius 50 gives false, since a point on the
	 * circle is not outside.
	 */
	public final boolean isOutsideCircle(PointF point, float radius) {
		return Math.sqrt((point.x - this.center.x) * (point.x - this.center.x)
				+ (this.center.y - point.y) * (this.center.y - point.y)) - radius > 0;
	}

	/**
	 * 俯仰角
	 */
	public double pitchAngle = -90;
	/**
	 * 翻滚角
	 */
	public double rollAngle = -90;

	/**
	 * 获取俯仰角
	 */

	public double getPitchAngle() {
		return pitchAngle;
	}

	/**
	 * 获取翻滚角
	 */
	public double getRollAngle() {
		return rollAngle;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// center is set to (d, d) on the diagonal each time the view is measured; onDraw uses it
		// for the ring, the center circle and the target test.
		int d = Math.min(
				MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
		) / 2;
		//初始化变量
		this.center.set(d, d);
	}
}

/*
 * Draws a protractor: a white semicircle centered vertically in the view, a translucent dark mask
 * outside it, degree ticks from 1 to 179 with labels every 10, a needle from the semicircle's
 * center, and a round badge below it showing the needle's angle as a whole number. Touch down and
 * move events go to moveNeedle, which projects the touch onto the arc, stores the needle endpoint
 * and angle in fields, and invalidates so onDraw repaints. onDraw sets viewWidth, viewHeight,
 * radius and arcTop, and moveNeedle reads them, so a touch is only meaningful after the first
 * draw.
 */
package com.ralverel.tool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.R;

import app.decode.StringDecoder;
import theme.ThemeColorHelper;

@SuppressWarnings("ALL")
public class CycleRulerView extends View {

	public int viewWidth, viewHeight;
	public float radius;
	/**
	 * Needle endpoint relative to the semicircle's center; null until the first touch, and while
	 * null no needle is drawn.
	 */
	public RulerPoint needle;
	/**
	 * Last needle reading in whole degrees: 0 at the left end of the baseline, 90 straight up, 180
	 * at the right end.
	 */
	public int angle;
	public float longTickLength, smallTextSize, outerRadius, innerRadius, tinyTextSize, strokeWidth, bigTextSize;

	public CycleRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Display metrics come from the window manager's default display and turn each fixed dp
		// size below into pixels for the drawing code.
		WindowManager windowManager = (WindowManager) context.getSystemService(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		longTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);
		smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
		outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, displayMetrics);
		innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
		tinyTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
		bigTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
	}

	/**
	 * Y of the semicircle's top edge, chosen so that the semicircle, which is viewWidth / 2 tall,
	 * is centered vertically; recomputed on every draw.
	 */
	public float arcTop;

	/**
	 * Converts degrees to a point in standard math orientation, e.g. polarToPoint(100, 90) gives
	 * about (0, 100). Callers negate both coordinates, so 0° lies left of the center, 90° straight
	 * up and 180° right.
	 */
	public final RulerPoint polarToPoint(float radius, double angle) {
		float x = (float) (radius * Math.cos(angle / 180 * Math.PI));
		float y = (float) (radius * Math.sin(angle / 180 * Math.PI));
		return new RulerPoint(x, y);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		//真宽
		viewWidth = getWidth();
		//真高
		viewHeight = getHeight();
		//半径 = 宽 / 2
		radius = viewWidth / 2f;
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);// 设置画笔的锯齿效果
		paint.setStyle(Paint.Style.FILL);
		//半圆的上端 (真高-真宽/2)/2
		arcTop = (viewHeight - (viewWidth / 2f)) / 2;
		float left = 0;
		float top = arcTop;
		float right = viewWidth;
		float bottom = (arcTop) + viewWidth;
		// 圆的外切正方形对应的rect
		RectF rectf = new RectF(left, top, right, bottom);
		//画半圆
		canvas.drawArc(rectf, 180, 180, true, paint);
		Paint p = new Paint();
		p.setAntiAlias(true);
		// SRC_OUT keeps the 25%-alpha black only where the destination is still transparent, so
		// the mask lands outside the semicircle just drawn.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		p.setStyle(Paint.Style.FILL);
		p.setColor(0x40000000);
		//画全屏蒙版
		canvas.drawRect(new RectF(0,0,viewWidth,viewHeight),p);
		// Moves the origin to the middle of the semicircle's flat edge, (200, 400) in the example
		// above; every tick, label, outline and needle up to restore uses these coordinates.
		canvas.save();
		//原点平移到 真宽/2 真高-半圆顶端
		canvas.translate(viewWidth / 2, viewHeight - arcTop);

		Paint ticks = new Paint();
		ticks.setAntiAlias(true);
		ticks.setColor(ThemeColorHelper.resolveColor(getContext(), R.attr.colorPrimary, R.color.colorPrimary));
		ticks.setStrokeWidth(2);

		//刻度上的文字
		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(smallTextSize);
		textPaint.setColor(ThemeColorHelper.resolveColor(getContext(), R.attr.colorPrimary, R.color.colorPrimary));
		//循环画刻度
		for (int tickAngle = 1; tickAngle < 180; tickAngle++) {

			RulerPoint tickPoint = polarToPoint(radius, tickAngle);

			//刻度左端
			float x1 = tickPoint.x;
			float y1 = tickPoint.y;

			//刻度右端
			float x2 = radius - longTickLength / 2;
			// Multiples of 10 get a full-length tick and a label, other multiples of 5 get three
			// quarters, all the rest half; e.g. 30 is long and labelled, 45 medium, 31 short.
			if (tickAngle % 5 == 0) {
				String txt;
				//是否是偶数刻度
				if ((tickAngle & 1) == 0) {
					//刻度右端增长
					x2 = radius - longTickLength;
					txt = String.valueOf(tickAngle);
					//半径
					float rText = radius - longTickLength - (smallTextSize * 5f / 4f);
					//角度
					double difAngle = Math.abs(90.0 - tickAngle);
					//字宽
					double alfW = textPaint.measureText(txt);
					//实际高
					float y3 = Math.abs((float) (alfW * Math.sin(difAngle / 180.0 * Math.PI)));
					//实际宽
					float x3 = Math.abs((float) (alfW * Math.cos(difAngle / 180.0 * Math.PI)));
					// The label runs along a straight segment as long as the text's measured width
					// w, centered rText from the pivot and tilted by difAngle so it follows the
					// arc; at 30° difAngle is 60, so the segment spans x3 = w/2 across and y3 ≈
					// 0.87w vertically.
					RulerPoint textPoint = polarToPoint(rText, tickAngle);
					float textStartX, textStartY, textEndX, textEndY;
					// Left of vertical the segment rises from left to right, right of it it falls,
					// so every label reads left to right along the curve; the path starts at the
					// end point because drawTextOnPath lays text in path direction.
					if (tickAngle < 90) {
						textStartX = -textPoint.x + (x3 / 2);
						textStartY = -textPoint.y - (y3 / 2);
						textEndX = -textPoint.x - (x3 / 2);
						textEndY = -textPoint.y + (y3 / 2);
					} else {
						textStartX = -textPoint.x + (x3 / 2);
						textStartY = -textPoint.y + (y3 / 2);
						textEndX = -textPoint.x - (x3 / 2);
						textEndY = -textPoint.y - (y3 / 2);
					}
					Path textPath = new Path();
					textPath.moveTo(textEndX, textEndY);
					textPath.lineTo(textStartX, textStartY);
					canvas.drawTextOnPath(txt, textPath, 0, 0, textPaint);
				} else {
					x2 = radius - longTickLength * 3 / 4f;
				}
			}
			RulerPoint tickPoint2 = polarToPoint(x2, tickAngle);
			// Both ends are negated to match polarToPoint's flip, which puts tick 1 at the far
			// left.
			canvas.drawLine(-tickPoint2.x, -tickPoint2.y, -x1, -y1, ticks);
		}

		//画实体半圆

		Paint arc = new Paint();
		arc.setAntiAlias(true);
		arc.setColor(ThemeColorHelper.resolveColor(getContext(), R.attr.colorPrimary, R.color.colorPrimary));
		arc.setStrokeWidth(2);
		arc.setStyle(Paint.Style.STROKE);

		// Same circle as the filled semicircle in translated coordinates: 2 * arcTop - viewHeight
		// equals -viewWidth / 2, and viewHeight - 2 * arcTop equals viewWidth / 2. With useCenter
		// true the stroke also closes the half along the baseline.
		RectF rectf2 = new RectF();
		rectf2.left = -viewWidth / 2f;
		rectf2.top = 2 * arcTop - viewHeight;
		rectf2.right = viewWidth / 2f;
		rectf2.bottom = viewHeight - 2 * arcTop;
		//顶点在 (-viewWidth / 2，0)，向右弧度180
		canvas.drawArc(rectf2, 180, 180, true, arc);

		//画竖
		canvas.drawLine(0, 0, 0, -longTickLength, ticks);
		if (needle != null) {
			//画斜着的
			canvas.drawLine(0, 0, needle.x, needle.y, ticks);
		}
		// Back to view coordinates for the readout badge, centered at half the width and three
		// fifths of the height; int division truncates both centers.
		canvas.restore();
		String angleString = String.valueOf(angle);
		String onesDigit = String.valueOf(angle % 10);
		Paint textPaint2 = new Paint();
		textPaint2.setAntiAlias(true);
		textPaint2.setColor(Color.BLACK);
		textPaint2.setTextSize(bigTextSize);
		float textWidth2 = textPaint2.measureText(angleString);
		Rect textBounds2 = new Rect();
		textPaint2.getTextBounds(angleString, 0, angleString.length(), textBounds2);

		Paint textPaint3 = new Paint();
		textPaint3.setAntiAlias(true);
		textPaint3.setColor(0xff666666);
		textPaint3.setTextSize(tinyTextSize);
		float textWidth3 = textPaint3.measureText(onesDigit);
		Rect textBounds3 = new Rect();
		textPaint3.getTextBounds(onesDigit, 0, onesDigit.length(), textBounds3);


		Paint pIn = new Paint();
		pIn.setColor(0xffffffff);
		pIn.setAntiAlias(true);
		pIn.setStyle(Paint.Style.FILL);

		Paint pLine = new Paint();
		pLine.setAntiAlias(true);
		pLine.setColor(0xff999999);
		pLine.setStyle(Paint.Style.STROKE);
		pLine.setStrokeWidth(strokeWidth);


		// Two white discs, then the outer ring stroked gray and the inner ring in the primary
		// color, giving a two-tone border around the number.
		canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, pIn);
		canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, pIn);
		canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, pLine);
		pLine.setColor(ThemeColorHelper.resolveColor(getContext(), R.attr.colorPrimary, R.color.colorPrimary));
		canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, pLine);
		pLine.setColor(0xff757575);

		float textX2 = (viewWidth / 2 - textWidth2 / 2f);
		// The baseline is pushed down by half the text's bound height so the digits sit roughly
		// centered in the badge.
		float textY2 = viewHeight * 3 / 5 + textBounds2.height() / 2;
		canvas.drawText(angleString, textX2, textY2, textPaint2);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Down and move reposition the needle, while up and cancel leave it in place; returning
		// true keeps the rest of the gesture coming to this view.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				float x = event.getX();
				float y = event.getY();
				break;
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				moveNeedle(new RulerPoint(event.getX(), event.getY()));
				break;
		}
		return true;
	}

	//求得中心点相对于原点的坐标
	public final void moveNeedle(RulerPoint originalPoint) {
		//原点移动到中心点
		float xCenter = viewWidth / 2f;
		// Same pivot as the translate in onDraw, in view coordinates.
		float yCenter = viewHeight - arcTop;
		//限制movePoint的高度，不能低于中心点
		if (originalPoint.y > yCenter) {
			// Touches below the baseline are clamped onto it; this writes into the caller's point.
			// The offset is then scaled to length radius, so the needle ends on the arc.
			originalPoint.y = yCenter;
		}
		//原点xCenter客观，相距的x坐标
		float xDis = (originalPoint.x - xCenter);
		//原点yCenter客观，相距的y坐标
		float yDis = originalPoint.y - yCenter;
		//求坐标间的斜长
		double dis = Math.sqrt((yDis * yDis) + (xDis * xDis));
		//据三角形性质，求得斜线占半径的比率。以此为依据推出一半(即向右倾斜的)的坐标
		//单个x * 半径 = 一半x。
		float xDis2 = (float) ((xDis / dis) * (double) radius);
		//单个y
		float yDis2 = (float) ((yDis / dis) * (double) radius);
		//此处生成坐标，坐标以圆点为圆心
		needle = new RulerPoint(xDis2, yDis2);
		//求得实占格数
		angle = (int) Math.round(Math.atan(yDis / xDis) / Math.PI * 180);
		// atan gives 0..90 for touches left of the pivot (xDis < 0, yDis ≤ 0); to the right it is
		// negative, and adding 180 moves it into 90..180. For example, (-100, -100) gives 45, and
		// (100, -100) gives -45 + 180 = 135; straight up divides by a float zero, atan(-Infinity)
		// is -90, plus 180 gives 90.
		if (xDis >= 0) {
			angle += 180;
		}
		invalidate();
	}

	/**
	 * Mutable coordinate pair; moveNeedle edits the y of the point it is given in place.
	 */
	public final class RulerPoint {

		public float x, y;

		@Override
		public final String toString() {
			StringBuilder builder = new StringBuilder()
					.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(x)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(y);
			return androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, builder);
		}

		public RulerPoint(float X, float Y) {
			x = X;
			y = Y;
		}

	}
}

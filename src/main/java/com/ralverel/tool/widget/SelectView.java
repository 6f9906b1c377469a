/*
 * An image view that works as a colour picker: touches move a crosshair marker and read the colour
 * of the bitmap pixel under it. select clamps the touch to the view and maps it through the
 * inverted image matrix into bitmap coordinates. It then stores that pixel and its colour, redraws
 * and tells the listener. While locked, touches get the normal image view handling and the
 * selection stays as it is.
 */
package com.ralverel.tool.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectView extends AppCompatImageView {

    public interface OnSelectListener {
        void onSelect(int x, int y, int color);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];
    private final Matrix inverse = new Matrix();
    private OnSelectListener onSelectListener;
    private boolean locked;
    /**
     * Negative until the first touch, which keeps onDraw from drawing any marker.
     */
    private float touchX = -1;
    private float touchY = -1;
    private int selectX;
    private int selectY;
    private int selectColor = Color.TRANSPARENT;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.BLACK);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getSelectX() {
        return selectX;
    }

    public int getSelectY() {
        return selectY;
    }

    public int getSelectColor() {
        return selectColor;
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // Only bitmap drawables can be sampled; any other drawable yields null and a transparent
        // selection.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    private void select(float x, float y) {
        touchX = Math.max(0, Math.min(x, getWidth()));
        touchY = Math.max(0, Math.min(y, getHeight()));
        point[0] = touchX;
        point[1] = touchY;
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            Matrix matrix = new Matrix(getImageMatrix());
            // The image matrix works in content coordinates, so padding is added before inverting;
            // with padding 10 and scale 2, a touch at (50,30) maps to pixel (20,10).
            matrix.postTranslate(getPaddingLeft(), getPaddingTop());
            // If the matrix cannot be inverted, as with a zero scale, point keeps the view
            // coordinates and is only clamped to the bitmap.
            if (matrix.invert(inverse)) {
                inverse.mapPoints(point);
            }
            // Clamping to width - 1 and height - 1 keeps getPixel in range when the touch lands on
            // padding or on empty space around the image.
            selectX = (int) Math.max(0, Math.min(point[0], bitmap.getWidth() - 1));
            selectY = (int) Math.max(0, Math.min(point[1], bitmap.getHeight() - 1));
            selectColor = bitmap.getPixel(selectX, selectY);
        } else {
            selectX = (int) point[0];
            selectY = (int) point[1];
            selectColor = Color.TRANSPARENT;
        }
        invalidate();
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectX, selectY, selectColor);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the drag while a colour is picked; it
                // is released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchX < 0 || touchY < 0) {
            return;
        }
        // At density 2 the ring radius is 24 px and each crosshair line reaches 36 px either side
        // of the touch.
        float radius = 12 * getResources().getDisplayMetrics().density;
        canvas.drawLine(touchX - radius * 1.5f, touchY, touchX + radius * 1.5f, touchY, linePaint);
        canvas.drawLine(touchX, touchY - radius * 1.5f, touchX, touchY + radius * 1.5f, linePaint);
        // OR-ing in full alpha shows even a translucent pick as an opaque ring; a pick equal to
        // TRANSPARENT shows white.
        ringPaint.setColor(selectColor == Color.TRANSPARENT ? Color.WHITE : selectColor | 0xFF000000);
        canvas.drawCircle(touchX, touchY, radius, ringPaint);
    }
}

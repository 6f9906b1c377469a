/*
 * A finger-drawing surface that paints strokes into an offscreen ARGB bitmap and copies that
 * bitmap to the screen in onDraw. Each gesture builds a Path and draws it into the buffer as it
 * grows. On release, a copy of the path and paint goes into drawingList, which reDraw replays
 * after a resize or cancel. Pen and eraser share one Paint whose width and transfer mode setMode
 * swaps, and the eraser clears pixels to transparent. Saving a stroke empties removedList, sets
 * canErase and notifies callback.
 */
package com.ralverel.tool.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PaletteView extends View {

    public enum Mode {
        PEN,
        ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    public static class DrawingInfo {
        public final Path path;
        public final Paint paint;

        public DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    public Bitmap bufferBitmap;
    public ArrayList<DrawingInfo> drawingList;
    public ArrayList<DrawingInfo> removedList;
    public boolean canErase;
    public Callback callback;

    private Canvas bufferCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Path path;
    private float lastX;
    private float lastY;
    private float penSize;
    private float eraserSize;
    private Mode mode = Mode.PEN;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The pen width is in raw pixels while the eraser is 20 dp, so at density 3 the eraser
        // starts at 60 px against a 6 px pen.
        penSize = 6;
        eraserSize = 20 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);
        paint.setColor(Color.BLACK);
    }

    public void setMode(Mode mode) {
        if (mode == this.mode) {
            return;
        }
        this.mode = mode;
        if (mode == Mode.ERASER) {
            paint.setXfermode(clearMode);
            paint.setStrokeWidth(eraserSize);
        } else {
            paint.setXfermode(null);
            paint.setStrokeWidth(penSize);
        }
    }

    public void setPenRawSize(float size) {
        penSize = size;
        if (mode == Mode.PEN) {
            paint.setStrokeWidth(size);
        }
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setEraserSize(float size) {
        eraserSize = size;
        if (mode == Mode.ERASER) {
            paint.setStrokeWidth(size);
        }
    }

    public void reDraw() {
        if (bufferBitmap == null || drawingList == null) {
            return;
        }
        // Clearing first matters: eraser strokes only remove pixels, so replaying onto old content
        // would leave stale marks.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        for (DrawingInfo info : drawingList) {
            info.draw(bufferCanvas);
        }
        invalidate();
    }

    private void initBuffer() {
        // Before layout the size is 0 and createBitmap would throw, so the buffer stays null until
        // a later move.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
    }

    private void saveDrawingPath() {
        if (drawingList == null) {
            drawingList = new ArrayList<>(20);
        }
        // Path and Paint are copied because the live path keeps growing and the shared paint may
        // later change colour, width or mode.
        drawingList.add(new DrawingInfo(new Path(path), new Paint(paint)));
        if (removedList != null) {
            removedList.clear();
        }
        canErase = true;
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a buffer that already exists is rebuilt at the new size, and the saved strokes are
        // replayed onto it; the old pixels are not copied.
        if (bufferBitmap != null && w > 0 && h > 0) {
            initBuffer();
            reDraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path == null) {
                    break;
                }
                // Curves toward the midpoint of the last and current points with the last point as
                // control, smoothing the line: from (0,0) to (10,4) the segment ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bufferBitmap == null) {
                    initBuffer();
                }
                // Until one stroke has been saved, canErase is false and eraser moves draw
                // nothing.
                if (bufferCanvas == null || (mode == Mode.ERASER && !canErase)) {
                    break;
                }
                bufferCanvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // An eraser gesture made before any saved stroke is dropped rather than stored.
                if (path != null && bufferCanvas != null && (mode == Mode.PEN || canErase)) {
                    saveDrawingPath();
                }
                path = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                path = null;
                // Replaying the saved strokes wipes the partly drawn, unsaved stroke from the
                // buffer.
                reDraw();
                break;
            default:
                break;
        }
        // Consuming every event while enabled is what makes the later MOVE and UP events arrive
        // here.
        return true;
    }
}

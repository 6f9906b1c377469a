// Stand-in for com.haozhang.lib.SlantedTextView (android-slanted-textview library, not served): a TextView whose
// text is drawn on a slanted ribbon across one top corner.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SlantedTextView extends AppCompatTextView {
    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float slantedLength;
    private int mode = MODE_RIGHT;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * attrs are not read for the slanted settings here, so length, colour and mode keep these
     * defaults until the setters run, whereas the library reads them from XML attributes.
     */
    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slantedLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFFFF4081);
    }

    public SlantedTextView setText(String text) {
        super.setText(text);
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedLength(float length) {
        slantedLength = length;
        invalidate();
        return this;
    }

    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float outer = Math.min(w, h);
        float inner = Math.max(0, outer - slantedLength * 1.4142f);
        float mid = (outer + inner) / 2f;
        path.reset();
        // Any mode other than MODE_LEFT draws the top-right ribbon; the library's bottom and
        // triangle modes have no counterpart in this stub.
        if (mode == MODE_LEFT) {
            path.moveTo(inner, 0);
            path.lineTo(outer, 0);
            path.lineTo(0, outer);
            path.lineTo(0, inner);
        } else {
            path.moveTo(w - outer, 0);
            path.lineTo(w - inner, 0);
            path.lineTo(w, inner);
            path.lineTo(w, outer);
        }
        path.close();
        canvas.drawPath(path, backgroundPaint);

        CharSequence text = getText();
        if (text == null || text.length() == 0) return;
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float cx = mode == MODE_LEFT ? mid / 2f : w - mid / 2f;
        float cy = mid / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.save();
        canvas.rotate(mode == MODE_LEFT ? -45 : 45, cx, cy);
        canvas.drawText(text.toString(), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}

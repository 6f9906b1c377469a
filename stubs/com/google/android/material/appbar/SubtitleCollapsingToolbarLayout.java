// Stand-in for com.google.android.material.appbar.SubtitleCollapsingToolbarLayout (hendraanggrian
// collapsingtoolbarlayout-subtitle, not served): Material's CollapsingToolbarLayout plus a subtitle drawn under the
// expanded title, fading out while the layout collapses.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final TextPaint subtitlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence subtitle;
    private float collapseFraction;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public SubtitleCollapsingToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * init gets no AttributeSet, so this stub reads no subtitle or subtitle appearance from XML
     * and shows one only after setSubtitle is called, unlike the library's layout, which takes its
     * subtitle from layout attributes.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        subtitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        subtitlePaint.setColor(a.getColor(0, 0x8A000000));
        a.recycle();
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setExpandedSubtitleColor(int color) {
        subtitlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            if (offsetListener == null) {
                offsetListener = (appBarLayout, verticalOffset) -> {
                    int range = getHeight() - ViewCompat.getMinimumHeight(this);
                    collapseFraction = range > 0 ? Math.min(1f, Math.abs(verticalOffset) / (float) range) : 0f;
                    invalidate();
                };
            }
            ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (offsetListener != null && parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (TextUtils.isEmpty(subtitle) || !isTitleEnabled()) {
            return;
        }
        int alpha = Math.round(255 * (1f - collapseFraction) * (subtitlePaint.getColor() >>> 24) / 255f);
        if (alpha <= 0) {
            return;
        }
        int saveColor = subtitlePaint.getColor();
        subtitlePaint.setAlpha(alpha);
        float x = getExpandedTitleMarginStart();
        float available = getWidth() - x - getExpandedTitleMarginEnd();
        CharSequence text = TextUtils.ellipsize(subtitle, subtitlePaint, Math.max(0, available), TextUtils.TruncateAt.END);
        TextPaint.FontMetrics fm = subtitlePaint.getFontMetrics();
        float y = getHeight() - getExpandedTitleMarginBottom() - fm.ascent + fm.descent;
        canvas.drawText(text, 0, text.length(), x, y, subtitlePaint);
        subtitlePaint.setColor(saveColor);
    }
}

// Stand-in for me.wcy.lrcview.LrcView (LrcView library, not served): a TextView that shows the lines of an LRC
// lyric around the current play time, the current line highlighted.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends a TextView in this stub, unlike the library's LrcView, which is a custom View that draws
 * and scrolls the lyric itself; here the current line and at most three lines on either side are
 * shown as static text, with no scroll animation or dragging.
 */
public class LrcView extends AppCompatTextView {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final int LINES_AROUND = 3;

    private final List<LrcEntry> entries = new ArrayList<>();
    private int currentLine = -1;
    private int currentColor = 0xFF4FC5C7;
    private String label = "";

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 1f);
    }

    public void loadLrc(String lrcText) {
        entries.clear();
        currentLine = -1;
        if (!TextUtils.isEmpty(lrcText)) {
            for (String line : lrcText.split("\\r?\\n")) {
                parseLine(line.trim());
            }
            Collections.sort(entries);
        }
        render();
    }

    public boolean hasLrc() {
        return !entries.isEmpty();
    }

    public void setLabel(String label) {
        this.label = label != null ? label : "";
        render();
    }

    public void setCurrentColor(int color) {
        currentColor = color;
        render();
    }

    public void updateTime(long time) {
        int line = findLine(time);
        if (line != currentLine) {
            currentLine = line;
            render();
        }
    }

    private void parseLine(String line) {
        Matcher matcher = TIME_TAG.matcher(line);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            long minutes = Long.parseLong(matcher.group(1));
            long seconds = Long.parseLong(matcher.group(2));
            String fraction = matcher.group(3);
            long millis = 0;
            if (fraction != null) {
                millis = Long.parseLong(fraction);
                if (fraction.length() == 1) millis *= 100;
                else if (fraction.length() == 2) millis *= 10;
            }
            times.add(minutes * 60000 + seconds * 1000 + millis);
            end = matcher.end();
        }
        String text = line.substring(end).trim();
        if (times.isEmpty() || text.isEmpty()) {
            return;
        }
        for (long t : times) {
            entries.add(new LrcEntry(t, text));
        }
    }

    private int findLine(long time) {
        int low = 0;
        int high = entries.size() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (entries.get(mid).time <= time) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }

    private void render() {
        if (entries.isEmpty()) {
            setText(label);
            return;
        }
        int center = Math.max(currentLine, 0);
        int from = Math.max(0, center - LINES_AROUND);
        int to = Math.min(entries.size() - 1, center + LINES_AROUND);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = from; i <= to; i++) {
            int start = builder.length();
            builder.append(entries.get(i).text);
            if (i == currentLine) {
                builder.setSpan(new ForegroundColorSpan(currentColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.15f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i < to) builder.append('\n');
        }
        setText(builder);
    }

    private static final class LrcEntry implements Comparable<LrcEntry> {
        final long time;
        final String text;

        LrcEntry(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(LrcEntry other) {
            return Long.compare(time, other.time);
        }
    }
}

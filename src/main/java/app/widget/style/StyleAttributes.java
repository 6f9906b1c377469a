package app.widget.style;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

/**
 * A class defining the most common style options.
 *
 */
public final class StyleAttributes {

    public boolean visible;

    @ColorInt public int color;

    /// Color stops; null when none are defined.
    @ColorInt public int[] colorStops;

    public int startIndex, endIndex;

    /// Border styling properties for this element.
    public ItemBorder border;

    public int marginEnd;
    public int marginStart;

    public int width, height;

    /**
     * Raw list; element types are not checked.
     */
    public final ArrayList entries;

    /// -1 when nothing is selected.
    public int selectedIndex;

    /**
     * Starts with no color stops and no selection; visible is not set here, so it starts false,
     * and width and height start at 0.
     */
    public StyleAttributes() {
        color = 0;
        colorStops = null;
        startIndex = 0;
        endIndex = 0;
        selectedIndex = -1;

        marginEnd = 0;
        marginStart = 0;
        width = 0;
        height = 0;
        entries = new ArrayList();
    }
}

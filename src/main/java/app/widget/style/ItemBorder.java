package app.widget.style;

/** Border styling of an element. */
public final class ItemBorder {
}

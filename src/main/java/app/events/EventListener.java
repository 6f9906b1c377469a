package app.events;

/** A listener that receives player events. */
public interface EventListener {
}

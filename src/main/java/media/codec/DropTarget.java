package media.codec;

import app.callbacks.ClickCallback;

public interface DropTarget {
    boolean accept(ClickCallback candidate) throws DispatcherTypes.QueryException;
}

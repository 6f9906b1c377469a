/*
 * Holds only the Callback interface; the private constructor keeps Action from being instantiated.
 */
package app.action;

public final class Action {

    public interface Callback {
        void invoke(Object listener);
    }

    private Action() {
    }
}

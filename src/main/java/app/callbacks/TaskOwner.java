package app.callbacks;

/** Owner of a task: whether it has completed, and the controller whose state a retry resets. */
public final class TaskOwner {
    /**
     * False until the owner marks the task done.
     */
    public boolean completed;
    public Controller controller;

    public TaskOwner(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        /**
         * State values are defined by the implementation.
         */
        void setState(int state);
    }
}

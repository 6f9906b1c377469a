/*
 * Relays task outcomes to a shared TaskOwner: completion sets its completed flag, and a retry sets
 * its controller to state 2.
 */
package app.callbacks;

public final class ControllerCallback implements ActivityTask.Callback {
    @Override
    public final void onCompleted() {
        owner.completed = true;
    }

    @Override
    public final void onRetry() {
        owner.controller.setState(2);
    }

    public final TaskOwner owner;

    public ControllerCallback(TaskOwner owner) {
        this.owner = owner;
    }
}

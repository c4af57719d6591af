package ui;

import app.task.DelayedAction;

/** app.task.DelayedAction as ClickDispatcher names it: runs the same deferred action. */
public final class DeferredAction implements Runnable {
    private final DelayedAction action;

    public DeferredAction(int kind, Object target) {
        this.action = new DelayedAction(kind, target);
    }

    @Override
    public void run() {
        action.run();
    }
}

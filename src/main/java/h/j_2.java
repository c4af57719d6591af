package h;

import app.task.DelayedAction;

/** app.task.DelayedAction as the decompiled code names it: runs the same deferred action. */
public final class j_2 implements Runnable {
    private final DelayedAction action;

    public j_2(int kind, Object target) {
        this.action = new DelayedAction(kind, target);
    }

    @Override
    public void run() {
        action.run();
    }
}

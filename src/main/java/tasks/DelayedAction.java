package tasks;

/** app.task.DelayedAction as FragmentClickListener2 and ViewClickListener import it: runs the same deferred action. */
public final class DelayedAction implements Runnable {
    private final app.task.DelayedAction action;

    public DelayedAction(int kind, Object target) {
        this.action = new app.task.DelayedAction(kind, target);
    }

    @Override
    public void run() {
        action.run();
    }
}

package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Runs submitted tasks on its executor (BufferedLogger's flushes run here, off the caller's thread). */
public final class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * The task is wrapped in a FutureTask because Executor.execute returns nothing. Anything the
     * task throws is kept in the returned Future and rethrown by get.
     */
    public <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        executor.execute(future);
        return future;
    }
}

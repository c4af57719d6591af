/*
 * Collects log messages in a buffer and writes them out on an executor, so callers never do the
 * write themselves. write adds a message to the large buffer under its lock and marks the buffer
 * changed. It then schedules at most one FlushTask per buffer at a time through the pendingTask
 * slot. The task frees that slot, takes the messages if the buffer is marked, and clears the mark.
 * It then passes the messages to the worker together with the tag and the buffer's large flag.
 */
package app.logging;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.concurrent.TaskExecutor;
import app.files.FileStore;

public final class BufferedLogger {
    public final String tag;
    public final DiscountHelper worker;
    public final TaskExecutor executor;
    public final LogBuffer smallBuffer = new LogBuffer(false);
    public final LogBuffer largeBuffer = new LogBuffer(true);
    public final AtomicMarkableReference<String> pendingMessage = new AtomicMarkableReference<>(null, false);


    public BufferedLogger(String tag, FileStore source, TaskExecutor executor) {
        this.tag = tag;
        this.worker = new DiscountHelper(source);
        this.executor = executor;
    }

    public final void write(String fullMessage) {
        LogBuffer buffer = this.largeBuffer;
        boolean scheduled;

        synchronized (buffer) {
            // If submit returns false, the buffer stays unmarked and nothing is scheduled.
            if (!buffer.buffer.getReference().submit(fullMessage)) {
                return;
            }
            // mark the buffer as changed
            AtomicMarkableReference<MessageBuffer> reference = buffer.buffer;
            MessageBuffer current = reference.getReference();
            scheduled = true;
            // The mark is set under the buffer lock, the same lock FlushTask holds while it reads
            // and clears the mark.
            reference.set(current, true);
        }

        FlushTask flushTask = new FlushTask(buffer);
        // only one flush task may be pending per buffer
        AtomicReference<Callable<Void>> pending = buffer.pendingTask;
        // compareAndSet installs this task only if the slot is empty. If another task is still
        // pending, it has not yet read the buffer, so it will pick up this mark and this task is
        // dropped. If the slot empties between the two checks, the loop retries.
        while (!pending.compareAndSet(null, flushTask)) {
            if (pending.get() != null) {
                scheduled = false;
                break;
            }
        }
        if (scheduled) {
            executor.submit(flushTask);
        }
    }

    public final class LogBuffer {
        public final boolean large;
        public final AtomicMarkableReference<MessageBuffer> buffer;
        public final AtomicReference<Callable<Void>> pendingTask = new AtomicReference<>(null);

        public LogBuffer(boolean large) {
            this.large = large;
            // Capacity is 8192 for the large buffer and 1024 for the small one.
            MessageBuffer buff = new MessageBuffer(large ? 8192 : 1024);
            this.buffer = new AtomicMarkableReference<>(buff, false);
        }
    }

    /**
     * Frees the buffer's pending-task slot, then, if the buffer changed since the last flush,
     * clears the change mark and writes the buffer's messages through the worker.
     */
    public final class FlushTask implements Callable<Void> {
        public final LogBuffer buffer;

        public FlushTask(LogBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public Void call() throws IOException {
            // The slot is freed before the buffer is read, so a write that arrives during this
            // flush schedules a new task instead of being missed.
            buffer.pendingTask.set(null);
            List<String> messages = null;
            synchronized (buffer) {
                // An unmarked buffer means an earlier flush already took its messages, so nothing
                // is written.
                if (buffer.buffer.isMarked()) {
                    MessageBuffer current = buffer.buffer.getReference();
                    messages = current.getMessages();
                    buffer.buffer.set(current, false);
                }
            }
            if (messages != null) {
                // The write happens outside the lock, so write callers are not blocked by I/O. An
                // IOException propagates to the executor.
                worker.writeMessages(tag, buffer.large, messages);
            }
            return null;
        }
    }
}

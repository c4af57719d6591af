/*
 * Declares three no-argument callbacks for start, stop and release.
 */
package app.task;

public interface TaskListener {
    void onStart();
    void onStop();
    void onRelease();
}

package app.tasks;

/**
 * Hook a task calls once it completes, so that each registered listener can schedule its own
 * callback.
 */
public interface TaskCompletionDispatcher {
    void dispatch(Task task);
}

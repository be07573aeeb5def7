/*
 * Producer side of a TaskImpl: the set methods delegate to the task, while the try variants
 * complete it at most once and report whether this call did so.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        TaskImpl taskImpl = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (taskImpl.lock) {
            // An already finished task is left as it is and false is returned, so a second
            // completion is ignored.
            if (taskImpl.complete) {
                return false;
            }
            taskImpl.complete = true;
            taskImpl.exception = exc;
        }
        // The queue is flushed after the lock is released, so listeners are dispatched without
        // holding it.
        taskImpl.listenerQueue.flush(taskImpl);
        return true;
    }

    public final boolean trySetResult(Object obj) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return false;
            }
            taskImpl.complete = true;
            taskImpl.result = obj;
        }
        taskImpl.listenerQueue.flush(taskImpl);
        return true;
    }
}

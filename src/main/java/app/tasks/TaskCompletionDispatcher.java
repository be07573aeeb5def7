/*
 * Receives a finished task and decides which listener work to post.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionDispatcher {
    void dispatch(Task task);
}

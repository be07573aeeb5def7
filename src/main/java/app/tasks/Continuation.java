/*
 * Callback mapping a finished Task to a value; it may throw.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface Continuation {
    Object then(Task task) throws Exception;
}

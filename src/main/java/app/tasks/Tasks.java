/*
 * Shares one TaskLock and the KindExecutor that chained continuation tasks use.
 */
package app.tasks;

import executors.KindExecutor;

import threading.TaskLock;

public abstract class Tasks {
    public static final TaskLock lock = new TaskLock();
    public static final KindExecutor mainExecutor = new KindExecutor(1);
}

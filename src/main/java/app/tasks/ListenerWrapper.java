/*
 * Pairs a task listener with the executor it must run on and decides, when the task finishes,
 * whether and how to post it. The kind, fixed by the constructor used, selects canceled (0),
 * complete (1), failure (2), success (3) or continuation (4) handling; dispatch posts a
 * CallbackRunnable or CompletionRunnable to match. A kind 4 wrapper also listens on the task its
 * continuation returns, forwarding that outcome into its own TaskImpl.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import callbacks.CallbackRunnable;

import java.util.concurrent.Executor;

public final class ListenerWrapper implements TaskCompletionDispatcher, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public ListenerWrapper(Executor executor, OnCanceledListener onCanceledListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public ListenerWrapper(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ListenerWrapper(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerWrapper(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    /**
     * Here lock holds the SuccessContinuation and listener holds the TaskImpl to complete, which
     * is what the casts in onCanceled, onFailure and onSuccess rely on.
     */
    public ListenerWrapper(Executor executor, SuccessContinuation successContinuation, TaskImpl taskImpl) {
        this.kind = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.listener = taskImpl;
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) this.listener).cancel();
    }

    @Override
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                TaskImpl taskImpl = (TaskImpl) task;
                // Posted only for a canceled task; otherwise nothing runs.
                if (taskImpl.canceled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new CallbackRunnable(this, 15));
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                this.executor.execute(new CompletionRunnable(this, task, 0));
                return;
            case 2:
                // Skipped for success and for cancellation, so the failure listener sees only real
                // failures.
                if (task.isSuccessful() || ((TaskImpl) task).canceled) {
                    return;
                }
                synchronized (this.lock) {
                }
                this.executor.execute(new CompletionRunnable(this, task, 1));
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new CompletionRunnable(this, task, 2));
                    return;
                }
                return;
            default:
                // Posted for every outcome; kind 3 of CompletionRunnable turns thrown exceptions
                // into a failed or canceled target.
                this.executor.execute(new CompletionRunnable(this, task, 3));
                return;
        }
    }

    /**
     * Only valid for the kind 4 wrapper, whose listener is a TaskImpl.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) this.listener).setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskImpl) this.listener).setResult(obj);
    }
}

/*
 * Hands a finished task to a Continuation on the given executor and forwards outcomes it receives
 * into the source TaskImpl. dispatch posts a DispatchRunnable built from this object and the task.
 * onSuccess, onFailure and onCanceled complete, fail or cancel source.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ContinuationDispatcher implements TaskCompletionDispatcher, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Continuation continuation;
    public final Executor executor;
    public final TaskImpl source;

    public ContinuationDispatcher(Executor executor, Continuation continuation, TaskImpl taskImpl, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.source = taskImpl;
    }

    @Override
    public void onCanceled() {
        this.source.cancel();
    }

    @Override
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                // Kind 0 and every other kind differ only in the number passed to
                // DispatchRunnable.
                this.executor.execute(new DispatchRunnable(28, this, false, task));
                return;
            default:
                this.executor.execute(new DispatchRunnable(29, this, false, task));
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        this.source.setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        this.source.setResult(obj);
    }
}

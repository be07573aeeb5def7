/*
 * Runnable posted to an executor once a task finishes, doing one of five jobs chosen by kind.
 * Kinds 0 to 2 call the complete, failure or success listener of a ListenerWrapper while holding
 * that wrapper's lock. Kind 3 runs a SuccessContinuation and chains the task it returns into a
 * target TaskImpl. Kind 4 runs a Callable and completes its TaskImpl with the outcome.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import executors.KindExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Task task;

    /**
     * For kinds 0 to 3 the owner must be a ListenerWrapper, since run casts it to one.
     */
    public CompletionRunnable(TaskCompletionDispatcher owner, Task task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    /**
     * Kind 4: owner holds the Callable whose outcome completes taskImpl.
     */
    public CompletionRunnable(TaskImpl taskImpl, Callable callable) {
        this.kind = 4;
        this.task = taskImpl;
        this.owner = callable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (((ListenerWrapper) this.owner).lock) {
                    ((OnCompleteListener) ((ListenerWrapper) this.owner).listener).onComplete(this.task);
                }
                return;
            case 1:
                synchronized (((ListenerWrapper) this.owner).lock) {
                    OnFailureListener onFailureListener = (OnFailureListener) ((ListenerWrapper) this.owner).listener;
                    Exception exception = this.task.getException();
                    // A failure listener is only posted for a task that neither succeeded nor was
                    // canceled, so a missing exception breaks that precondition and throws here.
                    Preconditions.checkNotNull(exception);
                    onFailureListener.onFailure(exception);
                }
                return;
            case 2:
                synchronized (((ListenerWrapper) this.owner).lock) {
                    ((OnSuccessListener) ((ListenerWrapper) this.owner).listener).onSuccess(this.task.getResult());
                }
                return;
            case 3:
                // For this kind the wrapper's lock field holds the SuccessContinuation, and its
                // listener field holds the TaskImpl that receives the chained outcome.
                ListenerWrapper listenerWrapper = (ListenerWrapper) this.owner;
                TaskImpl taskImpl = (TaskImpl) listenerWrapper.listener;
                Task then;
                try {
                    then = ((SuccessContinuation) listenerWrapper.lock).then(this.task.getResult());
                } catch (TaskExecutionException e) {
                    // A wrapped Exception cause is unwrapped so the target fails with the original
                    // error; an IOException inside the wrapper, for example, fails the target with
                    // that IOException.
                    if (e.getCause() instanceof Exception) {
                        listenerWrapper.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        taskImpl.setException(e);
                        return;
                    }
                } catch (CancellationException e) {
                    listenerWrapper.onCanceled();
                    return;
                } catch (Exception e) {
                    taskImpl.setException(e);
                    return;
                }
                // then must return a task; null fails the target here instead of throwing later.
                if (then == null) {
                    taskImpl.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                KindExecutor executor = Tasks.mainExecutor;
                // The wrapper forwards the returned task's success, failure and (through the
                // queued cancel wrapper) cancellation into the target, so the target finishes the
                // same way.
                then.addOnSuccessListener(executor, listenerWrapper);
                then.addOnFailureListener(executor, listenerWrapper);
                TaskImpl continuationTask = (TaskImpl) then;
                continuationTask.listenerQueue.add(new ListenerWrapper((Executor) executor, (OnCanceledListener) listenerWrapper));
                continuationTask.flushListeners();
                return;
            default:
                TaskImpl callableTask = (TaskImpl) this.task;
                try {
                    callableTask.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e) {
                    callableTask.setException(e);
                    return;
                } catch (Throwable th) {
                    // Errors and other non-Exception throwables are wrapped in a RuntimeException,
                    // so the task still completes with an Exception.
                    callableTask.setException(new RuntimeException(th));
                    return;
                }
        }
    }
}

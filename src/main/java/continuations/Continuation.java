/*
 * Base for continuations that keep a coroutine context and wrap themselves lazily through the
 * context's interceptor. The one-argument constructor borrows the parent's context. intercepted()
 * asks the interceptor once and caches the answer. releaseIntercepted() hands any wrapper back to
 * that interceptor and leaves a marker in the cache.
 */
package continuations;

import java.util.Objects;

import dispatch.ContinuationInterceptor;

public abstract class Continuation extends BaseContinuation {
    private final coroutines.CoroutineContextHolder _context;
    private transient coroutines.Continuation<Object> intercepted;

    public Continuation(coroutines.Continuation<Object> continuation) {
        // A null parent gives a null context, which getContext then rejects with a
        // NullPointerException.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    public Continuation(coroutines.CoroutineContextHolder coroutineContextHolder, coroutines.Continuation<Object> continuation) {
        super(continuation);
        this._context = coroutineContextHolder;
    }

    @Override
    public coroutines.CoroutineContextHolder getContext() {
        coroutines.CoroutineContextHolder coroutineContextHolder = this._context;
        Objects.requireNonNull(coroutineContextHolder);
        return coroutineContextHolder;
    }

    public final coroutines.Continuation<Object> intercepted() {
        coroutines.Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            coroutines.ContextElement element = getContext().get(coroutines.InterceptorKey.KEY);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            // Fall back to this continuation when there is no interceptor or it returns nothing
            if (continuationInterceptor == null || (continuation = continuationInterceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        coroutines.Continuation<Object> continuation = this.intercepted;
        // Nothing is released when interception never ran or fell back to this object.
        if (continuation != null && continuation != this) {
            coroutines.ContextElement element = getContext().get(coroutines.InterceptorKey.KEY);
            // The interceptor must still be in the context at this point, or a
            // NullPointerException is thrown.
            Objects.requireNonNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // The marker is non-null, so a later intercepted() call returns it instead of asking the
        // interceptor again.
        this.intercepted = ContinuationMarker.UNINTERCEPTED;
    }
}
